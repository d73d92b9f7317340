// Stand-in for Jetpack Compose (foundation.text.selection): SelectionAdjustment's boundary function under its
// minified name: a the packed start and end of the unit around an offset of a selectable's text.
package r0;

public interface h_2 {
    long a(int offset, androidx.recyclerview.widget.n_2 info);
}
