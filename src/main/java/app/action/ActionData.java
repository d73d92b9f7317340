/*
 * Base for actions whose single data field changes role with the constructor and kind: a snapshot
 * list for the SnapshotValueSet methods, a path segment for create, a bounded listener queue, or
 * the activity used by URL and web view actions. The map-and-activity constructor stores the
 * activity and then calls the subclass parseParams, so subclasses fill their own fields from the
 * parameter map during construction. Each accessor casts data to the type its role needs, so
 * calling one in the wrong role fails with a ClassCastException.
 */
package app.action;

import dialog.DialogButtonClickListener;

import path.PathSegmentWrapper;
import path.RelativeArcTo;
import path.RelativeQuadTo;
import path.RelativeVerticalTo;
import path.SmoothQuadTo;

import holder.ContextHolder;

import callback.SnapshotValueSet;

import snapshot.Snapshot;

import app.diagnostics.base.BaseDiagnoActivity;

import v4.LineTo;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ActionData implements SnapshotValueSet, RelativeArcTo {

    public final int kind;

    // Holds what the current role needs:
    //  - SnapshotValueSet: List<Snapshot>
    //  - RelativeArcTo:   RelativeVerticalTo
    //  - listener queue:  ArrayDeque<DialogButtonClickListener>
    //  - UrlAction / WebViewAction: ActionTarget
    public Object data;

    public ActionData(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    // ---- SnapshotValueSet ----

    @Override
    public List<Snapshot> getValues() {
        return (List<Snapshot>) data;
    }

    @Override
    public boolean isStatic() {
        // An empty list counts as static; otherwise the result is true only for exactly one
        // element that is itself static, so two static snapshots give false.
        List<Snapshot> snapshots = (List<Snapshot>) data;
        if (!snapshots.isEmpty()) {
            return snapshots.size() == 1
                    && ((Snapshot) snapshots.get(0)).isStatic();
        }
        return true;
    }

    // ---- RelativeArcTo ----

    @Override
    public SmoothQuadTo create(RelativeQuadTo other) {
        return new PathSegmentWrapper(2, (RelativeVerticalTo) data);
    }

    /**
     * Subclass field initializers run after this constructor returns, so an initializer on a field
     * that parseParams sets would overwrite the parsed value.
     */
    public ActionData(HashMap mContext, BaseDiagnoActivity mContextResources) {
        this.kind = 0;
        this.data = mContextResources;
        parseParams(mContext);
    }

    public abstract void parseParams(Map mContext);

    public abstract boolean isValid();

    public abstract void perform();

    public abstract String describe();

    public abstract void dispatch(ContextHolder mContext);

    public void enqueue(DialogButtonClickListener dialogButtonClickListener) {
        ArrayDeque<DialogButtonClickListener> queue =
                (ArrayDeque<DialogButtonClickListener>) this.data;
        // The queue is capped at 20 entries; listeners offered beyond that are dropped without
        // notice.
        if (queue.size() < 20) {
            queue.offer(dialogButtonClickListener);
        }
    }

    public ActionData(int kind) {
        this.kind = kind;
        // Kind 3 leaves data null, so enqueue must not be called on an instance built with that
        // kind.
        switch (kind) {
            case 3:
                break;
            default:
                // touches LineTo so its static state is loaded
                char[] chars = LineTo.chars;
                this.data = new ArrayDeque<>(20);
                break;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                StringBuilder sb = new StringBuilder();
                List<Snapshot> snapshots = (List<Snapshot>) this.data;
                // An empty list yields an empty string rather than a bracketed empty list.
                if (!snapshots.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(snapshots.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
