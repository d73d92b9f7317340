/*
 * Abstract callback with two actions that every subclass must implement.
 */
package app.localization3;

public abstract class ChangeLanguageCallback {
    public abstract void onPrimaryAction();

    public abstract void onSecondaryAction();
}
