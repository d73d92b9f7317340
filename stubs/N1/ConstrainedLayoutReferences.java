// Stand-in for Jetpack Compose (constraintlayout-compose ConstrainedLayoutReferences): what
// createRefs() gives; value (and scope) is the scope that makes each reference.
package N1;

public final class ConstrainedLayoutReferences {
    public final Object value;
    /** The same scope, under the name this app's constraints code reads. */
    public final Object scope;

    public ConstrainedLayoutReferences(Object scope) {
        this.value = scope;
        this.scope = scope;
    }
}
