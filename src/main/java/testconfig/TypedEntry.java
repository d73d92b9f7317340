/*
 * Immutable holder for a key with an optional type and value, giving field-by-field equality, a
 * matching hash and a readable string form.
 */
package testconfig;

import kotlin.jvm.internal.Intrinsics;

import text.StringConcatHelper;

import app.cec.screens.ParcelListHelper;

import hashing.FieldHashStep;

public final class TypedEntry {

    public final String key;

    public final String type;

    public final String value;

    /**
     * Key is checked and rejected if null; type and value may be null.
     */
    public TypedEntry(String key, String type, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.type = type;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypedEntry)) {
            return false;
        }
        TypedEntry typedEntry = (TypedEntry) obj;
        // Compares all three fields null-aware, so entries whose type and value are both null are
        // equal when their keys match.
        return Intrinsics.areEqual(this.key, typedEntry.key) && Intrinsics.areEqual(this.type, typedEntry.type) && Intrinsics.areEqual(this.value, typedEntry.value);
    }

    @Override
    public final int hashCode() {
        int combined = FieldHashStep.combineHash(this.key.hashCode() * 31, 31, this.type);
        // A null value adds 0, which stays consistent with equals treating two null values as
        // equal.
        return (this.value == null ? 0 : this.value.hashCode()) + combined;
    }

    @Override
    public final String toString() {
        return ParcelListHelper.finish(StringConcatHelper.builderOf("TypedEntry(key=", this.key, ", type=", this.type, ", value="), this.value, ")");
    }
}
