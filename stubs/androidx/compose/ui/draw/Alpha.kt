// Stand-in for Jetpack Compose (ui.draw): alpha, a plain value that does nothing (nothing is drawn).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

fun Modifier.alpha(alpha: Float): Modifier = this
