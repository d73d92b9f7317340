// Stand-in for Jetpack Compose (material3): the content colour a composition provides (LocalContentColor's value), packed.
package material;

public final class ContentColor {
    public final long value;

    public ContentColor(long value) {
        this.value = value;
    }
}
