/*
 * Holds the shared ComposableContent that wraps ComposableContentLambda.INSTANCE under a fixed
 * key.
 */
package app.main;

import composition.ComposableContent;

public abstract class ComposableSingletons {
    public static final ComposableContent scanContentLambda = new ComposableContent(ComposableContentLambda.INSTANCE, false, 959442009);
}
