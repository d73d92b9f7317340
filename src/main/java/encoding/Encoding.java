/*
 * Immutable wrapper around a required name, equal and hashed by that name alone and printed with
 * the name in quotes.
 */
package encoding;

import app.cec.screens.ParcelListHelper;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // A null name is rejected at construction, so equals and hashCode can dereference it
        // without checks.
        if(name == null) {
            throw new NullPointerException("name is null");
        }
        
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof Encoding)) {
            return false;
        }
        String otherName = ((Encoding)obj).name;
        return this.name.equals(otherName);
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant keeps equal names on equal hashes.
        return this.name.hashCode() ^ 0xF4243;
    }

    @Override
    public final String toString() {
        return ParcelListHelper.build(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
