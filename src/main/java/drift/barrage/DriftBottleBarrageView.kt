/*
 * Shows one drift-bottle message with its avatar as a barrage item that slides across a container
 * from right to left. The constructor stores the entity, container and listener, then initView
 * inflates the item and sets its text and avatar. It then moves to the main thread to add the item
 * to this FrameLayout, and waits one layout pass before sliding. When the slide ends, the listener
 * receives the item view and its entity. Any exception during setup or attachment is swallowed, so
 * the item may simply not appear.
 */
package drift.barrage

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import com.melnovel.home.entity.DriftBottleBarrageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notice.BarrageListener
import com.MelnoVel.app.R
import app.json.setInvisible
import app.json.setVisible

/**
 * 漂流瓶弹幕展示
 */
class DriftBottleBarrageView(
    context: Context,
    data: DriftBottleBarrageEntity,
    mainContainer: ViewGroup,
    listener: BarrageListener
) : FrameLayout(context) {

    private var barrageView: View? = null
    private var messageView: TextView? = null
    private var avatarView: ImageView? = null
    /**
     * Holds a placeholder until init replaces it with the constructor's data.
     */
    private var entity: DriftBottleBarrageEntity = DriftBottleBarrageEntity()
    private var container: ViewGroup? = null
    private var listener: BarrageListener? = null

    /**
     * Fields must be assigned before initView, because initView reads entity and addContentView
     * later reads container and listener.
     */
    init {
        entity = data
        container = mainContainer
        this.listener = listener
        initView()
    }

    private fun addContentView(c: TextView) {
        // The caller runs on GlobalScope's default dispatcher, so this switches to Main before
        // touching the view hierarchy.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // A view can have only one parent, and addView throws if barrageView is still
                // attached elsewhere.
                if (barrageView?.parent != null) {
                    (barrageView?.parent as ViewGroup).removeView(barrageView)
                }
                addView(barrageView)
                scheduleSlideOut(c)
            } catch (e: Exception) {
                // 忽略异常
            }
        }
    }

    private fun scheduleSlideOut(c: TextView) {
        // Stays hidden until it has been measured, so it does not show at its resting spot before
        // the animation moves it.
        barrageView!!.setInvisible()
        // The posted block runs after layout, so measuredWidth is known when the end point is
        // computed.
        barrageView!!.post {
            runSlideAnimation()
        }
    }

    /**
     * 执行滑动动画
     */
    private fun runSlideAnimation() {
        barrageView!!.setVisible()
        // With a container width of 1080 and an item width of 400, translationX runs from 1080 to
        // -400, which is 1480 px in 6 s, about 247 px/s.
        val distance = container!!.width.toFloat()
        val slideLeft = ObjectAnimator.ofFloat(
            this,
            "translationX",
            distance,
            -barrageView!!.measuredWidth.toFloat()
        )
        slideLeft.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Only a finished run notifies the listener, and the cancel callback is empty.
            override fun onAnimationEnd(animation: Animator) {
                listener?.onBarrageClick(
                    barrageView!!,
                    entity
                )
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        slideLeft.interpolator = LinearInterpolator()
        slideLeft.duration = 6000
        slideLeft.start()
    }

    @SuppressLint("MissingInflatedId")
    private fun initView() {
        try {
            val inflater = LayoutInflater.from(getContext())
            // attachToRoot is false, so the item is not attached yet and addContentView adds it
            // later.
            barrageView = inflater.inflate(R.layout.bottleBarrageItem, this, false)
            messageView =
                barrageView!!.findViewById<TextView>(R.id.barrageMessage)
            avatarView =
                barrageView!!.findViewById<ImageView>(R.id.barrageAvatar)

            messageView!!.setHorizontallyScrolling(true)
            // Selection is what lets a TextView run a marquee when its layout asks for one.
            messageView!!.setSelected(true)
            messageView!!.text = entity.msg

            ImageLoader2.loadAvatar(
                getContext(),
                entity.photo,
                imageView = avatarView
            )
            // Attachment is deferred to a coroutine, so the item is not yet a child when the
            // constructor returns.
            GlobalScope.launch {
                addContentView(messageView!!)
            }

        } catch (e: Exception) {
            // 忽略异常
        }
    }

}
