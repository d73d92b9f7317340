/*
 * Callback with one method, onNoNextEventFound, that takes no arguments and returns nothing.
 */
package app.diagno.resume;

public interface NextEventListener {
   void onNoNextEventFound();
}
