/*
 * Builds two lambdas for hosting previews. One invokes a composable by class and method name with
 * values from a parameter provider, records the failure on the adapter, then rethrows. The other
 * wraps a View factory in a ViewFactoryHolder and returns its layout node.
 */
package ui.compose.interop

import android.content.Context
import androidx.compose.ui.tooling.ComposableInvoker
import android.view.View
import androidx.compose.runtime.k_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.node.Owner
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import preview.PreviewParameterUtils
import state.StateRegistry

internal fun previewComposableCall(
    className: String,
    methodName: String,
    composer: k_2,
    parameterProvider: Class<*>,
    parameterProviderIndex: Int,
    adapter: ComposeViewAdapter,
): () -> Unit = {
    try {
        ComposableInvoker.invokeComposable(
            className,
            methodName,
            composer,
            *PreviewParameterUtils.providerValues(parameterProviderIndex, parameterProvider)
        )
    } catch (e: Throwable) {
        // Unwrap reflection wrappers so the adapter records the underlying failure
        var cause = e
        // Walks down the cause chain past reflective wrappers; a wrapper whose cause is null ends
        // the loop and is recorded itself.
        while (cause is ReflectiveOperationException) {
            cause = cause.cause ?: break
        }
        val errorHolder = adapter.M
        synchronized(errorHolder.lock) {
            errorHolder.error = cause
        }
        // Rethrows the original throwable, not the unwrapped cause, so callers still see the same
        // exception.
        throw e
    }
}

internal fun <T : View> ComposeViewFactory(
    context: Context,
    factory: (Context) -> T,
    parentContext: m_2,
    stateRegistry: StateRegistry?,
    compositeKeyHash: Int,
    ownerView: View,
) = {
    ViewFactoryHolder(context, factory, parentContext, stateRegistry, compositeKeyHash, ownerView as Owner).layoutNode
}
