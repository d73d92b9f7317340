package Bg;

/**
 * A fresh object whose identity is its id; kind 13 is the id of a ConstraintLayout child that has
 * no layout id of its own (CecImeiDialogUi.attachLayoutNodes).
 */
public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
