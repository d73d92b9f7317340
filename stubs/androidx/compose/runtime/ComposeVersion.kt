// Stand-in for Jetpack Compose (not served in a form the code's calls accept): the runtime version the
// Compose compiler plugin checks for on the class path.
package androidx.compose.runtime

object ComposeVersion {
    const val version: Int = 12000
}
