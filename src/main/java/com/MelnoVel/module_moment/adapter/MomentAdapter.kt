/*
 * Binds one moment into a list row: the author header, a more-action drop-down, tags, an image
 * grid, collapsible content, time and counters, and an under-review overlay. Taps are not handled
 * here; they go to the ActionListener given to the constructor, together with the row's adapter
 * position and the item. Holders are recycled, so each section first resets its views or sets them
 * in both branches of its condition. Without that, a row could keep text, icons, listeners,
 * visibility or collapse state from the moment it showed before. The content section measures its
 * text only after layout, so its collapse state is settled later than the rest of the bind.
 */
package com.melnovel.module_moment.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageUtils
import app.resource.player.R.string as AppStrings
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.entity.moment.MomentItemModel
import com.melnovel.common.utils.DateUtils2
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.PopupHelper2
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.view.AutoFlowLayout
import grid.SpacingItemDecoration
import itemdrag.BadgeStyler
import app.json.setDebouncedClickListener
import app.json.setGone
import app.json.setVisible

/**
 * 动态Adapter
 * 用于动态列表中动态子项的渲染及逻辑处理
 */
class MomentAdapter(val listener: ActionListener?) :
    BaseAdapter<MomentItemModel>(R.layout.itemMoment) {


    /**
     * Fills the row section by section in a fixed order. The content text color is set in the
     * review section at the end, after the content section has set the text.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: MomentItemModel?
    ) {
        var ivAvatar = holder.getView<ImageView>(R.id.ivImage)
        var tvUserName = holder.getView<TextView>(R.id.tvUserName)
        var tvUserAge = holder.getView<TextView>(R.id.tvAge)
        var tvUserWealthLevel = holder.getView<TextView>(R.id.wealthText)
        var tvUserCharmLevel = holder.getView<TextView>(R.id.charmText)
        var tvUserBadge = holder.getView<ImageView>(R.id.ivUserTag)
        var ivMoreAction = holder.getView<ImageView>(R.id.ivReport)

        // A null item returns before any reset, so the row keeps whatever it showed last.
        if (item == null) return

        // The avatar, name, badge and more-action listener are cleared first, so a null basic
        // info does not keep the values from the previous bind.
        ivAvatar.setImageDrawable(null)
        ivAvatar.setOnClickListener(null)
        tvUserName.text = ""
        tvUserAge.text = ""
        tvUserWealthLevel.text = ""
        tvUserCharmLevel.text = ""
        tvUserBadge.setGone()
        ivMoreAction.setOnClickListener(null)
        item.userBasicInfoVO?.let { userBasicInfoVO ->
            ImageUtils.loadWithCache(ivAvatar.context, userBasicInfoVO.photo, ivAvatar)
            ivAvatar.setDebouncedClickListener {
                // The author id is passed as a String, converted from the model's id.
                listener?.onAvatarClick(userBasicInfoVO.userId.toString())
            }
            tvUserName.text = userBasicInfoVO.userName
            tvUserAge.text = userBasicInfoVO.age.toString()
            BadgeStyler.bindCountText(userBasicInfoVO.richLevel, tvUserWealthLevel)
            BadgeStyler.bindCountTextAlt(userBasicInfoVO.charmLevel, tvUserCharmLevel)
            // Only gender 1 gets the male style; every other value, including unset ones, gets the
            // female style.
            if (userBasicInfoVO.gender == 1) {
                tvUserAge.setBackgroundResource(R.drawable.bgGenderMale)
                tvUserAge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icGenderMale,
                    0,
                    0,
                    0
                )
            } else {
                tvUserAge.setBackgroundResource(R.drawable.bgGenderFemale)
                tvUserAge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icGenderFemale,
                    0,
                    0,
                    0
                )
            }
            // The badge was hidden in the reset above, so it shows only when a medal URL is
            // present.
            if (!userBasicInfoVO.medalUrl.isNullOrEmpty()) {
                ImageUtils.loadWithCache(tvUserBadge.context, userBasicInfoVO.medalUrl, tvUserBadge)
                tvUserBadge.setVisible()
            }

            //举报/删除
            val userInfoEntity: UserInfoEntity? = UserInfoCache.getCachedUserInfo() //获取当前用户信息
            // Both ids are compared as strings. With no cached user the left side is the text
            // "null", so the row gets the report menu.
            if (userInfoEntity?.userId.toString() == userBasicInfoVO.userId.toString()) { //是否是自己
                ivMoreAction.setDebouncedClickListener {
                    // The menu has one entry, so the selected index is not checked.
                    PopupHelper2.showDropDown(mContext,
                        ivMoreAction,
                        listOf(mContext.getString(AppStrings.delete)),
                        object :
                            PopupHelper2.PopupActionListener {
                            override fun onDropDownItemSelected(
                                index: Int,
                                popup: PopupWindow
                            ) {
                                PopupHelper2.dismissPopup()
                                // The position is read when the entry is tapped, not at bind time,
                                // so it reflects any moves since the bind. It can be
                                // RecyclerView.NO_POSITION if the row is no longer bound.
                                listener?.onDeleteClick(holder.absoluteAdapterPosition, item)
                            }
                        })
                }
            }else{
                ivMoreAction.setDebouncedClickListener {
                    PopupHelper2.showDropDown(mContext,
                        ivMoreAction,
                        listOf(mContext.getString(AppStrings.report)),
                        object :
                            PopupHelper2.PopupActionListener {
                            override fun onDropDownItemSelected(
                                index: Int,
                                popup: PopupWindow
                            ) {
                                PopupHelper2.dismissPopup()
                                //举报
                                listener?.onReportClick(holder.absoluteAdapterPosition, item)
                            }
                        })
                }
            }
        }

        //完整内容标签
        var fullDescTagView = holder.getView<AutoFlowLayout>(R.id.rcvMomentTag)
        // The flow layout is reused across binds, so the old tag views are removed before new ones
        // are added.
        fullDescTagView.removeAllViews()
        fullDescTagView.setGone()

        // Null tags keep the layout hidden; an empty list makes it visible with no children.
        item.tags?.let {
            fullDescTagView.setVisible()
            for (tag in it) {
                val tagView = LayoutInflater.from(holder.itemView.context)
                    .inflate(R.layout.itemMomentTag,fullDescTagView,false)
                tagView.findViewById<TextView>(R.id.tvTag).text = tag
                fullDescTagView.addView(tagView)
            }
        }

        //多张图片展示
        var rcvImage = holder.getView<RecyclerView>(R.id.rcvImage)
        rcvImage.setGone()
        item.resourceUrls?.let {
            rcvImage.setVisible()
            // A new image adapter is built on each bind, with the moment type passed in.
            val momentImageAdapter = MomentImageAdapter(mContext, item.type)
            rcvImage.adapter = momentImageAdapter
            // Only one spacing decoration is added per bind, so removing index 0 stops the spacing
            // from stacking on recycled rows.
            if(rcvImage.itemDecorationCount>0){
                rcvImage.removeItemDecorationAt(0)
            }

            momentImageAdapter.setOnItemClickListener { adapter, view, position ->
                listener?.onImageClick(position, item)
            }

            var layoutManager : RecyclerView.LayoutManager?=null
            var spaceItemDecoration : SpacingItemDecoration?=null
            // The column count follows the full URL count. One image gives 2 columns with no
            // spacing, 2 give 2 columns, 3 give 3 columns, and 4 or more (and an empty list) give
            // 4 columns, each with 6dp spacing.
            when(it.size){
                1->{
                    layoutManager = GridLayoutManager(holder.itemView.context, 2)
                }
                2->{
                    layoutManager = GridLayoutManager(holder.itemView.context, 2)
                    spaceItemDecoration = SpacingItemDecoration(2, DeviceUtils2.dpToPx(holder.itemView.context, 6f))
                }
                3->{
                    layoutManager = GridLayoutManager(holder.itemView.context, 3)
                    spaceItemDecoration = SpacingItemDecoration(3, DeviceUtils2.dpToPx(mContext, 6f))
                }
                else->{
                    layoutManager = GridLayoutManager(holder.itemView.context, 4)
                    spaceItemDecoration =  SpacingItemDecoration(4, DeviceUtils2.dpToPx(mContext, 6f))
                }
            }
            rcvImage.layoutManager = layoutManager
            spaceItemDecoration?.let {
                rcvImage.addItemDecoration(it)
            }

            // Type 2 with two or more URLs shows only the first URL. The columns were still chosen
            // from the full count, so 3 URLs give a 3-column grid with one cell.
            if(item.type != 2 || it.size < 2){
                momentImageAdapter.setNewData(it)
            }else{
                momentImageAdapter.setNewData(it.subList(0,1))
            }
        }

        //动态内容展示
        var tvContent = holder.getView<TextView>(R.id.tvContent)
        var tvMore = holder.getView<TextView>(R.id.tvMore)
        item.let {
            tvContent.text = ""
            tvMore.setGone()
            // Unlimited lines and no ellipsis are restored first, so the measurement below sees
            // the full line count and not a collapsed one from an earlier bind.
            tvContent.maxLines = Int.MAX_VALUE
            tvContent.ellipsize = null
            tvMore.setOnClickListener(null)
            it.content?.let { content ->
                tvContent.text = content

                // The line count is known only after layout. The listener removes itself on its
                // first call, so it runs once per bind.
                tvContent.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        val lineCount = tvContent.lineCount

                        // For example, text that lays out in 5 lines is cut to 3 with an ending
                        // ellipsis, and the toggle is shown. Text of 3 lines or fewer keeps the
                        // toggle hidden.
                        if (lineCount > 3) {
                            // 超过3行显示"全文"按钮
                            tvMore.setVisible()
                            // The expanded flag lives in this closure, one per bind, and each bind
                            // starts it collapsed.
                            var isExpanded = false
                            tvContent.maxLines = 3
                            tvContent.ellipsize = TextUtils.TruncateAt.END

                            tvMore.setDebouncedClickListener {
                                if (isExpanded) {
                                    // 收起
                                    tvContent.maxLines = 3
                                    tvContent.ellipsize = TextUtils.TruncateAt.END
                                    isExpanded = false
                                    tvMore.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0, R.drawable.icMoreExpand, 0
                                    )
                                } else {
                                    // 展开
                                    tvContent.maxLines = Int.MAX_VALUE
                                    tvContent.ellipsize = null
                                    isExpanded = true
                                    tvMore.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.drawable.icMoreCollapse,
                                        0
                                    )
                                }
                            }
                        }
                    }
                })
            }
        }


        // 时间/点赞/评论/转发
        var tvTime = holder.getView<TextView>(R.id.tvTime)
        var tvLike = holder.getView<TextView>(R.id.tvLike)
        var tvComment = holder.getView<TextView>(R.id.tvComment)
        var tvShare = holder.getView<TextView>(R.id.tvShare)

        // Same-day times show the localized "today" label plus hours and minutes; other days show
        // the full date and time.
        val createdAt = item.createdAt.toLong()
        if (DateUtils2.isSameDay(createdAt)) {
            tvTime.text =
                mContext.getString(AppStrings.today)+" " + DateUtils2.formatDateTimeSafe(
                    createdAt,
                    "HH:mm"
                )
        } else {
            tvTime.text = DateUtils2.formatDateTime(
                createdAt,
                "yyyy-MM-dd HH:mm"
            )
        }
        tvLike.text = "${item.likeNum}"
        tvComment.text = "${item.commentNum}"
        tvShare.text = "${item.shareNum}"

        tvShare.setDebouncedClickListener {
            listener?.onShareClick(holder.absoluteAdapterPosition, item)
        }

        // The like icon follows likeFlag. The adapter does not change the flag or the counts on
        // tap; that is left to the listener.
        if (item.likeFlag) {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icLiked,
                0,
                0,
                0
            )
        } else {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icLike,
                0,
                0,
                0
            )
        }
        tvLike.setDebouncedClickListener {
            listener?.onLikeClick(holder.absoluteAdapterPosition, item)
        }

        //审核相关
        var ivUnderReview = holder.getView<ImageView>(R.id.ivUnderReview)
        var viewReviewCover = holder.getView<View>(R.id.viewUnderReview)

        // Status 1 shows the review badge and the cover. The empty click listener makes the cover
        // take taps on its area.
        if (item.status == 1) {
            ivUnderReview.setVisible()
            viewReviewCover.setVisible()
            ivUnderReview.setImageResource(R.drawable.icUnderReview)
            // The content color is set in both branches so a recycled row does not keep the dimmed
            // color.
            tvContent.setTextColor(Color.parseColor("#4D252932"))
            viewReviewCover.setDebouncedClickListener {}
        } else {
            ivUnderReview.setGone()
            viewReviewCover.setGone()
            tvContent.setTextColor(Color.parseColor("#252932"))
            viewReviewCover.setOnClickListener(null)
        }

    }

    /**
     * 动态动作事件
     */
    interface ActionListener {
        /*举报*/
        fun onReportClick(position: Int, item: MomentItemModel)

        /*转发*/
        fun onShareClick(position: Int, item: MomentItemModel)


        /**
         * Only reports the tap; the item is not changed here.
         */
        fun onLikeClick(position: Int, item: MomentItemModel)

        /**
         * The position is the index in the image grid, which for trimmed type-2 moments is always
         * 0, not the row's position.
         */
        fun onImageClick(position: Int, item: MomentItemModel)

        /**
         * Receives the author id as a String.
         */
        fun onAvatarClick(userId: String)

        /**
         * Wired only on rows whose author id matches the cached current user.
         */
        fun onDeleteClick(position: Int, item: MomentItemModel)

    }

}
