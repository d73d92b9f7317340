package app.compose.gesture;

/**
 * Stand-in for a Compose foundation value under the name the code gives it: the offset a released
 * press starts from, Offset.Zero (packed as a long, as Compose packs offsets).
 */
public final class HeartAnimationKt {
    public static final Object startOffset = Long.valueOf(0L);

    private HeartAnimationKt() {
    }
}
