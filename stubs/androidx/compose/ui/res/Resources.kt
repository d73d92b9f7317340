// Stand-in for Jetpack Compose (ui.res): resources read through the composition's Context.
package androidx.compose.ui.res

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.Dp

/**
 * Resources are read from the Context the composition provides; painterResource ignores its id and
 * loads nothing, unlike Compose.
 */
private val context: Context
    @Composable get() = currentComposer.consume(AndroidCompositionLocals_androidKt.b) as Context

@Composable
fun stringResource(id: Int): String = context.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)

@Composable
fun colorResource(id: Int): Color = Color(context.getColor(id))

@Composable
fun dimensionResource(id: Int): Dp = Dp(context.resources.getDimension(id) / context.resources.displayMetrics.density)

@Composable
fun painterResource(id: Int): Painter = Painter()
