package app.pdd2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.pdd.ui.DefectPreviewFragment
import `in`.dortavel.pdd.common.BaseActivity
import `in`.dortavel.pdd.common.remote.model.Defect

/**
 * The defect icon of a row: a click opens the defect preview with the row's defects, titled
 * with the row's side. [group] is 0 for a retried row and 1 for a row with issues found.
 */
class DefectSelectListener(
    private val item: ImageItem,
    private val adapter: DefectAdapter,
    private val defects: List<Defect>,
    private val group: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = FragmentManager.findFragment<androidx.fragment.app.Fragment>(v).requireActivity()
        val fragment = DefectPreviewFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("DEFECT_LIST", ArrayList(defects))
            putString("KEY_TITLE", item.status.sideTitle)
        }
        (activity as BaseActivity).replaceFragment(fragment, true)
    }
}
