/*
 * Binds a flat list of MediaData into a grid of fixed-height cells. Each cell gets a Glide
 * thumbnail, a selection overlay and, for mediaType "3", a duration badge. Selection is kept in
 * selectedPositions as adapter positions. onBindViewHolder reads that list along with itemHeight,
 * cropToSquare and selectable, so clearSelection and setItemHeight change state and then rebind
 * every cell. Taps go to a ToggleSelectionAction built with this adapter, the bound position and
 * its item. onViewRecycled cancels a recycled cell's Glide request unless its activity is
 * finishing or destroyed.
 */
package app.gallery.library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.media.model.MediaData
import app.selection.SelectionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.belnerio.gallerypro.R
import gallery.aspectratio.ViewUtils

class AllPhotosAdapter(
    mediaByAll: ArrayList<MediaData>,
    gridSpanCount: Int,
    itemHeight: Int,
    selectable: Boolean,
    @JvmField val selectPhotoListener: SelectionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var enabled: Boolean = false
    @JvmField var onItemClick: ((MediaData) -> Unit)? = null
    val mediaList = mediaByAll
    @JvmField var itemHeight = itemHeight
    @JvmField var selectable = selectable
    @JvmField var cropToSquare = true
    /**
     * Holds adapter positions rather than items. Each bind checks membership with a linear scan:
     * position 7 shows the rl_select overlay only while 7 is in this list.
     */
    @JvmField var selectedPositions = ArrayList<Int>()

    init {
        // Together with getItemId, this makes each id equal its position, so RecyclerView treats a
        // slot, not a particular media item, as the same entry across notifyDataSetChanged.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = mediaList.size
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (mediaList[position].mediaType == "ads") 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as AllPhotosHolder
        val item = mediaList[position]
        holder.itemView.setTag(position)

        // Load thumbnail with Glide
        if (cropToSquare) {
            // The dateModified signature is part of Glide's cache key, so an item whose
            // modification value changes is decoded again instead of being served from cache.
            // centerCrop with override fills a square of itemHeight pixels, for example 240×240
            // when itemHeight is 240.
            Glide.with(holder.itemView.context)
                .load(item.uri)
                .signature(ObjectKey(item.dateModified ?: ""))
                .centerCrop()
                .override(itemHeight, itemHeight)
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_content_item_library))
        } else {
            // Without cropToSquare no crop transformation is requested. The image is still decoded
            // for an itemHeight-square target.
            Glide.with(holder.itemView.context)
                .load(item.uri)
                .override(itemHeight, itemHeight)
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_content_item_library))
        }

        // The style is written in both branches on every bind, so a recycled view never keeps the
        // previous item's look.
        if (selectable) {
            ViewUtils.applyActiveImageStyle(holder.itemView.findViewById<ImageView>(R.id.iv_content_item_library))
        } else {
            ViewUtils.applyInactiveImageStyle(holder.itemView.findViewById<ImageView>(R.id.iv_content_item_library))
        }
        // The overlay is shown or removed on every bind, so a recycled cell drops a selection mark
        // that belonged to another position.
        if(selectedPositions.contains(position)){
            ViewUtils.show(holder.itemView.findViewById<RelativeLayout>(R.id.rl_select))
        } else {
            ViewUtils.gone(holder.itemView.findViewById<RelativeLayout>(R.id.rl_select))
        }

        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Margin and height are rewritten on every bind, which is how setItemHeight resizes cells
        // already on screen once it triggers a rebind.
        params.bottomMargin = 0
        // Set fixed height for grid items
        params.height = itemHeight
        holder.itemView.setLayoutParams(params)

        // Only items whose mediaType is "3" show the badge, filled from item.duration. All other
        // items remove it, clearing any badge left on a recycled view.
        if(item.mediaType == "3"){
            ViewUtils.show(holder.itemView.findViewById<RelativeLayout>(R.id.rl_background_video_duration_all_photo))
            holder.itemView.findViewById<TextView>(R.id.tv_video_duration_all_photo).text = ViewUtils.formatDuration(item.duration)
        } else {
            ViewUtils.gone(holder.itemView.findViewById<RelativeLayout>(R.id.rl_background_video_duration_all_photo))
        }

        // A new listener is attached per bind so it captures the current position and item. The
        // action receives this adapter together with them.
        ViewUtils.setOnSafeClickListener(holder.itemView, action = ToggleSelectionAction(this@AllPhotosAdapter, position, item))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.library_item_all_photos, parent, false)
        return AllPhotosHolder(view)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_content_item_library)
        if (imageView != null) {
            // Glide.with on a destroyed activity throws, so the activity state is checked first. A
            // context that is not an AppCompatActivity is cleared without the check.
            val context: Context? = holder.itemView.context
            // Clear only while the hosting activity is still alive
            val canClear = context != null &&
                (context !is AppCompatActivity || (!context.isDestroyed && !context.isFinishing))
            if (canClear) {
                Glide.with(holder.itemView.context).clear(imageView)
            }
        }

    }

    inner class AllPhotosHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun clearSelection() {
        /**
         * Empties the selection, then rebinds every cell so each rl_select overlay is re-evaluated
         * against the now-empty list.
         */
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    /**
     * cellSize becomes the square cell size. The rebind applies it to both the layout height
     * and the Glide override.
     */
    fun setItemHeight(param: Int, cellSize: Int) {
        this.itemHeight = cellSize
        notifyDataSetChanged()
    }
}
