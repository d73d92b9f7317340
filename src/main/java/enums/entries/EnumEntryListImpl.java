/*
 * Exposes a fixed array of enum constants as a read-only list. Membership and index lookups take
 * constant time because they read only the slot at the element's ordinal instead of scanning.
 * Those lookups are correct only while each constant sits at the index equal to its ordinal, as in
 * an enum's values() array.
 */
package enums.entries;

import kotlin.collections.AbstractList;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EnumEntryListImpl extends AbstractList implements EnumEntryList, Serializable {
    /**
     * Stored as given, without copying, so later writes to this array show through the list.
     */
    public final Enum[] entries;

    public EnumEntryListImpl(Enum[] entries) {
        super();
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override // kotlin.collections.AbstractList
    public final int getSize() {
        return this.entries.length;
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int iOrdinal = element.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        // For B (ordinal 1) in [A, B, C], entries[1] == B, so the result is true. A constant from
        // another enum with ordinal 1 fails the identity test, and an ordinal past the end reads
        // as null, so both give false.
        return (iOrdinal >= 0 && iOrdinal < entries.length ? entries[iOrdinal] : null) == element;
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final Object get(int i) {
        Enum[] entries = this.entries;
        AbstractList.Companion companion = AbstractList.Companion;
        int length = entries.length;
        companion.getClass();
        // Throws IndexOutOfBoundsException when i is negative or not below length, before the
        // array is read.
        companion.checkElementIndex$kotlin_stdlib(i, length);
        return entries[i];
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int iOrdinal = element.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        if ((iOrdinal >= 0 && iOrdinal < entries.length ? entries[iOrdinal] : null) == element) {
            return iOrdinal;
        }
        return -1;
    }

    @Override // kotlin.collections.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // A constant can match only at its own ordinal slot, so its last index is the same as its
        // first.
        return indexOf(element);
    }
}
