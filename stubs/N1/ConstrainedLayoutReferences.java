// Stand-in for Jetpack Compose (constraintlayout-compose ConstrainedLayoutReferences): what
// createRefs() gives; value is the scope that makes each reference.
package N1;

public final class ConstrainedLayoutReferences {
    public final Object value;

    public ConstrainedLayoutReferences(Object scope) {
        this.value = scope;
    }
}
