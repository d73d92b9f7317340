/*
 * Finds the row's views once, when the holder is created, so binding reuses these references
 * instead of searching the row again.
 */
package app.pdd2

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of one row of the PDD end-test defect list (layout item_step_details).
 */
class DefectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * requireViewById throws when an id is missing, so a layout mismatch fails here at creation
     * rather than later during binding.
     */
    val sideTitle: TextView = view.requireViewById<TextView>(R.id.sideTitle)
    val statusIcon: ImageView = view.requireViewById<ImageView>(R.id.statusIcon)
    val statusText: TextView = view.requireViewById<TextView>(R.id.statusText)
    val actionIcon: ImageView = view.requireViewById<ImageView>(R.id.actionIcon)
    val subtitle: TextView = view.requireViewById<TextView>(R.id.subtitle)
    val leftActionButton: Button = view.requireViewById<Button>(R.id.leftActionButton)
    val rightActionButton: Button = view.requireViewById<Button>(R.id.rightActionButton)
}
