/*
 * Binds day-grouped MediaData into cells whose height comes from each item's dayType. Each cell
 * has a Glide thumbnail and a date label that only header items show. itemHeight is not used as a
 * pixel size here; it sets how many trailing positions count as the last row and get extra bottom
 * space. Every bind rewrites height, style, label visibility and margin, so recycled views carry
 * nothing over, except height when dayType matches none of the known values. Taps build a
 * DayItemClickAction with this adapter and the item.
 */
package app.gallery.library.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.model.MediaData
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.belnerio.gallerypro.R
import gallery.aspectratio.ViewUtils

class DayAdapter(
    mediaByDay: ArrayList<MediaData>,
    itemHeight: Int,
    selectable: Boolean,
    @JvmField val onClick: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mediaList = mediaByDay
    @JvmField var itemHeight = itemHeight
    @JvmField var selectable = selectable

    init {
        // Ids are the positions themselves, so a stable id marks a slot in mediaList rather than a
        // specific media item.
        setHasStableIds(true)
    }
    override fun getItemCount(): Int = mediaList.size
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as DayHolder

        val item = mediaList[position]
        // True for the last itemHeight positions. With 30 items and itemHeight 3, positions 27, 28
        // and 29 qualify. If itemHeight is 0 none do, and if it is at least the list size every
        // position does.
        val isLastRow = position >= mediaList.size - itemHeight
        holder.itemView.setTag(position)

        val params = holder.itemView.layoutParams

        // The 1x1, 1x2, 2x1 and 3x1 types get 100sdp, 2x2 gets 200sdp and 3x3 gets 300sdp. Any
        // other dayType, including null, leaves the height the view already had, which for a
        // recycled view is the previous item's.
        when (item.dayType) {
            "1x1" -> {
                // Dimens are the app's sdp dimens (com.intuit.sdp).
                params.height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._100sdp)
            }
            "1x2" -> {
                params.height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._100sdp)
            }
            "2x1" -> {
                params.height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._100sdp)
            }
            "2x2" -> {
                params.height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._200sdp)
            }
            "3x1" -> {
                params.height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._100sdp)
            }
            "3x3" -> {
                params.height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._300sdp)
            }
        }
        holder.itemView.setLayoutParams(params)

        // The style is applied in both branches on each bind, so a recycled cell never keeps the
        // other state.
        if (selectable) {
            ViewUtils.applyActiveImageStyle(holder.itemView.findViewById<ImageView>(com.belnerio.gallerypro.R.id.iv_content_item_library))
        } else {
            ViewUtils.applyInactiveImageStyle(holder.itemView.findViewById<ImageView>(com.belnerio.gallerypro.R.id.iv_content_item_library))
        }

        // The decode is capped at 1024×1024 whatever the cell height. The dateModified signature
        // makes a changed item load again instead of reusing the cached bitmap.
        Glide.with(holder.itemView.context)
            .load(item.uri)
            .signature(ObjectKey(item.dateModified ?: ""))
            .override(1024, 1024)
            .into(holder.itemView.findViewById<ImageView>(com.belnerio.gallerypro.R.id.iv_content_item_library))

        // The date text is set for every item, but only header items show its rl_date_item_library
        // container.
        holder.itemView.findViewById<TextView>(com.belnerio.gallerypro.R.id.tv_date_item_libary).text = ViewUtils.formatDate(item.dateModified)

        if(!item.isHeader){
            ViewUtils.hide(holder.itemView.findViewById<RelativeLayout>(com.belnerio.gallerypro.R.id.rl_date_item_library))
        } else {
            ViewUtils.show(holder.itemView.findViewById<RelativeLayout>(com.belnerio.gallerypro.R.id.rl_date_item_library))
        }

        // This is the same LayoutParams object as params above, cast to RecyclerView.LayoutParams
        // so bottomMargin can be set.
        val params2 = holder.itemView.layoutParams as RecyclerView.LayoutParams

        if (isLastRow) {
            params2.bottomMargin = holder.itemView.context.resources.getDimensionPixelSize(com.belnerio.gallerypro.R.dimen.space_from_bottom_2)
        } else {
            params2.bottomMargin = 0
        }

        holder.itemView.setLayoutParams(params2)

        // A listener is attached per bind so the action gets the item now in this slot along with
        // the adapter.
        ViewUtils.setOnSafeClickListener(holder.itemView, action = DayItemClickAction(this@DayAdapter, item))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(com.belnerio.gallerypro.R.layout.library_item_day, parent, false)
        return DayHolder(view)
    }

    inner class DayHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
