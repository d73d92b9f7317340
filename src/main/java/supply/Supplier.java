package supply;

/**
 * Maps one value to another (AppHelper hands values back unchanged).
 */
public interface Supplier {
    Object apply(Object value);
}
