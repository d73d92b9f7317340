// Stand-in for the Kotlin reflection property (kotlin.reflect.KProperty) of a Compose semantics
// property, under the name this app's code gives it: just its name.
package app.functions;

public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
