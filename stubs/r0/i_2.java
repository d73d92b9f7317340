// Stand-in for Jetpack Compose (foundation.text.selection): CrossStatus under its minified name.
package r0;

public enum i_2 {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}
