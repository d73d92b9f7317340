// Stand-in for Jetpack Compose (ui.platform): ViewConfiguration, the gesture timings and slops.
package androidx.compose.ui.platform

interface ViewConfiguration {
    val doubleTapTimeoutMillis: Long
    val touchSlop: Float
}
