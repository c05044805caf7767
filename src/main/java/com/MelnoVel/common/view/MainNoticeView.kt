/*
 * Builds a notice banner that renders a MainNoticeMsgType as one styled line, slides it in from
 * the right, holds it, then slides it off to the left. initData chooses a path by category: plain
 * text, keyword highlighting, or a chain where loadAvatar and applyDrawable call each other once
 * per image. The chain's last step calls a show method, which splits content around the names,
 * adds image and colored spans and calls addContentView. That attaches the root on the main thread
 * and starts animateTextView, whose end starts startScrollAnimation, whose end calls the listener;
 * exceptions go to listener.onError.
 */
package com.melnovel.common.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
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

import app.room2.NoticeListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.melnovel.common.entity.MainNoticeMsgType
import com.melnovel.common.utils.CenteredImageSpan
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.KeyWordUtils
import com.melnovel.common.widget.CustomTextView

import com.MelnoVel.app.R

import com.bumptech.glide.request.RequestListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.bumptech.glide.load.DataSource

import com.bumptech.glide.load.engine.GlideException

/**
 * The constructor arguments are copied into nullable fields in init, and most members dereference
 * them with !!, so notice and the context must stay set until the text is shown. Several members
 * cast the context to Activity, so it must be an Activity.
 */
