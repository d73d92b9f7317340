package decoration

/**
 * The decoration of AppLog's input field (kind 1, for the field's props): the field itself is the
 * whole decoration, so the inner text field is shown as it is.
 */
class DecorationBox(@JvmField val kind: Int, @JvmField val inputState: Any?) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Any?, changed: Any?) {
        (innerTextField as Function2<Any?, Any?, Any?>).invoke(composer, (changed as Int) and 14)
    }
}
