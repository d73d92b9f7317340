// Stand-in for Jetpack Compose (ui.window): y the key maker of a Dialog's window, a fresh random UUID.
package L1;

public class f_2 {
    public static final kotlin.jvm.functions.Function0 y = java.util.UUID::randomUUID;
}
