/*
 * A final class with no fields, constructors or methods.
 */
package in.dortavel.diagno.core.utils.player;

public final class EmptyHolder {
}
