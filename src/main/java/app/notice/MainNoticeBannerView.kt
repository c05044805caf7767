/*
 * Shows one notice as a banner that slides in from the right, scrolls its text as a marquee and
 * then slides out to the left. The constructor stores the notice and listener, and init inflates
 * the layout and schedules showNotice on the UI thread. showNotice either waits for the avatar
 * image from Glide or builds the text at once. buildNoticeText appends the avatar, coloured name
 * and gift parts, then addContentView attaches the content, starts slideIn and configures the
 * marquee. slideIn starts a five-second countdown that triggers slideOut, whose end calls
 * listener.onNoticeClicked. Exceptions along this path go to listener.onError.
 */
package app.notice

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import app.room2.NoticeListener
import com.MelnoVel.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.melnovel.common.entity.MainNoticeMsgType
import com.melnovel.common.utils.CenteredImageSpan
import com.melnovel.common.utils.DeviceUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource

class MainNoticeBannerView : FrameLayout {

    /**
     * Nullable in type but assigned in the constructor; showNotice checks it for null, while later
     * steps read it with !!.
     */
    private var notice: MainNoticeMsgType?
    private var avatarSize = 0

    // 头像
    private var avatarDrawable: Drawable? = null

    // 引用对应的视图
    private lateinit var contentView: View
    /**
     * Child of contentView with id msg_title; every part of the notice text is appended here.
     */
    private lateinit var textView: TextView

    // 回调
    private var listener: NoticeListener?

    constructor(context: Context, notice: MainNoticeMsgType, mainNoticeListener: NoticeListener) : super(context) {
        // Both fields must be set before init, because init schedules showNotice, which reads them
        // and may run straight away when already on the UI thread.
        this.notice = notice
        this.listener = mainNoticeListener

        init()
    }

    /**
     * 主屏幕消息滑入
     */
    private fun slideIn(textView: TextView) {
        // Moves from one full screen width to the right to the laid-out position over 1000 ms,
        // slowing near the end.
        val slideIn = ObjectAnimator.ofFloat(
            this, "translationX", DeviceUtils2.getScreenWidth(
                context
            ).toFloat(), 0f
        )

        // 添加动画监听
        slideIn.addListener(object : Animator.AnimatorListener {
            // The countdown starts together with the slide, so the 1000 ms slide-in counts toward
            // the 5 s, leaving about 4 s fully in place before slideOut.
            override fun onAnimationStart(animation: Animator) {
                // 动画开始，开始计时5秒
                startCountdown()
            }

            override fun onAnimationEnd(animation: Animator) {
                // 动画结束，提供焦点
                textView.requestFocus()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        slideIn.setInterpolator(DecelerateInterpolator())
        slideIn.setDuration(1000)
        slideIn.start()
    }

    /**
     * 添加视图内容
     */
    private fun addContentView(textView: TextView) {
        // Runs on the main dispatcher because it attaches views and starts animations there.
        GlobalScope.launch(Dispatchers.Main) {
            // Detaching first matters because ViewGroup.addView throws if the view already has a
            // parent; any exception here becomes listener.onError.
            try {
                // 如果已经有父视图，先移除
                if (contentView.parent != null) {
                    (contentView.parent as ViewGroup).removeView(contentView)
                }

                // contentView was inflated with attachToRoot false, so this is where it joins the
                // banner, after its text is built.
                this@MainNoticeBannerView.addView(contentView)

                // slideIn is started before configureMarquee, so the marquee settings take effect
                // while the banner is still sliding.
                slideIn(textView)
                // 配置 TextView 支持跑马灯效果
                configureMarquee()
            } catch (e: Exception) {
                listener?.onError()
            }
        }
    }

    /**
     * A null resource returns without building the text; otherwise the drawable is kept for
     * createAvatarSpan and the text is built with it.
     */
    private fun setAvatarDrawable(resource: Drawable?) {
        if (resource == null) {
            return // 确保资源不为null
        }

        // 赋值新的Drawable
        avatarDrawable = resource

        // 重新构建通知文本
        buildNoticeText()
    }

    /**
     * Both outcomes end in setAvatarDrawable, so the text is built after the image arrives or, on
     * failure, with the default male head icon. The query asks the image service for an avatarSize
     * square cropped to a circle as PNG. Returning false lets Glide carry on with its usual
     * handling.
     */
    private fun loadAvatar(url: String) {
        Glide.with(context)
            .load("$url?x-oss-process=image/resize,m_fill,h_$avatarSize,w_$avatarSize/circle,r_$avatarSize/format,png")
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    setAvatarDrawable(resource)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    val defaultDrawable = resources.getDrawable(io.rong.imkit.R.mipmap.icon_default_head_male)
                    setAvatarDrawable(defaultDrawable)
                    return false
                }
            })
            .submit()
    }

