/*
 * Shows one row per image status in a RecyclerView and styles each row by its defect results.
 * rebuildItems sorts the statuses into four groups, and onBindViewHolder reads that list by
 * position to set the row's icon, text, subtitle and buttons. Only the first row of each group
 * shows the subtitle and the action buttons. displayMode and pendingList decide whether those
 * buttons are visible.
 */
package app.pdd2

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diagno.bridge.ClickActionListener
import app.pdd.status.IssueFound
import app.pdd.status.IssueNone
import app.pdd.status.Pending
import app.pdd.status.Retry
import app.pending.PendingItem
import app.ui.helpers.StringResolver
import `in`.dortavel.pdd.common.remote.model.PddImageStatus

class DefectAdapter(
    @JvmField val statuses: ArrayList<PddImageStatus>,
    private val onPositiveClick: EndTestActions,
    private val onNegativeClick: EndTestActions
) : RecyclerView.Adapter<DefectViewHolder>() {
    /**
     * Must be set before any row is bound, because every branch of onBindViewHolder reads strings
     * from it.
     */
    lateinit var mResourceProvider: StringResolver
    @JvmField
    var pendingItem: PendingItem? = null
    /**
     * Built by rebuildItems with exactly one entry per status, so its size matches getItemCount
     * after a rebuild.
     */
    private val items = ArrayList<ImageItem>()
    /**
     * The default -2 matches neither 2 nor -1, so no action buttons show until a caller sets this.
     */
    var displayMode = -2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefectViewHolder {
        // Rebuilds the sorted list here so that items exists before the first bind reads
        // items[position].
        rebuildItems()
        return DefectViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_step_details, parent, false)
        )
    }

    /**
     * This count is only valid while items was rebuilt from the current statuses, since binding
     * indexes items rather than statuses.
     */
    override fun getItemCount(): Int = statuses.size

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: DefectViewHolder, position: Int) {
        val actionIcon = holder.actionIcon
        val statusIcon = holder.statusIcon
        val statusText = holder.statusText
        val leftActionButton = holder.leftActionButton
        // Views are recycled, so the buttons and subtitle are hidden first and each branch below
        // turns on only what it needs.
        leftActionButton.visibility = View.GONE
        val subtitle = holder.subtitle
        subtitle.visibility = View.GONE
        val rightActionButton = holder.rightActionButton
        rightActionButton.visibility = View.GONE
        val item = items[position]
        // Holds the rows whose defects all have sc == -1; the issues-found branch shows its
        // buttons only when this is empty.
        val pendingList = items.filter { it.issue == Pending.INSTANCE }
        holder.sideTitle.text = item.status.sideTitle
        // Defects with sc == -1 lead to the no-issue-found state, and those with sc == 1 are
        // counted as issues found.
        val badDefectList =
            item.status.defect?.filter { it.sc == -1 }?.toList()
        val goodDefectList =
            item.status.defect?.filter { it.sc == 1 }?.toList()
        // The left button passes 0 and the right button passes 1, so both can share one pair of
        // callbacks.
        leftActionButton.setOnClickListener(
            ToggleClickListener(::onPositiveClick, 0)
        )

        rightActionButton.setOnClickListener(
            ToggleClickListener(::onNegativeClick, 1)
        )

        // Branches are checked in order, so a retried status with an sc == 1 defect takes the
        // first branch and never the second.
        when {
            // A Retry item with no sc == 1 defects skips this branch and falls through to the
            // later ones.
            item.issue == Retry.INSTANCE && !goodDefectList.isNullOrEmpty() -> {
                if (item.isFirst) {
                    // Only the retry layout uses displayMode 2, and it shows just the left button.
                    if (displayMode == 2) {
                        leftActionButton.visibility = View.VISIBLE
                    }
                    subtitle.visibility = View.VISIBLE
                    subtitle.text = mResourceProvider.getString(R.string.clear_and_retry)
                    leftActionButton.text = mResourceProvider.getString(R.string.cancel_and_retry)
                }

                leftActionButton.setTextColor(Color.parseColor("#ff6565"));
                statusText.setTextColor(Color.parseColor("#ff6565"));
                // Picks the singular string for one issue and the plural string otherwise; for
                // example, 3 defects with sc == 1 give the plural text with 3.
                if (goodDefectList.size == 1) {
                    statusText.text = mResourceProvider.getFormattedString(R.string.format_issue_found, goodDefectList.size)
                } else {
                    statusText.text = mResourceProvider.getFormattedString(R.string.format_issues_found, goodDefectList.size)
                }
                statusIcon.setImageResource(R.drawable.ic_good_defect)
                // The final argument to DefectSelectListener is 0 in this retry branch and 1 in
                // the issues-found branch.
                actionIcon.visibility = View.VISIBLE
                (actionIcon.parent as View)
                    .setOnClickListener(
                        DefectSelectListener(item, this, goodDefectList, 0)
                    )
            }

            !goodDefectList.isNullOrEmpty() -> {
                if (item.isFirst) {
                    // With displayMode -1, a single Pending row anywhere in the list hides both
                    // buttons on the first issues-found row.
                    if (displayMode == -1 && pendingList.isEmpty()) {
                        leftActionButton.visibility = View.VISIBLE
                        rightActionButton.visibility = View.VISIBLE
                        leftActionButton.text = mResourceProvider.getString(R.string.report)
                    }
                    subtitle.visibility = View.VISIBLE
                    subtitle.text = mResourceProvider.getString(R.string.report_prompt)
                }

                leftActionButton.setTextColor(Color.parseColor("#42C8B7"));
                statusText.setTextColor(Color.parseColor("#ff6565"));
                if (goodDefectList.size == 1) {
                    statusText.text = mResourceProvider.getFormattedString(R.string.format_issue_found, goodDefectList.size)
                } else {
                    statusText.text = mResourceProvider.getFormattedString(R.string.format_issues_found, goodDefectList.size)
                }
                statusIcon.setImageResource(R.drawable.ic_good_defect)
                actionIcon.visibility = View.VISIBLE
                (actionIcon.parent as View)
                    .setOnClickListener(
                        DefectSelectListener(item, this, goodDefectList, 1)
                    )
            }

            !badDefectList.isNullOrEmpty() -> {
                statusText.setTextColor(Color.parseColor("#27d2d0"));
                statusText.text = mResourceProvider.getString(R.string.no_issue_found)
                if (item.isFirst) {
                    // Unlike the issues-found branch, this check ignores pendingList.
                    if (displayMode == -1) {
                        leftActionButton.visibility = View.VISIBLE
                        rightActionButton.visibility = View.VISIBLE
                    }
                    subtitle.visibility = View.VISIBLE
                    subtitle.text = mResourceProvider.getString(R.string.no_issue_prompt)
                    leftActionButton.text = mResourceProvider.getString(R.string.report)
                }

                leftActionButton.setTextColor(Color.parseColor("#42C8B7"));
                statusIcon.setImageResource(R.drawable.ic_defective)
                val sideTitle = item.status.sideTitle
                if (sideTitle != null) {
                    bindSideTitle(holder, sideTitle)
                }
            }

            else -> {
                statusText.setTextColor(Color.parseColor("#27d2d0"));
                statusText.text = mResourceProvider.getString(R.string.no_issue)

                if (item.isFirst) {
                    subtitle.visibility = View.VISIBLE
                    subtitle.text = mResourceProvider.getString(R.string.no_issue_detected)
                }
                statusIcon.setImageResource(R.drawable.ic_no_defect)
                val sideTitle = item.status.sideTitle
                if (sideTitle != null) {
                    bindSideTitle(holder, sideTitle)
                }
            }
        }
    }

    /**
     * Shows the action icon and attaches a ClickActionListener only when subAssemblyElements has
     * entries. Otherwise it hides the icon and clears the click listener on its parent.
     */
    private fun bindSideTitle(
        holder: DefectViewHolder,
        sideTitle: String
    ) {
        val actionIcon = holder.actionIcon
        val subAssemblyElements = mutableListOf<Any>()
        if (subAssemblyElements.isNotEmpty()) {
            actionIcon.visibility = View.VISIBLE
            (actionIcon.parent as View)
                .setOnClickListener(
                    ClickActionListener(
                        this,
                        subAssemblyElements,
                        1,
                        sideTitle
                    )
                )
        } else {
            actionIcon.visibility = View.GONE
            (actionIcon.parent as View)
                .setOnClickListener(null)
        }
    }

    // Orders items as pending, retried, with issues found, then without issues.
    @SuppressLint("NotifyDataSetChanged")
    fun rebuildItems() {
        // Clearing first lets this run repeatedly, once per created view holder, without
        // duplicating rows.
        items.clear()
        val testedItems = ArrayList<ImageItem>()
        val defectItems = ArrayList<ImageItem>()
        val retriedItems = ArrayList<ImageItem>()
        val passedItems = ArrayList<ImageItem>()
        // Each status lands in exactly one group, and the first matching check wins: idgu, then
        // any sc == 1 defect, then any sc == -1 defect, then none.
        statuses.forEach { s ->
            if (s.idgu) {
                val item = ImageItem();
                // isFirst is true only for the first item added to its group, which is the row
                // that later shows the subtitle and buttons.
                item.isFirst = retriedItems.isEmpty()
                item.status = s;
                item.issue = Retry.INSTANCE;
                retriedItems.add(item);
                return@forEach;
            }
            // A status with both sc == 1 and sc == -1 defects goes to defectItems, because this
            // check runs first.
            val goodDefects = s.defect?.filter { it.sc == 1 }?.toList()
            if (goodDefects?.isNotEmpty() == true) {
                val item = ImageItem();
                item.isFirst = defectItems.isEmpty()
                item.status = s;
                item.issue = IssueFound.INSTANCE;
                defectItems.add(item);
                return@forEach;
            }
            // These statuses are tagged Pending, so they form the pendingList that
            // onBindViewHolder checks.
            val badDefects = s.defect?.filter { it.sc == -1 }?.toList()
            if (badDefects?.isNotEmpty() == true) {
                val item = ImageItem();
                item.isFirst = testedItems.isEmpty()
                item.status = s;
                item.issue = Pending.INSTANCE;
                testedItems.add(item);
                return@forEach;
            }

            val item = ImageItem();
            item.isFirst = passedItems.isEmpty()
            item.status = s;
            item.issue = IssueNone.INSTANCE;
            passedItems.add(item);
        }
        // Example: for statuses [A idgu, B sc 1, C sc -1, D idgu], the result is C (first), A
        // (first), D, B (first).
        testedItems.forEach { items.add(it) }
        retriedItems.forEach { items.add(it) }
        defectItems.forEach { items.add(it) }
        passedItems.forEach { items.add(it) }
    }
}
