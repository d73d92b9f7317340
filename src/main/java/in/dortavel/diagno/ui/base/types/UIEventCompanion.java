/*
 * Empty holder; UIEventType exposes one instance as its Companion field.
 */
package in.dortavel.diagno.ui.base.types;

public final class UIEventCompanion {
}
