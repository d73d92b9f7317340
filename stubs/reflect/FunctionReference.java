// Stand-in for the Kotlin standard library (kotlin.jvm.internal.PropertyReference0Impl as R8
// merged it), under the word name this app's code gives it: a bound reference to a state's value,
// read on each call.
package reflect;

import functions.ZeroArgFunction;

public final class FunctionReference implements ZeroArgFunction {
    public final Class owner;
    public final Object receiver;
    public final String name;
    public final String signature;

    public FunctionReference(int flags, int arity, Class owner, Object receiver, String name, String signature) {
        this.owner = owner;
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public Object get() {
        return ((androidx.compose.runtime.f1_2) receiver).getValue();
    }

    @Override
    public Object invoke() {
        return get();
    }
}
