// Stand-in for lifecycle-viewmodel-compose (built on Jetpack Compose): the ViewModelStoreOwner
// local, which a ComposeView provides from its view tree or its Context, and viewModel(), which
// gets the model from that owner's store.
@file:JvmName("ViewModelKt")
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object LocalViewModelStoreOwner {
    val local = compositionLocalOf<ViewModelStoreOwner?> { null }

    /**
     * This stub reads only the composition local, so an unset local gives null; the library's
     * getter instead falls back to the view tree's ViewModelStoreOwner.
     */
    val current: ViewModelStoreOwner?
        @Composable get() = currentComposer.consume(local)
}

private fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras =
    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty

@Composable
fun <VM : ViewModel> viewModel(
    modelClass: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = defaultExtras(viewModelStoreOwner),
): VM {
    val provider = when {
        factory != null -> ViewModelProvider.create(viewModelStoreOwner.viewModelStore, factory, extras)
        else -> ViewModelProvider.create(viewModelStoreOwner, extras = extras)
    }
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}

@Composable
inline fun <reified VM : ViewModel> viewModel(): VM = viewModel(VM::class)
