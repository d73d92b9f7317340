// Stand-in for Jetpack Compose, under the word name this app's code uses.
package ui;

public class Alignments {
    public static final ui.AlignmentValue CONTENT_ALIGNMENT = new ui.AlignmentValue();
    public static final ui.AlignmentValue ICON_ALIGNMENT = new ui.AlignmentValue();
}
