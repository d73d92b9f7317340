// Stand-in for Jetpack Compose (constraintlayout-compose ConstraintSetForInlineDsl): the constraint
// set an inline ConstraintLayout builds from its scope; knownDirty asks for it to be built again.
package constraint;

public class ConstraintMeasurer {
    public final ConstraintLayoutScope scope;
    public boolean knownDirty = true;

    public ConstraintMeasurer(ConstraintLayoutScope scope) {
        this.scope = scope;
    }
}
