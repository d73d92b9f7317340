/*
 * Shows one header row per PddImageStatus, with a title and a status (passed, defect count or
 * pending) worked out from the `sc` codes of the item's defect images. Status strings come from
 * `resourceProvider`, which must be set before rows are bound. Each bind puts a
 * DefectClickListener on the right icon's parent view, unless no image has `riu`; then the click
 * is removed and the icon is hidden. Recycling clears the listener.
 */
package jb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.pdd.ui.DefectClickListener
import androidx.recyclerview.widget.RecyclerView
import `in`.dortavel.cdp.R
import `in`.dortavel.diagno.ui.base.util.ResourceProvider
import `in`.dortavel.cdp.databinding.PhysicalTestHeaderBinding
import `in`.dortavel.pdd.common.remote.model.PddImageStatus

class DefectStatusAdapter(
    private val lifecycleOwner: LifecycleOwner?,
    var pddImageStatus: List<PddImageStatus>,
    @JvmField val clickHandler: Fragment?,
) :
    RecyclerView.Adapter<DefectStatusViewHolder>() {

    /**
     * Read through holder.adapter at bind time; while it is null, every status text is set to
     * null.
     */
    var resourceProvider: ResourceProvider? = null

    override fun getItemCount() = pddImageStatus.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefectStatusViewHolder {
        val binding = PhysicalTestHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = lifecycleOwner
        return DefectStatusViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: DefectStatusViewHolder, position: Int) {
        val adapter = holder.adapter
        val binding = holder.binding
        val item = pddImageStatus[position]
        // Clicks go to the icon's parent view and open the preview of this item, captured at bind
        // time.
        binding.rightIcon.parent.let { (it as View).setOnClickListener(DefectClickListener(1, this, item)) }

        binding.title.text = item.sideTitle
        // Reset on every bind because a recycled row may have been hidden by the GONE branch
        // below.
        binding.rightIcon.visibility = View.VISIBLE
        // `sc` of 1 counts as failed, -1 as passed and 0 as pending; any other value falls into
        // none of the lists.
        val failedImages = item.defect.filter { image ->  image.sc == 1}
        val passedImages = item.defect.filter { image ->  image.sc == -1}
        val pendingDefects = item.defect.filter { image ->  image.sc == 0}

        when {
            // Passed wins over failed: defects with sc [1, -1] show "passed". An empty defect list
            // reaches the pending branch.
            passedImages.isNotEmpty() -> {
                binding.status.text = adapter.resourceProvider?.getString(R.string.passed)
                binding.status.setTextColor(binding.root.resources.getColor(R.color.green))
                binding.icon.setImageResource(R.drawable.ic_check_circle)
            }
            failedImages.isNotEmpty() -> {
                // The count is passed as text, e.g. three images with sc 1 give "3".
                binding.status.text = adapter.resourceProvider?.getString(R.string.defects_found_count, failedImages.size.toString())
                binding.status.setTextColor(binding.root.resources.getColor(R.color.red))
                binding.icon.setImageResource(R.drawable.ic_pending_actions)
            }
            else -> {
                binding.status.text = adapter.resourceProvider?.getString(R.string.pending)
                binding.status.setTextColor(binding.root.resources.getColor(R.color.blue))
                binding.icon.setImageResource(R.drawable.ic_description)
            }
        }
        // Without any image to show, the row is not clickable
        if (item.defect.filter { img ->  img.riu != null }.isEmpty()) {
            binding.rightIcon.parent.let {img -> (img as View).setOnClickListener(null) }
            binding.rightIcon.visibility = View.GONE
        }
        // Applies the binding changes now, before the row is measured, rather than on the next
        // frame.
        binding.executePendingBindings()
    }

    override fun onViewRecycled(holder: DefectStatusViewHolder) {
        val binding = holder.binding
        // Drops the listener so a recycled row no longer holds the old item.
        binding.rightIcon.parent.let { (it as View).setOnClickListener(null) }
    }
}

/**
 * Keeps the adapter so binding can reach its resourceProvider.
 */
class DefectStatusViewHolder(val adapter: DefectStatusAdapter, val binding: PhysicalTestHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
