package app.ui;

/**
 * The keys of a scatter map, walked by forEachKeySuspend: keyCollection.a holds the metadata words
 * (one control byte per slot, high bit clear when the slot is full), keyCollection.b the keys.
 */
public final class ScatterMapKeys {
    public static final class Keys {
        public long[] a;
        public Object[] b;

        public Keys(long[] metadata, Object[] keys) {
            this.a = metadata;
            this.b = keys;
        }
    }

    public final Keys keyCollection;

    public ScatterMapKeys(Keys keyCollection) {
        this.keyCollection = keyCollection;
    }
}
