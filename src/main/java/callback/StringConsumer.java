/*
 * Callback that receives a single string and returns nothing.
 */
package callback;

public interface StringConsumer {
    void accept(String str);
}