class MainNoticeView(context: Context, notice: MainNoticeMsgType, mainNoticeListener: NoticeListener) :
    FrameLayout(context) {

    /**
     * Drawables stored by applyDrawable, one per chain step, and read by the show methods. Which
     * image lands in which field depends on the category; in category 12, for example,
     * remoteAvatar holds the image loaded from giftImgUrl.
     */
    private var userAvatar: Drawable? = null
    private var remoteAvatar: Drawable? = null
    private var remoteNameIcon: Drawable? = null
    private var remoteGiftIcon: Drawable? = null
    private var giftIcon: Drawable? = null

    /**
     * Inflated root holding contentTextView and avatarView; it is not attached on inflation and is
     * only added to this view by addContentView.
     */
    private var contentRoot: View? = null
    private var contentTextView: CustomTextView? = null
    private var avatarView: ImageView? = null
    private var viewContext: Context? = null
    private var notice: MainNoticeMsgType? = null
    private var listener: NoticeListener? = null

    /**
     * Side in pixels of every inline image, 18 dp converted for the device; loadAvatar also uses
     * it to size the image it requests.
     */
    private var iconSize: Int = 0

    init {
        viewContext = context
        this.notice = notice
        this.listener = mainNoticeListener
        // These assignments come before initView because initView starts initData on another
        // coroutine, and initData reads notice and listener and can reach loadAvatar, which uses
        // iconSize.
        iconSize = DeviceUtils2.dpToPx(context, 18f)
        initView()
    }

    /**
     * 礼物显示策略
     */

    private fun showUserGiftMessage() {
        // Splits content into prefix, user name, middle, gift name and tail, with the avatar
        // before the name and the gift icon after the gift name. Example: "Hi Tom sent Rose!" with
        // Tom at 3 and Rose at 12 gives "Hi ", avatar, colored "Tom", " sent " from substring(6,
        // 12), colored "Rose", icon, then "!" from substring(16, 17). The name must come before
        // the gift name; otherwise substring gets a start past its end and throws.
        try {
            val message = notice!!.content
            val name = notice!!.userName
            val position = message.indexOf(name)
            val giftName = notice!!.giftName
            val position1 = message.indexOf(giftName)

            // When the name starts the message there is no prefix to add.
            if (position > 0) {
                contentTextView!!.append(message.substring(0, position))
            }

            contentTextView!!.append(createImageSpan(userAvatar!!))
            contentTextView!!.append(createColoredText(name, "#F6FF66"))
            contentTextView!!.append(message.substring(position + name.length, position1))
            contentTextView!!.append(createColoredText(giftName, "#F3FF33"))
            val showLogo = notice!!.giftImgUrl
            // The gift icon is placed only when giftImgUrl is non-empty.
            if (showLogo.isNotEmpty()) {
                contentTextView!!.append(createImageSpan(giftIcon!!))
            }
            contentTextView!!.append(
                message.substring(
                    position1 + giftName.length, notice!!.content.length
                )
            )
            addContentView(contentTextView!!)

        } catch (e: Exception) {
            // Any exception here, such as a gift name missing from content or a null drawable
            // hitting !!, is reported and nothing is attached.
            listener?.onError()
        }
    }

    /**
     * 用户操作显示策略
     */

    private fun showUserMessage() {
        // Splits content around the first occurrence of userName: the text before it, the avatar
        // image, the colored name, then everything after the name to the end.
        try {
            val message = notice!!.content
            val name = notice!!.userName
            val position = message.indexOf(name)

            if (position > 0) {
                contentTextView!!.append(message.substring(0, position))
            }

            contentTextView!!.append(createImageSpan(userAvatar!!))
            contentTextView!!.append(createColoredText(name, "#F6FF66"))
            contentTextView!!.append(message.substring(position + name.length, message.length))

            addContentView(contentTextView!!)
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    /**
     * Same layout as showUserMessage, but when userName does not occur in content the whole
     * content is shown as plain text with no avatar.
     */
    private fun showUserMessageSimple() {
        try {
            val message = notice!!.content
            val name = notice!!.userName
            val position = message.indexOf(name)
            // indexOf gives -1 when the name is absent; assigning text here replaces, rather than
            // appends to, whatever the view holds.
            if (position == -1) {
                contentTextView!!.text = notice!!.content
                addContentView(contentTextView!!)
                return
            }
            if (position > 0) {
                contentTextView!!.append(message.substring(0, position))
            }

            contentTextView!!.append(createImageSpan(userAvatar!!))
            contentTextView!!.append(createColoredText(name, "#F6FF66"))
            contentTextView!!.append(message.substring(position + name.length, message.length))

            addContentView(contentTextView!!)
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    /**
     * Builds the same text as showUserMessage; it is the final step of the category 16 chain.
     */
    private fun showUserMessageAlt() {
        try {
            val message = notice!!.content
            val name = notice!!.userName
            val position = message.indexOf(name)

            if (position > 0) {
                contentTextView!!.append(message.substring(0, position))
            }

            contentTextView!!.append(createImageSpan(userAvatar!!))
            contentTextView!!.append(createColoredText(name, "#F6FF66"))
            contentTextView!!.append(message.substring(position + name.length, message.length))

            addContentView(contentTextView!!)
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    /**
     * 用户1 与 用户2 的关系显示策略
     */

    private fun showUserRemoteRelationMessage() {
        // Expects content to name userName, then remoteName, then relationName, in that order.
        // Each gap is copied as plain text and each name is colored, with an avatar before both
        // user names. Example: "A and B are now friends" gives avatar, A, " and ", avatar, B, "
        // are now ", "friends" in the second color, then an empty tail. If the names are out of
        // order, substring throws and the catch reports onError.
        try {
            val message = notice!!.content
            val name = notice!!.userName
            val position = message.indexOf(name)

            val remoteName = notice!!.remoteName
            val remotePosition = message.indexOf(remoteName)

            val relationName = notice!!.relationName
            val relationPosition = message.indexOf(relationName)

            if (position > 0) {
                contentTextView!!.append(message.substring(0, position))
            }

            contentTextView!!.append(createImageSpan(userAvatar!!))
            contentTextView!!.append(createColoredText(name, "#F6FF66"))
            contentTextView!!.append(
                message.substring(
                    position + name.length, remotePosition
                )
            )
            contentTextView!!.append(createImageSpan(remoteAvatar!!))
            contentTextView!!.append(createColoredText(remoteName, "#F6FF66"))
            contentTextView!!.append(
                message.substring(
                    remotePosition + remoteName.length, relationPosition
                )
            )
            contentTextView!!.append(createColoredText(relationName, "#F3FF33"))
            contentTextView!!.append(
                message.substring(
                    relationPosition + relationName.length, message.length
                )
            )

            addContentView(contentTextView!!)
        } catch (e: Exception) {
            listener?.onError()

        }
    }

    /**
     * 用户1、用户2、指定礼物显示策略
     */

    private fun showUserRemoteGiftMessage() {
        // Same splitting with three names in the order user, remote, gift, with giftIcon after the
        // gift name. It is the final step of the category 3 chain, reached only after userAvatar,
        // remoteAvatar and giftIcon are all stored.
        try {
            val message = notice!!.content
            val userName = notice!!.userName
            val position = message.indexOf(userName)

            val remoteName = notice!!.remoteName
            val remotePosition = message.indexOf(remoteName)

            val giftName = notice!!.giftName
            val giftPosition = message.indexOf(giftName)

            if (position > 0) {
                contentTextView!!.append(message.substring(0, position))
            }

            contentTextView!!.append(createImageSpan(userAvatar!!))
            contentTextView!!.append(createColoredText(userName, "#F6FF66"))
            contentTextView!!.append(
                message.substring(
                    position + userName.length, remotePosition
                )
            )
            contentTextView!!.append(createImageSpan(remoteAvatar!!))
            contentTextView!!.append(createColoredText(remoteName, "#F6FF66"))
            contentTextView!!.append(
                message.substring(
                    remotePosition + remoteName.length, giftPosition
                )
            )
            contentTextView!!.append(createColoredText(giftName, "#F3FF33"))
            contentTextView!!.append(createImageSpan(giftIcon!!))
            contentTextView!!.append(
                message.substring(
                    giftPosition + giftName.length, message.length
                )
            )

            addContentView(contentTextView!!)
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    /**
     * Variant for category 11, where content names the gift before the remote user. It places the
     * user avatar and name, then the gift name and icon, then the remote avatar and name. The
     * three names must occur in content in that order.
     */
    private fun showUserRemoteGiftMessageAlt() {
        try {
            val message = notice!!.content
            val userName = notice!!.userName
            val position = message.indexOf(userName)

            val remoteName = notice!!.remoteName
            val remotePosition = message.indexOf(remoteName)

            val giftName = notice!!.giftName
            val giftPosition = message.indexOf(giftName)

            if (position > 0) {
                contentTextView!!.append(message.substring(0, position))
            }

            contentTextView!!.append(createImageSpan(userAvatar!!))
            contentTextView!!.append(createColoredText(userName, "#F6FF66"))
            contentTextView!!.append(
                message.substring(
                    position + userName.length, giftPosition
                )
            )
            contentTextView!!.append(createColoredText(giftName, "#F3FF33"))
            contentTextView!!.append(createImageSpan(giftIcon!!))
            contentTextView!!.append(
                message.substring(
                    giftPosition + giftName.length, remotePosition
                )
            )
            contentTextView!!.append(createImageSpan(remoteAvatar!!))
            contentTextView!!.append(createColoredText(remoteName, "#F6FF66"))
            contentTextView!!.append(
                message.substring(
                    remotePosition + remoteName.length, message.length
                )
            )



            addContentView(contentTextView!!)
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    /**
     * Runs on the main dispatcher, so the view tree changes happen on the UI thread whichever
     * thread built the text.
     */
    private fun addContentView(textView: TextView) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Detaching contentRoot from any current parent first lets this run more than
                // once; ViewGroup.addView throws when the child already has a parent.
                val parent = contentRoot?.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(contentRoot)
                }
                addView(contentRoot)
                animateTextView(textView)
                // Runs after animateTextView. It leaves the repeat limit initData set for the
                // category.
                setupMarquee()
            } catch (e: Exception) {
                listener?.onError()
            }
        }
    }

    /**
     * A TextView marquee needs single-line text, MARQUEE ellipsizing and a selected or focused
     * state, and all three are set here.
     */
    private fun setupMarquee() {
        contentTextView!!.ellipsize = TextUtils.TruncateAt.MARQUEE
        contentTextView!!.isSingleLine = true
        contentTextView!!.isSelected = true
    }

    // 启动动画
    private fun animateTextView(view: TextView) {
        // Does nothing once the Activity is destroyed, so then neither the scroll-out nor the
        // listener callback follows.
        val context = viewContext
        if (context != null && !(context as Activity).isDestroyed) {
            val deviceUtils2 = DeviceUtils2
            val screenWidth = deviceUtils2.getScreenWidth(context)
            // The 17 values are spaced evenly over 16 intervals: screen width, half of it, then
            // fifteen zeros. The slide-in fills the first 2 intervals (fraction 1/8) and the rest
            // is a hold at 0. DecelerateInterpolator maps time t to 1-(1-t)^2, which reaches 1/8
            // near t = 0.065. For a 20-character text the duration is 6000 ms, so the slide ends
            // near 390 ms and the view then stays still for about 5.6 s.
            val animator = ObjectAnimator.ofFloat(
                this,
                "translationX",
                screenWidth.toFloat(),
                screenWidth.toFloat() / 2,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f
            )
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    startScrollAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    // Focus is requested as the slide starts; a TextView marquee runs while the
                    // view is focused or selected.
                    view.requestFocus()
                }
            })
            animator.interpolator = DecelerateInterpolator()
            // The duration is 300 ms per character, so longer notices stay longer; empty text
            // gives 0 ms and goes straight to the scroll-out.
            animator.duration = view.text.length * 300L
            animator.start()
        }
    }

    // 滚动动画
    private fun startScrollAnimation() {
        // Second phase: moves the view from 0 to minus the screen width in 1500 ms, so it ends
        // fully past the left edge.
        val context = viewContext
        if (notice != null && context != null && !(context as Activity).isDestroyed) {
            val deviceUtils2 = DeviceUtils2
            val screenWidth = deviceUtils2.getScreenWidth(context)
            val floatAnimation = ObjectAnimator.ofFloat(
                this, "translationX", 0.0f, -screenWidth.toFloat()
            )
            floatAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Called when the slide-out ends, not from a touch; this is the only place
                    // onNoticeClicked is called.
                    listener?.onNoticeClicked(
                        this@MainNoticeView,
                        notice!!
                    )
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            floatAnimation.duration = 1500
            floatAnimation.start()
        }
    }

    /**
     * Drives the per-category image chain. index is the step number: each middle step stores the
     * drawable just loaded and requests the next URL with index + 1, and the last step calls a
     * show method. Example for category 3: step 0 (userPhoto) stores userAvatar and loads
     * remotePhoto; step 1 stores remoteAvatar and loads giftImgUrl; step 2 stores giftIcon and
     * renders. A null drawable stops the chain with nothing shown.
     */
    private fun applyDrawable(drawable: Drawable?, index: Int) {
        if (drawable == null) return
        when (notice!!.category) {

            2 -> {
                if (index == 0) {
                    // The drawable is stored only inside let, so if remotePhoto is null the chain
                    // ends here and nothing is shown.
                    notice?.remotePhoto?.let {
                        userAvatar = drawable
                        loadAvatar(it, 1)
                    }
                } else {
                    remoteAvatar = drawable
                    showUserRemoteRelationMessage()
                }
            }

            3 -> {
                if (index == 0) {
                    notice?.remotePhoto?.let {
                        userAvatar = drawable
                        loadAvatar(it, 1)
                    }
                } else if (index == 1) {
                    notice?.giftImgUrl?.let {
                        remoteAvatar = drawable
                        loadAvatar(it, 2)
                    }
                } else {
                    giftIcon = drawable
                    showUserRemoteGiftMessage()
                }
            }

            11 -> {
                if (index == 0) {
                    notice?.remotePhoto?.let {
                        userAvatar = drawable
                        loadAvatar(it, 1)
                    }
                } else if (index == 1) {
                    notice?.giftImgUrl?.let {
                        remoteAvatar = drawable
                        loadAvatar(it, 2)
                    }
                } else {
                    giftIcon = drawable
                    showUserRemoteGiftMessageAlt()
                }
            }

            // Four steps store the images from userPhoto, giftImgUrl, remotePhoto and
            // remoteGiftImgUrl as userAvatar, remoteAvatar, remoteNameIcon and remoteGiftIcon.
            // showSpannedMessage then places them next to userName, giftName, remoteName and
            // remoteGiftName. Index values above 3 do nothing.
            12 -> {
                when (index) {
                    0 -> {
                        notice?.giftImgUrl?.let { url ->
                            userAvatar = drawable
                            loadAvatar(url, 1)
                        }
                    }

                    1 -> {
                        notice?.remotePhoto?.let { url ->
                            remoteAvatar = drawable
                            loadAvatar(url, 2)
                        }
                    }

                    2 -> {
                        notice?.remoteGiftImgUrl?.let { url ->
                            remoteNameIcon = drawable
                            loadAvatar(url, 3)
                        }
                    }

                    3 -> {
                        remoteGiftIcon = drawable
                        showSpannedMessage()
                    }
                }
            }

            // Two steps: the user photo becomes userAvatar and the gift image becomes giftIcon,
            // then showUserGiftMessage renders.
            4, 13, 15, 17, 19 -> {
                if (index == 0) {
                    notice?.giftImgUrl?.let {
                        userAvatar = drawable
                        loadAvatar(it, 1)
                    }
                } else {
                    giftIcon = drawable
                    showUserGiftMessage()
                }
            }

            // Single step: only the user photo is needed before rendering.
            5 -> {
                userAvatar = drawable
                showUserGiftOptionalMessage()
            }

            6 -> {
                // initData starts this chain only for type 84; it shows other types directly, and
                // a drawable arriving here for another type is ignored.
                if (notice!!.type == 84) {
                    userAvatar = drawable
                    showUserMessageSimple()
                }
            }

            14 -> {
                // Type 95 uses the two-step gift chain and type 96 a single avatar step; other
                // types show nothing.
                if (notice!!.type == 95) {
                    if (index == 0) {
                        notice?.giftImgUrl?.let {
                            userAvatar = drawable
                            loadAvatar(it, 1)
                        }
                    } else {
                        giftIcon = drawable
                        showUserGiftMessage()
                    }
                } else if (notice!!.type == 96) {
                    userAvatar = drawable
                    showUserMessage()
                }
            }

            // Two steps ending in showRelationMessage; index values above 1 are ignored.
            7 -> {
                if (index == 0) {
                    notice?.remotePhoto?.let {
                        userAvatar = drawable
                        loadAvatar(it, 1)
                    }
                } else if (index == 1) {
                    remoteAvatar = drawable
                    showRelationMessage()
                }
            }

            10 -> {
                userAvatar = drawable
                showUserMessageSimple()
            }

            //            单个用户，一个动作
            16 -> {
                userAvatar = drawable
                showUserMessageAlt()
            }
        }
    }

    /**
     * Final step for category 5. When userName is absent it falls back to plain content. Otherwise
     * it puts the avatar before the name and colors the gift name only when giftName is non-blank,
     * copying the rest as plain text. The gift name must follow the user name in content, or
     * substring throws and onError is called.
     */
    private fun showUserGiftOptionalMessage() {
        try {

            val message = notice!!.content
            val userName = notice!!.userName
            val position = message.indexOf(userName)

            val giftName = notice!!.giftName
            val giftPosition = message.indexOf(giftName)

            if (position == -1){
                contentTextView!!.text = notice!!.content
                addContentView(contentTextView!!)
                return
            }else{
                if (position > 0) {
                    contentTextView!!.append(message.substring(0, position))
                }

                contentTextView!!.append(createImageSpan(userAvatar!!))
                contentTextView!!.append(createColoredText(userName, "#F6FF66"))

                // isNullOrBlank also treats a null giftName as absent, and then everything after
                // the user name is copied in one piece.
                if (!giftName.isNullOrBlank()){
                    contentTextView!!.append(
                        message.substring(
                            position + userName.length, giftPosition
                        )
                    )
                    contentTextView!!.append(createColoredText(giftName, "#F3FF33"))

                    contentTextView!!.append(
                        message.substring(
                            giftPosition + giftName.length, notice!!.content.length
                        )
                    )
                }else{
                    contentTextView!!.append(
                        message.substring(
                            position + userName.length, notice!!.content.length
                        )
                    )
                }
                addContentView(contentTextView!!)
            }
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    /**
     * Requests one image from Glide and passes the result back to applyDrawable with the same
     * index, which is how the chain advances. The query added to the URL asks the image server for
     * an iconSize by iconSize fill resize, a circle crop and PNG output. submit() uses no view
     * target, so the image is used only through this listener.
     */
    private fun loadAvatar(imgUrl: String, index: Int) {
        val context = viewContext ?: return
        // Nothing is requested once the Activity is destroyed, which also ends the chain.
        if (!(context as Activity).isDestroyed) {
            Glide.with(context).load(
                "$imgUrl?x-oss-process=image/resize,m_fill,h_${iconSize},w_${iconSize}/circle,r_$iconSize/format,png"
            ).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // On failure the fallback drawable is passed at the same index, so the chain
                    // still reaches its show method, with a placeholder image.
                    val drawable = this@MainNoticeView.resources.getDrawable(R.drawable.noticeIconFallback)
                    applyDrawable(drawable, index)
                    // Returning false leaves Glide's own failure and success handling in place.
                    return false
                }

                override fun onResourceReady(
                    drawable: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    applyDrawable(drawable, index)
                    return false
                }
            }).submit()
        }
    }

    /**
     * Returns a five-character string whose first four characters are drawn as the drawable,
     * leaving the trailing space as a gap before the name. setBounds changes the passed drawable
     * instance to an iconSize square.
     */
    private fun createImageSpan(drawable: Drawable): SpannableString {
        val spannableString = SpannableString("[头像] ")
        drawable.setBounds(0, 0, iconSize, iconSize)
        spannableString.setSpan(
            CenteredImageSpan(drawable), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Colors the whole string. Color.parseColor accepts the #RRGGBB strings the callers pass and
     * throws on anything else, which the callers' catch blocks turn into onError.
     */
    private fun createColoredText(text: String, color: String): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(color)), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Chooses the display path by category: sets the margins and the marquee repeat count, loads
     * imgUrl into avatarView, then either shows text at once or starts the image chain at index 0.
     * Categories not listed show nothing.
     */
    private fun initData(view: TextView) {
        if (notice != null) {
            val context = viewContext
            if (context != null && !(context as Activity).isDestroyed) {
                // Reached from initView's background coroutine, so it switches to the main
                // dispatcher before touching views.
                GlobalScope.launch(Dispatchers.Main) {
                    viewContext?.let { modifiedContext ->
                        val noticeMsg = notice!!
                        val requestManager = Glide.with(modifiedContext)
                        requestManager.load(noticeMsg.imgUrl).into(avatarView!!)
                        // Precondition: the text view's layout params are
                        // RelativeLayout.LayoutParams, or this cast throws.
                        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                        try {
                            when (notice!!.category) {
                                // Plain text shown at once, with the marquee repeating loopNum
                                // times and 38 dp start and 20 dp end margins.
                                1 -> {
                                    view.text = noticeMsg.content
                                    view.marqueeRepeatLimit = noticeMsg.loopNum
                                    layoutParams.marginStart = DeviceUtils2.dpToPx(modifiedContext, 38f)
                                    layoutParams.marginEnd = DeviceUtils2.dpToPx(modifiedContext, 20f)
                                    addContentView(view)
                                }

                                // Each of these categories has a branch in applyDrawable; the
                                // chain starts with the user photo as step 0, and the marquee
                                // repeats once.
                                5, 2, 3, 4, 7, 10, 11, 12, 13, 14, 15, 16, 17, 19 -> {
                                    view.marqueeRepeatLimit = 1
                                    layoutParams.marginStart = DeviceUtils2.dpToPx(modifiedContext, 20f)
                                    layoutParams.marginEnd = DeviceUtils2.dpToPx(modifiedContext, 70f)
                                    loadAvatar(noticeMsg.userPhoto, 0)
                                }

                                6, 18 -> {
                                    layoutParams.marginStart = DeviceUtils2.dpToPx(modifiedContext, 20f)
                                    layoutParams.marginEnd = DeviceUtils2.dpToPx(modifiedContext, 70f)
                                    // Type 60 repeats the marquee three times and other types
                                    // once.
                                    view.marqueeRepeatLimit = if (noticeMsg.type == 60) 3 else 1
                                    // Type 84 goes through the single-step avatar chain; any other
                                    // type is shown through keyword highlighting.
                                    if (notice!!.type == 84) {
                                        loadAvatar(notice!!.userPhoto, 0)
                                    } else {
                                        view.text = notice!!.content
                                        showActivityRoomMessage()
                                    }
                                }

                                // Keyword highlighting with three marquee repeats and no image
                                // chain.
                                9 -> {
                                    view.text = noticeMsg.content
                                    layoutParams.marginStart = DeviceUtils2.dpToPx(modifiedContext, 20f)
                                    layoutParams.marginEnd = DeviceUtils2.dpToPx(modifiedContext, 70f)
                                    view.marqueeRepeatLimit = 3
                                    showActivityRoomMessage()
                                }
                            }
                        } catch (e: Exception) {
                            listener?.onError()
                        }
                    }
                }
            }
        }
    }


    /**
     * Calls KeyWordUtils.highlightAllOccurrences five times, each on a fresh SpannableString of
     * the previous result, so the highlights stack in one color. The order is activityName,
     * roomName, the joined userNames, userName, then lastName.
     */
    private fun showActivityRoomMessage() {
        try {
            val highlightColor = "#F6FF66"
            val color = Color.parseColor(highlightColor)
            val content = notice!!.content
            val message = SpannableString(content)

            val message1 =
                KeyWordUtils.highlightAllOccurrences(message, notice!!.activityName, color, true)
            val message2 = SpannableString(message1)

            val message3 =
                KeyWordUtils.highlightAllOccurrences(message2, notice!!.roomName, color, true)
            // userNames are searched as one phrase joined by a full-width comma: for A, B and C
            // the text is "A，B，C", so it matches only where content lists them in exactly that
            // form.
            val userNamesToHighlight = StringBuilder("")
            val userNameList = notice!!.userNames
            if (userNameList != null && userNameList!!.isNotEmpty()) {
                for (i in userNameList!!.indices) {
                    if (i == notice!!.userNames.size - 1) {
                        val userName = notice!!.userNames[i]
                        userNamesToHighlight.append("" + userName)
                    } else {
                        val userName = notice!!.userNames[i]
                        userNamesToHighlight.append(userName + "，")
                    }
                }
            }
            val message4 = KeyWordUtils.highlightAllOccurrences(
                SpannableString(message3), userNamesToHighlight.toString(), color, true
            )
            val message5 = SpannableString(message4)

            val message6 =
                KeyWordUtils.highlightAllOccurrences(message5, notice!!.userName, color, true)
            val message7 = SpannableString(message6)

            val message8 =
                KeyWordUtils.highlightAllOccurrences(message7, notice!!.lastName, color, false)
            contentTextView!!.text = message8

            addContentView(contentTextView!!)
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    @SuppressLint("MissingInflatedId")
    private fun initView() {
        try {
            val inflater = LayoutInflater.from(viewContext!!)
            // attachToRoot is false, so the root joins this view only in addContentView, once the
            // text is ready.
            contentRoot = inflater.inflate(R.layout.viewMainNotice, this, false)
            contentTextView = contentRoot!!.findViewById(R.id.noticeContent)
            avatarView = contentRoot!!.findViewById(R.id.noticeImage)
            contentTextView!!.setHorizontallyScrolling(true)
            contentTextView!!.isSelected = true

            // initData is launched on the default dispatcher and moves its view work back to the
            // main thread.
            GlobalScope.launch {
                initData(contentTextView!!)

            }
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    /**
     * Final step for category 7. userName and remoteName always get an avatar and color; the two
     * relation names are colored only when both are found after position 0. Example: if
     * relationName1 is missing, relationPosition1 is -1, so the middle block is skipped and the
     * tail starts right after remoteName as plain text.
     */
    private fun showRelationMessage() {
        try {
            val message = notice!!.content
            val name = notice!!.userName
            val position = message.indexOf(name)

            val remoteName = notice!!.remoteName
            val remotePosition = message.indexOf(remoteName)

            val relationName = notice!!.relationName
            val relationPosition = message.indexOf(relationName)

            val relationName1 = notice!!.relationName1
            val relationPosition1 = message.indexOf(relationName1)

            if (position > 0) {
                contentTextView!!.append(message.substring(0, position))
            }

            contentTextView!!.append(createImageSpan(userAvatar!!))
            contentTextView!!.append(createColoredText(name, "#F6FF66"))
            contentTextView!!.append(
                message.substring(
                    position + name.length, remotePosition
                )
            )
            contentTextView!!.append(createImageSpan(remoteAvatar!!))
            contentTextView!!.append(createColoredText(remoteName, "#F6FF66"))

            if (relationPosition > 0 && relationPosition1 > 0) {
                contentTextView!!.append(
                    message.substring(
                        remotePosition + remoteName.length, relationPosition
                    )
                )
                contentTextView!!.append(createColoredText(relationName, "#CFFFCE"))
                contentTextView!!.append(
                    message.substring(
                        relationPosition + relationName.length, relationPosition1
                    )
                )
                contentTextView!!.append(createColoredText(relationName1, "#CFFFCE"))
            }
            // The tail starts after relationName1 when the relation block was drawn and right
            // after remoteName otherwise, so no text is copied twice.
            contentTextView!!.append(
                message.substring(
                    if (relationPosition > 0 && relationPosition1 > 0) relationPosition1 + relationName1.length else remotePosition + remoteName.length, message.length
                )
            )

            addContentView(contentTextView!!)
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    /**
     * Final step for category 12: colors four names in a builder of content and inserts an image
     * span next to each. The inserts run from the end of the message toward its start, using
     * positions in the original content. So each insert position stays valid only if content names
     * userName, giftName, remoteName and remoteGiftName in that order. remoteGiftName is found
     * with lastIndexOf, the others with indexOf.
     */
    private fun showSpannedMessage() {
        try {
        notice?.let { mainMsg ->
            mainMsg.content?.let { content ->
                val spannableString = SpannableStringBuilder(content)

                // 设置第一个名字的颜色并追加图片
                mainMsg.remoteGiftName?.let { remoteGiftName ->
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#F6FF66")),
                        spannableString.lastIndexOf(remoteGiftName),
                        spannableString.lastIndexOf(remoteGiftName) + remoteGiftName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    remoteGiftIcon?.let { icon ->
                        val imageSpan = createImageSpan(icon)
                        spannableString.insert(
                            content.lastIndexOf(remoteGiftName) + remoteGiftName.length, imageSpan
                        )
                    }
                }

                mainMsg.remoteName?.let { remoteName ->
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#F6FF66")),
                        spannableString.indexOf(remoteName),
                        spannableString.indexOf(remoteName) + remoteName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    remoteNameIcon?.let { icon ->
                        val imageSpan = createImageSpan(icon)
                        spannableString.insert(
                            content.indexOf(remoteName), imageSpan
                        )
                    }
                }

                mainMsg.giftName?.let { giftName ->
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#F6FF66")),
                        spannableString.indexOf(giftName),
                        spannableString.indexOf(giftName) + giftName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    remoteAvatar?.let { icon ->
                        val imageSpan = createImageSpan(icon)
                        spannableString.insert(
                            content.indexOf(giftName) + giftName.length, imageSpan
                        )
                    }
                }

                mainMsg.userName?.let { userName ->
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#F6FF66")),
                        spannableString.indexOf(userName),
                        spannableString.indexOf(userName) + userName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    userAvatar?.let { icon ->
                        val imageSpan = createImageSpan(icon)
                        spannableString.insert(
                            content.indexOf(userName), imageSpan
                        )
                    }
                }
                contentTextView?.text = spannableString
            }
        }
        } catch (e: Exception) {
            listener?.onError()
            return
        }
        // addContentView runs only when no exception occurred, because the catch returns first; a
        // null content still reaches it with the text unchanged.
        contentTextView?.let { addContentView(it) }
    }

    /**
     * Drops this view's drawable fields when it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        userAvatar = null
        remoteAvatar = null
        remoteNameIcon = null
        remoteGiftIcon = null
        giftIcon = null
    }
}
