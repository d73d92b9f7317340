package testlist

import androidx.recyclerview.widget.RecyclerView
import `in`.dortavel.diagno.ui.base.databinding.CshHeaderLayoutBinding

/**
 * The header row of TestListAdapter: the group's title and subtitle, bound through [binding].
 */
class HeaderViewHolder(val binding: CshHeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root)
