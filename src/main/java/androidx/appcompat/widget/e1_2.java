package androidx.appcompat.widget;

/**
 * R8-merged holder class: kind tells its role, y holds its one value (for a detector's frame, the
 * SparseArray of detected items by id; for a screen's binding, its root layout).
 */
public final class e1_2 {
    public final int kind;
    public Object y;

    public e1_2(int kind) {
        this.kind = kind;
    }

    public e1_2(int kind, Object y) {
        this.kind = kind;
        this.y = y;
    }
}
