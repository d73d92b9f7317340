package app.listeners;

/**
 * Role of the consent test row that its dialogs report to.
 */
public interface DalreLiaCallback {
}
