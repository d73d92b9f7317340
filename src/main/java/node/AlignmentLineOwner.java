/*
 * Keeps a map from alignment lines to integer positions for its owner and tracks which kinds of
 * rework the owner needs. recalculate clears the map, lets the owner visit through a callback,
 * then adds the lines of the owner's g() coordinator and clears dirty. addAlignmentLine lifts one
 * line position up the coordinator chain into that map. ownerKind chooses whether each coordinator
 * is used directly (0) or through its K0() delegate. invalidate marks the owner dirty and asks the
 * parent to redo work, and updateParent picks the nearest node with flags set as parentNode.
 */
package node;

import node.N_2;
import node.O_2;
import node.a_2;
import node.f0_2;
import node.m0_2;

import java.util.HashMap;
import java.util.Map;

public final class AlignmentLineOwner {
    public final d1.X_2 owner;
    /**
     * True after construction and after invalidate; recalculate sets it to false.
     */
    public boolean dirty;
    /**
     * Maps each line key to an int position; addAlignmentLine merges new values into existing
     * entries.
     */
    public final HashMap alignmentLines;
    /**
     * Set by updateParent: the owner itself when its own flags are set, otherwise a node found
     * through the parent, or null when there is none.
     */
    public a_2 parentNode;
    public boolean needsReplace;
    public boolean needsInvalidate;
    public boolean needsRemeasure;
    public boolean needsLayout;
    public boolean needsRedraw;

    /**
     * 0 uses each coordinator directly; any other value goes through the coordinator's K0()
     * delegate.
     */
    public final int ownerKind;

    public AlignmentLineOwner(a_2 owner, int i) {
        this.ownerKind = i;
        this.owner = (d1.X_2) owner;
        this.dirty = true;
        this.alignmentLines = new HashMap();
    }

    // Carries the line position up the coordinator chain to the owner's coordinator,
    // restarting from a coordinator that has the line itself, then merges it into the map.
    public static final void addAlignmentLine(AlignmentLineOwner lineOwner, d1.n_2 line, int position, f0_2 coordinator) {
        HashMap lines = lineOwner.alignmentLines;
        // The int position becomes a float whose raw bits fill both halves of a packed long; for
        // position 5, each half holds the bits of 5.0f.
        float value = position;
        long xBits = Float.floatToRawIntBits(value);
        long yBits = Float.floatToRawIntBits(value);
        long high = xBits << 32;
        long low = yBits & 0xffffffffL;
        while (true) {
            long offset = high | low;
            while (true) {
                // One step up the chain: with ownerKind 0 the offset passes through t0 when
                // present and is then combined with k0; otherwise it is combined with the
                // delegate's Z, whose two int halves are first turned into float bits.
                switch (lineOwner.ownerKind) {
                    case 0:
                        {
                            m0_2 transformer = coordinator.t0;
                            if (transformer != null) {
                                offset = transformer.g(offset, false);
                            }
                            offset = com.bumptech.glide.d_2.S(offset, coordinator.k0);
                            break;
                        }
                    default:
                        {
                            O_2 delegate = coordinator.K0();
                            long packed = delegate.Z;
                            long packedX = Float.floatToRawIntBits((int) (packed >> 32));
                            offset = N0.b_2.e(Float.floatToRawIntBits((int) (packed & 0xffffffffL)) & 0xffffffffL | packedX << 32,
                                    offset);
                            break;
                        }
                }
                // Moves on through b0; the walk ends at the coordinator returned by the owner's
                // g().
                coordinator = coordinator.b0;
                if (!coordinator.equals(((a_2) lineOwner.owner).g())) {
                    // When an intermediate coordinator has the line itself, its own position
                    // replaces the carried offset and the walk continues from there.
                    if (lineOwner.getAlignmentLines(coordinator).containsKey(line)) {
                        float linePosition = lineOwner.getLinePosition(coordinator, line);
                        long lineX = Float.floatToRawIntBits(linePosition);
                        long lineY = Float.floatToRawIntBits(linePosition);
                        high = lineX << 32;
                        low = lineY & 0xffffffffL;
                        break;
                    }
                    continue;
                }
                // The declared type of line makes the instanceof true for any non-null line, so
                // the low 32 bits are read and rounded to the nearest int.
                int round = Math.round(line instanceof d1.n_2 ? Float.intBitsToFloat((int) (offset & 0xffffffffL))
                        : Float.intBitsToFloat((int) (offset >> 32)));
                // An existing entry is merged with the new value through the Function2 held in the
                // line's a field, instead of being overwritten.
                if (lines.containsKey(line)) {
                    int intValue = ((Number) kotlin.collections.MapsKt.getValue(lines, line)).intValue();
                    d1.n_2 referenceLine = d1.c_2.a;
                    round = ((Number) ((kotlin.jvm.functions.Function2) line.a).invoke(intValue, round)).intValue();
                }
                lines.put(line, round);
                return;
            }
        }
    }

