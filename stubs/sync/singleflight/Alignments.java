// Stand-in for Jetpack Compose, under the word name this app's code uses.
package sync.singleflight;

public class Alignments {
    public static Object CENTER;
    public static final sync.singleflight.HorizontalAlignment CENTER_HORIZONTALLY = new sync.singleflight.HorizontalAlignment();
    public static Object COLUMN_ALIGNMENT;
    public static Object ROW_ALIGNMENT;
}
