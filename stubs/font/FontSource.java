// Stand-in for Jetpack Compose (ui.text.font): FontFamily under the name the code uses.
package font;

public class FontSource {
}
