package dialog

import `in`.dortavel.pdd.common.AlertDialogFragment

/**
 * The PDD end screen's error dialog: AlertDialogFragment.newInstance with the texts given; the
 * options that defaults marks keep the fragment's defaults.
 */
object AlertDialogFactory {
    @JvmStatic
    fun newInstance(
        companion: AlertDialogFragment.Companion,
        title: String?,
        message: String?,
        positiveButton: String?,
        negativeButton: String?,
        defaults: Int
    ): AlertDialogFragment = companion.newInstance(title, message, positiveButton, negativeButton)
}
