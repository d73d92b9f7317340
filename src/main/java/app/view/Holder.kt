/*
 * Holds one of several unrelated payloads in a single class. The kind number fixed by each
 * constructor decides how payload, size and extra are read and which methods apply. An ImageView
 * kind loads and reapplies image tints. A vector kind appends consecutive ranges and finds the one
 * for an index, caching the last hit in extra, and a range kind reads such a vector from a j state
 * to map keys in a nearest range to ints. A long-array form packs bounds entries with parent
 * links, and a detection form keeps one tracker per key across frames. The companion inflates
 * gradient or selector color XML into a shader-or-tint holder; apart from toString, no method
 * checks kind, so each must only be called on a holder whose fields it casts correctly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.view

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.SparseArray
import android.util.Xml
import android.widget.ImageView
import androidx.appcompat.widget.V_2
import androidx.appcompat.widget.e1_2
import androidx.appcompat.widget.DrawableUtilsAccess
import androidx.appcompat.widget.TintDrawableAccess
import androidx.collection.MutableObjectIntMap
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.foundation.lazy.layout.X_2
import androidx.compose.foundation.lazy.layout.h_2
import androidx.compose.foundation.lazy.layout.j
import androidx.compose.foundation.lazy.layout.o_2
import bounds.BoundsCallback
import checks.Checks
import app.diagnostic.collect.CompletionHandler
import com.bumptech.glide.d_2
import okhttp3.Protocol
import androidx.appcompat.widget.TintInfo
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import detector.TrackedItem
import detector.DetectionProcessor
import detector.TrackerFactory
import graphics.ColorStops
import graphics.LayoutConfig
import helpers.HashHelper
import license.LazyHolder
import records.BuiltRecord
import app.cec.screens.Empty
import styles.GradientStyleables
import timing.Debounce
import app.ui.view.ViewCache
import widgets.WidgetStyleables
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

// Shared holder; what payload, size and extra hold depends on kind.
class Holder : DetectionProcessor {
    /**
     * Fixed by the constructor that ran: 9 for a shader or tint, 2 for a protocol status, 0 for an
     * Empty, 4 for an ImageView, 11 for a LayoutConfig, 6 for a key range, 5 for an interval
     * vector and 7 for a LazyHolder; only toString reads it back.
     */
    val kind: Int
    var payload: Any? = null
    /**
     * Means a different int per use: the color for kind 9, the status code for kind 2, the first
     * index of the range for kind 6, the covered total for kind 5, the count of used longs for
     * packed entries, and the allowed misses in receiveDetections.
     */
    var size: Int = 0
    var extra: Any? = null

    /**
     * Leaves payload and extra null and size 0; every other constructor delegates here first and
     * then fills the fields for its kind.
     */
    constructor(kind: Int) { this.kind = kind }

    /**
     * A gradient uses the shader with a null tint, while a selector uses a null shader with the
     * state list and its default color in size; inflate builds both forms.
     */
    constructor(
        shader: Shader?,
        tint: ColorStateList?,
        color: Int
    ) : this(9) {
        payload = shader
        extra = tint
        size = color
    }

    constructor(protocol: Protocol, code: Int, message: String) : this(2) {
        payload = protocol
        size = code
        extra = message
    }

    /**
     * Keeps the Empty in extra and leaves payload null; PrinoLiaController later stores its
     * capture thread in that payload.
     */
    constructor(x: Empty) : this(0) {
        size = 0
        extra = x
    }

    /**
     * extra stays null until a TintInfo is put there, so until then applyTint only repairs the
     * drawable.
     */
    constructor(ctx: ImageView) : this(4) {
        payload = ctx
        size = 0
    }

    constructor(z: LayoutConfig) : this(11) {
        payload = z
    }

    /**
     * Reads the interval vector and its size from the state, clamps the range to valid indexes,
     * and fills a map for indexOf; extra gets one slot per index in the clamped range and size
     * keeps its first index as the offset.
     */
    constructor(range: IntRange, state: j) : this(6) {
        val keys = state.k()
        val first = range.first
        // Only the end is clamped; a negative start is passed to checkFailed instead.
        if (first < 0) { Checks.checkFailed("negative nearestRange.first") }
        // Range 3..20 over 12 indexes becomes 3..11, giving extra 9 slots and size 3.
        val last = minOf(range.last, keys.size - 1)
        // A range starting past the end, such as 15..20 over 12 indexes, gives an empty map, an
        // empty array and size 0.
        if (last < first) {
            payload = androidx.collection.emptyObjectIntMap<Any>()
            extra = arrayOfNulls<Any>(0)
            size = 0
        } else {
            extra = arrayOfNulls<Any>(last - first + 1)
            size = first
            val transform = MutableObjectIntMap<Any>(last - first + 1)
            val collect = X_2(first, last, transform, this)
            // Visits every interval that overlaps first..last.
            val cScatter = keys.payload as MutableVector<*>
            if (first < 0 || first >= keys.size)
                Checks.indexFailed(HashHelper.builderOf(first, "Index ", ", size ").append(keys.size).toString())
            if (last < 0 || last >= keys.size)
                Checks.indexFailed(HashHelper.builderOf(last, "Index ", ", size ").append(keys.size).toString())
            if (last < first) Checks.requireFailed("toIndex (" + last + ") should be not smaller than fromIndex (" + first + ")")
            // Reads a as an interval's start and b as its length, as findInterval does; from grows
            // by each visited b and the loop stops once it exceeds last, so with intervals at 0
            // (length 4) and 4 (length 3) and bounds 2..5 both are passed to the collector.
            var curr = j.e(first, cScatter)
            var from = (cScatter.content[curr] as h_2).a
            while (from <= last) {
                val item = cScatter.content[curr] as h_2
                collect.invoke(item)
                from += item.b
                ++curr
            }
            // The map becomes payload only after the walk, so indexOf never sees a partly filled
            // map.
            payload = transform
        }
    }

    /**
     * Starts with room for 16 intervals; addRange appends to it and findInterval searches it.
     */
    constructor() : this(5) {
        payload = MutableVector(arrayOfNulls<h_2>(16))
    }

    /**
     * extra holds a debounced action over this holder with a wait of 150.
     */
    constructor(e: LazyHolder) : this(7) {
        extra = Debounce.of(150, V_2(4, this))
        payload = e
    }

    /**
     * Syncs the per-key trackers in extra with one frame, using payload as the tracker factory and
     * size as the miss limit. New keys get a tracker and onNewItem, absent keys count a miss,
     * present keys get onUpdate, in that order. With size 3 a key gone for two frames gets
     * onMissing twice, then onDone and removal on the third; size 0 or 1 ends it on the first
     * miss.
     */
    override fun receiveDetections(element: e1_2) {
        val childrenActive = extra as SparseArray<TrackedItem>
        val childrenNew = element.y as SparseArray<Any?>
        for (i in 0 until childrenNew.size()) {
            val key = childrenNew.keyAt(i)
            val newChild = childrenNew.valueAt(i)
            // Only unseen keys get a tracker, so a key that stays in view keeps its tracker and
            // its state.
            if (childrenActive[key] == null) {
                val child = TrackedItem()
                child.missedCount = 0
                val callback = (payload as TrackerFactory).create(newChild)
                child.tracker = callback
                callback.onNewItem(newChild)
                childrenActive.append(key, child)
            }
        }
        // Keys are deleted after the loop, since deleting during the index walk would shift later
        // entries and skip some.
        val removeKeys: MutableSet<Int> = HashSet()
        for (i in 0 until childrenActive.size()) {
            val key = childrenActive.keyAt(i)
            if (childrenNew[key] == null) {
                val activeChild = childrenActive.valueAt(i)
                if (++activeChild.missedCount >= size) {
                    activeChild.tracker.onDone()
                    removeKeys.add(key)
                } else {
                    activeChild.tracker.onMissing()
                }
            }
        }
        for (key in removeKeys) {
            childrenActive.delete(key)
        }
        // The first pass made every key of this frame active, so the lookup below finds a tracker;
        // a key that reappears has its miss count reset to 0.
        for (i in 0 until childrenNew.size()) {
            val key = childrenNew.keyAt(i)
            val newChild = childrenNew.valueAt(i)
            val activeChild = childrenActive[key]
            activeChild.missedCount = 0
            activeChild.tracker.onUpdate(element, newChild)
        }
    }

    /**
     * Appends an interval after the current total and grows size by the count, so intervals stay
     * contiguous from 0: adding 4, 0 and 3 gives intervals starting at 0 and 4 and size 7. A zero
     * count adds nothing, so no interval is empty; a negative count goes to requireFailed.
     */
    fun addRange(size: Int, attrs: o_2) {
        if (size < 0) Checks.requireFailed("size should be >=0")
        if (size == 0) return
        val item = h_2(this@Holder.size, size, attrs)
        this@Holder.size += size
        (payload as MutableVector<h_2>).add(item)
    }

    /**
     * Repairs the current drawable and, when extra holds a TintInfo, tints it for the view's
     * current drawable state; with no drawable nothing happens.
     */
    fun applyTint() {
        val tintHost = payload as ImageView
        val tinted = tintHost.drawable
        if (tinted != null) DrawableUtilsAccess.fixDrawable(tinted)
        if (tinted != null) {
            val tintList = extra as TintInfo?
            if (tintList != null) {
                TintDrawableAccess.tintDrawable(tinted, tintList, tintHost.drawableState)
            }
        }
    }

    /**
     * Maps the shared fields onto the record: payload as the string, extra as the long and size as
     * the int, so a holder whose fields hold other types fails the cast.
     */
    fun build(): BuiltRecord {
        if ("".isNotEmpty()) {
            error("Missing required properties:" + "")
        }
        return BuiltRecord(payload as String?, extra as Long?, size)
    }

    /**
     * Returns an interval for index, first trying the one cached in extra by the last call. With
     * the cache at a 4 and b 3, indexes 4 to 6 return it directly, while 7 goes to j.e and its
     * result replaces the cache. An index outside 0 until size is reported before any lookup.
     */
    fun findInterval(index: Int): h_2 {
        if (index < 0 || index >= size)
            Checks.indexFailed(HashHelper.builderOf(index, "Index ", ", size ").append(size).toString())
        val cached = extra as h_2?
        if (cached != null) {
            val start = cached.a
            if (index < cached.b + start && start <= index)
                return cached
        }
        val cScatter = payload as MutableVector<*>
        val curr = j.e(index, cScatter)
        val item = cScatter.content[curr] as h_2
        extra = item
        return item
    }

    /**
     * Looks a key up in the map built by the range constructor and returns its stored int, or -1
     * when the key is absent.
     */
    fun indexOf(value: Any?): Int {
        val map = (payload as MutableObjectIntMap<Any?>)
        val index = map.findKeyIndex(value)
        return if (index < 0) -1 else map.values[index]
    }

    /**
     * True only with no shader and a non-null stateful tint list in extra, so a gradient holder
     * never counts as stateful.
     */
    fun hasStatefulTint(): Boolean {
        return payload as Shader? == null && extra.let {
            it as ColorStateList?
            it != null && it.isStateful
        }
    }

    /**
     * Saves the attributes for the view, loads the source drawable only when the view has none,
     * then sets tint list and tint mode where given. The styled attributes are recycled in
     * finally, so they are released even when loading throws, and must not be read after this
     * returns.
     */
    fun loadTint(attrs: AttributeSet?, def: Int) {
        val tintHost = payload as ImageView
        val context = tintHost.context
        val attrsInit = WidgetStyleables.imageView
        val tempCTA = CompletionHandler.obtain(context, attrs, attrsInit, def)
        val typedArray = tempCTA.typedArray as TypedArray
        ViewCache.saveAttributeData(tintHost, tintHost.context, attrsInit, attrs, tempCTA.typedArray as TypedArray, def)
        try {
            var tinted = tintHost.drawable
            if (tinted == null) {
                // -1 stands for no source resource, in which case no drawable is loaded.
                val id = typedArray.getResourceId(1, -1)
                if (id != -1) {
                    tinted = d_2.D(id, tintHost.context)
                    if (tinted != null) tintHost.setImageDrawable(tinted)
                }
            }
            if (tinted != null) DrawableUtilsAccess.fixDrawable(tinted)
            // Tint list and mode are set only when present, so unset attributes leave the view's
            // current values.
            if (typedArray.hasValue(2)) tintHost.imageTintList = tempCTA.getColorStateList(2)
            if (typedArray.hasValue(3)) {
                tintHost.imageTintMode = DrawableUtilsAccess.parseTintMode(typedArray.getInt(3, -1), null)
            }
        } finally { tempCTA.recycle() }
    }

    /**
     * A zero id clears the image; any other id loads, repairs and sets the drawable, then
     * applyTint applies the TintInfo in extra to the new drawable.
     */
    fun setResource(id: Int) {
        val tintHost = payload as ImageView
        val tinted =
            if (id != 0) d_2.D(id, tintHost.context)?.also { DrawableUtilsAccess.fixDrawable(it) }
            else null
        tintHost.setImageDrawable(tinted)
        applyTint()
    }

    /**
     * Finds the first packed entry whose id matches key and passes its bounds to callback as left,
     * top, right, bottom; with no match nothing is called. The scan stops at size or two short of
     * the array length, whichever is lower, so no entry is read past the array's end.
     */
    fun forEachEntry(key: Int, callback: BoundsCallback) {
        // Ids are kept in 26 bits, so key 0x4000005 matches id 5.
        val longKey = key and 0x3FFFFFF
        val list = payload as LongArray
        for (i in 0 until size.coerceAtMost(list.size - 2) step 3) {
            val k = list[i + 2]
            if (k.toInt() and 0x3FFFFFF == longKey) {
                val intAB = list[i]
                val intCD = list[i + 1]
                // The high half of each long is left or right, the low half top or bottom; toInt
                // keeps the sign, so a top of -5 comes back as -5.
                callback.onBounds((intAB shr 32).toInt(), intAB.toInt(), (intCD shr 32).toInt(), intCD.toInt())
                return
            }
        }
    }

    /**
     * Ends every tracker with onDone and empties the map, so the next receiveDetections treats
     * every key as new.
     */
    override fun release() {
        val childrenActive = this.extra as SparseArray<TrackedItem>
        for (i in 0 until childrenActive.size()) {
            childrenActive.valueAt(i).tracker.onDone()
        }
        childrenActive.clear()
    }

    /**
     * Only kind 2 is formatted, and any protocol other than HTTP_1_0 prints as HTTP/1.1: HTTP_2
     * with 200 and OK gives "HTTP/1.1 200 OK".
     */
    override fun toString(): String {
        return when (kind) {
            2 -> StringBuilder().apply {
                if (payload as Protocol? == Protocol.HTTP_1_0) {
                    append("HTTP/1.0")
                } else {
                    append("HTTP/1.1")
                }
                append(' ').append(size).append(' ').append(extra as String?)
            }.toString()
            else -> super.toString()
        }
    }

    companion object {
        /*
        *   Each entry takes three longs: left and top, right and bottom, then a flags word with
        *   the id in bits 0-25, the parent id in bits 26-51 and bit 61 set. The last earlier entry
        *   whose id is the parent id gets the distance to the new entry in its bits 52-60.
        * */
        @JvmStatic
        fun insertEntry(
            holder: Holder,
            id: Int,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            parentId: Int
        ) {
            // Entries go after the used longs, so forEachEntry meets them in insertion order.
            val list = holder.payload as LongArray
            val size = holder.size
            val end = size + 3
            holder.size = end
            // Grows when the new end reaches the length, so one spare slot always remains: length
            // 6 with 3 used gives end 6 and a new length of 12. extra is copied to the same
            // capacity so both arrays keep equal lengths.
            if (list.size <= end) {
                val capacity = maxOf(list.size * 2, end)
                holder.payload = list.copyOf(capacity)
                holder.extra = (holder.extra as LongArray).copyOf(capacity)
            }

            val long2 = holder.payload as LongArray
            // Masking top to 32 bits keeps a negative top from overwriting the high half that
            // holds left; bottom is masked the same way below right.
            long2[size] = (left.toLong() shl 32) or (top.toLong() and 0xFFFFFFFFL)
            long2[size + 1] = (bottom.toLong() and 0xFFFFFFFFL) or (right.toLong() shl 32)
            // A negative parentId still has its low 26 bits stored in the flags word, but skips
            // the parent search below.
            val key0 = parentId and 0x3FFFFFF
            long2[size + 2] =
                (0L shl 63) or
                    (0L shl 62) or
                    (1L shl 61) or
                    (0L shl 52) or
                    (key0.toLong() shl 26) or
                    (id and 0x3FFFFFF).toLong()

            if (parentId >= 0) {
                // Searching backwards links the nearest earlier entry with that id; the distance
                // is in longs and kept in nine bits, so entries at 0 and 9 store 9, while a
                // distance of 512 or more keeps only its low nine bits.
                var prev = size - 3
                while (prev >= 0) {
                    val v = long2[prev + 2]
                    if (v.toInt() and 0x3FFFFFF == key0) {
                        long2[prev + 2] = (v and 0x1FF0000000000000L.inv()) or
                            ((size - prev and 0x1FF).toLong() shl 52)
                        return
                    }

                    prev -= 3
                }
            }
        }

        /**
         * Parses a color resource: a selector root becomes a holder with a null shader and its
         * color state list, a gradient root one with a shader and no tint, and any other root
         * throws. Each gradient attribute is read only when written in the android namespace and
         * otherwise is 0.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflate(resources: Resources, resId: Int, theme: Resources.Theme?): Holder {
            val parser = resources.getXml(resId)
            val attrs = Xml.asAttributeSet(parser)
            var type: Int
            // 2 and 1 are the XmlPullParser codes for a start tag and the end of the document, so
            // this stops at the root tag or at an empty document.
            do {
                type = parser.next()
            } while (type != 2 && type != 1)

            if (type != 2) {
                throw XmlPullParserException("No start tag found")
            }

            val name = parser.name
            if (name != "gradient") {
                if (name == "selector") {
                    val csl = ColorStateListInflaterCompat.createFromXmlInner(resources, parser, attrs, theme)
                    return Holder(null, csl, csl.defaultColor)
                } else {
                    throw XmlPullParserException(
                        parser.positionDescription + ": unsupported complex color tag " + name
                    )
                }
            }
            val inner = parser.name
            if (inner != "gradient") {
                throw XmlPullParserException(
                    parser.positionDescription + ": invalid gradient color tag " + inner
                )
            } else {
                val a = TypedArrayUtils.obtainAttributes(resources, theme, attrs, GradientStyleables.gradient)
                val startX =
                    if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "startX"
                        ) != null
                    ) {
                        a.getFloat(8, 0f)
                    } else 0f
                val startY =
                    if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "startY"
                        ) != null
                    ) {
                        a.getFloat(9, 0f)
                    } else 0f
                val endX =
                    if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "endX"
                        ) != null
                    ) {
                        a.getFloat(10, 0f)
                    } else 0f
                val endY =
                    if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "endY"
                        ) != null
                    ) {
                        a.getFloat(11, 0f)
                    } else 0f
                val centerX =
                    if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "centerX"
                        ) != null
                    ) {
                        a.getFloat(3, 0f)
                    } else 0f
                val centerY =
                    if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "centerY"
                        ) != null
                    ) {
                        a.getFloat(4, 0f)
                    } else 0f
                val type =
                    if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "type"
                        ) != null
                    ) {
                        a.getInt(2, 0)
                    } else 0
                val startColor =
                    if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "startColor"
                        ) != null
                    ) {
                        a.getColor(0, 0)
                    } else 0
                // Kept apart from the color so that a center color of 0 still gives three stops.
                val hasCenterColor =
                    parser.getAttributeValue(
                        "http://schemas.android.com/apk/res/android",
                        "centerColor"
                    ) != null
                val centerColor =
                    if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "centerColor"
                        ) != null
                    ) {
                        a.getColor(7, 0)
                    } else 0
                val endColor =
                    if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "endColor"
                        ) != null
                    ) {
                        a.getColor(1, 0)
                    } else 0
                val tileMode =
                    if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "tileMode"
                        ) != null
                    ) {
                        a.getInt(6, 0)
                    } else 0
                val gradientRadius =
                    if (parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "gradientRadius"
                        ) != null
                    ) {
                        a.getFloat(5, 0f)
                    } else 0f
                a.recycle()
                // Children sit one level below the gradient tag; the loop ends at the end of the
                // document or at an end tag (3) above that level, the gradient's own closing tag.
                val innerDepth = parser.depth + 1
                val offsetArray = ArrayList<Float>(20)
                val colorArray = ArrayList<Int>(20)
                while (true) {
                    val next2 = parser.next()
                    if (next2 == 1) break

                    val depth = parser.depth
                    if (depth < innerDepth && next2 == 3) break

                    // Only item tags at that level count, while other and deeper tags are skipped;
                    // an item missing its color or its offset aborts the whole parse.
                    if (next2 == 2 && depth <= innerDepth && parser.name == "item") {
                        val ta = TypedArrayUtils.obtainAttributes(resources, theme, attrs, GradientStyleables.gradientItem)
                        val hasColor = ta.hasValue(0)
                        val hasOffset = ta.hasValue(1)
                        if (hasColor && hasOffset) {
                            val color = ta.getColor(0, 0)
                            val offset = ta.getFloat(1, 0f)
                            ta.recycle()
                            colorArray.add(color)
                            offsetArray.add(offset)
                        } else {
                            throw XmlPullParserException(
                                parser.positionDescription +
                                    ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                            )
                        }
                    }
                }
                // Item stops override start, center and end colors; without items, a centerColor
                // gives three stops and otherwise two.
                val colors =
                    if (colorArray.size > 0) ColorStops(colorArray, offsetArray)
                    else if (hasCenterColor) ColorStops(startColor, centerColor, endColor)
                    else ColorStops(startColor, endColor)

                // 1 repeats, 2 mirrors, and any other value, including an absent attribute,
                // clamps.
                val mode = when (tileMode) {
                    1 -> Shader.TileMode.REPEAT
                    2 -> Shader.TileMode.MIRROR
                    else -> Shader.TileMode.CLAMP
                }
                // Type 1 is radial and needs a positive radius, 2 is a sweep that ignores tile
                // mode and the start and end points, and any other value is linear from start to
                // end.
                val shader = when (type) {
                    1 -> {
                        if (gradientRadius <= 0f) {
                            throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                        }
                        RadialGradient(
                            centerX,
                            centerY,
                            gradientRadius,
                            colors.colors,
                            colors.offsets,
                            mode
                        )
                    }
                    2 -> SweepGradient(centerX, centerY, colors.colors, colors.offsets)
                    else -> LinearGradient(startX, startY, endX, endY, colors.colors, colors.offsets, mode)
                }
                return Holder(shader, null, 0)
            }
        }
    }
}
