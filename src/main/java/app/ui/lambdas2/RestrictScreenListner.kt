package app.ui.lambdas2

/**
 * The activity that hosts the restricted-package sheet; it handles the sheet's exit.
 */
interface RestrictScreenListner {
    fun handlePackageRestricted()
}