    /**
     * Returns the lines a coordinator knows, read from v0().a() directly or through the K0()
     * delegate, depending on ownerKind.
     */
    public final Map getAlignmentLines(f0_2 coordinator) {
        switch (this.ownerKind) {
            case 0:
                return coordinator.v0().a();
            default:
                {
                    O_2 delegate = coordinator.K0();
                    return delegate.v0().a();
                }
        }
    }

    /**
     * Returns the position of one line, read through M on the coordinator itself or on its
     * delegate, depending on ownerKind.
     */
    public final int getLinePosition(f0_2 coordinator, d1.n_2 line) {
        switch (this.ownerKind) {
            case 0:
                return coordinator.M(line);
            default:
                {
                    N_2 delegate = coordinator.K0();
                    return delegate.M(line);
                }
        }
    }

    public final void recalculate() {
        HashMap map = this.alignmentLines;
        // Cleared first, so lines that are no longer present do not survive the rebuild.
        map.clear();
        ((a_2) this.owner).f(new androidx.compose.foundation.lazy.layout.s_2(14, this));
        // putAll replaces any entry already stored under the same line.
        map.putAll(getAlignmentLines(((a_2) this.owner).g()));
        this.dirty = false;
    }

    public final void invalidate() {
        this.dirty = true;
        d1.X_2 ownerNode = this.owner;
        a_2 parent = ((a_2) ownerNode).h();
        // Without a parent, only the dirty mark is set.
        if (parent == null) {
            return;
        }
        // needsRemeasure takes precedence: the parent then gets K() instead of requestLayout.
        if (this.needsRemeasure) {
            parent.K();
        } else if (this.needsLayout || this.needsReplace) {
            parent.requestLayout();
        }
        if (this.needsRedraw) {
            ((a_2) ownerNode).K();
        }
        if (this.needsInvalidate) {
            ((a_2) ownerNode).requestLayout();
        }
        // Also invalidates the parent's line owner, so the call climbs until it reaches a node
        // without a parent.
        parent.a().invalidate();
    }

    /**
     * Chooses in order: the owner when its own flags are set; otherwise the parent's parentNode
     * when that node has flags set; otherwise the current parentNode, kept as is when it is null
     * or still dirty, or else refreshed from the parent of the previous node.
     */
    public final void updateParent() {
        boolean dirtyFlags = hasDirtyFlags();
        Object ownerNode = this.owner;
        if (!dirtyFlags) {
            a_2 parent = ((a_2) ownerNode).h();
            if (parent == null) {
                return;
            }
            a_2 parentAlignmentNode = parent.a().parentNode;
            ownerNode = parentAlignmentNode;
            if (ownerNode == null || !parentAlignmentNode.a().hasDirtyFlags()) {
                a_2 previous = this.parentNode;
                if (previous == null || previous.a().hasDirtyFlags()) {
                    return;
                }
                a_2 previousParent = previous.h();
                if (previousParent != null) {
                    AlignmentLineOwner lineOwner = previousParent.a();
                    if (lineOwner != null) {
                        // The previous node's parent is updated first, so its parentNode is
                        // current before it is copied.
                        lineOwner.updateParent();
                    }
                }
                a_2 previousParent2 = previous.h();
                if (previousParent2 != null) {
                    AlignmentLineOwner lineOwner = previousParent2.a();
                    if (lineOwner != null) {
                        ownerNode = lineOwner.parentNode;
                    } else {
                        ownerNode = null;
                    }
                } else {
                    ownerNode = null;
                }
            }
        }
        this.parentNode = (a_2) ownerNode;
    }

    public final boolean hasParentNode() {
        // Refreshes parentNode before answering.
        updateParent();
        return this.parentNode != null;
    }

    public final boolean hasDirtyFlags() {
        // needsReplace is not checked here, so an owner with only needsReplace set counts as
        // having no dirty flags.
        return this.needsRemeasure || this.needsLayout || this.needsRedraw || this.needsInvalidate;
    }
}
