/*
 * Shows month-grouped media as a list that mixes header rows and thumbnail rows, chosen by each
 * entry's isHeader flag. getItemViewType and onCreateViewHolder turn that flag into view type 1 or
 * 0 and the matching holder, and onBindViewHolder casts back using the same flag. So an entry's
 * flag must not change without a notify call while its view exists. Headers show the month name
 * and year from dateModified. Items show a Glide thumbnail, a day-and-month label and, on the
 * final entry, extra bottom space.
 */
package app.gallery.library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.media.model.MediaData
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.belnerio.gallerypro.R
import gallery.aspectratio.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthAdapter(
    mediaByMonth: ArrayList<MediaData>,
    selectable: Boolean,
    @JvmField val onClick: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mediaList = mediaByMonth
    @JvmField var selectable = selectable

    init {
        // Ids are positions, so they stay tied to slots, not to particular media entries.
        setHasStableIds(true)
    }
    override fun getItemCount(): Int = mediaList.size
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning 1 selects the header layout in onCreateViewHolder; 0 selects the item layout.
        return if (mediaList[position].isHeader) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(mediaList[position].isHeader){
            val holder = holder as MonthHeaderHolder

            val item = mediaList[position]

            // dateModified is treated as seconds: 1,700,000,000 becomes 1,700,000,000,000 ms. That
            // value is then formatted as the full month name in the default locale and time zone.
            // A null value gives an empty label.
            holder.itemView.findViewById<TextView>(R.id.tv_item_month_header_month).text = item.dateModified?.let {
                val spf = SimpleDateFormat("MMMM", Locale.getDefault())
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = it.toLong() * 1000
                spf.format(calendar.time)
            } ?: ""
            holder.itemView.findViewById<TextView>(R.id.tv_item_month_header_year).text = ViewUtils.formatYear(item.dateModified)

            // Only the month TextView follows selectable; the year label keeps its style.
            if (selectable) {
                ViewUtils.applyActiveTextStyle(holder.itemView.findViewById<TextView>(R.id.tv_item_month_header_month))
            } else {
                ViewUtils.applyInactiveTextStyle(holder.itemView.findViewById<TextView>(R.id.tv_item_month_header_month))
            }

        } else {

            val holder = holder as MonthItemHolder

            val item = mediaList[position]

            // Only the final entry gets the larger margin. If that entry is a header, no row gets
            // it, because the header branch never touches margins.
            val isLastItem = position == mediaList.size - 1

            // With no override, Glide sizes the decode to the ImageView's measured bounds. The
            // signature forces a fresh load when dateModified changes.
            Glide.with(holder.itemView.context)
                .load(item.uri)
                .signature(ObjectKey(item.dateModified ?: ""))
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_content_item_library))

            if (selectable) {
                ViewUtils.applyActiveImageStyle(holder.itemView.findViewById<ImageView>(R.id.iv_content_item_library))
            } else {
                ViewUtils.applyInactiveImageStyle(holder.itemView.findViewById<ImageView>(R.id.iv_content_item_library))
            }

            // This uses the same seconds-to-milliseconds step, then formats a two-digit day and an
            // abbreviated month. Null again yields an empty string.
            holder.itemView.findViewById<TextView>(R.id.tv_date_item_libary).text = item.dateModified?.let {
                val spf = SimpleDateFormat("dd MMM", Locale.getDefault())
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = it.toLong() * 1000
                spf.format(calendar.time)
            } ?: ""

            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams

            if (isLastItem) {
                params.bottomMargin = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.space_from_bottom_2)
            } else {
                // Reset explicitly so a recycled view that once held the last entry loses the
                // extra space.
                params.bottomMargin = 0
            }

            holder.itemView.setLayoutParams(params)

            // The action is built per bind with this adapter and the item now in this slot.
            ViewUtils.setOnSafeClickListener(holder.itemView, action = MonthItemClickAction(this@MonthAdapter, item))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 1){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.library_item_month_header, parent, false)
            return MonthHeaderHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.library_item_month, parent, false)
            return MonthItemHolder(view)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // findViewById returns null when the bound layout has no such view, and those views are
        // skipped.
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_content_item_library)
        if (imageView != null) {
            val context: Context? = holder.itemView.context
            // Clear only while the hosting activity is still alive
            val canClear = context != null &&
                (context !is AppCompatActivity || (!context.isDestroyed && !context.isFinishing))
            if (canClear) {
                Glide.with(holder.itemView.context).clear(imageView)
            }
        }
    }

    inner class MonthItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class MonthHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
