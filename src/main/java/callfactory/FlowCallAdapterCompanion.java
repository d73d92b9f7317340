package callfactory;

/**
 * Has no fields or methods; it only gives FlowCallAdapterFactory.Companion a type.
 */
public final class FlowCallAdapterCompanion {
    public FlowCallAdapterCompanion() {
    }
}
