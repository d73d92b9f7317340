/*
 * Carries a kind code: kind 0, used by DEFAULT, prints a fixed description with a 3000 ms
 * duration, and any other kind prints Object's default toString.
 */
package app.crouton;

public final class Configuration2 {
    public static final Configuration2 DEFAULT;

    public final int kind;

    public Configuration2(int i) {
        this.kind = i;
    }

    static {
        DEFAULT = new Configuration2(0);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "Configuration{durationInMilliseconds=3000, inAnimationResId=0, outAnimationResId=0}";
            default:
                return super.toString();
        }
    }
}
