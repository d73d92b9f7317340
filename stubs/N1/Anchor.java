// Stand-in for Jetpack Compose (constraintlayout-compose anchors): one side of a composable in a
// ConstraintLayout, remembering the anchor it is linked to and the margin. Nothing is laid out.
package N1;

public class Anchor {
    public final Object owner;
    public final String side;
    public Anchor target;
    public float margin;

    public Anchor(Object owner, String side) {
        this.owner = owner;
        this.side = side;
    }

    public void linkTo(Anchor target, float margin) {
        this.target = target;
        this.margin = margin;
    }
}
