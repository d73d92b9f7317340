// Stand-in for Jetpack Compose (ui.layout): Measurable under its minified name; w() is its parent data
// (a layout id among it, when one was set).
package d1;

public interface J {
    Object w();
}
