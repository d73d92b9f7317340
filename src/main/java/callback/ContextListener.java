package callback;

/**
 * Implemented by the CEC host activity that fragments attach to; a fragment keeps its context
 * under this type when the context is such a host.
 */
public interface ContextListener {
}
