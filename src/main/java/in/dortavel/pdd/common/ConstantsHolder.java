/*
 * A class with no members; CommonConstant exposes one instance of it as its Companion field.
 */
package in.dortavel.pdd.common;

public final class ConstantsHolder {
}
