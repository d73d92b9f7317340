package resources;

import androidx.annotation.NonNull;

/**
 * A decoded or transformed image resource: its value, its class and its size in bytes, released
 * with recycle once no one holds it.
 */
public interface Resource<Z> {
    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    int getSize();

    void recycle();
}
