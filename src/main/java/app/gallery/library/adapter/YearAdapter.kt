/*
 * Binds one thumbnail row per entry of year-grouped media, labelled with the year formatted from
 * dateModified. Each bind loads the image through Glide keyed with dateModified and applies the
 * active or inactive style from selectable. It gives only the last entry extra bottom space, then
 * attaches a YearItemClickAction built with this adapter and the item.
 */
package app.gallery.library.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.model.MediaData
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.belnerio.gallerypro.R
import gallery.aspectratio.ViewUtils

class YearAdapter(
    mediaByYear: ArrayList<MediaData>,
    selectable: Boolean,
    @JvmField val onClick: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mediaList = mediaByYear
    @JvmField var selectable = selectable

    override fun getItemCount(): Int = mediaList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as YearHolder

        val item = mediaList[position]
        // With one item, position 0 is also the last and gets the margin; an empty list binds
        // nothing.
        val isLastItem = position == mediaList.size - 1

        // With no override, the decode is sized to the ImageView's bounds. The dateModified
        // signature makes a changed item reload.
        Glide.with(holder.itemView.context)
            .load(item.uri)
            .signature(ObjectKey(item.dateModified ?: ""))
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_content_item_library))

        holder.itemView.findViewById<TextView>(R.id.tv_date_item_libary).text = ViewUtils.formatYear(item.dateModified)

        // The style is written in both branches every bind, so a recycled row never keeps the
        // other state.
        if (selectable) {
            ViewUtils.applyActiveImageStyle(holder.itemView.findViewById<ImageView>(R.id.iv_content_item_library))
        } else {
            ViewUtils.applyInactiveImageStyle(holder.itemView.findViewById<ImageView>(R.id.iv_content_item_library))
        }

        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (isLastItem) {
            params.bottomMargin = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.space_from_bottom_2)
        } else {
            // Reset on non-final rows so a recycled view that once showed the last entry drops the
            // extra space.
            params.bottomMargin = 0
        }

        holder.itemView.setLayoutParams(params)

        // A fresh listener per bind carries the current item to the action.
        ViewUtils.setOnSafeClickListener(holder.itemView, action = YearItemClickAction(this@YearAdapter, item))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.library_item_year, parent, false)
        return YearHolder(view)
    }

    inner class YearHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
