// Stand-in for Jetpack Compose (foundation.ScrollState) under its minified name: the scroll position
// in pixels and its largest value. Nothing is laid out here, so nothing scrolls and both stay 0.
package app.overscroll;

public class F0_2 {
    public int value;
    public int maxValue;
}
