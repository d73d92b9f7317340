/*
 * Immutable value pairing a library name with a version string, compared and hashed on both fields
 * and printed as LibraryVersion{libraryName=..., version=...}.
 */
package app.ui.adapters;

import app.cec.screens.ParcelListHelper;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is checked here; a null version fails construction with a
        // NullPointerException whose message is "Null version".
        if(version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this)
            return true;
        if(obj instanceof LibraryVersion) {
            LibraryVersion libraryVersionObj = (LibraryVersion)obj;
            if(this.libraryName.equals(libraryVersionObj.libraryName) && this.version.equals(libraryVersionObj.version))
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds libraryName with a fixed constant and the 1000003 multiplier, then XORs in
        // version, so equal pairs hash alike.
        return (1000003 * (this.libraryName.hashCode() ^ 0xF4243)) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return ParcelListHelper.build(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
