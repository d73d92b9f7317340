package app.cec.screens

import android.content.ContentResolver
import android.net.Uri
import android.view.inputmethod.ExtractedText
import androidx.appcompat.widget.d1_2
import androidx.compose.runtime.m0_2
import b6.u0_2
import com.google.android.gms.common.internal.Preconditions
import g1.Q0_2
import n0.r0_2
import s9.CpuDirectoryFilter
import java.io.File
import java.lang.reflect.Field
import java.util.TreeSet
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

// Row holding the failed and passed test sections, with a vertical divider between them when both are shown.
fun verticalDividerLayout(passed: Int, failed: Int, composer: androidx.compose.runtime.k_2, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.U(-1963354821)
    var dirty: Int
    if ((changed and 6) == 0) {
        // Each argument takes two bits in dirty: 4 means changed and 2 means equal. These bits are
        // computed only when the caller has not already decided them.
        dirty = (if (composerImpl.e(passed)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.e(failed)) 32 else 16)
    }
    // The group is skipped only when both arguments were compared and found equal (bits 2 and 16
    // set) and the force bit 1 is clear. Then N() reuses the previous output.
    if ((dirty and 0x13) == 18 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val alignment = H0.d_2.X
        val modifier = H0.o_2.a
        val rowModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.p(modifier,
                3), u0_2.r(composerImpl, 2131166020), 0.0F, 0.0F, 0.0F, 14), a.a_2.m(composerImpl, 2131099681),
                m0.e_2.a(u0_2.r(composerImpl, 2131166733))), u0_2.r(composerImpl, 2131165954))
        val measurePolicy = g0.O_2.a(g0.j.a, alignment, composerImpl, 48)
        val compositeKeyHash = composerImpl.P
        val localMap: m0_2 = composerImpl.m()
        val materialized = H0.a_2.c(rowModifier, composerImpl)
        val nodeCompanion = f1.j.V
        val constructor = f1.i_2.b
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        val setKeyHash = applyLayoutState(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap)
        if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
            E.p_2.o(setKeyHash, compositeKeyHash, composerImpl, compositeKeyHash)
        }
        androidx.compose.runtime.u_2.B(f1.i_2.c, composerImpl, materialized)
        // Each conditional call has its own S(key)…p(false) pair. A condition that flips then
        // leaves the slots of the other calls in place.
        composerImpl.S(2006060874)
        // When both counts are zero, this branch and the next both run. Both sections are then
        // shown with no divider, because the divider branch needs both counts non-zero.
        if (failed == 0) {
            PassedTestSection(passed, failed, composerImpl, dirty and 0x7e)
        }
        composerImpl.p(false)
        composerImpl.S(2006064072)
        if (passed == 0) {
            FailedTestsSummary(passed, failed, composerImpl, dirty and 0x7e)
        }
        composerImpl.p(false)
        composerImpl.S(2006067727)
        // With both counts non-zero, the order is failed summary, divider, then passed section.
        if (failed != 0 && passed != 0) {
            val sectionFlags = dirty and 0x7e
            FailedTestsSummary(passed, failed, composerImpl, sectionFlags)
            g0.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.platform.a_2.a(modifier,
                    "vertical_divider_tst_count"), u0_2.r(composerImpl, 2131166521), 0.0F, 0.0F, 0.0F, 14), 2), 20),
                    a.a_2.m(composerImpl, 2131099803), O0.G_2.a), composerImpl, 0)
            PassedTestSection(passed, failed, composerImpl, sectionFlags)
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // Restarts this layout when the scope is recomposed.
        scope.d = { nested: androidx.compose.runtime.k_2, _: Int -> verticalDividerLayout(passed, failed, nested, changed or 1) }
    }
}
// Drops the two entries starting at index.
fun removeTwo(index: Int, array: Array<Any?>): Array<Any?> {
    // This requires index + 2 <= size. For size 5 and index 1, the result has size 3 and holds
    // elements 0, 3 and 4.
    val result = arrayOfNulls<Any?>(array.size - 2); System.arraycopy(array, 0, result, 0, index)
    System.arraycopy(array, index + 2, result, index, array.size - index - 2); return result
}
fun fillNull(array: Array<Any?>, from: Int, to: Int) { for (i in from until to) array[i] = null }
var checked = false
var cachedIndex = -1
fun removeOne(index: Int, array: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any?>(array.size - 1); System.arraycopy(array, 0, result, 0, index)
    System.arraycopy(array, index + 1, result, index, array.size - index - 1); return result
}
fun uriToFile(uri: Uri): File {
    // Only file: URIs are accepted, and a null path is rejected.
    require(uri.scheme == ContentResolver.SCHEME_FILE) { "Uri lacks 'file' scheme: $uri" }
    val path = uri.path; requireNotNull(path) { "Uri path is null: $uri" }; return File(path)
}
fun arrayToString(array: Array<Any?>, offset: Int, length: Int, collection: Kf.h_2): String {
    // The capacity covers the two brackets plus about three characters per element.
    val sb = StringBuilder(2 + 3 * length)
    sb.append('[')
    for (i in 0 until length) {
        if (i > 0) sb.append(", ")
        val element = array[offset + i]
        // A collection that contains itself prints a placeholder instead of recursing forever.
        sb.append(if (element === collection) "(this Collection)" else element)
    }
    sb.append(']')
    return sb.toString()
}
fun getVaryFields(headers: okhttp3.Headers): Set<String> {
    var result: TreeSet<String>? = null
    // Fields from every Vary header are merged into one case-insensitive set. "Accept, accept"
    // therefore keeps a single entry.
    for (i in 0 until headers.size) { if ("Vary".equals(headers.name(i), ignoreCase = true)) { val value = headers.value(i); if (result == null) result = TreeSet(String.CASE_INSENSITIVE_ORDER); for (field in value.split(',')) result.add(field.trim()) } }
    // With no Vary header, the result is an empty set, never null.
    return result ?: emptySet()
}
var classLookupDone = false
var reflectedField: Field? = null
fun toExtractedText(value: v1.v_2): ExtractedText {
    val et = ExtractedText(); val text = value.a.y; et.text = text
    // A partialStartOffset of -1 marks the whole text as changed, not a partial range.
    et.startOffset = 0; et.partialEndOffset = text.length; et.partialStartOffset = -1
    et.selectionStart = q1.Q_2.e(value.b); et.selectionEnd = q1.Q_2.d(value.b)
    // Any newline clears FLAG_SINGLE_LINE.
    et.flags = if (text.contains('\n')) 0 else ExtractedText.FLAG_SINGLE_LINE; return et
}
fun whenAll(tasks: List<*>?): c5.n_2 {
    // A null or empty list gives a task that is already complete with a null result.
    if (tasks == null || tasks.isEmpty()) return forResult(null)
    // Nulls are rejected before any listener is registered, so no task is left half-wired.
    for (item in tasks) if (item == null) throw NullPointerException("null tasks are not accepted")
    // One counter sized to the list is registered on every task, and it completes resultTask.
    val resultTask = c5.n_2(); val counter = c5.j(tasks.size, resultTask)
    for (item in tasks) {
        val task = item as c5.g_2
        val executor = c5.i_2.b
        task.b(executor, counter)
        task.a(executor, counter)
        val impl = task as c5.n_2
        impl.b.q(c5.l_2(executor as Executor, counter as c5.b_2))
        impl.q()
    }
    return resultTask
}
suspend fun collectUntilStopped(scope: Z0.E_2, observer: r0_2, event: Z0.i_2) {
    try {
        val down = (event.a as List<*>).first() as Z0.p_2; val pointerId = down.a
        val change = app.compose.gesture.C_2.b(scope, pointerId) as Z0.p_2? ?: return; val position = change.c
        val viewConfiguration: Q0_2 = scope.d()
        val max = if (down.i == 2) viewConfiguration.f() * app.compose.gesture.C_2.a else viewConfiguration.f()
        // The pointer must still be within the touch slop of its down position. For pointers whose
        // i is 2, the slop is scaled by C_2.a. Beyond it, this returns without notifying the
        // observer.
        if (!(N0.b_2.c(N0.b_2.d(down.c, position)) < max)) return
        observer.a(position)
        val changeId = change.a
        val result = app.compose.gesture.C_2.c(scope, changeId, n0.j0_2(observer, 1))
        if (result as Boolean) {
            val changes = scope.C.g0.a as List<*>
            for (i in 0 until changes.size) { val pointer = changes[i] as Z0.p_2; if (Z0.o_2.b(pointer)) pointer.a() }
            observer.onStop()
        } else observer.onCancel()
    } catch (e: CancellationException) {
        // The observer is told of the cancel first, then the exception is rethrown so the
        // coroutine stays cancelled.
        observer.onCancel(); throw e
    }
}
fun addObserver(dispatcher: d.B_2, owner: d.n_2, function: Function1<*, *>) { dispatcher.a(owner, d.C_2(function)) }
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) return
    // A negative index is reported before size is checked. A negative size throws only when the
    // index is non-negative.
    val message = if (index >= 0) { if (size < 0) throw IllegalArgumentException("negative size: $size"); String.format("%s (%s) must be less than size (%s)", "index", index, size) } else String.format("%s (%s) must not be negative", "index", index)
    throw IndexOutOfBoundsException(message)
}
@Throws(ExecutionException::class)
fun getTaskResult(task: c5.g_2): Any? = if (task.f()) task.e() else if ((task as c5.n_2).d) throw CancellationException("Task is already canceled") else throw ExecutionException(task.d())
@Throws(InterruptedException::class, ExecutionException::class)
fun awaitTask(task: c5.n_2): Any? {
    // This blocks on a latch, so it is refused on the main and API handler threads.
    Preconditions.checkNotMainThread(); Preconditions.checkNotGoogleApiHandlerThread(); Preconditions.checkNotNull(task, "Task must not be null")
    // A finished task returns at once without registering a listener.
    if (task.k()) return getTaskResult(task)
    val listener = d1_2(6)
    val executor = c5.i_2.b
    task.b(executor, listener)
    task.a(executor, listener)
    task.b.q(c5.l_2(executor as Executor, listener as c5.b_2))
    task.q()
    (listener.y as CountDownLatch).await(); return getTaskResult(task)
}
fun checkPositionIndex(index: Int, size: Int) { if (index < 0 || index > size) throw IndexOutOfBoundsException(badPositionMessage(index, size, "index")) }
@Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
fun awaitTaskTimeout(task: c5.n_2): Any? {
    val ms = TimeUnit.MILLISECONDS
    Preconditions.checkNotMainThread(); Preconditions.checkNotGoogleApiHandlerThread(); Preconditions.checkNotNull(task, "Task must not be null"); Preconditions.checkNotNull(ms, "TimeUnit must not be null")
    if (task.k()) return getTaskResult(task)
    val listener = d1_2(6)
    val executor = c5.i_2.b
    task.b(executor, listener)
    task.a(executor, listener)
    task.b.q(c5.l_2(executor as Executor, listener as c5.b_2))
    task.q()
    // The wait is fixed at 10000 ms, or 10 s.
    if (!(listener.y as CountDownLatch).await(10000L, ms)) throw TimeoutException("Timed out waiting for Task")
    return getTaskResult(task)
}
fun checkStartEndIndex(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(when {
            // If start is in range, the message blames end. Otherwise it describes start.
            start in 0..size -> { if (end in 0..size) String.format("end index (%s) must not be less than start index (%s)", end, start) else badPositionMessage(end, size, "end index") }
            else -> badPositionMessage(start, size, "start index")
        })
    }
}
fun attachLayoutNodes(state: N1.n_2, measurables: List<d1.J>) {
    for (i in measurables.indices) { val item = measurables[i]; val tag = androidx.compose.ui.layout.a_2.a(item) ?: run { item.w(); Bg.a_2(13) }; val reference = state.b(tag.toString()); if (reference != null) { reference.f0 = item; reference.g0?.i0 = item }; item.w() }
}
fun badPositionMessage(index: Int, size: Int, desc: String): String {
    return when { index < 0 -> String.format("%s (%s) must not be negative", desc, index); size < 0 -> throw IllegalArgumentException("negative size: $size"); else -> String.format("%s (%s) must not be greater than size (%s)", desc, index, size) }
}
fun callOn(executor: Executor, callable: Callable<*>): c5.n_2 {
    Preconditions.checkNotNull(executor, "Executor must not be null"); Preconditions.checkNotNull(callable, "Callback must not be null"); val task = c5.n_2(); executor.execute(G.j(9, task, callable)); return task
}
fun getCpuCount(): Int {
    // Only results of 1 or more are cached. A listing that finds no matching entries gives 0, so
    // the directory is read again on every call.
    if (cachedIndex >= 1) return cachedIndex
    // A null listing counts as 0. Only an exception falls back to availableProcessors().
    cachedIndex = try { File("/sys/devices/system/cpu/").listFiles(CpuDirectoryFilter())?.size ?: 0 } catch (e: Exception) { Runtime.getRuntime().availableProcessors() }
    return cachedIndex
}
fun readIntFromFile(path: String): Int {
    return try {
        // Only the first line is parsed. A missing file, a null line or non-numeric text all yield
        // 0.
        java.io.BufferedReader(java.io.InputStreamReader(java.io.FileInputStream(path)), 1000).use { reader -> java.lang.Integer.parseInt(reader.readLine()) }
    } catch (e: Exception) { 0 }
}
fun applyLayoutState(owner: f1.i_2, composer: androidx.compose.runtime.k_2, policy: d1.K_2, innerComposer: androidx.compose.runtime.k_2, parent: m0_2): f1.h_2 {
    androidx.compose.runtime.u_2.B(f1.i_2.f, composer, policy); androidx.compose.runtime.u_2.B(f1.i_2.e, innerComposer, parent); return f1.i_2.i
}
