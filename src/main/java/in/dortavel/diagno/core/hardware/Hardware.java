package in.dortavel.diagno.core.hardware;

import enums.entries.EnumEntryList;

import androidx.annotation.Keep;

import com.bumptech.glide.MiscHelpers;

import org.jetbrains.annotations.NotNull;

/**
 * Hardware a test may need. None is a normal constant, so getEntries includes it.
 */
@Keep
public enum Hardware {
  NFC,
  EARPHONE,
  OTG,
  BATTERY_CHARGING,
  SD_CARD,
  ASSIST,
  None;

  private static final EnumEntryList $ENTRIES = MiscHelpers.enumEntries(values());

  @NotNull
  public static EnumEntryList getEntries() {
    return $ENTRIES;
  }
}
