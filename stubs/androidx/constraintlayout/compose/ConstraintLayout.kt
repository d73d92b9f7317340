// Stand-in for constraintlayout-compose: ConstraintLayout runs its content in the scope that makes its
// references (the one the code's compiled ConstraintLayout bodies use, N1.ConstraintScope); nothing is
// laid out.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.withModifier

typealias ConstraintLayoutScope = N1.ConstraintScope

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = remember { ConstraintLayoutScope() }
    scope.reset()
    currentComposer.withModifier(modifier) { scope.content() }
}
