/*
 * Renders a chat room's message list, with one layout and one bind routine for each message type.
 * A row's type comes from the message's msgType and picks the layout in onCreateBaseViewHolder.
 * convert then sends the holder to the matching bind method, using the same branch conditions. The
 * bind methods fill views, build styled text from small span helpers, and report taps through the
 * one onClickListener lambda as an integer code, the message, its position and a user id. All bind
 * methods share the context and the mutable roomType, which decides whether the fans-group plate
 * may show.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomAtMsgEntity
import com.melnovel.common.entity.RoomGameMsgEntity
import com.melnovel.common.entity.RoomMsg.WelcomeMsgEntity
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.utils.AgeCalculator
import com.melnovel.common.utils.CenteredImageSpan
import com.melnovel.common.utils.NinePatchParser
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.view.ColorTextView
import com.melnovel.common.view.SingerGradeSmallView
import com.melnovel.common.widget.FansGroupPlateView
import com.opensource.svgaplayer.SVGAImageView
import app.constants.RoomMsgType
import app.constants.RoomType
import app.image.ImageLoader2
import app.image.ImageUtils
import app.json.GsonProvider
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible
import app.room.R
import java.util.regex.Pattern

/**
 * onClickListener receives codes 1 to 7 depending on which view was tapped; the code is the only
 * thing that tells the caller which action happened. roomType is a var so setRoomType can change
 * it after construction.
 */
