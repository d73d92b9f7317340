package layout;

/** Stand-in for a layout library's placed item, as ItemComparator kind 3 orders them: by its y position. */
public class PlacedItem {
    public int y;
}
