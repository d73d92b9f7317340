package app.diagno.fragments2

import util.FragmentUtilsKt
import `in`.dortavel.cec.app.R

/**
 * Places the group fragments DiagnoFragment builds in its two containers, each under the tag
 * DiagnoFragment looks it up by, as DiagnoEffectLambda's kinds 2 and 3 do: the automatic group
 * commits later, the manual group at once.
 */
internal fun AutomaticGroupFragment.addIn(parent: DiagnoFragment) {
    val fragmentManager = parent.childFragmentManager
    FragmentUtilsKt.newTransaction(fragmentManager, fragmentManager)
        .replace(R.id.auto_diagno_container, this, "AutomaticGroupFragment")
        .commit()
}

internal fun ManualGroupFragment.addIn(parent: DiagnoFragment) {
    val fragmentManager = parent.childFragmentManager
    FragmentUtilsKt.newTransaction(fragmentManager, fragmentManager)
        .replace(R.id.diagno_container, this, "ManualGroupFragment")
        .commitNow()
}
