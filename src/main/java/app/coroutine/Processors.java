/*
 * Caches the number of processors available to the JVM, read once when the class is initialized.
 */
package app.coroutine;

public abstract class Processors {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
