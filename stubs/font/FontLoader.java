// Stand-in for Jetpack Compose (ui.text.font): the loading strategy of a resource font, under the name the code uses.
package font;

public class FontLoader {
}
