/*
 * Maps string group ids to group kinds, each with a view type number. Lookup by id goes through
 * the companion, which fills the shared map in CacheRegistry.entries with every constant keyed by
 * its id. It then returns the match, or NA when the id is unknown.
 */
package in.dortavel.diagno.core.data.types;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

import app.cache.CacheRegistry;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum GroupType {
  NETWORK("network", 1),
  MULTIMEDIA("multimedia", 2),
  SENSORS_8("sensor-8", 3),
  SENSORS("sensor", 4),
  DEVICE("device", 5),
  DISPLAY("display", 6),
  CAMERA("camera", 7),
  LOCATION("location", 8),
  /**
   * NA is the fallback for any id not in the map, and its view type -1 sets it apart from the
   * positive view types 1 to 8.
   */
  NA("NA", -1);

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  @NotNull
  public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);
  @NotNull
  private final String id;
  private final int viewType;

  @Keep
  @NotNull
  public static final GroupType findViewTypeById(@NotNull String id) {
    return COMPANION.findViewTypeById(id);
  }

  @Keep
  private static final void initKeyMap() {
    COMPANION.initKeyMap();
  }

  GroupType(String id, int viewType) {
    this.id = id;
    this.viewType = viewType;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  @NotNull
  public final String getId() {
    return this.id;
  }

  public final int getViewType() {
    return this.viewType;
  }

  @Keep
  public static final class Companion {
    private Companion() {
    }

    // Fills the shared id lookup once, on first use.
    @Keep
    private final void initKeyMap() {
      // The fill runs only while the shared map is empty, so once it holds any entry no constants
      // are added again on later calls.
      if (CacheRegistry.entries.isEmpty()) {
        for (GroupType item : (Iterable<GroupType>) GroupType.getEntries()) {
          CacheRegistry.entries.put(item.getId(), item);
        }
      }

    }

    @Keep
    @NotNull
    public final GroupType findViewTypeById(@NotNull String id) {
      this.initKeyMap();
      // The lookup is by exact id string, so "sensor-8" gives SENSORS_8 and "sensor" gives
      // SENSORS.
      GroupType type = (GroupType) CacheRegistry.entries.get(id);
      // An unknown id such as "gps" yields NA rather than null, so callers never receive null.
      return type == null ? GroupType.NA : type;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
