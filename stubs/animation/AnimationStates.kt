// Stand-in for Jetpack Compose (animation-core): AnimationState for a Float, under the name the code gives
// it. It keeps the animated value and its velocity; no frames animate it here.
package animation

class AnimationStates(@JvmField var value: Float, @JvmField var velocity: Float) {
    companion object {
        /** defaults is the compiler's mask of the arguments left at their defaults: the velocity starts at 0. */
        @JvmStatic
        fun create(defaults: Int, initialValue: Float): AnimationStates = AnimationStates(initialValue, 0.0f)
    }
}
