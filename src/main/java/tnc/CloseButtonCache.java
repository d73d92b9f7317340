/*
 * Keeps one shared ComposableContent that wraps CloseIconContent, built once when the class loads.
 */
package tnc;

import composable.ComposableContent;

public abstract class CloseButtonCache {

    public static final ComposableContent CLOSE_ICON = new ComposableContent(CloseIconContent.INSTANCE, false, -801759484);
}
