// Stand-in for Jetpack Compose (material3): SheetState under its minified name. It only knows whether
// the sheet shows; b() is the suspend hide(), which ends at once as nothing is animated.
package app.coroutines

class T0_2 {
    @JvmField
    var visible: Boolean = false

    suspend fun b() {
        visible = false
    }
}
