/*
 * A RecyclerView adapter that shows a fixed list of items as equally sized cards and marks one as
 * selected with a border. Each position gets its own view type, so onCreateViewHolder inflates
 * that item's own inner layout into a shared card frame. A click moves the border from the
 * remembered selected holder to the clicked one, records its position, rebinds all rows and passes
 * the item to the listener set through setListener.
 */
package app.settings

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import kotlin.math.roundToInt
import tool.widget.ListItem
import theme.ThemeColors

class ItemSelectorAdapter(
    private val context: Context,
    private val items: List<ListItem>,
    private var selectedPosition: Int,
    width: Int,
    height: Int,
) : RecyclerView.Adapter<ItemSelectorAdapter.SelectableHolder>() {

    private val itemWidth = dpToPx(width)

    private val itemHeight = dpToPx(height)

    private val strokeColor = ThemeColors.resolveColor(context, R.attr.displayPreviewBorderInactive, Color.RED)

    private val strokeWidth = dpToPx(4)

    private var selectedHolder: SelectableHolder? = null

    private var listener: UnitSelectionListener? = null

    private fun dpToPx(dp: Int): Int {
        // Scales by the horizontal physical dpi, not the density bucket, so on a 320 xdpi screen
        // 100 dp becomes 100 * 320 / 160 = 200 px.
        return (dp * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }

    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type stops RecyclerView from reusing a holder at another
        // position, because each item inflates a different inner layout.
        return position
    }

    override fun getItemCount() = items.size

    fun setListener(listener: UnitSelectionListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_with_preview_and_card, parent, false) as FrameLayout

        // Set the size of the item
        val layoutParams = itemView.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        itemView.layoutParams = layoutParams

        // Get the specific list item layout for the current view type
        val listItem = items[viewType]
        val innerItemLayout = listItem.layoutRes()

        // Inflate the inner item layout to fill the FrameLayout
        val inflater = LayoutInflater.from(parent.context)
        // The parent is passed only for layout params and the view is not attached to it; it is
        // added to the card frame below.
        val innerItemView = inflater.inflate(innerItemLayout, parent, false)
        itemView.addView(innerItemView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))

        return SelectableHolder(itemView)
    }

    override fun onBindViewHolder(holder: SelectableHolder, position: Int) {
        val item = items[position]

        // Set selected state to the ViewHolder if it's the currently selected item
        if (position == selectedPosition) {
            holder.setChecked(true)
            // Remembered so a later click can clear this holder's border.
            selectedHolder = holder
        }

        holder.itemView.setOnClickListener { view: View? ->
            if (holder == selectedHolder) return@setOnClickListener
            // Clear border from previously selected holder
            if (selectedHolder != null) {
                selectedHolder!!.setChecked(false)
            }

            // Add border to the new selected holder
            selectedHolder = holder
            selectedHolder!!.setChecked(true)

            // Update selected position
            selectedPosition = position

            // Refresh all items
            notifyDataSetChanged()

            // Trigger listener if needed
            listener?.onSelected(item)
        }
    }

    // ViewHolder class with explicit border handling
    inner class SelectableHolder(root: View) : RecyclerView.ViewHolder(root) {
        private val card = itemView.findViewById<MaterialCardView>(R.id.itemCard)

        private var checked = false

        fun setChecked(checked: Boolean) {
            this.checked = checked
            // Selection is shown only by the card's stroke, and a width of zero hides it.
            card.strokeWidth = if (checked) strokeWidth else 0
        }
    }
}
