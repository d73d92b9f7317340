// Stand-in for Jetpack Compose (constraintlayout-compose VerticalAnchorable), under the second
// name this app's code gives it: the start and end anchors of a constrainAs block are of this type.
package app.capture2;

public class o_2 extends p0.o_2 {
    public o_2(Object owner, String side) {
        super(owner, side);
    }
}
