// Stand-in for Jetpack Compose (ui.platform): the Context local and test tags (which do nothing).
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
val LocalContext: CompositionLocal<Context> = AndroidCompositionLocals_androidKt.b as CompositionLocal<Context>

fun Modifier.testTag(tag: String): Modifier = this
