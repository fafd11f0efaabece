/*
 * Rebuilds a shared Matrix from three animators' current values on every frame, then calls
 * onUpdate so the owner can redraw.
 */
package app.animation.matrix

import android.animation.ValueAnimator
import android.graphics.Matrix

class MatrixAnimationUpdater(
    private val matrix: Matrix,
    private val scaleAnimator: ValueAnimator,
    private val translateXAnimator: ValueAnimator,
    private val translateYAnimator: ValueAnimator,
    private val onUpdate: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // setScale replaces the whole matrix, so earlier frames never accumulate; non-Float
        // animated values make these casts throw.
        matrix.setScale(scaleAnimator.animatedValue as Float, scaleAnimator.animatedValue as Float)
        // Translation applies after scaling, so it stays unscaled: scale 2 and shift 10 move (5,0)
        // to (20,0).
        matrix.postTranslate(
            translateXAnimator.animatedValue as Float,
            translateYAnimator.animatedValue as Float
        )
        onUpdate()
    }
}
