/*
 * Binds feed entities to rows of three view types: cover posts, chat rooms and talk cards. convert
 * dispatches on the holder's view type to one bind method. Each bind method sizes its views from
 * itemWidth and loads images with activity as the context, so activity must be assigned before any
 * row is bound. A talk card first shows plain text. A Glide request then hands the loaded image to
 * TitleImageCallback, which prefixes it as a span on the UI thread. The callback checks the
 * TextView tag so a recycled row only takes the span meant for its own entity.
 */
package com.melnovel.found.piazza

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.constants.PositionType
import app.image.ImageLoader2
import app.image.ImageUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.common.entity.PiazzaEntity
import com.melnovel.common.entity.PiazzaShowType
import com.melnovel.common.utils.RoomTypeUtils
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.widget.audio.TalkAudioPlayView
import com.melnovel.found.R
import app.json.setGone
import app.json.setVisible

class PiazzaAdapter protected constructor() : BaseMultiAdapter<PiazzaEntity>(null) {
    /**
     * Compared with the cached logged-in user id to choose owner-only type icons; 0 never counts
     * as a match.
     */
    private var currentUserId = 0
    /**
     * Talk cards pick an index from 0..3, so this list needs at least four entries before talk
     * items are bound.
     */
    private var backgroundResIds: List<Int> = emptyList()
    /**
     * Width in pixels applied to cover views; row heights are derived from it.
     */
    private var itemWidth = 0
    lateinit var activity: Activity

    private fun bindCoverItem(holder: BaseViewHolder, entity: PiazzaEntity) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val llNumInfo = holder.getView<LinearLayout>(R.id.ll_num_info)
        val piazzaCheckImage = holder.getView<ImageView>(R.id.iv_source)
        // Keeps the cover's aspect ratio. For example, itemWidth 300 with cover 600x900 gives 300
        // * 1.5 = 450. Without valid sizes it falls back to 3:4, and the integer division runs
        // first: 301 / 3 * 4 = 400.
        val height = if (entity.coverWidth > 0 && entity.coverLength > 0) {
            (itemWidth * (entity.coverLength.toFloat() / entity.coverWidth)).toInt()
        } else
            itemWidth / 3 * 4
        ivCover.layoutParams.width = itemWidth
        ivCover.layoutParams.height = height
        llNumInfo.layoutParams.width = itemWidth
        piazzaCheckImage.layoutParams.width = itemWidth
        // 贴顶圆角
        ImageUtils.loadWithCorners(activity, entity.coverUrl, PositionType.TOP, 10F, ivCover)
        ImageLoader2.loadCircle(activity, entity.photo, -1, -1, holder.getView<ImageView>(R.id.iv_head))
        // Null or empty titles and names are written back into the entity as "" before being
        // shown.
        if (entity.titles.isNullOrEmpty()) {
            entity.titles = ""
        }
        holder.setText(R.id.tv_title, entity.titles)
        if (entity.name.isNullOrEmpty()) {
            entity.name = ""
        }
        holder.setText(R.id.tv_nick_name, entity.name)
        holder.setText(R.id.tv_heat, entity.showTimes.toString())

        // The iv_source overlay is hidden only for status 1 and is shown for every other status.
        if (entity.status == 1) {
            piazzaCheckImage.setGone()
        } else {
            piazzaCheckImage.setVisible()
        }

