package anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.animation.doOnEnd

/**
 * Flies a copy of a wheel's tip image to a point on the screen, shrinking and fading, where the prize
 * counter sits.
 */
class FlyAnimator {
    companion object companion {
        fun playNewYearAnimation(context: Context, view: ImageView, endPoint: PointF) = fly(context, view, endPoint)

        fun playPlateAnimation(context: Context, view: ImageView, endPoint: PointF) = fly(context, view, endPoint)

        private fun fly(context: Context, view: ImageView, endPoint: PointF) {
            var c: Context = context
            while (c !is Activity && c is ContextWrapper) c = c.baseContext
            val root = (c as? Activity)?.window?.decorView as? ViewGroup ?: return
            val start = IntArray(2)
            view.getLocationInWindow(start)
            val copy = ImageView(context)
            copy.setImageDrawable(view.drawable)
            root.addView(copy, FrameLayout.LayoutParams(view.width, view.height))
            copy.x = start[0].toFloat()
            copy.y = start[1].toFloat()
            val set = AnimatorSet()
            set.playTogether(
                ObjectAnimator.ofFloat(copy, View.X, endPoint.x - view.width / 2f),
                ObjectAnimator.ofFloat(copy, View.Y, endPoint.y - view.height / 2f),
                ObjectAnimator.ofFloat(copy, View.SCALE_X, 1f, 0.3f),
                ObjectAnimator.ofFloat(copy, View.SCALE_Y, 1f, 0.3f),
                ObjectAnimator.ofFloat(copy, View.ALPHA, 1f, 0f)
            )
            set.duration = 800L
            set.doOnEnd { root.removeView(copy) }
            set.start()
        }
    }
}
