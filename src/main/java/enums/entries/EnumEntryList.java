/*
 * Combines java.util.List with Kotlin's marker for read-only mapped collections.
 */
package enums.entries;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface EnumEntryList extends List, KMappedMarker {
}
