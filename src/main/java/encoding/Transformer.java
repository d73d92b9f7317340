/*
 * Single-method contract mapping one object to another through apply.
 */
package encoding;

public interface Transformer {
    Object apply(Object obj);
}
