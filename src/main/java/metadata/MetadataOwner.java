package metadata;

import background.Workers;

/** Owns a session's user metadata; its workers run the writes that keep the metadata on disk. */
public final class MetadataOwner {
    public final Object workers;

    public MetadataOwner(Workers workers) {
        this.workers = workers;
    }
}
