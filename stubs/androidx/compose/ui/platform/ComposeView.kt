// Stand-in for Jetpack Compose (ui.platform): a View that runs its composable content while it is
// attached, and again whenever state it may read is written. It records, in order, the strings the
// text calls and icons show and the onClick of Buttons and click modifiers, so that a run can read what the
// screen says (texts) and press a button by its text (click).
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.n_2

open class ComposeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?, mask: Int, unused: Int) : this(context, attrs, 0)

    /** One text shown, and the click that pressing it runs (null when it is not clickable). */
    class Shown(val text: String, val onClick: (() -> Unit)?)

    private var content: Function2<*, *, *>? = null
    private var root: n_2.Root? = null
    private val shown = mutableListOf<Shown>()

    fun setContent(content: Function2<*, *, *>) {
        this.content = content
        if (isAttachedToWindow) start()
    }

    @JvmName("setComposableContent")
    fun setContent(content: @Composable () -> Unit) = setContent(content as Function2<*, *, *>)

    /** The content is not laid out: like a screen's fillMaxSize content, it takes the room it is offered. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(measuredWidth, widthMeasureSpec), getDefaultSize(measuredHeight, heightMeasureSpec))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        root?.dispose()
        root = null
        super.onDetachedFromWindow()
    }

    private fun start() {
        root?.dispose()
        val body = content ?: return
        root = n_2.Root(body, AndroidCompositionLocals_androidKt.locals(this), { shown.clear() }).also { it.recorder = { text, click -> shown.add(Shown(text, click)) } }
        root!!.start()
    }

    /** The strings on screen, in the order they were composed. */
    val texts: List<String> get() = shown.map { it.text }

    /** Presses the first clickable element showing [text]; false when there is none. */
    fun click(text: String): Boolean {
        val target = shown.firstOrNull { it.text == text && it.onClick != null } ?: return false
        target.onClick!!.invoke()
        return true
    }
}
