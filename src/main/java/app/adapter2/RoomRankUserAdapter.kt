/*
 * Binds RoomRankUserEntity entries into item_room_rank_user rows that show rank, avatar, badges,
 * gender and levels, plus an invite button and a send-gift area. Clicks on those two go to the
 * optional clickListener with a RoomClickType and the user id, while avatar taps post
 * ShowUserInfoEvent on the default EventBus. Invite button visibility depends on the cached
 * current user, the locked flag and, for custom rooms, inviteEnabled, which setInviteEnabledValue
 * changes after construction. Pressing invite marks the item as status 2 and rebinds the row to
 * show the inviting state.
 */
package app.adapter2

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.constants.RoomClickType
import app.constants.RoomType
import app.image.ImageLoader2
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomRankUserEntity
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.view.ColorTextView
import com.melnovel.common.widget.FansGroupPlateView
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import android.view.View
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class RoomRankUserAdapter(
    context: Context,
    locked: Boolean,
    roomType: Int,
    listener: ((type: RoomClickType, userId: Int) -> Unit)?
) : LayoutResAdapter<RoomRankUserEntity>(R.layout.item_room_rank_user) {

    private var context: Context=context
    /**
     * Starts false and takes the constructor value in init; nothing in this class assigns it
     * afterwards.
     */
    private var locked: Boolean= false
    /**
     * Read on each bind by the invite visibility check; changing it does not redraw rows that are
     * already bound.
     */
    private var inviteEnabled: Boolean = false
    private var roomType: Int= roomType
    private val clickListener: ((type: RoomClickType, userId: Int) -> Unit)?

    init {
        this.locked = locked
        this.clickListener=listener;
    }

    /**
     * Rank text is position + 1, so position 0 shows "1"; every optional badge and decoration is
     * hidden explicitly when its value is blank, so recycled rows do not keep earlier images.
     */
    override fun convert(helper: BaseViewHolder, item: RoomRankUserEntity, position: Int) {
        // Decides invite button visibility in order: hidden on the row of the user held in
        // UserInfoCache, shown when locked, shown in a custom room when inviteEnabled is set,
        // otherwise hidden.
        val updateInviteStatus = { tv: TextView ->
            val info = UserInfoCache.getCachedUserInfo()
            if (info != null && item.userId == info.userId) {
                tv.setGone()
            } else if (locked) {
                tv.setVisible()
            } else if (this.roomType == RoomType.ROOM_TYPE_CUSTOM.id && this@RoomRankUserAdapter.inviteEnabled) {
                tv.setVisible()
            } else {
                tv.setGone()
            }
        }
        //排名
        helper.setTextSelected(R.id.tv_rank, (position + 1).toString())
        //头像
        ImageLoader2.loadCircle(
            context,
            item.photo,
            imageView = helper.getView(R.id.iv_avatar)
        )
        //用户名
        helper.getView<ColorTextView>(R.id.tv_user_name).applyTextStyle(item.userName, item.privilegeNickname)


        val userNameLayout = helper.getView<LinearLayout>(R.id.ll_gender)
        val genderImageView = helper.getView<ImageView>(R.id.iv_gender)


        val uverifyId=R.id.view_verify
        helper.getView<View>(uverifyId).setGone()


        helper.getView<ImageView>(R.id.iv_medal).run {
            val medal = item.medal
            if (medal.isNullOrBlank()) {
                this.setGone()
            } else {
                this.setVisible()
                ImageUtils.load(this@RoomRankUserAdapter.context, medal, this)
            }
        }
        helper.getView<ImageView>(R.id.iv_title).run {
            val titleRes = item.title
            if (titleRes.isNullOrBlank()) {
                this.setGone()
            } else {
                this.setVisible()
                ImageUtils.load(this@RoomRankUserAdapter.context, titleRes, this)
            }
        }

        //贵族标识
        helper.getView<ImageView>(R.id.iv_noble_medal).run {
            val nobleMedal=item.nobleMedal
            if (nobleMedal.isNullOrBlank()) {
                this.setGone()
            } else {
                this.setVisible()
                ImageLoader2.loadGif(this@RoomRankUserAdapter.context, item.nobleMedal, this)
            }
        }

        // Gender 1 gets the male background and icon; every other value gets the female ones.
        if (item.gender == 1) userNameLayout.setBackgroundResource(R.drawable.bg_gender_male) else userNameLayout.setBackgroundResource(
            R.drawable.bg_gender_female
        )
        if (item.gender == 1) genderImageView.setImageResource(R.mipmap.ic_gender_male) else genderImageView.setImageResource(
            R.mipmap.ic_gender_female
        )
        //财富等级
        helper.setTextSelected(
            R.id.tv_rich_level,
            item.richLevel.toString()
        )
        //魅力等级
        helper.setTextSelected(
            R.id.tv_charm_level,
            item.charmLevel.toString()
        )
        //年龄
        helper.setTextSelected(
            R.id.tv_age,
            item.age.toString()
        )
        //头像装扮框
        val avatarImageView = helper.getView<SVGAImageView>(R.id.svga_avatar_decoration)
        val decoUrl = item.avatarDecoration
        if (decoUrl.isNullOrBlank()) {
            avatarImageView.setInvisible()
        } else {
            avatarImageView.setVisible()
            SvgaLoader.getInstance().with(context).load(decoUrl).into(avatarImageView)
        }

        val inviteTextView = helper.getView<TextView>(R.id.tv_invite)
        // A tap while status is 2 does nothing; otherwise it notifies the listener, sets status 2
        // on the item in place and calls notifyItemChanged so the row rebinds with the inviting
        // text and background.
        inviteTextView.setOnClickListener {
            if (item.status == 2) return@setOnClickListener
            clickListener!!.invoke(RoomClickType.ROOM_CLICK_TYPE_INVITE, item.userId.toInt())
            item.status = 2
            notifyItemChanged(position)
        }
        // Taps on the current user's own row are ignored, using the same UserInfoCache check as
        // the invite visibility.
        helper.getView<RelativeLayout>(R.id.rl_send_gift).setOnClickListener {
            val info = UserInfoCache.getCachedUserInfo()
            if (info != null && item.userId == info.userId) return@setOnClickListener
            clickListener!!.invoke(RoomClickType.ROOM_CLICK_TYPE_SEND_GIFT, item.userId.toInt())
        }
        helper.getView<ImageView>(R.id.iv_avatar).setOnClickListener {
            EventBus.getDefault().post(ShowUserInfoEvent(item.userId.toInt()))
        }
        val mocLabelId=R.id.tv_label
        var status = item.status
        helper.getView<TextView>(mocLabelId).setGone()
        fun refreshInviteButton(tv: TextView) = updateInviteStatus(tv)

        // Status 2 shows the inviting state, 1 or 3 show an invite prompt whose text depends on
        // whether the room is an anchor room, and any other status hides the button; only the
        // first two branches then apply updateInviteStatus, which may still hide it.
        when {
            status == 2 -> {
                inviteTextView.text = "邀请中..."
                inviteTextView.setBackgroundResource(R.drawable.bg_inviting)
                refreshInviteButton(inviteTextView)
            }
            status == 1 || status == 3 -> {
                if (this@RoomRankUserAdapter.roomType == RoomType.ROOM_TYPE_ANCHOR.id) {
                    inviteTextView.text = "邀请连线"
                } else {
                    inviteTextView.text = "邀请上麦"
                }
                inviteTextView.setBackgroundResource(R.drawable.bg_invite)
                refreshInviteButton(inviteTextView)
            }
            else -> inviteTextView.setGone()
        }

        var plateV = item.imgUrl
        val isAnchor = this.roomType == RoomType.ROOM_TYPE_ANCHOR.id
        // The fans plate needs a non-blank imgUrl and fansGroupName and an anchor room; if any of
        // these is missing it is hidden.
        val showFansGruop = !plateV.isNullOrBlank() && !item.fansGroupName.isNullOrBlank() && isAnchor

        val fansPlate=R.id.fans_plate
        if (showFansGruop) {
            helper.getView<View>(fansPlate).setVisible()
            helper.getView<FansGroupPlateView>(fansPlate).run {
                setGroup(item.imgUrl, item.fansGroupName)
            }
        } else {
            helper.getView<View>(fansPlate).setGone()
        }
    }

    /**
     * Only stores the flag; rows already on screen keep their invite visibility until they are
     * bound again.
     */
    fun setInviteEnabledValue(enable: Boolean) {
        inviteEnabled = enable
    }
}
