/*
 * Runs one endlessly repeating scale pulse per view, keeping the animator in the view's own tag
 * under R.id.iv_love so that a later start or stop on the same view can find it and cancel it.
 */
package anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import com.zy.gamapp.R

/** A heart's beat: the view grows to the given scale and back, over and over, until stopped. */
object HeartAnimator {
    fun start(view: View, scale: Float) {
        // Cancels any pulse already running on this view first, so two animators never drive the
        // same scale.
        stop(view)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale, 1f)
        ).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
        }
        view.setTag(R.id.iv_love, animator)
        animator.start()
    }

    fun stop(view: View) {
        (view.getTag(R.id.iv_love) as? ValueAnimator)?.cancel()
        view.setTag(R.id.iv_love, null)
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
