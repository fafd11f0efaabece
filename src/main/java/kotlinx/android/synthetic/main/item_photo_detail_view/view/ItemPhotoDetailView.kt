package kotlinx.android.synthetic.main.item_photo_detail_view.view

import android.view.View
import android.widget.VideoView
import com.belnerio.gallerypro.R
import com.belnerio.gallerypro.common.photo_view.PhotoView

// The views of R.layout.item_photo_detail_view, by id, on the page's item view.

val View.image_view_main: PhotoView get() = findViewById(R.id.image_view_main)
val View.video_view_main: VideoView get() = findViewById(R.id.video_view_main)