        val ivType = holder.getView<ImageView>(R.id.iv_type)
        // Type 2 always shows the chat icon and type 3 always shows the talk icon, except when the
        // list owner is the logged-in user, who gets the super icon instead. Other types show the
        // icon only for the owner and hide it otherwise.
        when (entity.piazzaType) {
            2 -> {
                ivType.setVisible()
                // the list belongs to the logged-in user
                if (currentUserId != 0 && UserInfoCache.getCachedUserInfo()?.userId?.let { currentUserId == it.toInt() } == true
                ) {
                    ivType.setImageResource(R.drawable.icon_piazza_super)
                } else {
                    ivType.setImageResource(R.drawable.icon_piazza_chat)
                }
            }
            3 -> {
                if (currentUserId != 0 && UserInfoCache.getCachedUserInfo()?.userId?.let { currentUserId == it.toInt() } == true
                ) {
                    ivType.setImageResource(R.drawable.icon_piazza_super)
                } else {
                    ivType.setImageResource(R.drawable.icon_piazza_talk_commen)
                }
                ivType.setVisible()
            }
            else -> {
                if (currentUserId != 0 &&
                    UserInfoCache.getCachedUserInfo()?.userId?.let {
                        currentUserId == it.toInt()
                    } == true) {
                    ivType.setVisible()
                    ivType.setImageResource(R.drawable.icon_piazza_super)
                } else {
                    ivType.setGone()
                }
            }
        }
        if (entity.contentType == 1) {
            val ivAobility = holder.getView<View>(R.id.ivBeast)
            ivAobility.setVisible()
        } else {
            val ivAobility = holder.getView<View>(R.id.ivBeast)
            ivAobility.setGone()
        }
        // Registers iv_type so its taps reach the adapter's child-click listener instead of the
        // row click.
        holder.addOnClickListener(R.id.iv_type)
    }

    /**
     * @note 绑定聊天室广场实体类
     */
    private fun bindRoomItem(holder: BaseViewHolder, entity: PiazzaEntity) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val width = itemWidth
        // Room covers use a fixed 1:1.2 ratio; width 300 gives height 360.
        val height = (width * 1.2F).toInt()
        ivCover.layoutParams.width = width
        ivCover.layoutParams.height = height
        holder.setText(R.id.tv_room_num, entity.name)
        holder.setText(R.id.tv_room_heat, entity.heat.toString())
        holder.setText(R.id.tv_game_name, entity.gameName)
        holder.setText(R.id.tv_heat, entity.onlineCount.toString())
        val gameId = entity.gameId.toInt()
        val gameTag0 = holder.getView<View>(R.id.layoutRoomType)
        RoomTypeUtils.setRoomTextBackground(gameId, gameTag0 as ViewGroup)
        // Requests the cover resized to the same width and height as the view.
        ImageLoader2.loadRounded(activity, "${entity.coverImage}?x-oss-process=image/resize,m_fill,w_${width},h_$height", -1, -1, 10F, -1, null, ivCover)
        ImageLoader2.loadCircle(
            activity, entity.coverImage, -1, -1,
            holder.getView<ImageView>(R.id.iv_game_icon)
        )
    }

    /**
     * @note 绑定广场标语实体类
     */
    private fun bindTalkItem(holder: BaseViewHolder, entity: PiazzaEntity, position: Int) {
        val rlItem = holder.getView<RelativeLayout>(R.id.rl_item)
        // A random background is drawn on every bind, so the same item can change colour when it
        // scrolls back into view.
        val resId = (0..3).random()
        rlItem.setBackgroundResource(backgroundResIds[resId])

        holder.setText(R.id.tv_nick_name, entity.userName)
        holder.setText(R.id.tv_talk_content, "#${entity.content}!!")
        // The entity is stored as the tag so TitleImageCallback can tell whether this view still
        // shows the same item when its image arrives.
        holder.getView<TextView>(R.id.tv_talk_content).tag = entity
        ImageLoader2.loadCircle(activity, entity.photo, -1, -1, holder.getView<ImageView>(R.id.iv_head))

        // 房间id>0 显示房间类型
        if (entity.roomId > 0) {
            val gameTag0 = holder.getView<View>(R.id.layoutRoomType)
            gameTag0.setVisible()
            holder.setText(R.id.tv_game_name, entity.gameName)
            val gameId = entity.gameId.toInt()
            val gameTag = holder.getView<View>(R.id.layoutRoomType)
            RoomTypeUtils.setRoomTextBackground(gameId, gameTag as ViewGroup)
        } else {
            val gameTag0 = holder.getView<View>(R.id.layoutRoomType)
            gameTag0.setGone()
        }
        // submit() loads without a view target, and the image is used only through the listener,
        // which turns it into a title span.
        Glide.with(activity).load(entity.imgUrl).addListener(TitleImageCallback(entity, this, holder)).submit()
        holder.getView<TalkAudioPlayView>(R.id.talk_audio_view).let {
            // The reset runs before bind2 so a recycled audio view drops the previous item's
            // playback state.
            it.reset()
            it.bind2(entity.soundUrl!!, entity.soundLength, position, null, 144, 9)
        }
    }

    /**
     * Any view type other than these three gets only the base
     * binding.
     */
    override fun convert(holder: BaseViewHolder, item: PiazzaEntity) {
        // The base binding always runs first. View types other than the three handled here get
        // nothing more.
        super.convert(holder, item)
        when (holder.itemViewType) {
            PiazzaShowType.TYPE_PIAZZA -> {
                bindCoverItem(holder, item)
            }
            PiazzaShowType.TYPE_COMMON_ROOM -> {
                bindRoomItem(holder, item)
            }
            PiazzaShowType.TYPE_PIAZZA_TALK -> {
                bindTalkItem(holder, item, holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Receives the talk image from Glide and inserts it as an inline icon in front of the talk
     * text.
     */
    class TitleImageCallback(private val entity: PiazzaEntity, private val adapter: PiazzaAdapter, private val holder: BaseViewHolder) :
        RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves Glide's default failure handling in place. The plain
            // "#content!!" text stays as it is.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // The leading space at index 0 is replaced by the image span, so the visible result is
            // icon, space, "#content".
            val str = "  #" + entity.content
            val spannableString = SpannableString(str)
            // Makes the icon 45 by 45 pixels, shifted 10 pixels up so it sits level with the text.
            resource?.setBounds(0, -10, 45, 35)
            val imageSpan = ImageSpan(resource!!)
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The listener may run off the main thread, so the TextView is updated through the
            // activity's UI thread.
            adapter.activity.runOnUiThread { setTitleSpan(holder, spannableString) }
            // Returning false lets Glide continue its normal handling of the loaded resource.
            return false
        }

        private fun setTitleSpan(holder: BaseViewHolder, spannableString: SpannableString) {
            val tvContent = holder.getView<TextView>(R.id.tv_talk_content)
            // The reference check skips the update when the row has been rebound to another entity
            // in the meantime.
            if (tvContent.tag === entity) {
                tvContent.text = spannableString
            }
        }
    }
}
