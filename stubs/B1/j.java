// Stand-in for Jetpack Compose (ui.text.style): ResolvedTextDirection under its minified name.
package B1;

public enum j {
    LTR,
    RTL
}
