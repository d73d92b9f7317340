package app.components;

/** Stand-in for firebase-components' Component: a registered component and the factory that makes it. */
public final class ComponentRegistration {
    public final ComponentFactory factory;

    public ComponentRegistration(ComponentFactory factory) {
        this.factory = factory;
    }
}
