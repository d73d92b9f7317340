// Stand-in for Jetpack Compose (runtime): the composer (ComposerImpl under its minified name).
// Every body runs (never skipping, changed() always true); remembered values are kept per call
// site, keyed by the path of groups that leads to them.
package androidx.compose.runtime;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class n_2 implements Composer {
    /** One composition: its content, remembered values and locals; runs again when state changes. */
    public static final class Root {
        static final List<Root> active = new ArrayList<>();
        final Map<String, Object> slots = new HashMap<>();
        final Map<CompositionLocal<?>, Object> locals;
        final Function2<Object, Object, Unit> content;
        final Runnable onRun;
        /** Told each text shown and the click that pressing it runs (or null). */
        public Function2<? super String, ? super Function0<Unit>, Unit> recorder;
        boolean running;
        boolean dirty;

        @SuppressWarnings("unchecked")
        public Root(Function2<?, ?, ?> content, Map<CompositionLocal<?>, Object> locals, Runnable onRun) {
            this.content = (Function2<Object, Object, Unit>) content;
            this.locals = locals;
            this.onRun = onRun;
        }

        public void start() {
            if (!active.contains(this)) active.add(this);
            run();
        }

        public void dispose() {
            active.remove(this);
            for (Object value : slots.values()) forget(value);
            slots.clear();
        }

        /**
         * Runs the whole content again from the root, repeating while a state write during the run
         * has set dirty, for at most 100 rounds; Compose recomposes only the scopes that read the
         * written state.
         */
        public void run() {
            if (running) {
                dirty = true;
                return;
            }
            int rounds = 0;
            do {
                dirty = false;
                running = true;
                List<Runnable> after = new ArrayList<>();
                try {
                    if (onRun != null) onRun.run();
                    ComposerImpl composer = new ComposerImpl(this, after);
                    content.invoke(composer, 1);
                    composer.finish();
                } finally {
                    running = false;
                }
                for (Runnable r : after) r.run();
            } while (dirty && ++rounds < 100);
        }

        /**
         * Reruns every active root at once on the main thread, posting itself there when called
         * from another thread; Compose instead schedules recomposition for the next frame.
         */
        static void stateChanged() {
            android.os.Looper main = android.os.Looper.getMainLooper();
            if (main != null && android.os.Looper.myLooper() != main) {
                new android.os.Handler(main).post(Root::stateChanged);
                return;
            }
            for (Root root : new ArrayList<>(active)) root.run();
        }
    }

    static void forget(Object value) {
        if (value instanceof RememberObserver) ((RememberObserver) value).onForgotten();
    }

    private static final class Frame {
        final String path;
        final Map<String, Integer> children = new HashMap<>();
        int slot;
        /** Set when this node's modifier is clickable: its click ends with the node. */
        boolean click;
        final Map<CompositionLocal<?>, Object> provided;

        Frame(String path, Map<CompositionLocal<?>, Object> provided) {
            this.path = path;
            this.provided = provided;
        }
    }

    final Root root;
    final List<Runnable> after;
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final Set<String> visited = new HashSet<>();
    private String lastSlot;

    n_2(Root root, List<Runnable> after) {
        this.root = root;
        this.after = after;
        frames.push(new Frame("", root.locals));
    }

    void finish() {
        for (String key : new ArrayList<>(root.slots.keySet())) {
            if (!visited.contains(key)) forget(root.slots.remove(key));
        }
    }

    private final ArrayDeque<Function0<Unit>> clicks = new ArrayDeque<>();

    /** Records a text shown, with the click of the innermost clickable around it. */
    public void recordText(String text) {
        if (root.recorder != null && text != null) root.recorder.invoke(text, clicks.peek());
    }

    /** Records a text shown by a text call with this modifier, pressable when the modifier is clickable. */
    public void text(Object text, Object modifier) {
        Function0<Unit> click = modifier instanceof androidx.compose.ui.Modifier
                ? androidx.compose.ui.ModifierKt.onClick((androidx.compose.ui.Modifier) modifier) : null;
        if (click != null) startClickable(click);
        recordText(text == null ? null : text.toString());
        if (click != null) endClickable();
    }

    /** Content composed between these two calls is pressed with onClick. */
    public void startClickable(Function0<Unit> onClick) {
        clicks.push(onClick);
    }

    public void endClickable() {
        clicks.pop();
    }

    /** Runs once the current composition is done (SideEffect). */
    public void afterComposition(Runnable r) {
        after.add(r);
    }

    private void startGroup(Object key, Map<CompositionLocal<?>, Object> provided) {
        Frame parent = frames.peek();
        String k = String.valueOf(key);
        int n = parent.children.merge(k, 1, Integer::sum);
        frames.push(new Frame(parent.path + "/" + k + "." + n, provided));
    }

    private void endGroup() {
        if (frames.size() > 1 && frames.pop().click) endClickable();
    }

    /** The current node's modifier: with a click, what the node holds is pressed with it. */
    public void nodeModifier(androidx.compose.ui.Modifier modifier) {
        Function0<Unit> click = androidx.compose.ui.ModifierKt.onClick(modifier);
        if (click == null || frames.peek().click) return;
        startClickable(click);
        frames.peek().click = true;
    }

    // Groups
    public Composer startRestartGroup(int key) { startGroup(key, null); return this; }
    /**
     * Gives null where Compose gives the scope that reruns this group alone, so compiled code
     * registers no restart for it.
     */
    public ScopeUpdateScope endRestartGroup() { endGroup(); return null; }
    public void startReplaceGroup(int key) { startGroup(key, null); }
    public void endReplaceGroup() { endGroup(); }
    public void startReplaceableGroup(int key) { startGroup(key, null); }
    public void endReplaceableGroup() { endGroup(); }
    public void startMovableGroup(int key, Object dataKey) { startGroup(key + ":" + dataKey, null); }
    public void endMovableGroup() { endGroup(); }
    public void startDefaults() { startGroup("defaults", null); }
    public void endDefaults() { endGroup(); }
    /**
     * Empty here, as nothing is ever skipped; Compose's versions move past the group's content.
     */
    public void skipToGroupEnd() { }
    public void skipCurrentGroup() { }

    // Never skipping
    public boolean getSkipping() { return false; }
    public boolean getDefaultsInvalid() { return true; }
    public boolean getInserting() { return false; }
    public boolean changed(Object value) { return true; }
    public boolean changed(boolean value) { return true; }
    public boolean changed(int value) { return true; }
    public boolean changed(long value) { return true; }
    public boolean changed(float value) { return true; }
    public boolean changed(double value) { return true; }
    public boolean changedInstance(Object value) { return true; }
    public int getCurrentCompositeKeyHash() { return frames.peek().path.hashCode(); }

    // Remembered values, per call site
    public Object rememberedValue() {
        Frame frame = frames.peek();
        lastSlot = frame.path + "#" + frame.slot++;
        visited.add(lastSlot);
        Object value = root.slots.get(lastSlot);
        return value != null || root.slots.containsKey(lastSlot) ? value : j.a;
    }

    public void updateRememberedValue(Object value) {
        if (lastSlot == null) rememberedValue();
        Object old = root.slots.put(lastSlot, value);
        // onRemembered runs at once, during composition, where Compose calls it only after the
        // composition has been applied.
        if (old != value) {
            forget(old);
            if (value instanceof RememberObserver) ((RememberObserver) value).onRemembered();
        }
    }

    // Composition locals
    @SuppressWarnings("unchecked")
    public <T> T consume(CompositionLocal<T> key) {
        for (Frame frame : frames) {
            if (frame.provided != null && frame.provided.containsKey(key)) return (T) frame.provided.get(key);
        }
        return key.getDefaultFactory().invoke();
    }

    /**
     * A fixed empty map, not the locals provided around this point as in Compose.
     */
    public CompositionLocalMap getCurrentCompositionLocalMap() { return m0_2.INSTANCE; }

    // The same calls under their minified names, and the node calls of inlined layouts
    /** inserting: always false, so layouts reuse their (absent) node. */
    public boolean O;
    public boolean inserting;
    /** compound key hash */
    public int P;
    public int compoundKeyHash;
    /** applier: nodes hold nothing, so it applies nothing. */
    public final b4.i_2 a = new b4.i_2() { };

    public n_2 U(int key) { startGroup(key, null); return this; }
    public s0_2 r() { endGroup(); return null; }
    public void S(int key) { startGroup(key, null); }
    public void p(boolean isNode) { endGroup(); }
    public void end(boolean isNode) { endGroup(); }
    public void P() { startDefaults(); }
    public void q() { endDefaults(); }
    public void N() { }
    public boolean x() { return false; }
    public boolean w() { return true; }
    public boolean K(int changed, boolean shouldExecute) { return true; }
    public Object H() { return rememberedValue(); }
    public void d0(Object value) { updateRememberedValue(value); }
    public boolean i(Object value) { return true; }
    public boolean g(Object value) { return true; }
    public boolean d(float value) { return true; }
    public boolean e(int value) { return true; }
    public boolean f(long value) { return true; }
    public boolean h(boolean value) { return true; }
    public Object k(Object key) { return consume((CompositionLocal<?>) key); }
    public m0_2 m() { return m0_2.INSTANCE; }
    public m0_2 currentCompositionLocalMap() { return m0_2.INSTANCE; }
    public m0_2 currentCompositionLocalScope() { return m0_2.INSTANCE; }
    public void W() { startGroup("node", null); }
    public void startNode() { startGroup("node", null); }
    public void g0() { }
    public void useNode() { }
    public void l(Object factory) { }
    public void createNode(Object factory) { }

    public void sourceInformation(String s) { }
    public void sourceInformationMarkerStart(int key, String s) { }
    public void sourceInformationMarkerEnd() { }
}
