/*
 * Binds a follow screen list that mixes three row kinds: a horizontal strip of followed users, a
 * room card and a section title. FollowAdapter registers one layout per item type when it is
 * built, and convert uses the holder's view type to pick a binder. The room binder shows or hides
 * each optional badge from the item's flags and loads SVGA assets, cover images and a secondary
 * icon of fixed height. The user binder builds a nested horizontal list, and a click in it goes to
 * BaseManager with the jump-to-room function type.
 */
package com.melnovel.home.follow

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import core.AppContextHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.FollowUserRoomVOList
import com.melnovel.common.widget.GameTypeView
import com.melnovel.home.R
import com.melnovel.home.entity.FollowEntity
import com.melnovel.home.entity.FollowItemEntity
import com.opensource.svgaplayer.SVGAImageView

import app.constants.FunType
import app.constants.PositionType
import app.constants.RoomType


import app.follow.FollowUserRoomAdapter

import app.image.ImageUtils

import media.SvgaLoader

import formatting.NumberFormatUtils.format as formatRank
import app.json.setGone
import app.json.setVisible

/**
 * context is kept as a property because every binder and nested listener loads images or resources
 * with it; list may be null and is passed unchanged to BaseMultiAdapter.
 */
class FollowAdapter(val context: Context, list: MutableList<FollowItemEntity>?) :
    BaseMultiAdapter<FollowItemEntity>(list) {

    /**
     * These view types must match each item's type. convert switches on the same
     * types.
     */
    init {
        addItemType(FollowEntity.TYPE_USER, R.layout.item_follow_user_room)
        addItemType(FollowEntity.TYPE_ROOM, R.layout.item_horizontal_room)
        addItemType(FollowEntity.TYPE_USER_TITLE, R.layout.item_follow_title)
    }

    /**
     * super.convert runs first, then the holder's view type picks the binder; a view type outside
     * the three registered ones gets no further binding here.
     */
    override fun convert(holder: BaseViewHolder, item: FollowItemEntity) {
        super.convert(holder, item)
        when (holder.itemViewType) {
            FollowEntity.TYPE_USER -> {
                convertFollowUsers(holder, item)
            }

            FollowEntity.TYPE_ROOM -> {
                convertRoom(holder, item)
            }

            FollowEntity.TYPE_USER_TITLE -> {
                holder.setText(R.id.item_title, item.title)
            }
        }
    }

    /**
     * Each optional view below is set visible in one branch and hidden in the other because
     * RecyclerView reuses holders; dropping an else would leave a badge from a previous room
     * showing on this one.
     */
    private fun convertRoom(holder: BaseViewHolder, item: FollowItemEntity) {
        val rivSvga = holder.getView<SVGAImageView>(R.id.riv_svga)
        // Only an empty roomBorder hides the frame; unlike gameSecondIcon, which is checked with
        // isBlank, a whitespace-only value is still passed to the loader.
        if (item.roomBorder.isEmpty()) {
            holder.setVisible(R.id.riv_svga, false)
        } else {
            holder.setVisible(R.id.riv_svga, true)
            SvgaLoader.getInstance().with(context).load(item.roomBorder).into(rivSvga)
        }
        holder.setText(R.id.tv_room_name, item.name)
        // Only heat strictly above 10000 goes through formatRank with a w suffix; heat 10000 shows
        // as plain 10000.
        val onLookCount = if (item.heat > 10000) {
            formatRank(item.heat) + "w"
        } else {
            item.heat.toString()

        }
        holder.setText(R.id.count_online, onLookCount)

        val tvVisitor = holder.getView<TextView>(R.id.onistheway_tv_visitor)
        // Independent of heat: the visitor count is shown only when showOnlineCount is true and is
        // otherwise gone, so it takes no space.
        if (item.showOnlineCount) {
            tvVisitor.text = item.onlineCount.toString()
            tvVisitor.setVisible()
        } else {
            tvVisitor.setGone()
        }

        val ivType = holder.getView<GameTypeView>(R.id.iv_adr_icon)
        // gameId is narrowed to Int only for the comparison with the RoomType ids; the two
        // matching types pass the full Long id plus their own game name to setRoomType, and any
        // other id goes to setData.
        val gameId = item.gameId.toInt()
        if (gameId == RoomType.ROOM_TYPE_SUD_GAME.id) {
            ivType.setRoomType(item.gameId, item.sudGameName)
        } else if (gameId == RoomType.ROOM_TYPE_SOO_FUN.id) {
            ivType.setRoomType(item.gameId, item.sooFunGameName)
        } else {
            ivType.setData(item.gameId)
        }


        // The four badge blocks follow one pattern: a flag equal to exactly 1 shows the view and
        // plays a bundled asset, while any other value, including 2, hides it.
        if (item.isPk == 1) {
            // 做pk标识显示
            val ivPk = holder.getView<SVGAImageView>(R.id.iv_pk_tag)
            holder.setVisible(R.id.iv_pk_tag, true)
            SvgaLoader.getInstance().with(context).loadAsset("file:///android_asset/pk_tag.svga").into(ivPk)
        } else {
            holder.setVisible(R.id.iv_pk_tag, false)
        }
        if (item.isRoomPk == 1) {
            // 房间pk标识显示
            val ivRoomPk = holder.getView<SVGAImageView>(R.id.iv_room_pk_tag)
            holder.setVisible(R.id.iv_room_pk_tag, true)
            SvgaLoader.getInstance().with(context).loadAsset("file:///android_asset/room_pk_tag.svga").into(ivRoomPk)
        } else {
            holder.setVisible(R.id.iv_room_pk_tag, false)
        }
        if (item.redPacketExists == 1) {
            val svga = holder.getView<SVGAImageView>(R.id.iv_red_gift_tag)
            holder.setVisible(R.id.iv_red_gift_tag, true)
            SvgaLoader.getInstance().with(context).loadAsset("file:///android_asset/rp_active.svga").into(svga)
        } else {
            holder.setVisible(R.id.iv_red_gift_tag, false)
        }

        if (item.beastsFlag == 1) {
            val svga = holder.getView<SVGAImageView>(R.id.ivNain)
            holder.setVisible(R.id.ivNain, true)
            SvgaLoader.getInstance().with(context).loadAsset("file:///android_asset/year_beast_room_float.svga")
                .into(svga)
        } else {
            holder.setVisible(R.id.ivNain, false)
        }



        // 使用自定义的 ImageLoader
        ImageUtils.loadWithCorners(
            context,
            item.coverImage,
            PositionType.ALL,
            20f,
            holder.getView<ImageView>(R.id.ivCover)
        )
        // The same coverImage URL is loaded again here into ivHead, so the head view shows the
        // picture used for the rounded cover above.
        ImageUtils.loadWithCache(
            context,
            item.coverImage,
            holder.getView<ImageView>(R.id.ivHead)
        )

        // Any positive gameType first makes the voice view visible, but only 2 loads an asset; a
        // value such as 3 reaches the else branch and is hidden again.
        if (item.gameType > 0) {
            // 语音标识显示
            val rivVoice = holder.getView<SVGAImageView>(R.id.riv_voice)
            holder.setVisible(R.id.riv_voice, true)
            when (item.gameType) {
                2 -> {
                    SvgaLoader.getInstance().with(context).loadAsset("file:///android_asset/caici.svga")
                        .into(rivVoice)
                }

                else -> {
                    holder.setVisible(R.id.riv_voice, false)
                }
            }
        } else {
            holder.setVisible(R.id.riv_voice, false)
        }

        val secondTypeIcon = holder.getView<ImageView>(R.id.iv_type_icon)
        // A blank URL removes the icon from layout; otherwise Glide loads it with full disk
        // caching and a listener that resizes the view to match the image's proportions.
        if (item.gameSecondIcon.isBlank()) {
            secondTypeIcon.visibility = View.GONE
        } else {
            secondTypeIcon.visibility = View.VISIBLE
            Glide.with(context)
                .load(item.gameSecondIcon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        val originalWidth = resource.intrinsicWidth
                        val originalHeight = resource.intrinsicHeight
                        // Height is fixed at 14dp in pixels and width follows the drawable's
                        // aspect ratio. For example, a 40x20 drawable at density 3 gives a height
                        // of 42px, a ratio of 2.0 and a width of 84px.
                        val targetHeightPx = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            14f,
                            context.resources.displayMetrics
                        ).toInt()
                        val aspectRatio = originalWidth.toFloat() / originalHeight
                        val targetWidthPx = (targetHeightPx * aspectRatio).toInt()

                        val layoutParams = secondTypeIcon.layoutParams
                        layoutParams.width = targetWidthPx
                        layoutParams.height = targetHeightPx
                        // requestLayout is needed because changing the layoutParams fields alone
                        // does not measure the view again; returning false then lets Glide put the
                        // drawable into the target itself.
                        secondTypeIcon.requestLayout()
                        return false
                    }
                })
                .into(secondTypeIcon)
        }

    }

    private fun convertFollowUsers(
        holder: BaseViewHolder,
        item: FollowItemEntity,
    ) {
        val recyclerView =
            holder.getView<HorizontalRecyclerView>(R.id.user_recyclerview)
        val ivEmpty = holder.getView<ImageView>(R.id.iv_empty)
        // A non-empty list gets a new LinearLayoutManager and FollowUserRoomAdapter on each bind,
        // so nothing carries over from a recycled holder's earlier list; an empty list replaces
        // the strip with the empty image.
        if (item.followUserList.isNotEmpty()) {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = FollowUserRoomAdapter(context)
            recyclerView.adapter = adapter
            adapter.setNewItem(item.followUserList)
            adapter.setOnItemClickListener(object :
                com.melnovel.common.base.adapter.OnItemClickListener<FollowUserRoomVOList> {
                // Inside this listener, item is the clicked FollowUserRoomVOList, which shadows
                // the row's FollowItemEntity.
                override fun onItemClick(
                    view: View,
                    item: FollowUserRoomVOList,
                    position: Int,
                ) {
                    // The context is set on AppContextHolder before the jump call, whose arguments
                    // are roomId and then userId, both as strings.
                    AppContextHolder.setCurrentContext(context)
                    BaseManager.getInstance().callFunction(
                        FunType.FUN_TYPE_JUMP_TO_ROOM,
                        listOf(item.roomId.toString(), item.userId.toString())
                    )
                }
            })
            recyclerView.setVisible()
            ivEmpty.setGone()
        } else {
            recyclerView.setGone()
            ivEmpty.setVisible()
        }

    }
}
