/*
 * Gives every Fragment typed getters for the photo detail's views. Each read calls requireView(),
 * so it throws IllegalStateException if read before onCreateView has returned a view or after that
 * view is destroyed. Each read also walks the view tree again, since nothing is cached.
 */
package kotlinx.android.synthetic.main.fragment_photo_detail

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belnerio.gallerypro.R

// The views of the photo detail's layout (R.layout.fragment_detail) that its helpers use, by id.

val Fragment.rv_photo_detail: RecyclerView get() = requireView().findViewById(R.id.rv_photo_detail)
/**
 * Each access here repeats the findViewById search. A caller that touches one view several times
 * in a method can keep it in a local instead.
 */
val Fragment.rv_sub_photo_detail: RecyclerView get() = requireView().findViewById(R.id.rv_sub_photo_detail)
val Fragment.iv_fake_for_transition: ImageView get() = requireView().findViewById(R.id.iv_fake_for_transition)
val Fragment.v_fake_for_blocking_gesture: View get() = requireView().findViewById(R.id.v_fake_for_blocking_gesture)
val Fragment.background_view_photo_detail: LinearLayout get() = requireView().findViewById(R.id.background_view_photo_detail)
val Fragment.rl_title_view_photo_detail: ConstraintLayout get() = requireView().findViewById(R.id.rl_title_view_photo_detail)
val Fragment.ln_sub_recycler_view: LinearLayout get() = requireView().findViewById(R.id.ln_sub_recycler_view)
val Fragment.rl_bottom_view_photo_detail: ConstraintLayout get() = requireView().findViewById(R.id.rl_bottom_view_photo_detail)
val Fragment.cl_seek_bar_view: ConstraintLayout get() = requireView().findViewById(R.id.cl_seek_bar_view)
