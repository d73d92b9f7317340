// Stand-in for Jetpack Compose (material3): TopAppBarColors under the name the code uses (container, scrolled
// container, navigation icon, title and action colours, packed).
package material;

public final class TextColorSet {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long quaternary;
    public final long quinary;

    public TextColorSet(long primary, long secondary, long tertiary, long quaternary, long quinary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }
}
