/*
 * Kinds of hardware a test may need, with None for no requirement. getEntries returns the Kotlin
 * entries list, which is built once from values().
 */
package in.dortavel.diagno.core.hardware;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum Hardware {
  NFC,
  EARPHONE,
  OTG,
  BATTERY_CHARGING,
  SD_CARD,
  ASSIST,
  None;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
