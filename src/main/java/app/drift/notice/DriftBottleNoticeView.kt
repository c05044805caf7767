/*
 * Builds a one-line scrolling notice banner for a single notice and animates it across the screen.
 * On construction the layout is inflated, and a UI-thread step loads the notice image and, for
 * category 8, sets margins and requests the user photo through Glide. When the photo arrives, or a
 * placeholder on failure, the text is assembled with an inline avatar and coloured name and gift
 * spans. The content is then attached, slid in from the right, held, and slid out to the left.
 * Finally the listener's onNoticeClick receives this view. Only category 8 notices reach the text,
 * attach and animation steps. An exception in any stage is reported through listener.onError.
 */
package app.drift.notice

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.MelnoVel.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melnovel.common.entity.MainNoticeMsgType
import com.melnovel.common.utils.CenteredImageSpan
import com.melnovel.common.utils.DeviceUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notice.NoticeListener

class DriftBottleNoticeView(context: Context, notice: MainNoticeMsgType, mainNoticeListener: NoticeListener) :
    FrameLayout(context) {

    // UI
    private var contentView: View? = null         // 内容view
    private var marqueeText: TextView? = null     // 消息View
    private var avatarView: ImageView? = null // 头像

    // Drawable资源
    private var avatarDrawable: Drawable? = null           // 头像
    private var pendingDrawable: Drawable? = null
    private var placeholderDrawable: Drawable? = null

    // 数据和配置
    private var avatarSize = 0
    private var notice: MainNoticeMsgType? = null         // 消息
    private var listener: NoticeListener? = null

    /**
     * Sets avatarSize to 18 dp converted to pixels; it sizes both the Glide request and the bounds
     * of the inline avatar span.
     */
    init {
        // 设置头像大小
        avatarSize = DeviceUtils2.dpToPx(context, 18.0f)
        this@DriftBottleNoticeView.notice = notice
        this@DriftBottleNoticeView.listener = mainNoticeListener
        initView()
    }

    @SuppressLint("MissingInflatedId")
    private fun initView() {
        try {
            // The layout is inflated without attaching it to this view; it is added only in
            // addContentView, after the text has been built.
            contentView = LayoutInflater.from(context).inflate(
                R.layout.driftBottleNotice,
                this, false
            )

            // 初始化控件
            marqueeText = contentView!!.findViewById<TextView?>(R.id.marqueeText)
            avatarView = contentView!!.findViewById<ImageView?>(R.id.avatar)
            // Horizontal scrolling plus the selected state let a single line run past the view
            // width for the marquee.
            marqueeText!!.setHorizontallyScrolling(true)
            marqueeText!!.isSelected = true

            // 在UI线程中设置布局
            (context as Activity).runOnUiThread {
                // This step depends on the Activity cast above. A context that is not an Activity
                // throws ClassCastException, and the catch turns it into listener.onError.
                setupNoticeLayout(marqueeText!!)
            }
        } catch (e: Exception) {
            // 异常时安全退出
            listener?.onError()
        }
    }

    /**
     * 加载头像
     * @param url
     */
    private fun loadAvatar(url: String, tag: Int) {
        // Appends processing parameters asking for a fill-resize to avatarSize square, a circle
        // crop of radius avatarSize, and png format. submit() delivers the result only through the
        // listener below.
        Glide.with(context).load("${url}?x-oss-process=image/resize,m_fill,h_${avatarSize},w_${avatarSize}/circle,r_${avatarSize}/format,png")
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // On failure the placeholder drawable stands in, so the notice text is still
                    // built.
                    val drawable =
                        resources.getDrawable(R.drawable.placeholder)
                    onAvatarLoaded(drawable, tag)
                    // Returning false leaves Glide's default handling in place after this
                    // listener.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    onAvatarLoaded(resource, tag)
                    return false
                }
            }).submit()
    }

    /**
     * 处理头像加载完成的回调
     * @param drawable 加载的drawable
     * @param tag 标识数据
     */
    private fun onAvatarLoaded(drawable: Drawable?, tag: Int) {
        // A null drawable ends the flow here: no text is built and no content is added.
        if (drawable == null) return

        // Only category 8 continues to the text. This matches the only branch of setupNoticeLayout
        // that calls loadAvatar.
        if (notice!!.category == 8) {
            avatarDrawable = drawable
            buildNoticeText()
        }
    }

    private fun buildAvatarSpan(drawable: Drawable): SpannableString {
        // The four characters "[头像]" at indices 0 to 3 are drawn as the image. The trailing space
        // separates the image from the user name.
        val sp = SpannableString("[头像] ")
        drawable.setBounds(0, 0, avatarSize, avatarSize)
        sp.setSpan(CenteredImageSpan(drawable), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * The color must be a string Color.parseColor accepts; the callers pass fixed hex values.
     */
    private fun colorText(text: String, color: String): SpannableString {
        val sp = SpannableString(text)
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            0,
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return sp
    }

    private fun setupNoticeLayout(marqueeText: TextView) {
        if (notice == null) return
        // Glide rejects loads for a destroyed activity, so the layout step stops here.
        if ((context as Activity).isDestroyed) return
        Glide.with(context).load(notice!!.imgUrl).into(avatarView!!)
        val lp = marqueeText.layoutParams as RelativeLayout.LayoutParams
        try {
            if (notice!!.category == 8) {
                // For category 8 the margins are 20 dp at the start and 70 dp at the end, in
                // pixels. The repeat limit of 1 set here is later replaced by 5 in enableMarquee.
                marqueeText.marqueeRepeatLimit = 1
                lp.marginStart = DeviceUtils2.dpToPx(context, 20.0f)

                lp.marginEnd = DeviceUtils2.dpToPx(context, 70.0f)

                val imageUrl = notice!!.userPhoto
                loadAvatar(imageUrl, 0)
            }
        } catch (e: Exception) {
            // 异常时安全退出
            listener?.onError()
        }
    }

    /**
     * Appends the pieces in order: text before the name, avatar, coloured name, then text up to
     * the gift, coloured gift, and the rest. For example, content "Ann won Rose!" with name "Ann"
     * and gift "Rose" gives userIndex 0 and giftIndex 8. That appends the avatar, "Ann",
     * substring(3, 8) " won ", "Rose", and substring(12, 13) "!".
     */
    private fun buildNoticeText() {
        try {
            // user名称
            val userIndex = notice!!.content.indexOf(notice!!.userName)
            // giftIndex is -1 when giftName is null or does not occur in content.
            val giftIndex = notice!!.giftName?.let { notice!!.content.indexOf(it) } ?: -1
            // If the user name does not occur in content, the plain content is shown without an
            // avatar or colours.
            if (userIndex == -1) {
                marqueeText?.setText(notice!!.content)
                // 添加动画
                addContentView(marqueeText!!)
            } else {
                // [0~userIndex]内容
                if (userIndex > 0) {
                    marqueeText?.append(notice!!.content.substring(0, userIndex))
                }
                // 图片
                marqueeText?.append(buildAvatarSpan(avatarDrawable!!))
                // userName
                marqueeText?.append(colorText(notice!!.userName, "#F6FF66"))
                // 礼物内容
                val sb = StringBuilder()
                // With a null or blank gift name, everything after the user name is appended
                // uncoloured.
                if (notice!!.giftName == null || notice!!.giftName?.isBlank() == true) {
                    // 无中奖礼物
                    val otherStart = userIndex + notice!!.userName.length
                    sb.append(notice!!.content.substring(otherStart, notice!!.content.length))
                    marqueeText?.append(sb.toString())
                } else {
                    // 有中奖礼物
                    // [userName~giftName]内容
                    sb.append(
                        notice!!.content.substring(
                            userIndex + notice!!.userName.length,
                            giftIndex
                        )
                    )

                    marqueeText?.append(sb.toString())
                    // 礼物名称
                    marqueeText?.append(colorText(notice!!.giftName, "#F3FF33"))
                    // 剩余内容
                    val otherStart = giftIndex + notice!!.giftName!!.length
                    // giftIndex must not lie before the end of the name. If the gift is absent
                    // from content or appears earlier, substring throws and the catch reports
                    // onError.
                    marqueeText?.append(
                        notice!!.content.substring(
                            otherStart,
                            notice!!.content.length
                        )
                    )
                }


                // 添加动画
                addContentView(marqueeText!!)
            }
        } catch (e: Exception) {
            // 异常时安全退出
            listener?.onError()
        }
    }

    private fun addContentView(marqueeText: TextView) {
        // Runs on the main thread through Dispatchers.Main, whichever thread reached this point.
        GlobalScope.launch(Dispatchers.Main) {
            // contentView is detached from any earlier parent first, because addView throws for a
            // view that already has one.
            try {
                (contentView?.parent as ViewGroup?)?.removeView(contentView)
                addView(contentView)
                // 4. 添加动画
                animateEntrance(marqueeText)
                // 7. 启用跑马灯
                enableMarquee()
            } catch (e: Exception) {
                // 异常时安全退出
                listener?.onError()
            }
        }
    }

    private fun animateEntrance(marqueeText: TextView) {
        val screenWidth: Float = DeviceUtils2.getScreenWidth(context).toFloat()
        // Seventeen values give sixteen equal segments of the interpolated fraction. The view
        // moves from one screen width to half of it, then to 0 over the first two segments, and
        // stays at 0 for the rest of the 5000 ms. DecelerateInterpolator makes those early
        // segments pass faster in real time.
        val objectAnimator = ObjectAnimator.ofFloat(
            this, "translationX", screenWidth, screenWidth / 2,
            0f, 0f, 0f, 0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
        )
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // Focus is requested as the entrance starts so the marquee text can run.
                marqueeText.requestFocus()
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // The exit slide is chained to the end of the entrance, so the banner stays
                // visible for the full 5000 ms first.
                scrollOut()
            }

            override fun onAnimationCancel(animator: Animator) {
            }
        })
        objectAnimator.interpolator = DecelerateInterpolator()
        objectAnimator.duration = 5000
        objectAnimator.start()
    }

    private fun enableMarquee() {
        marqueeText!!.setEllipsize(TextUtils.TruncateAt.MARQUEE)
        marqueeText!!.setSingleLine()
        // Runs after setupNoticeLayout, so a limit of 5 is the one that holds.
        marqueeText!!.setMarqueeRepeatLimit(5)
        marqueeText!!.isSelected = true
    }

    private fun scrollOut() {
        // Slides from rest to one screen width to the left, fully off-screen, over 1500 ms.
        val objectAnimator = ObjectAnimator.ofFloat(
            this, "translationX", 0f,
            -DeviceUtils2.getScreenWidth(context).toFloat()
        )
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // The end of the exit is reported through onNoticeClick, which receives this view
                // and its notice.
                listener?.onNoticeClick(this@DriftBottleNoticeView, notice!!);
            }

            override fun onAnimationCancel(animator: Animator) {
            }
        })
        objectAnimator.setDuration(1500)
        objectAnimator.start()
    }

    override fun onDetachedFromWindow() {
        // Drops the drawable references when the view leaves the window.
        super.onDetachedFromWindow()
        // 清理 Drawable 资源引用
        avatarDrawable = null
        pendingDrawable = null
        placeholderDrawable = null
    }

}