class RoomMsgAdapter(private var context: Context,
                     val onClickListener:(type: Int,item: RoomMsgEntity,position: Int,userId:Int)->Unit,
                     private var roomType: Int): BaseLoadMoreAdapter<RoomMsgEntity>() {

    /**
     * A null item or a null msgType gives 0. A type matching none of the listed codes falls into
     * the else branches of both onCreateBaseViewHolder and convert, so it gets the normal layout
     * and chat binding.
     */
    override fun addItemViewType(position: Int): Int {
        return getItem(position)?.msgType?:0
    }



    /**
     * The branch order here must match onCreateBaseViewHolder: each bind method looks up view ids
     * that exist only in the layout inflated for that type. Any exception from a bind method is
     * caught and logged, so one malformed message leaves its row partly filled but does not stop
     * the list from binding.
     */
    override fun convert(holder: BaseViewHolder, item:  RoomMsgEntity, position: Int) {
        try {
            // The holder's view type is used rather than item.msgType, so the bind routine always
            // matches the layout that was actually inflated for this holder.
            var type = holder.itemViewType
            if (type == RoomMsgType.CHAT.code) {
                //普通消息
                bindChatMsg(holder, item, position)
            }                                                                                                    //系统消息
            else if (type == RoomMsgType.MSG_TYPE_SYSTEM_NOTICE.code) {
                bindSystemNoticeMsg(holder, item, position)
            }                                                //关注
            else if (type == RoomMsgType.MSG_TYPE_FOLLOW.code) {
                bindFollowMsg(holder, item, position)
            }                                                         //关注粉丝团
            else if (type == RoomMsgType.MSG_TYPE_JOIN_FANS_GROUP.code) {
                bindFansGroupNotice(holder, item, position)
            }                                                //加入粉丝团
            else if (type == RoomMsgType.MSG_JOIN_FANS_GROUP.code) {
                bindJoinFansGroupMsg(holder, item, position)
            }                                                //进入房间
            else if (type == RoomMsgType.MSG_ENTERNORMAL.code) {
                bindEnterNormalMsg(holder, item, position)
            }                                                //欢迎
            else if (type == RoomMsgType.MSG_WELCOME.code) {
                bindWelcomeMsg(holder, item, position)
            }                                                //通知-从房间中休息
            else if (type == RoomMsgType.MSG_ATTROOM.code) {
                bindAttRoomMsg(holder, item, position)
            }                                               //去热闹
            else if (type == RoomMsgType.MSG_USE_HOT_CARD.code) {
                bindHotCardMsg(holder, item)
            }                                              //邀请上麦
            else if (type == RoomMsgType.MSG_INVITEWHEAT.code) {
                bindInviteWheatMsg(holder, item, position)
            }                                             //礼物消息
            else if (type == RoomMsgType.GIFT.code || type == RoomMsgType.GIFT_BATCH.code || type == RoomMsgType.GIFT_RANDOM.code) {
                bindGiftMsg(holder, item, position)
            }                                             //at消息
            else if (type == RoomMsgType.MSG_AITE.code) {
                bindAiteMsg(holder, item, position)
            }                                          //动画消息
            else if (type == RoomMsgType.MSG_ANIM.code) {
                bindAnimMsg(holder, item, position)
            }                                            //房间游戏消息
            else if (type == RoomMsgType.MSG_ROOM_GAME_START.code
                || type == RoomMsgType.MSG_ROOM_GAME_ANSWER.code
                || type == RoomMsgType.MSG_ROOM_GAME_CORRECT.code
                || type == RoomMsgType.MSG_ROOM_GAME_WRONG.code
                || type == RoomMsgType.MSG_ROOM_GAME_END.code
                || type == RoomMsgType.MSG_GUESSWORDS_OPEN.code
                || type == RoomMsgType.MSG_GUESSWORDS_SELECTAUTHOR.code
                || type == RoomMsgType.MSG_GUESSWORDS_SELECTWORDS.code
                || type == RoomMsgType.MSG_GUESSWORDS_PUBLISHANSWER_ENDGAME.code) {
                bindRoomGameMsg(holder, item)
            }                                 //游戏消息处理
            else if (type == RoomMsgType.MSG_BOMB_OPEN.code
                || type == RoomMsgType.MSG_BOMB_BOMB.code
                || type == RoomMsgType.MSG_BOMB_UPDATE_NUMBER.code
                || type == RoomMsgType.MSG_BOMB_NEW.code
                || type == RoomMsgType.MSG_BOMB_OVER.code) {
                bindBombMsg(holder, item)
            }                                 //处理谁是卧底消息
            else if (type == RoomMsgType.MSG_UNDER_COVER_START.code
                || type == RoomMsgType.MSG_UNDER_COVER_JOIN.code
                || type == RoomMsgType.MSG_UNDER_COVER_OUT.code
                || type == RoomMsgType.MSG_UNDER_COVER_END.code
                || type == RoomMsgType.MSG_UNDER_COVER_AGAIN.code
                || type == RoomMsgType.MSG_UNDER_COVER_CLOSE.code) {
                bindUnderCoverMsg(holder, item)
            }                                //表白消息处理
            else if (type == RoomMsgType.LOVE_CONFESSION.code) {
                bindConfessionMsg(holder, item, position)
            }                              //普通消息
            else {
                bindChatMsg(holder, item, position)
            }
        } catch (e: Exception) {
            // The whole item is logged with the error message so the failing payload can be found.
            LogUtils.e("RoomMsgAdapter", "item:$item,${e.message}")
        }
    }

    /**
     * 普通消息处理
     */
    private fun bindChatMsg(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // This call sits outside the local try, so a failure in the header goes to convert's catch
        // and the content below is never bound.
        bindUserHeader(holder, item, position)
        try {
            var content = item.content.toString()

            var tv_content: TextView = holder.getView(R.id.tv_content)
            // Returning true consumes the long press, so it is not passed on to any other
            // long-press handling.
            tv_content.setOnLongClickListener {
                return@setOnLongClickListener true
            }
            // The bubble is set before the blank-content return, so a recycled row never keeps the
            // previous message's bubble. A non-blank chatBubbles URL is loaded as a nine-patch;
            // otherwise the default bubble shape is used.
            val iv_bubble = holder.getView<ImageView>(R.id.iv_bubble)
            val bubbleUrl = item.UserData?.chatBubbles
            if (!bubbleUrl.isNullOrBlank()) {
                NinePatchParser.loadFromFile(context, iv_bubble, bubbleUrl)
            } else {
                iv_bubble.setBackgroundResource(R.drawable.room_shape_chat_bubble)
            }

            // The text is cleared before the early return, so a blank message shows empty rather
            // than the recycled row's old text.
            tv_content.text = ""
            if (content.isBlank()) {
                return
            }
            // Matches an img tag in all-lowercase or all-uppercase, closed by "/>", "></img>" or a
            // bare ">". The lazy middle stops at the first closing that fits. Example: "hi<img
            // src=\"e1\"/>yo" yields the runs "hi", the tag, and then "yo".
            val pattern = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)")
            val matcher = pattern.matcher(content)
            var lastPos = 0
            var hasImage = false
            while (matcher.find()) {
                hasImage = true
                // Each pass appends the plain text between the previous tag's end and this tag's
                // start, then the tag turned into an emoticon span.
                tv_content.append(content.substring(lastPos, matcher.start()))
                val imgTag = content.substring(matcher.start(), matcher.end())
                tv_content.append(buildEmoticonSpan(imgTag))
                lastPos = matcher.end()
            }
            // With no tag, the raw content is set in one step; otherwise only the text after the
            // last tag is still missing.
            if (!hasImage) {
                tv_content.text = content
            } else {
                tv_content.append(content.substring(lastPos, content.length))
            }
        } catch (e: Exception) {
            LogUtils.d("covertNormal", e.message.toString())
        }
    }

    /**
     * 处理系统消息
     */
    private fun bindSystemNoticeMsg(
        holder: BaseViewHolder,
        item: RoomMsgEntity,
        position: Int
    ) {
        // Both the title and the description come straight from the message fields.
        holder.setText2(R.id.tv_system_type, item.content)
        holder.setText2(R.id.tv_system_desc, item.desc)
    }

    /**
     * 关注消息
     */
    private fun bindFollowMsg(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // Tapping the follow icon reports code 1 with the sender's id. UserData is dereferenced
        // only at tap time.
        holder.getView<ImageView>(R.id.iv_attention).setOnClickListener {
            onClickListener.invoke(1, item, position, item.UserData!!.userId.toInt())
        }
        // The label depends only on isFollow; the callback is expected to update the item and
        // rebind to flip it.
        if (item.isFollow) {
            holder.setTextSelected(R.id.tv_attention_status, "已关注")
        } else {
            holder.setTextSelected(R.id.tv_attention_status, "点击关注")
        }
    }

    /**
     * 加入群通知
     */
    private fun bindFansGroupNotice(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // Tapping anywhere on the row reports code 7 with the sender's id.
        holder.getView<RelativeLayout>(R.id.rl_join_fans_group).clickWithTrigger {
            onClickListener.invoke(7, item, position, item.UserData!!.userId.toInt())
        }
        // The join icon is hidden once isJoinFansGroup is true, and shown again otherwise, so
        // recycled rows are reset.
        if (item.isJoinFansGroup) {
            holder.getView<View>(R.id.iv_join_fans_group).setGone()
        } else {
            holder.getView<View>(R.id.iv_join_fans_group).setVisible()
        }
    }

    /**
     * 加入粉丝团消息
     */
    private fun bindJoinFansGroupMsg(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // The count is converted to text before being shown.
        holder.setText2(R.id.tv_name, item.userName)
        holder.setTextSelected(R.id.tv_count, item.count.toString())
    }

    /**
     * 谁是卧底上下线
     */
    private fun bindUnderCoverMsg(holder: BaseViewHolder, item: RoomMsgEntity) {
        val tvGame = holder.getView<TextView>(R.id.tv_game)
        // Only the "out" type gets the out color and background. Start, join, end, again and close
        // all share the "in" style. The text is the message content in both cases.
        if (item.msgType == RoomMsgType.MSG_UNDER_COVER_OUT.code) {
            tvGame.text = item.content
            tvGame.setTextColor(context.getColor(R.color.c_f510ed))
            tvGame.setBackgroundResource(R.drawable.room_txt_player_out)
        } else {
            tvGame.text = item.content
            tvGame.setTextColor(context.getColor(R.color.c_faee09))
            tvGame.setBackgroundResource(R.drawable.room_txt_player_in)
        }
    }

    /**
     * 处理炸弹上下线
     */
    private fun bindBombMsg(holder: BaseViewHolder, item: RoomMsgEntity) {
        val tvGame = holder.getView<TextView>(R.id.tv_game)
        // Only MSG_BOMB_BOMB uses the red style. Open, update-number, new and over all use the
        // join style with the content as text.
        if (item.msgType == RoomMsgType.MSG_BOMB_BOMB.code) {
            tvGame.text = item.content
            tvGame.setTextColor(context.getColor(R.color.c_e71f19))
            tvGame.setBackgroundResource(R.drawable.room_txt_rp_boom)
        } else {
            tvGame.text = item.content
            tvGame.setTextColor(context.getColor(R.color.c_1cd604))
            tvGame.setBackgroundResource(R.drawable.room_txt_rp_join)
        }
    }

    /**
     * 处理猜成语消息
     */
    private fun bindRoomGameMsg(holder: BaseViewHolder, item: RoomMsgEntity) {
        // Unlike the bomb and under-cover rows, the text here is fixed for each type and ignores
        // content. Only the correct and wrong cases insert the sender's name.
        LogUtils.d("covertRoomGame", "item: $item")
        var view = holder.getView<TextView>(R.id.tv_game)
        var msgType = item.msgType
        // Each branch sets text, color and background together, because the game layout is shared
        // by recycled rows of this type.
        if (msgType == RoomMsgType.MSG_ROOM_GAME_START.code) {
            view.text = "即将开始猜词"
            view.setTextColor(Color.parseColor("#01C9D5"))
            view.setBackgroundResource(R.drawable.room_txt_game_bg)
        } else if (msgType == RoomMsgType.MSG_ROOM_GAME_ANSWER.code) {
            view.text = "出题人公布了答案本轮游戏结束"
            view.setTextColor(Color.parseColor("#01C9D5"))
            view.setBackgroundResource(R.drawable.room_txt_game_bg)
        } else if (msgType == RoomMsgType.MSG_ROOM_GAME_CORRECT.code) {
            view.text = "恭喜~" + item.UserData?.name + "答对了"
            view.setTextColor(Color.parseColor("#69A5FF"))
            view.setBackgroundResource(R.drawable.room_txt_game_bg2)
        } else if (msgType == RoomMsgType.MSG_ROOM_GAME_WRONG.code) {
            view.text = "哦嚯~" + item.UserData?.name + "答错了"
            view.setTextColor(Color.parseColor("#FF82AE"))
            view.setBackgroundResource(R.drawable.room_txt_game_bg3)
        } else if (msgType == RoomMsgType.MSG_ROOM_GAME_END.code) {
            view.text = "游戏已关闭"
            view.setTextColor(Color.parseColor("#01C9D5"))
            view.setBackgroundResource(R.drawable.room_txt_game_bg)
        } else if (msgType == RoomMsgType.MSG_GUESSWORDS_OPEN.code) {
            view.text = "主持人开启了大家来猜词"
            view.setTextColor(Color.parseColor("#01C9D5"))
            view.setBackgroundResource(R.drawable.room_txt_game_bg)
        } else if (msgType == RoomMsgType.MSG_GUESSWORDS_SELECTAUTHOR.code) {
            view.text = "主持人正在选择出题人"
            view.setBackgroundResource(R.drawable.room_txt_game_bg)
        } else if (msgType == RoomMsgType.MSG_GUESSWORDS_SELECTWORDS.code) {
            view.text = "出题人正在选词"
            view.setTextColor(Color.parseColor("#01C9D5"))
            view.setBackgroundResource(R.drawable.room_txt_game_bg)
        } else if (msgType == RoomMsgType.MSG_GUESSWORDS_PUBLISHANSWER_ENDGAME.code) {
            view.text = "出题人公布了答案本次游戏结束"
            view.setTextColor(Color.parseColor("#01C9D5"))
            view.setBackgroundResource(R.drawable.room_txt_game_bg)
        }
    }

    /**
     * 进入房间
     */
    private fun bindEnterNormalMsg(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // Without user data the row is left as it was; nothing here is reset.
        val userInfo = item.UserData ?: return
        val ivNew = holder.getView<ImageView>(R.id.iv_user_new_tag)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvNoticeTxt = holder.getView<TextView>(R.id.tv_welcome_notice)
        // The current time is in whole seconds, so the expiry fields are compared as seconds since
        // the epoch.
        val curTime = System.currentTimeMillis() / 1000
        //新用户id
        if (userInfo.newUserTagFlag) {
            ivNew.setVisible()
        } else {
            ivNew.setGone()
        }

        // Non-empty content only selects the couple-vehicle wording; the content itself is never
        // displayed.
        val couple = item.content

        //文本描述
        if (couple.isNullOrEmpty()) {
            val enterDesc = "进入房间"
            //后台剩余时间
            val desDelayTime = userInfo.erExpiredTime - curTime
            if (desDelayTime <= 0 && userInfo.erExpiredTime != -1L) {//正常进入房间
                tvNoticeTxt.text = enterDesc
            } else {
                val entrance = userInfo.entrance
                // The vehicle text needs a non-blank entrance field; the name shown comes from
                // entranceName.
                if (!entrance.isNullOrBlank()) {//有进场座驾
                    tvNoticeTxt.text = "带着TA的 ${userInfo.entranceName} 座驾${enterDesc}"
                } else {                                                //无进场座驾
                    tvNoticeTxt.text = enterDesc
                }
            }
        } else {
            val coupleDesc = "天作之合双人座驾进入房间"
            // This follows the same expiry rule as the single-vehicle branch, including the -1
            // sentinel, but uses the couple-vehicle fields.
            val desDelayTime = userInfo.coupleEntranceCarExpiredTime - curTime
            if (desDelayTime <= 0 && userInfo.coupleEntranceCarExpiredTime != -1L) {
                tvNoticeTxt.text = "进入房间"
            } else {
                val coupleEntranceCar = userInfo.coupleEntranceCar
                if (!coupleEntranceCar.isNullOrBlank()) {
                    tvNoticeTxt.text =
                        "带着TA的 ${userInfo.coupleEntranceCarName} ${coupleDesc}"
                } else {
                    tvNoticeTxt.text = "进入房间"
                }
            }
        }

        //昵称
        tvName.text = userInfo.name
        //判断用户是否自己
        var userInfoEntity = UserInfoCache.getCachedUserInfo()
        // The user row is hidden when the entering user is the cached current user. With no cached
        // user, its visibility is left as the recycled row had it.
        userInfoEntity?.let {
            if (it.userId == userInfo.userId) {
                holder.getView<View>(R.id.ll_user).setGone()
            } else {
                holder.getView<View>(R.id.ll_user).setVisible()
            }
        }

        //昵称性别颜色
        if (userInfo.gender == 1) {
            tvName.setTextColor(Color.parseColor("#5EBBFF"))
        } else {
            tvName.setTextColor(Color.parseColor("#FF8CDF"))
        }
        //点击事件
        holder.getView<TextView>(R.id.ll_user).clickWithTrigger {
            onClickListener.invoke(2, item, position, userInfo.userId.toInt())
        }
        tvName.clickWithTrigger {
            onClickListener.invoke(6, item, position, userInfo.userId.toInt())
        }
    }


    /**
     * 欢迎
     */
    private fun bindWelcomeMsg(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // The fans-group plate needs both an image URL and a group name, and is shown only in
        // anchor rooms. In any other room type it is filled but hidden.
        var plateView = holder.getView<FansGroupPlateView>(R.id.tv_fans_group)
        // UserData is dereferenced without a check, so a welcome message without user data throws
        // and is logged by convert.
        val imgUrl = item.UserData!!.imgUrl
        val fansGroupName = item.UserData!!.fansGroupName
        if (!imgUrl.isNullOrBlank() && !fansGroupName.isNullOrBlank()) {
            plateView.setGroup(imgUrl, fansGroupName)
            if (roomType != RoomType.ROOM_TYPE_ANCHOR.id) {
                plateView.setGone()
            } else {
                plateView.setVisible()
            }
        } else {
            plateView.setGone()
        }
        bindUserHeader(holder, item, position)
        var content = item.content
        // The content is a JSON welcome payload. Its normalText holds a "[userName1]" placeholder,
        // which is replaced by "@" plus the name.
        var bean = GsonProvider.getGson().fromJson(content, WelcomeMsgEntity::class.java)
        var normalTxt = bean.normalText
        var sp = SpannableString(normalTxt.replace("[userName1]", "@" + bean.userName1))
        var clickSpan = WelcomeNameSpan(
            if (bean.userGender1 == 1) Color.parseColor("#5EBBFF") else Color.parseColor("#FF8CDF"),
            this,
            item,
            position,
            bean
        )
        // Example: normalText "hi [userName1]!" with userName1 "Ann" becomes "hi @Ann!". The index
        // is 3 and the span runs from 3 to 3+3+1=7, covering "@Ann". Without the placeholder the
        // index is -1, setSpan throws, and convert logs the failure.
        var index = sp.indexOf("@" + bean.userName1)
        sp.setSpan(
            clickSpan,
            index,
            index + bean.userName1.length + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        var tv_content: TextView = holder.getView(R.id.tv_content)
        tv_content.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        // LinkMovementMethod is what routes taps to clickable spans in a TextView. It must be set
        // for the name span to respond.
        tv_content.movementMethod = LinkMovementMethod.getInstance()
        // The text is cleared and then appended, so the span survives as a spanned run.
        tv_content.text = ""
        tv_content.append(sp)


        val flowerEffect = holder.getView<SVGAImageView>(R.id.svga_flower_effect)
        val starEffect = holder.getView<SVGAImageView>(R.id.svga_star_effect)
        val planeEffect = holder.getView<SVGAImageView>(R.id.svga_plane_effect)
        val fireworkEffect = holder.getView<SVGAImageView>(R.id.svga_firework_effect)

        //处理聊天气泡
        val iv_bubble = holder.getView<ImageView>(R.id.iv_bubble)
        val bubbleUrl = item.UserData?.chatBubbles
        if (!bubbleUrl.isNullOrBlank()) {
            NinePatchParser.loadFromFile(context, iv_bubble, bubbleUrl)
        } else {
            iv_bubble.setBackgroundResource(R.drawable.room_shape_chat_bubble)
        }
    }


    /**
     * 通知-从房间中休息
     */
    private fun bindAttRoomMsg(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // Rows without user data are left untouched.
        if (item.UserData == null) {
            return
        }
        var tv_content: TextView = holder.getView(R.id.tv_name)
        var userInfo = UserInfoCache.getCachedUserInfo()
        // The current user's own row shows "我" instead of a name. Without a cached user it is
        // never treated as self.
        var isSelf = userInfo != null && item.UserData!!.userId == userInfo.userId
        if (isSelf) {
            tv_content.text = "我"
        } else {
            tv_content.text = item.UserData!!.name
        }
        if (item.UserData!!.gender == 1) {
            tv_content.setTextColor(Color.parseColor("#5EBBFF"))
        } else {
            tv_content.setTextColor(Color.parseColor("#FF8CDF"))
        }
        // Tapping the name reports code 6 with the sender's id.
        tv_content.setOnClickListener {
            onClickListener.invoke(6, item, position, item.UserData!!.userId.toInt())
        }
    }

    /**
     * 动画
     */
    private fun bindAnimMsg(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // The header is bound first; the animation views below are then reset for this row.
        bindUserHeader(holder, item, position)
        // The first three animation views are hidden before the switch, and 304 a few lines later,
        // so a recycled row shows only the view for the current animId. An unknown animId leaves
        // all four hidden.
        var iv_anim_301 = holder.getView<ImageView>(R.id.iv_anim_301)
        iv_anim_301.setGone()
        var iv_anim_302 = holder.getView<ImageView>(R.id.iv_anim_302)
        iv_anim_302.setGone()
        var iv_anim_303 = holder.getView<ImageView>(R.id.iv_anim_303)
        iv_anim_303.setGone()
        var iv_anim_304 = holder.getView<ImageView>(R.id.iv_anim_304)
        var svga_flower_effect = holder.getView<SVGAImageView>(R.id.svga_flower_effect)
        var svga_star_effect = holder.getView<SVGAImageView>(R.id.svga_star_effect)
        var svga_plane_effect = holder.getView<SVGAImageView>(R.id.svga_plane_effect)
        var svga_firework_effect = holder.getView<SVGAImageView>(R.id.svga_firework_effect)
        val iv_bubble = holder.getView<ImageView>(R.id.iv_bubble)
        val bubbleUrl = item.UserData?.chatBubbles
        if (!bubbleUrl.isNullOrBlank()) {
            NinePatchParser.loadFromFile(context, iv_bubble, bubbleUrl)
        } else {
            iv_bubble.setBackgroundResource(R.drawable.room_shape_chat_bubble)
        }

        // Same plate rule as the welcome row: it needs both fields and is visible only in anchor
        // rooms.
        var plateView = holder.getView<FansGroupPlateView>(R.id.tv_fans_group)
        val imgUrl = item.UserData!!.imgUrl
        val fansGroupName = item.UserData!!.fansGroupName
        if (!imgUrl.isNullOrBlank() && !fansGroupName.isNullOrBlank()) {
            plateView.setGroup(imgUrl, fansGroupName)
            if (roomType != RoomType.ROOM_TYPE_ANCHOR.id) {
                plateView.setGone()
            } else {
                plateView.setVisible()
            }
        } else {
            plateView.setGone()
        }
        iv_anim_304.setGone()
        val animJava = GsonProvider.getGson()
        // The content is parsed as a game payload. animId picks the animation, and res names the
        // final result.
        val anim: RoomGameMsgEntity = animJava?.fromJson(
            item.content,
            RoomGameMsgEntity::class.java
        ) as RoomGameMsgEntity
        when (anim.animId) {
            // The animation drawable is shown and played once. After 1700 ms the view is swapped
            // to a still image chosen by which keyword res contains, and the last image is the
            // fallback when neither keyword appears.
            301 -> {
                iv_anim_301.setImageResource(R.drawable.room_game_anim_301)
                iv_anim_301.setVisible()
                iv_anim_301.postDelayed(Runnable {
                    if (anim.res.indexOf("jiandao") > -1) {
                        iv_anim_301.setImageResource(R.mipmap.room_game_jiandao)
                    } else if (anim.res.indexOf("shitou") > -1) {
                        iv_anim_301.setImageResource(R.mipmap.room_game_shitou)
                    } else {
                        iv_anim_301.setImageResource(R.mipmap.room_game_bu)
                    }
                }, 1700)

                // The delayed swap is posted before the animation starts. Both count from this
                // same bind, so the still image replaces the animation after 1700 ms of playback.
                if (iv_anim_301.drawable != null) {
                    // The image set above is expected to be an AnimationDrawable. isOneShot stops
                    // it on the last frame instead of looping.
                    val animationDrawable = iv_anim_301.drawable as AnimationDrawable
                    animationDrawable.isOneShot = true
                    animationDrawable.start()
                }
            }

            302 -> {
                iv_anim_302.setImageResource(R.drawable.room_game_anim_302)
                iv_anim_302.setVisible()
                iv_anim_302.postDelayed(Runnable {
                    // Everything after "shaizi-" (7 characters) forms the resource name. For
                    // example, res "a/shaizi-4" gives an index of 2, the text from 9 is "4", and
                    // the name is "ani_room_game_ysz_shaizi_4". If the marker is missing, the
                    // image stays on the animation.
                    val number_pos = anim.res.indexOf("shaizi-")
                    if (number_pos > -1) {
                        var number = anim.res.substring(number_pos + 7, anim.res.length)
                        // getIdentifier returns 0 when no mipmap with that name exists in the
                        // package.
                        iv_anim_302.setImageResource(
                            context.resources.getIdentifier(
                                "ani_room_game_ysz_shaizi_$number",
                                "mipmap", context.packageName
                            )
                        )
                    }
                }, 960)
                // The 960 ms swap is scheduled before the one-shot playback starts.
                if (iv_anim_302.drawable != null) {
                    val animationDrawable = iv_anim_302.drawable as AnimationDrawable
                    animationDrawable.isOneShot = true
                    animationDrawable.start()
                }
            }

            303 -> {
                iv_anim_303.setImageResource(R.drawable.room_game_anim_303)
                iv_anim_303.setVisible()
                iv_anim_303.postDelayed(Runnable {
                    // "guessNum/" is 9 characters long. For example, res "x/guessNum/7" gives an
                    // index of 2, the text from 11 is "7", and the name is "ani_room_game_sz_7".
                    val number_pos = anim.res.indexOf("guessNum/")
                    if (number_pos > -1) {
                        var number = anim.res.substring(number_pos + 9, anim.res.length)
                        iv_anim_303.setImageResource(
                            context.resources.getIdentifier(
                                "ani_room_game_sz_$number",
                                "mipmap", context.packageName
                            )
                        )
                    }
                }, 1700)
                if (iv_anim_303.drawable != null) {
                    val animationDrawable = iv_anim_303.drawable as AnimationDrawable
                    animationDrawable.isOneShot = true
                    animationDrawable.start()
                }
            }

            // 304 only plays its one-shot animation; no result image replaces it.
            304 -> {
                iv_anim_304.setImageResource(R.drawable.room_game_anim_304)
                iv_anim_304.setVisible()
                if (iv_anim_304.drawable != null) {
                    val animationDrawable = iv_anim_304.drawable as AnimationDrawable
                    animationDrawable.isOneShot = true
                    animationDrawable.start()
                }
            }
        }
    }


    /**
     * 去热闹
     */
    private fun bindHotCardMsg(holder: BaseViewHolder, item: RoomMsgEntity) {
        // Rows without user data are left untouched.
        if (item.UserData == null) {
            return
        }
        var tv_name: TextView = holder.getView(R.id.tv_name)
        var tv_content: TextView = holder.getView(R.id.tv_card_content)
        var userInfo = UserInfoCache.getCachedUserInfo()
        // Shows "我" for the current user, otherwise the sender's name. The card text is the raw
        // content.
        var isSelf = userInfo != null && item.UserData!!.userId == userInfo.userId
        if (isSelf) {
            tv_name.text = "我"
        } else {
            tv_name.text = item.UserData!!.name
        }
        // The same gender rule as elsewhere: 1 gets blue, anything else gets pink.
        if (item.UserData!!.gender == 1) {
            tv_name.setTextColor(Color.parseColor("#5EBBFF"))
        } else {
            tv_name.setTextColor(Color.parseColor("#FF8CDF"))
        }
        tv_content.text = item.content
    }


    /**
     * 邀请上麦
     */
    private fun bindInviteWheatMsg(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // Rows without user data are left untouched.
        if (item.UserData == null) {
            return
        }
        var tv_content: TextView = holder.getView(R.id.tv_name)
        tv_content.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        tv_content.text = ""
        val name = item.UserData!!.name
        // The whole name is colored by gender, and then the fixed invitation sentence follows as
        // plain text.
        val spannableString = SpannableString(name)
        val color = if (item.UserData!!.gender == 1) {
            Color.parseColor("#5EBBFF")
        } else {
            Color.parseColor("#FF8CDF")
        }
        val colorSpan = ForegroundColorSpan(color)
        spannableString.setSpan(
            colorSpan,
            0,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv_content.append(spannableString)
        tv_content.append(" 进入房间1分钟了，快去邀请他上麦吧！")
        // The invite button reports code 3 and tapping the name reports code 6, both with the
        // user's id.
        holder.getView<TextView>(R.id.tv_invite).setOnClickListener {
            onClickListener.invoke(3, item, position, item.UserData!!.userId.toInt())
        }
        tv_content.setOnClickListener {
            onClickListener.invoke(6, item, position, item.UserData!!.userId.toInt())
        }
    }


    /**
     * 礼物消息
     */
    private fun bindGiftMsg(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // All three parts are required. If any is null the row keeps its recycled text.
        if (item.giverData == null || item.recieverData == null || item.giftData == null) {
            return
        }

        // The text is cleared, and LinkMovementMethod is set so the clickable name spans appended
        // below respond to taps.
        var tv_content = holder.getView<TextView>(R.id.tv_content).apply {
            setOnLongClickListener {
                return@setOnLongClickListener true
            }

            text = ""
            movementMethod = LinkMovementMethod.getInstance()
        }

        // 构建赠送人部分
        item.giverData!!.giverName.let { name ->
            val gender = item.giverData!!.giverGender
            // The giver's name becomes a clickable span carrying giverUserId.
            tv_content.append(buildClickableName(name, gender, item, position, item.giverData!!.giverUserId))
        }

        // 构建接收人部分
        if (item.isAllMicGift) {
            // An all-mic gift replaces the whole receiver list with a fixed phrase.
            tv_content.append(" 全麦打赏 ")
        } else {
            tv_content.append(" 赠送 ")
            item.recieverData!!.recieverName?.let { names ->
                if (names.isNotEmpty()) {
                    // 连续重复的接收人只显示一次
                    var lastName = ""
                    // Consecutive equal names are shown once. For example, receivers [A, A, B, A]
                    // show as "A、B、A". The first entry is always shown, because lastName starts
                    // blank, and every later shown name is preceded by "、". Blank names never
                    // count as repeats.
                    for (index in names.indices) {
                        val isRepeat = lastName.isNotBlank()
                                && lastName == item.recieverData!!.recieverName?.get(index).toString()
                        if (!isRepeat) {
                            if (index > 0 && index < item.recieverData!!.recieverName!!.size) {
                                tv_content.append("、")
                            }
                            val name = item.recieverData!!.recieverName?.get(index) ?: ""
                            var gender = 1
                            // Gender defaults to 1 and is read before the id. If either lookup
                            // fails, because a list is shorter, an entry is null or an id is not
                            // numeric, the lists are logged and id 0 is used. A gender already
                            // read is kept.
                            val id = try {
                                gender = item.recieverData!!.recieverGender?.get(index) ?: 1
                                item.recieverData!!.recieverUserId?.get(index)!!.toInt()
                            } catch (e: Exception) {
                                LogUtils.e("covertGift", "gender:${item.recieverData!!.recieverGender.toString()},id:${item.recieverData!!.recieverUserId}")
                                0
                            }
                            tv_content.append(buildClickableName(name, gender, item, position, id))
                        }
                        // lastName is updated even for skipped entries, so only back-to-back
                        // duplicates collapse.
                        lastName = item.recieverData!!.recieverName?.get(index).toString()
                    }
                }
            }
        }

        // 构建礼物部分
        tv_content.append(" ")

        // The tag picks how the gift is described. When originGiftName is null, a fixed label for
        // each tag stands in for it.
        item.giftData!!.giftNumber.let { giftNumber ->
            if (item.giftData!!.tag == "blindBox") {
                // For blind boxes, when originGiftName is null, giftNumber is 3, content is empty
                // and giftName is "G", the text reads "星座盲盒x3，解锁 Gx3". Non-empty content replaces
                // the "Gx3" part.
                item.giftData!!.originGiftName?.let {
                    tv_content.append(buildColoredText(it, "#00C8D4"))
                } ?: run {
                    tv_content.append(buildColoredText("星座盲盒", "#00C8D4"))
                }
                tv_content.append("x$giftNumber")
                tv_content.append("，解锁 ")
                if (item.giftData!!.content.isNotEmpty()) {
                    tv_content.append(buildColoredText(item.giftData!!.content, "#00C8D4"))
                } else {
                    tv_content.append(buildColoredText("${item.giftData!!.giftName}x$giftNumber", "#00C8D4"))
                }
            } else if (item.giftData!!.tag == "draw") {
                // For draw, fortune, deepsea and secretRealm, the name and count are always shown.
                // The unlock suffix comes from appendGiftUnlock and may be empty.
                item.giftData!!.originGiftName?.let {
                    tv_content.append(buildColoredText(it, "#00C8D4"))
                } ?: run {
                    tv_content.append(buildColoredText("集运签", "#00C8D4"))
                }
                tv_content.append("x$giftNumber")
                appendGiftUnlock(tv_content, item)
            } else if (item.giftData!!.tag == "fortune") {
                item.giftData!!.originGiftName?.let {
                    tv_content.append(buildColoredText(it, "#00C8D4"))
                } ?: run {
                    tv_content.append(buildColoredText("每日运势", "#00C8D4"))
                }
                tv_content.append("x$giftNumber")
                appendGiftUnlock(tv_content, item)
            } else if (item.giftData!!.tag == "deepsea") {
                item.giftData!!.originGiftName?.let {
                    tv_content.append(buildColoredText(it, "#00C8D4"))
                } ?: run {
                    tv_content.append(buildColoredText("深海寻宝", "#00C8D4"))
                }
                tv_content.append("x$giftNumber")
                appendGiftUnlock(tv_content, item)
            } else if (item.giftData!!.tag == "secretRealm") {
                item.giftData!!.originGiftName?.let {
                    tv_content.append(buildColoredText(it, "#00C8D4"))
                } ?: run {
                    tv_content.append(buildColoredText("秘境寻踪", "#00C8D4"))
                }
                tv_content.append("x$giftNumber")
                appendGiftUnlock(tv_content, item)
            } else if (item.giftData!!.tag == "adventureLottery") {
                // For adventureLottery, the gift name and content are always shown, with no
                // fallback label.
                tv_content.append(buildColoredText(item.giftData!!.giftName, "#00C8D4"))
                tv_content.append("x$giftNumber")
                tv_content.append("，解锁 ")
                tv_content.append(buildColoredText(item.giftData!!.content, "#00C8D4"))
            } else {
                // Any other tag gives one colored "namexcount" run.
                tv_content.append(buildColoredText("${item.giftData!!.giftName}x${giftNumber}", "#00C8D4"))
            }
        }
    }

    /**
     * 消息绑定
     */
    private fun bindConfessionMsg(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // The header is bound even when the gift data is missing, because the null check comes
        // after it.
        bindUserHeader(holder, item, position)
        try {
            if (item.giftData == null) {
                return
            }

            var content = item.giftData!!.content.toString()
            var tv_content: TextView = holder.getView(R.id.tv_content)
            tv_content.text = ""
            tv_content.movementMethod = LinkMovementMethod.getInstance()
            tv_content.setOnLongClickListener {
                return@setOnLongClickListener true
            }
            val iv_bubble = holder.getView<ImageView>(R.id.iv_bubble)
            // The bubble here comes only from the gift's customBubble, never from the sender's
            // chatBubbles.
            NinePatchParser.loadFromFile(context, iv_bubble, item.giftData?.customBubble)
            // Only the first receiver is greeted. Its gender and id entries must exist, or the
            // exception is caught below and the rest of the text is not appended.
            if (item.recieverData != null
                && item.recieverData!!.recieverName != null
                && item.recieverData!!.recieverName!!.isNotEmpty()) {
                tv_content.append("亲爱的 ")
                val name = item.recieverData!!.recieverName!![0]!!
                val gender = item.recieverData!!.recieverGender!![0]!!
                val id = item.recieverData!!.recieverUserId!![0]!!.toInt()
                tv_content.append(buildClickableName(name, gender, item, position, id))
                tv_content.append(" ")
            }
            // Blank content stops after the greeting, so only "亲爱的 name" shows.
            if (content.isBlank()) {
                return
            }

            val pattern = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)")
            val matcher = pattern.matcher(content)
            var lastPos = 0
            while (matcher.find()) {
                tv_content.append(content.substring(lastPos, matcher.start()))
                val imgTag = content.substring(matcher.start(), matcher.end())
                tv_content.append(buildEmoticonSpan(imgTag))
                lastPos = matcher.end()
            }

            // This always appends the tail. With no tags, lastPos is still 0, so the whole content
            // is added here.
            tv_content.append(content.substring(lastPos, content.length))
        } catch (e: Exception) {
            LogUtils.d("convertConfession", e.message.toString())
        }
    }

    /**
     * at消息
     */
    private fun bindAiteMsg(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // There is no local try, so a payload that fails to parse throws to convert, which logs
        // it.
        bindUserHeader(holder, item, position)
        // The content is a JSON payload wrapping the mentioned user and the real text.
        val bean = GsonProvider.getGson().fromJson(item.content.toString(), RoomAtMsgEntity::class.java)
        val content = bean.content
        val tv_content = holder.getView<TextView>(R.id.tv_content).apply {
            setOnLongClickListener { true }
            text = ""
            movementMethod = LinkMovementMethod.getInstance()
        }

        // The "@name" span carries the mentioned user's id from the payload, not the sender's.
        tv_content.append(buildClickableName(
            "@${bean.userData!!.name}",
            bean.userData!!.gender,
            item,
            position,
            bean.userData!!.userId.toInt()
        ))

        // A null or blank chatBubbles both fall back to the default bubble shape.
        val iv_bubble = holder.getView<ImageView>(R.id.iv_bubble)
        item.UserData?.chatBubbles?.let {
            if (it.isNotBlank()) {
                NinePatchParser.loadFromFile(context, iv_bubble, it)
            } else {
                iv_bubble.setBackgroundResource(R.drawable.room_shape_chat_bubble)
            }
        } ?: iv_bubble.setBackgroundResource(R.drawable.room_shape_chat_bubble)

        val plateView = holder.getView<FansGroupPlateView>(R.id.tv_fans_group)
        // The room type is checked first, so UserData is only dereferenced in anchor rooms.
        // Outside them the plate is hidden whatever the fields hold.
        if (roomType != RoomType.ROOM_TYPE_ANCHOR.id) {
            plateView.setGone()
        } else {
            val imgUrl = item.UserData!!.imgUrl
            val fansGroupName = item.UserData!!.fansGroupName
            if (!imgUrl.isNullOrBlank() && !fansGroupName.isNullOrBlank()) {
                plateView.setVisible()
                plateView.setGroup(imgUrl, fansGroupName)
            } else {
                plateView.setGone()
            }
        }

        // The same img-tag splitting as chat messages, appended after the "@name" span. lastPos
        // stays 0 only when no tag matched, because any match ends past index 0, so the whole text
        // is appended then.
        content?.let {
            if (it.isNotBlank()) {
                val pattern = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)")
                val matcher = pattern.matcher(it)
                var lastPos = 0
                while (matcher.find()) {
                    tv_content.append(it.substring(lastPos, matcher.start()))
                    tv_content.append(buildEmoticonSpan(it.substring(matcher.start(), matcher.end())))
                    lastPos = matcher.end()
                }
                if (lastPos == 0) {
                    tv_content.append(it)
                } else {
                    tv_content.append(it.substring(lastPos, it.length))
                }
            }
        }
    }

    /**
     * 处理用户信息填充到自定义主控件
     * 设置头像，性别，等级等
     * item为消息实体
     */
    private fun bindUserHeader(holder: BaseViewHolder, item: RoomMsgEntity, position: Int) {
        // Without user data nothing in the header is touched, so every header view keeps its
        // recycled state.
        if (item.UserData != null) {
            var name = item.UserData!!.name ?: ""
            // 设置名称并应用样式
            val nameView = holder.getView<ColorTextView>(R.id.tv_name)
            // The display name and the privileged-nickname field are passed to the custom view
            // together with a color resource.
            nameView.applyTextStyle(
                name,
                item.UserData!!.privilegeNickname,
                R.color.c_00ffDC
            )
            // 设置头像
            val avatar = item.UserData!!.avatar
            val iv_avatar = holder.getView<ImageView>(R.id.iv_avatar)

            // The avatar is loaded through the circular-crop loader.
            ImageLoader2.loadCircle(context, avatar, imageView = iv_avatar)

            // 设置性别
            val ll_gender = holder.getView<LinearLayout>(R.id.ll_gender)
            val iv_gender = holder.getView<ImageView>(R.id.iv_gender)
            // Gender 1 gets the male background and icon; every other value gets the female ones.
            if (item.UserData!!.gender == 1) {
                ll_gender.setBackgroundResource(R.drawable.room_shape_gender_male)
                iv_gender.setImageResource(R.mipmap.a_room_icon_male)
            } else {
                ll_gender.setBackgroundResource(R.drawable.room_shape_gender_female)
                iv_gender.setImageResource(R.mipmap.a_room_icon_female)
            }

            // 设置头饰
            val iv_headwear = holder.getView<ImageView>(R.id.iv_headwear)
            // The headwear view is hidden with setInvisible, while the medal, noble and level
            // views below use setGone.
            var headwearUrl = item.UserData!!.title
            if (!headwearUrl.isNullOrBlank()) {
                iv_headwear.setVisible()
                ImageUtils.load(context, item.UserData!!.title, iv_headwear)
            } else {
                iv_headwear.setInvisible()
            }
            // 设置勋章
            var iv_medal = holder.getView<ImageView>(R.id.iv_medal)
            var medalUrl = item.UserData!!.medal
            if (!medalUrl.isNullOrBlank()) {
                iv_medal.setVisible()
                ImageUtils.load(context, item.UserData!!.medal, iv_medal)
            } else {
                iv_medal.setGone()
            }
            //贵族
            var tv_noble = holder.getView<ImageView>(R.id.iv_user_noble)
            var noble = item.UserData!!.nobilityIcon
            // The noble icon is loaded with the GIF loader, unlike the headwear and medal.
            if (!noble.isNullOrBlank()) {
                tv_noble.setVisible()
                ImageLoader2.loadGif(context, item.UserData!!.nobilityIcon, tv_noble)
            } else {
                tv_noble.setGone()
            }

            //新人 主播用户等级
            val risingStarLevel = holder.getView<SingerGradeSmallView>(R.id.tv_yellow)
            val iv_newer = item.UserData!!.risingStarLevelImageSmall
            // The rising-star view is shown only when its small image URL is non-blank. It then
            // receives both the level and that URL.
            if (iv_newer.isNullOrBlank()) {
                risingStarLevel.setGone()
            } else {
                risingStarLevel.setVisible()
                risingStarLevel.setGrade(item.UserData!!.risingStarLevel, item.UserData!!.risingStarLevelImageSmall)
            }
            //富豪等级
            var richLevel = item.UserData!!.richLevel
            // The rich and charm levels are shown as plain numbers converted to text.
            holder.setTextSelected(R.id.tv_richLevel, item.UserData!!.richLevel.toString())
            //魅力等级
            var charmLevel = item.UserData!!.charmLevel
            holder.setTextSelected(R.id.tv_charmLevel, item.UserData!!.charmLevel.toString())
            //生日
            var age = AgeCalculator.calculateAge(item.UserData!!.birthday)
            holder.setTextSelected(R.id.tv_age, age)


            //装扮特效
            var iv_scene = holder.getView<SVGAImageView>(R.id.svg_chat_decorate_effect)
            item.UserData!!.decoration?.isBlank()
            // The decoration effect view is always made invisible here, whatever the decoration
            // field holds.
            iv_scene.setInvisible()
            // 设置点击事件
            nameView.setOnClickListener {
                val userInfo = UserInfoCache.getCachedUserInfo()
                val isSelf = userInfo != null && userInfo.userId == item.UserData!!.userId
                if (!isSelf) {
                    DialogLauncher.showRoomMsgAt(context, nameView) {
                        onClickListener.invoke(4, item, position, item.UserData!!.userId.toInt())
                    }
                }
            }
            // Tapping the avatar reports code 5 for every sender, including the current user.
            iv_avatar.setOnClickListener {
                onClickListener.invoke(5, item, position, item.UserData!!.userId.toInt())
            }
        }
    }

    /**
     * The whole name is one clickable span colored by gender: 1 gets blue, others get pink.
     * Callers must set LinkMovementMethod on the target TextView, as the gift, confession and
     * mention rows do.
     */
    private fun buildClickableName(name: String, gender: Int, item: RoomMsgEntity, position: Int, userId: Int): SpannableString {
        return SpannableString(name).apply {
            val color = if (gender == 1) Color.parseColor("#5EBBFF") else Color.parseColor("#FF8CDF")
            setSpan(
                ClickableNameSpan(color, this@RoomMsgAdapter, item, position, userId),
                0,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The resource name is the text between the first src=" and the last quote. For `<img
     * src="em_01"/>`, the index 5 plus 5 gives 10, the last quote is at 15, and the name is
     * "em_01".
     */
    private fun buildEmoticonSpan(imgTag: String): SpannableString {
        return SpannableString(imgTag).apply {
            try {
                val imgName = imgTag.substring(imgTag.indexOf("src=\"") + 5, imgTag.lastIndexOf("\""))
                // An unknown name makes getIdentifier return 0, and getDrawable then throws. The
                // catch below returns the tag as plain text with no image span.
                val resId = context.resources.getIdentifier(imgName, "mipmap", context.packageName)
                context.getDrawable(resId)?.let { drawable ->
                    drawable.setBounds(0, 0, 48, 48)
                    // The image span covers every character of the tag, so the tag text is
                    // replaced on screen by the 48 by 48 pixel drawable.
                    setSpan(
                        CenteredImageSpan(drawable),
                        0,
                        imgTag.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * colorHex must be a string Color.parseColor accepts, such as "#00C8D4", or it throws.
     */
    private fun buildColoredText(text: String, colorHex: String): SpannableString {
        return SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor(colorHex)),
                0,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Exposes the row callback, for example to the span classes that are handed this adapter.
     */
    fun getOnClick():(Int, RoomMsgEntity, Int, Int) -> Unit{
        return onClickListener
    }

    /**
     * Nothing is appended unless getFinalGift is set.
     */
    private fun appendGiftUnlock(targetView: TextView, item: RoomMsgEntity) {
        if (!item.giftData!!.getFinalGift) {
            return
        }
        // With content, the text after "，解锁 " is colored except for the first literal "暴击" (2
        // characters). For example, "Ax2暴击Bx1" splits at index 3 into a colored "Ax2", a plain
        // "暴击" and a colored "Bx1". Later occurrences stay inside the colored tail.
        if (item.giftData!!.content.length > 0) {
            val rawContent = item.giftData!!.content
            val builder = SpannableStringBuilder("，解锁 ")
            val critIndex = rawContent.indexOf("暴击")
            if (critIndex >= 0) {
                val firstPart = rawContent.substring(0, critIndex)
                appendColoredSegment(builder, firstPart)
                builder.append("暴击")
                val secondPart = rawContent.substring(critIndex + 2)
                appendColoredSegment(builder, secondPart)
            } else {
                appendColoredSegment(builder, rawContent)
            }
            targetView.append(builder)
        } else {
            // Without content, the prefix depends on isCritGift, and the colored run uses giftNum
            // rather than the giftNumber shown by the callers.
            if (item.giftData!!.isCritGift) {
                targetView.append("，暴击 ")
            } else {
                targetView.append("，解锁 ")
            }
            targetView.append(buildColoredText(
                "${item.giftData!!.giftName}x${item.giftData!!.giftNum}",
                "#00C8D4"
            ))
        }
    }

    private fun appendColoredSegment(builder: SpannableStringBuilder, text: String) {
        // Empty pieces are skipped, so no zero-length span is added, for example when "暴击" starts
        // or ends the content.
        if (text.isEmpty()) {
            return
        }
        val start = builder.length
        builder.append(text)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto text appended later, such
        // as the plain "暴击" that follows.
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#00C8D4")),
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * This only affects rows bound after the call. Rows already on screen keep their plate state
     * until they are rebound.
     */
    fun setRoomType(type: Int) {
        roomType = type
    }

    /**
     * This must stay in step with convert. CHAT, MSG_AITE, LOVE_CONFESSION and unknown types share
     * the normal layout; all game, bomb and under-cover types share the game layout; and the three
     * gift types share the gift layout.
     */
    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = when {
            viewType == RoomMsgType.CHAT.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_normal)
            viewType == RoomMsgType.MSG_TYPE_SYSTEM_NOTICE.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_center)
            viewType == RoomMsgType.MSG_TYPE_FOLLOW.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_attention)
            viewType == RoomMsgType.MSG_TYPE_JOIN_FANS_GROUP.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_join_fan_group)       // 恭喜进群
            viewType == RoomMsgType.MSG_ENTERNORMAL.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_user_loging)      // 只进入房间
            viewType == RoomMsgType.MSG_WELCOME.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_welcome)        // 欢迎消息
            viewType == RoomMsgType.MSG_ATTROOM.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_attroom)
            viewType == RoomMsgType.MSG_USE_HOT_CARD.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_cardhot)        // 去热闹
            viewType == RoomMsgType.MSG_INVITEWHEAT.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_invitewheat)         // 邀请
            // All three gift codes map to one layout, matching the single bindGiftMsg branch.
            viewType == RoomMsgType.GIFT.code || viewType == RoomMsgType.GIFT_BATCH.code || viewType == RoomMsgType.GIFT_RANDOM.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_gift)       // 礼物
            viewType == RoomMsgType.MSG_AITE.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_normal)
            viewType == RoomMsgType.MSG_ANIM.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_anim)        // 动画信息
            viewType == RoomMsgType.MSG_JOIN_FANS_GROUP.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_fans_join)         // 加入粉丝团消息
            // The guess-word game types are bound by bindRoomGameMsg, which expects tv_game in
            // this layout.
            viewType == RoomMsgType.MSG_ROOM_GAME_START.code || viewType == RoomMsgType.MSG_ROOM_GAME_ANSWER.code || viewType == RoomMsgType.MSG_ROOM_GAME_CORRECT.code || viewType == RoomMsgType.MSG_ROOM_GAME_WRONG.code || viewType == RoomMsgType.MSG_ROOM_GAME_END.code || viewType == RoomMsgType.MSG_GUESSWORDS_OPEN.code || viewType == RoomMsgType.MSG_GUESSWORDS_SELECTAUTHOR.code || viewType == RoomMsgType.MSG_GUESSWORDS_SELECTWORDS.code || viewType == RoomMsgType.MSG_GUESSWORDS_PUBLISHANSWER_ENDGAME.code ->
                BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_game)         // 猜词消息
            viewType == RoomMsgType.MSG_BOMB_OPEN.code || viewType == RoomMsgType.MSG_BOMB_BOMB.code || viewType == RoomMsgType.MSG_BOMB_UPDATE_NUMBER.code || viewType == RoomMsgType.MSG_BOMB_NEW.code || viewType == RoomMsgType.MSG_BOMB_OVER.code ->
                BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_game)         // 炸弹消息
            viewType == RoomMsgType.MSG_UNDER_COVER_START.code || viewType == RoomMsgType.MSG_UNDER_COVER_JOIN.code || viewType == RoomMsgType.MSG_UNDER_COVER_OUT.code || viewType == RoomMsgType.MSG_UNDER_COVER_END.code || viewType == RoomMsgType.MSG_UNDER_COVER_AGAIN.code || viewType == RoomMsgType.MSG_UNDER_COVER_CLOSE.code ->
                BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_game)         // 谁是卧底加入，退出，开始，结束
            // Confession rows use the normal layout, because bindConfessionMsg reuses its header,
            // bubble and content views.
            viewType == RoomMsgType.LOVE_CONFESSION.code -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_normal)
            else -> BaseViewHolder.createFromLayout(parent, R.layout.room_adapter_msg_normal)
        }
        return holder
    }

}