    /**
     * The string is 5 characters; the span covers indexes 0 to 4, the four characters of [头像], so
     * the image replaces them and the space at index 4 stays as a gap before the name. setBounds
     * gives the drawable an avatarSize square.
     */
    private fun createAvatarSpan(avatarDrawable: Drawable): SpannableString {
        val avatarString = "[头像] "
        val spannable = SpannableString(avatarString)
        avatarDrawable.setBounds(0, 0, avatarSize, avatarSize)
        val imageSpan = CenteredImageSpan(avatarDrawable)
        // 图片只替换 "[头像]"，保留末尾空格
        spannable.setSpan(imageSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Colours the whole text; Color.parseColor throws IllegalArgumentException on a malformed
     * colour, which the caller's catch turns into onError.
     */
    private fun createColorSpan(text: String, color: String): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(color)), 0, text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * 计时器开始
     */
    private fun startCountdown() {
        // Runs 5000 ms with ticks every 1000 ms; ticks are ignored and only onFinish matters.
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 不需要处理每隔一秒的tick事件
            }

            override fun onFinish() {
                // 执行移除操作，滑出视图，并触发回调
                slideOut()
            }
        }.start()
    }

    private fun showNotice(textView: TextView) {
        // A destroyed Activity gets no notice; a non-Activity context already fails at init's own
        // cast, which reports onError.
        if (notice != null && !(context as Activity).isDestroyed) {
            try {
                // configureMarquee later sets this limit to 5, and that later value is the one
                // that stays.
                textView.setMarqueeRepeatLimit(1)

                // With a photo the text waits for the asynchronous avatar load; without one it is
                // built now with no avatar.
                if (notice!!.userPhoto != null) {
                    loadAvatar(notice!!.userPhoto)
                } else {
                    buildNoticeText()
                }
            } catch (e: Exception) {
                listener?.onError()
            }
        }
    }

    @SuppressLint("MissingInflatedId")
    private fun init() {
        // avatarSize is computed before anything else because both the image request and
        // createAvatarSpan use it.
        try {
            // 计算头像大小
            avatarSize = DeviceUtils2.dpToPx(context, 18f)

            // 加载包含 TextView 的布局文件
            this.contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_main_notice_item,
                this,
                false
            )
            // 获取 TextView 实例
            this.textView = contentView.findViewById(R.id.msg_title)
            // Horizontal scrolling and the selected state are what TextView needs before a marquee
            // can move.
            textView.setHorizontallyScrolling(true)
            textView.isSelected = true
            (context as Activity).runOnUiThread { showNotice(textView) }
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    /**
     * 视图建造通知栏文本
     */
    private fun buildNoticeText() {
        // Example: content "Amy sent Rose", userName "Amy", giftName "Rose", giftNum null gives
        // indexes 0, 9 and -1; the output is "Amy" coloured, " sent " from substring(3, 9), "Rose"
        // coloured, and an empty tail from substring(13, 13).
        try {
            // 计算各部分所在位置，并决定是否染色
            val usernameIndex =
                if (notice!!.userName != null) notice!!.content.indexOf(
                    notice!!.userName,
                    0,
                    false
                ) else -1
            val giftNameIndex = if (notice!!.giftName != null) notice!!.content.indexOf(
                notice!!.giftName,
                0,
                false
            ) else -1
            val giftNumIndex =
                if (notice!!.giftNum != null) notice!!.content.indexOf(
                    notice!!.giftNum,
                    0,
                    false
                ) else -1

            // 添加文本内容
            if (avatarDrawable != null) {
                // The avatar always comes first, ahead of the name.
                textView.append(createAvatarSpan(avatarDrawable!!))
            }
            // When content does not contain the user name, the whole content is appended
            // uncoloured, even if gift parts are present.
            if (usernameIndex >= 0) {
                // 用户名染色
                textView.append(createColorSpan(notice!!.userName, "#F6FF66"))
                // This middle part starts at userName.length, measured from the start of content,
                // and ends at the gift name, else the gift number, else the end of content.
                textView.append(
                    notice!!.content.substring(
                        notice!!.userName.length,
                        if (giftNameIndex >= 0) giftNameIndex else if (giftNumIndex >= 0) giftNumIndex else notice!!.content.length
                    )
                )

                if (giftNameIndex >= 0) {
                    // 礼物名染色
                    textView.append(createColorSpan(notice!!.giftName, "#F3FF33"))
                }
                if (giftNumIndex >= 0) {
                    // 礼物数量染色
                    textView.append(createColorSpan(notice!!.giftNum, "#F3FF33"))
                }
                // The tail starts after the gift number, else after the gift name, else at the
                // end, where it is empty.
                textView.append(
                    notice!!.content.substring(
                        if (giftNumIndex >= 0) giftNumIndex + notice!!.giftNum.length else if (giftNameIndex >= 0) giftNameIndex + notice!!.giftName.length else notice!!.content.length,
                        notice!!.content.length
                    )
                )
            } else {
                // 其他情况
                textView.append(notice!!.content)
            }

            // The view is attached only here, so it never appears with text still missing.
            addContentView(textView)
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    /**
     * 视图配置滚动
     */
    private fun configureMarquee() {
        // 设置 TextView 支持跑马灯效果
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        // 设置文本水平滚动
        textView.setSingleLine()
        // 设置滚动次数
        textView.marqueeRepeatLimit = 5
        // 确保 TextView 处于选中状态，这样跑马灯效果才会启用
        textView.isSelected = true
    }

    /**
     * 滑出并执行点击通知
     */
    private fun slideOut() {
        // 创建滑出动画
        val slideOut =
            ObjectAnimator.ofFloat(
                this,
                "translationX",
                0f,
                -DeviceUtils2.getScreenWidth(context).toFloat()
            )
        // The end of the slide-out is the only place in this class that calls onNoticeClicked, so
        // it runs for every banner that finishes sliding out.
        slideOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // 动画开始事件
            }

            override fun onAnimationEnd(animation: Animator) {
                // 动画结束，执行回调逻辑
                listener?.onNoticeClicked(this@MainNoticeBannerView, notice!!)
            }

            override fun onAnimationCancel(animation: Animator) {
                // 动画取消事件
            }

            override fun onAnimationRepeat(animation: Animator) {
                // 动画重复事件，可以不处理或记录
            }
        })
        // 指定动画时长为1.5秒
        slideOut.setDuration(1500)
        // 开始动画
        slideOut.start()
    }

    /**
     * Dropping the reference lets the avatar drawable be released once the banner leaves the
     * window; a later buildNoticeText would leave the avatar out.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 确保Drawable在视图销毁时被释放
        avatarDrawable = null
    }
}
