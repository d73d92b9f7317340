/*
 * Holds a mutable list of ImageCompressor instances, empty when created.
 */
package app.imageutil;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList<ImageCompressor> items = new ArrayList<>();
}
