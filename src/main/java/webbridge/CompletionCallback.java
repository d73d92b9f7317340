/*
 * Single-method signal that a bridge step, or a group of steps, has finished.
 */
package webbridge;

public interface CompletionCallback {
   void onComplete();
}
