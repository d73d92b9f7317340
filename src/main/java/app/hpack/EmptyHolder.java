/*
 * Stateless singleton with no members; INSTANCE is its only value.
 */
package app.hpack;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
