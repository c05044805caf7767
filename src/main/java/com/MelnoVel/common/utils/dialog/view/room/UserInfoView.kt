/*
 * Shows a bottom popup profile card for one room user: identity and level tags, avatar and frame,
 * gift wall count, recent moments, a partner pendant, broker and AI partner slots, and follow,
 * chat and mention buttons. onCreate binds the layout and calls initView2, which starts several
 * independent ChatRoomService and GiftCollectionApi requests, and each callback writes its result
 * into the binding. Callbacks can return in any order, so shared flags cover the overlaps. Moments
 * that arrive before the user info are parked in newestMoments and replayed once privacy is known.
 * The gift wall count is filled by whichever of the user info and the collection count arrives
 * second. Button taps report either the user id or a fixed code (2, 3 or 4) through onClick, and
 * most of them then dismiss the popup.
 */
package com.melnovel.common.utils.dialog.view.room

import app.adapter2.NewestPiazzaAdapter
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.core.content.res.ResourcesCompat
import app.room.callback.FriendListCallback
import app.room.callback.GiftCollectionApi
import app.room.callback.RoomCallback
import room.ChatRoomService
import core.AppContextHolder
import com.bumptech.glide.Glide
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.common.entity.BrokerUserEntity
import com.melnovel.common.entity.NewestPiazzaEntity
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.entity.medal.UserCollectionCountEntity
import com.melnovel.common.event.FollowEvent
import com.melnovel.common.utils.AgeCalculator
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.CrashLogger
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.google.gson.Gson
import com.lxj.xpopup.core.BottomPopupView
import app.binding4.ProfileHeaderBinding
import app.image.ImageLoader2
import app.image.ImageUtils
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * 房间内用户信息弹窗
 */
class UserInfoView(
    context: Context,
    var userId: Int,
    private val isSelfRoom: Boolean,
    private val isAudience: Boolean,
    internal val onClick: (Int) -> Unit,
    val gameId: Int,
    private val showFollowButtons: Boolean,
) : BottomPopupView(context) {

    /**
     * Created in onCreate; every loader callback writes through it, so it must exist before
     * initView2 starts any request.
     */
    internal lateinit var binding: ProfileHeaderBinding
    /**
     * Set only by follow callbacks; decides whether a follow tap calls followUser or unfollowUser.
     */
    private var isFollowing = false //关注状态
    /**
     * True only while the partner pendant is shown; openLoveSpace depends on it.
     */
    private var isPendantVisible = false // 挂件显示状态
    /**
     * Set from privilegeHideInfo == 1 when user info arrives; blocks the moments list and avatar
     * clicks.
     */
    private var isPrivacyHidden = false //隐私状态
    /**
     * Stays false until the user info callback runs, so moments loaded earlier are buffered
     * instead of shown.
     */
    private var isUserInfoLoaded = false //用户信息加载完成
    /**
     * Holds moments that arrived before user info; it is cleared when they are replayed.
     */
    private var newestMoments: List<NewestPiazzaEntity>? = null //最新动态
    /**
     * Gates openGiftWall; it is false only for another user whose gift wall is not shown.
     */
    private var hasGiftWall = false // 礼物墙
    /**
     * Set once user info is bound; updateGiftWallCount does nothing before that.
     */
    private var isGiftWallReady = false //是否准备好礼物墙
    /**
     * When true, the count text reads "已隐藏" instead of numbers.
     */
    private var isGiftWallHidden = false //隐藏礼物墙
    /**
     * Written by loadCollectionCount; updateGiftWallCount needs it to show the gift numbers.
     */
    private var collectionCount: UserCollectionCountEntity? = null //收藏数量

    /**
     * Created on first use; the same adapter is reused each time the moments list is set.
     */
    private val photoAdapter: NewestPiazzaAdapter by lazy {
        NewestPiazzaAdapter(context)
    } //最新动态

    override fun getImplLayoutId(): Int {
        return R.layout.userInfoLayout
    }

    override fun onCreate() {
        super.onCreate()
        // Clipping is turned off on the content and its parent so the pendant, which gets a
        // negative top margin, can draw above the card.
        binding = ProfileHeaderBinding.bind(popupImplView)
        (popupImplView as? ViewGroup)?.clipChildren = false
        (popupImplView.parent as? ViewGroup)?.clipChildren = false
        // Starts every load and binds the listeners, so it must run after binding is set.
        initView2()
    }

    /**
     * Pulls the pendant up by the pendantOffset dimension when shown. For example, an offset of
     * 20px gives topMargin -20, and hiding resets it to 0. Returns without change if the params
     * are not ConstraintLayout params. Reassigning layoutParams is what makes the new margin take
     * effect.
     */
    private fun updatePendantMargin(show: Boolean) {
        val extraPadding = resources.getDimensionPixelSize(R.dimen.pendantOffset)
        val layoutParams = binding.layoutPendant.layoutParams as? ConstraintLayout.LayoutParams ?: return
        layoutParams.topMargin = if (show) -extraPadding else 0
        binding.layoutPendant.layoutParams = layoutParams
    }

    private fun showPrivateInfoLayout() {
        // Does nothing unless privacy is on, so callers can call it freely.
        if (!isPrivacyHidden) return
        // Recent and honor sections are made invisible rather than gone, so they keep their space
        // while the hidden-info layout shows.
        binding.layoutRecent.setInvisible()
        binding.layoutHonor.setInvisible()
        binding.layoutHideInfo.setVisible()
        // Posted so the relayout runs after the current visibility changes are applied.
        binding.effectFrame.post { requestRelayout() }
    }

    private fun requestRelayout() {
        // Relays layout to both the effect frame and the popup container's parent, so the card can
        // resize after sections change.
        binding.effectFrame.requestLayout()
        (popupImplView.parent as? View)?.requestLayout()
    }

    private fun updateNewestMoments(list: List<NewestPiazzaEntity>) {
        // Privacy overrides list contents: a hidden user never shows moments, even when the list
        // is non-empty.
        if (isPrivacyHidden) {
            showPrivateInfoLayout()
            return
        }
        // An empty list removes the section entirely instead of showing an empty strip.
        if (list.isEmpty()) {
            binding.layoutRecent.setGone()
            return
        }
        binding.layoutRecent.setVisible()
        setNewestMoments(list)
    }

    private fun updateGiftWallCount() {
        // Needs both isGiftWallReady from bindAvatarAndGiftWall and collectionCount from
        // loadCollectionCount. Whichever arrives last fills the text. For example, ownGiftNum 3
        // and giftNum 12 give "3/12". A hidden wall shows its label even before the counts arrive.
        if (!isGiftWallReady) return
        if (isGiftWallHidden) {
            binding.giftCountText.text = "已隐藏"
            return
        }
        val entity = collectionCount ?: return
        binding.giftCountText.text = "${entity.ownGiftNum}/${entity.giftNum}"
    }

    private fun getUserInfo() {
        CrashLogger.recordCrash(userId, "UserInfoView", "initView()")
        ChatRoomService.getInstance()?.queryUserInfo(userId, object : RoomCallback {
            override fun queryUserInfoById(data: UserInfoEntity) {
                // Privacy is set before setUserData and before replaying pending moments, so
                // updateNewestMoments sees the final privacy state.
                isPrivacyHidden = data.privilegeHideInfo == 1
                isUserInfoLoaded = true
                setUserData(data)
                // 用户信息返回前缓存的动态在此处理
                val pending = newestMoments
                // Cleared before replay so the buffered list is handled exactly once.
                newestMoments = null
                if (pending != null) {
                    updateNewestMoments(pending)
                } else if (isPrivacyHidden) {
                    showPrivateInfoLayout()
                }
            }
        })
    }

    private fun loadFollowStatus() {
        // A null service instance skips the call, and the buttons keep their initial icons.
        ChatRoomService.getInstance()?.checkFollow(userId.toString(), false, object : RoomCallback {
            override fun checkFollow(isFollowed: Boolean) {
                isFollowing = isFollowed
                // Only the followed state changes btnFollow; when not followed, the icon from the
                // layout stays.
                if (isFollowed) {
                    binding.btnFollow.setImageResource(R.drawable.followed_icon)
                }
                // With follow buttons shown, btnSendGift acts as a second follow toggle and
                // mirrors the state.
                if (showFollowButtons) {
                    binding.btnSendGift.setImageResource(if (isFollowed) R.drawable.menu_followed_icon else R.drawable.menu_unfollowed_icon)
                }
            }
        })
    }

    private fun followUser() {
        // Only the success callback is handled, so on failure isFollowing and the icons stay
        // unchanged.
        ChatRoomService.getInstance()?.addFollow(userId.toString(), false, object : RoomCallback {
            override fun addFollow() {
                isFollowing = true
                binding.btnFollow.setImageResource(R.drawable.followed_icon)
                if (showFollowButtons) {
                    binding.btnSendGift.setImageResource(R.drawable.menu_followed_icon)
                }
                // Other subscribers learn about the change through a FollowEvent on the default
                // EventBus.
                EventBus.getDefault().post(FollowEvent())
            }
        })
    }

    private fun loadNewestPiazza(targetId: Int) {
        ChatRoomService.getInstance()
            ?.queryNewestFriendCircle(targetId.toString(), object : RoomCallback {
                override fun newestPiazza(data: MutableList<NewestPiazzaEntity>) {
                    // Keeps only type 1 or 2 entries that have a non-blank cover. For example, 5
                    // entries with one type 3 and one blank cover leave 3.
                    val filtered = data.filter {
                        (it.type == 1 || it.type == 2) && it.coverUrl.isNotBlank()
                    }
                    // Before user info is loaded the list is stored, and a later result replaces
                    // an earlier stored one.
                    if (!isUserInfoLoaded) {
                        newestMoments = filtered
                        return
                    }
                    updateNewestMoments(filtered)
                }
            })
    }

    private fun hideActionButtons() {
        binding.btnSendGift.setGone()
        binding.btnSendMessage.setGone()
        binding.btnAtUser.setGone()
    }

    private fun bindListeners() {
        // Avatar container, image and SVGA frame share one listener, so a tap on any layer behaves
        // the same.
        val avatarClick = View.OnClickListener { v: View ->
            onAvatarClick(
                v
            )
        }
        binding.avatarLayout.setOnClickListener(avatarClick)
        binding.avatarView.setOnClickListener(avatarClick)
        binding.svgaAvatarFrame.setOnClickListener(avatarClick)
        // btnFollow toggles follow state whatever showFollowButtons is.
        binding.btnFollow.setOnClickListener { v: View -> onFollowButtonClick(v) }
        // Despite its name, btnSendGift either toggles follow or reports code 2, depending on
        // showFollowButtons.
        binding.btnSendGift.setOnClickListener { v: View -> onFollowActionClick(v) }
        binding.btnSendMessage.setOnClickListener { v: View -> onChatButtonClick(v) }
        binding.btnAtUser.clickWithTrigger {
            // With follow buttons shown, this button follows the user through ChatRoomService and closes
            // on completion. Otherwise it hands code 4 to the caller.
            if (showFollowButtons) {
                // The switch check runs first; when switching is not allowed the tap only shows a
                // toast.
                if (!AppContextHolder.checkSwitchAllowed()) {
                    ToastUtils.show("请勿频繁切换房间")
                    return@clickWithTrigger
                }
                // The popup closes only when the service returns a room id; the id itself is not
                // used here.
                ChatRoomService.getInstance()
                    ?.followUser(userId, object : RoomCallback { override fun getFollowUserRoomId(roomId: Int) { dismiss() } })
            } else {
                onClick(4)
                dismiss()
            }
        }
        binding.constraintLayoutGiftWall.setOnClickListener { v: View -> openGiftWall(v) }
        binding.bottomLayout.clickWithTrigger {
            // Opens the collection screen for this card's user, not the viewer.
            RouterManager.getInstance().build("/module_mine/ClassicCollectionActivity")
                .withInt("userId", userId)
                .navigation(context)
        }
        binding.rankLayout.clickWithTrigger {
            // Opens the medal wall for this card's user.
            RouterManager.getInstance().build("/module_mine/MedalWallActivity")
                .withInt("userId", userId)
                .navigation(context)
        }
        binding.svgaCampusCouple.clickWithTrigger { openLoveSpace() }
        // A moment tap opens its detail screen, passing the entity id widened to Long as
        // contentId.
        photoAdapter.setOnItemClickListener(object : OnItemClickListener<NewestPiazzaEntity> {
            override fun onItemClick(v: View, data: NewestPiazzaEntity, position: Int) {
                RouterManager.getInstance().build("/module_moment/MomentDetailsActivity")
                    .withLong("contentId", data.id.toLong())
                    .navigation(context)
            }
        })
        binding.leftLayout.clickWithTrigger {
            // Copies whatever subtitleText holds. setUserData fills it with the numeric user id
            // only when there is no beautiful number.
            val text = binding.subtitleText.text.toString()
            AppUtils.copyToClipboard(text, context)
        }
        // The card decoration handles touches, so taps on its upper half close the popup.
        binding.ivCardDecoration.setOnTouchListener { view, event -> onTouchOutside(view, event) }
    }
    private fun onAvatarClick(view: View) {
        // For a privacy-hidden user, only the viewer looking at their own card gets past the
        // toast. If the cache is empty, the viewer counts as someone else.
        if (isPrivacyHidden) {
            val self = UserInfoCache.getCachedUserInfo()
            val isSelfUser = self != null && userId == self.userId.toInt()
            if (!isSelfUser) {
                ToastUtils.show("这个人很神秘 暂时无法查看")
                return
            }
        }
        // The avatar reports the user id itself, while the action buttons report fixed codes.
        onClick.invoke(userId)
    }

    private fun onFollowButtonClick(view: View) {
        if (isFollowing) {
            unfollowUser()
        } else {
            followUser()
        }
    }

    /**
     * Shares the follow toggle with btnFollow when follow buttons are shown; otherwise it hands
     * code 2 to the caller and closes.
     */
    private fun onFollowActionClick(view: View) {
        if (showFollowButtons) {
            if (isFollowing) {
                unfollowUser()
            } else {
                followUser()
            }
        } else {
            onClick.invoke(2)
            dismiss()
        }
    }

    private fun onChatButtonClick(view: View) {
        // The chat button always reports code 3 and closes, whatever the follow mode.
        onClick.invoke(3)
        dismiss()
    }

    private fun openGiftWall(view: View) {
        // For another user with the gift wall not shown, the tap does nothing even though the
        // section is visible.
        if (!hasGiftWall) return
        RouterManager.getInstance().build("/module_mine/MyGiftWallActivity")
            .withInt("userId", userId)
            .navigation(context)
    }

    // 点击卡片上半部分空白区域时关闭弹窗
    private fun onTouchOutside(view: View, event: MotionEvent): Boolean {
        // Only a press on the upper half is consumed. With a view 400px high, y = 150 is below
        // 200, so the popup dismisses. y = 250 returns false and the touch passes on.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val halfHeight = view.height / 2
            if (event.y < halfHeight) {
                dismiss()
                return true
            }
        }
        return false
    }

    private fun loadPendant() {
        // A null service instance skips the query, leaving the margin reset that initView2
        // applied.
        ChatRoomService.getInstance()?.queryHeavenMadeMatch(userId.toLong()) { result ->
            if (result != null && result.hideState == 0) {
                // The pendant shows only for a non-null result whose hideState is 0; anything else
                // hides it and clears the negative margin.
                isPendantVisible = true
                binding.layoutPendant.setVisible()
                updatePendantMargin(true)

                // The SVGA keys img1 and img2 get the owner and other photos at size 30, and the
                // animation is then decoded from the pendant URL in lifecycleScope.
                val params = mutableListOf<SvgaParamEntity>()
                params.add(SvgaParamEntity(type = SvgaParamEntity.TYPE_IMG, key = "img1", value = result.ownerPhoto, imgSize = 30.0f))
                params.add(SvgaParamEntity(type = SvgaParamEntity.TYPE_IMG, key = "img2", value = result.otherPhoto, imgSize = 30.0f))
                SvgaUtil.decodeFromURL(context, lifecycleScope, binding.svgaCampusCouple,
                    result.pendant, params) { }
            } else {
                isPendantVisible = false
                binding.layoutPendant.setGone()
                updatePendantMargin(false)
            }
        }
    }

    private fun setNewestMoments(data: List<NewestPiazzaEntity>) {
        // Sets the items first, then reassigns the adapter to the list on every update.
        photoAdapter.setNewItem(data)
        binding.listView.adapter = photoAdapter
    }


    private fun setUserData(data: UserInfoEntity) {
        // Avatar and gift wall come first, so the gift count text is ready as soon as counts
        // exist.
        bindAvatarAndGiftWall(data)

        // 设置昵称
        binding.tvUserName.applyTextStyle(data.name, data.privilegeNickname)
        // A positive beautiful number shows its image and digits and hides the plain id row;
        // otherwise the plain id is shown and written to subtitleText.
        if (data.beautifulNumber > 0L) {
            binding.llGoodType.setVisible()
            binding.idLayout.setGone()
            ImageUtils.load(context, data.beautifulNumberSmallImg, binding.numImage)
            binding.numberLayout.setNumberString(data.beautifulNumber.toString())
        } else {
            binding.idLayout.setVisible()
            binding.llGoodType.setGone()
            binding.subtitleText.text = data.userId.toString()
        }
        // Gender 1 gets male styling; any other value, including 0, gets female styling.
        if (data.gender == 1) {
            binding.tagThree.setBackgroundResource(R.drawable.male_background)
            binding.tagThree.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(resources, R.drawable.male_icon, null),
                null,
                null,
                null
            )
        } else {
            binding.tagThree.setBackgroundResource(R.drawable.female_background)
            binding.tagThree.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(resources, R.drawable.female_icon, null),
                null,
                null,
                null
            )
        }
        val constellation = data.constellation
        if (!constellation.isNullOrBlank()) {
            binding.stvConstellation.text = constellation
            binding.stvConstellation.setVisible()
        } else {
            binding.stvConstellation.setGone()
        }
        val levelImg = data.nobilityIcon
        if (!levelImg.isNullOrBlank()) {
            binding.ivNobility.setVisible()
            ImageLoader2.loadGif(context, levelImg, binding.ivNobility)
        } else {
            binding.ivNobility.setGone()
        }
        // The grade is always passed to the view, but whether it shows depends only on the small
        // image being non-null.
        binding.singerGradeView.setGrade(data.risingStarLevel, data.risingStarLevelImageSmall)
        if (data.risingStarLevelImageSmall != null) {
            binding.singerGradeView.setVisible()
        } else {
            binding.singerGradeView.setGone()
        }
        // The fans plate needs both an image URL and a group name.
        if (data.imgUrl.isNotBlank() && data.fansGroupName.isNotBlank()) {
            binding.fansPlate.setVisible()
            binding.fansPlate.setGroup(data.imgUrl, data.fansGroupName)
        } else {
            binding.fansPlate.setGone()
        }
        // The avatar frame is only ever made visible here; a blank or null decoration leaves its
        // visibility as it was.
        data.decoration?.let { decor ->
            if (decor.isNotBlank()) {
                binding.svgaAvatarFrame.setVisible()
                SvgaLoader.create().withContext(context).fromUrl(decor).into(binding.svgaAvatarFrame)
            }
        }
        binding.tagFour.text = data.richLevel.toString()
        binding.tagOne.text = data.charmLevel.toString()
        // tagThree holds both the gender background and icon and the age text.
        binding.tagThree.text = AgeCalculator.calculateAge(data.birthday)
        val vip = data.title
        if (vip.isNullOrBlank()) {
            binding.ivUserTitle.setGone()
        } else {
            binding.ivUserTitle.setVisible()
            ImageUtils.load(context, vip, binding.ivUserTitle)
        }
        val badge = data.medal
        if (badge.isNullOrBlank()) {
            binding.ivMedal.setGone()
        } else {
            binding.ivMedal.setVisible()
            ImageUtils.load(context, badge, binding.ivMedal)
        }

        val cardEffect = data.cardEffects
        if (!cardEffect.isNullOrBlank()) {
            binding.ivCardDecoration.setVisible()
            // Glide caches the original downloaded card effect on disk with
            // DiskCacheStrategy.DATA.
            Glide.with(context)
                .load(cardEffect)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(binding.ivCardDecoration)
        } else {
            binding.ivCardDecoration.setGone()
        }
    }

    private fun initView2() {
        // Button icons are set first so the card looks right before any follow status arrives.
        if (showFollowButtons) {
            binding.btnSendGift.setImageResource(R.drawable.menu_unfollowed_icon)
            binding.btnAtUser.setImageResource(R.drawable.at_user_icon)
            binding.btnSendMessage.setImageResource(R.drawable.share_icon)
        } else {
            binding.btnAtUser.setImageResource(R.drawable.at_user_disabled_icon)
        }
        val currentUser = UserInfoCache.getCachedUserInfo()
        // The viewer is compared with the cached user; with no cache the card is treated as
        // someone else's, and the follow status is fetched.
        val isSelf = currentUser != null && userId == currentUser.userId.toInt()
        if (isSelf) {
            binding.btnFollow.setGone()
            hideActionButtons()
        } else {
            loadFollowStatus()
        }
        // A non-positive id dismisses the popup, but the loaders below still run with that id.
        if (userId > 0) {
            getUserInfo()
        } else {
            dismiss()
        }
        loadBrokerInfo()
        loadFriendInfo()
        loadNewestPiazza(userId)
        // Resets the pendant margin before the pendant query returns, so the card starts without
        // the offset.
        updatePendantMargin(false)
        loadPendant()
        loadCollectionCount()
        // Listeners are bound last, after every load has started.
        bindListeners()
    }

    private fun bindAvatarAndGiftWall(data: UserInfoEntity) {
        val currentUser = UserInfoCache.getCachedUserInfo()
        val isSelf = currentUser != null && currentUser.userId.toInt() == userId
        // On their own card the viewer sees newAvatar and its review state: 0 and 1 show different
        // icons, and 2 or any other value hides the marker.
        if (isSelf) {
            when (data.avatarStatus) {
                2 -> binding.ivUserHeadCheck.setGone()
                1 -> {
                    binding.ivUserHeadCheck.setImageResource(R.drawable.head_check_status1)
                    binding.ivUserHeadCheck.setVisible()
                }

                0 -> {
                    binding.ivUserHeadCheck.setImageResource(R.drawable.head_check_status0)
                    binding.ivUserHeadCheck.setVisible()
                }

                else -> binding.ivUserHeadCheck.setGone()
            }
            ImageLoader2.loadCircle(context, data.newAvatar, imageView = binding.avatarView)
            // The viewer's own gift wall is always tappable; a hidden setting only changes the
            // count text.
            hasGiftWall = true
            isGiftWallReady = true
            isGiftWallHidden = !data.showGiftWall
            updateGiftWallCount()
            binding.constraintLayoutGiftWall.setVisible()
            return
        }

        ImageLoader2.loadCircle(context, data.avatar, imageView = binding.avatarView)
        isGiftWallReady = true
        // For another user, a wall that is not shown stays visible but reads "已隐藏", and
        // hasGiftWall false makes taps do nothing.
        if (data.showGiftWall) {
            hasGiftWall = true
            isGiftWallHidden = false
            updateGiftWallCount()
            binding.constraintLayoutGiftWall.setVisible()
        } else {
            hasGiftWall = false
            isGiftWallHidden = true
            binding.giftCountText.text = "已隐藏"
            binding.constraintLayoutGiftWall.setVisible()
        }
    }

    private fun loadCollectionCount() {
        // Goods and collection counts are shown as owned/total. For example, ownGoodsNum 2 and
        // goodsNum 10 give "2/10".
        GiftCollectionApi.fetchCollectionCount(userId) { entity ->
            collectionCount = entity
            binding.tagSeven.text = "${entity.ownGoodsNum}/${entity.goodsNum}"
            binding.tagFive.text = "${entity.ownCollectionNum}/${entity.collectionNum}"
            // Fills the gift text if user info already arrived; otherwise bindAvatarAndGiftWall
            // fills it later.
            updateGiftWallCount()
        }
    }

    private fun openLoveSpace() {
        // Love space opens only when the pendant is shown and the card belongs to the viewer.
        if (!isPendantVisible) return
        val current = UserInfoCache.getCachedUserInfo()
        val isSelf = current != null && userId == current.userId.toInt()
        if (!isSelf) return
        RouterManager.getInstance().build("/module_mine/LoveSpaceActivity")
            .navigation(context)
    }

    private fun loadFriendInfo() {
        ChatRoomService.getInstance()
            ?.queryAiPartnerByUserId(userId, object : FriendListCallback {
                override fun onAiPartner(data: AIPartnerEntity?) {
                    // With no partner, placeholders are shown and a tap only shows a toast.
                    if (data == null) {
                        binding.avatarImage.setImageResource(R.drawable.ai_avatar_empty)
                        binding.coverImage.setImageResource(R.drawable.ai_cover_empty)
                        binding.avatarImage.clickWithTrigger {
                            ToastUtils.show("没有挚友")
                        }
                        return
                    }
                    ImageLoader2.loadCircle(
                        context,
                        data.photo,
                        -1,
                        -1,
                        binding.avatarImage
                    )
                    binding.coverImage.setImageResource(R.drawable.ai_cover)
                    // With a partner, a tap opens the photo chat screen with type 2.
                    binding.avatarImage.clickWithTrigger {
                        RouterManager.getInstance().build("/module_photo/ChatPhotoActivity")
                            .withInt("type", 2)
                            .navigation(context)
                    }
                }
            })
    }

    private fun loadBrokerInfo() {
        ChatRoomService.getInstance()
            ?.queryBrokerById(userId, object : FriendListCallback {
                override fun onBrokerUser(data: BrokerUserEntity?) {
                    super.onBrokerUser(data)
                    if (data == null) {
                        // The broker frame is hidden on both paths and shown again only when a
                        // decoration exists.
                        binding.svgaMasterBrokerFrame.setInvisible()
                        binding.bigAvatarImage.setImageResource(R.drawable.master_empty_big)
                        binding.frameImage.setImageResource(R.drawable.master_empty_frame)
                        binding.bigAvatarImage.clickWithTrigger {
                            ToastUtils.show("没有经纪人")
                        }
                        return
                    }
                    binding.svgaMasterBrokerFrame.setInvisible()
                    ImageLoader2.loadCircle(
                        context,
                        data.photo,
                        -1,
                        -1,
                        binding.bigAvatarImage
                    )
                    val brokerDecoration = data.avatarDecoration
                    if (!brokerDecoration.isNullOrEmpty()) {
                        binding.svgaMasterBrokerFrame.setVisible()
                        SvgaLoader.create().withContext(context)
                            .fromUrl(brokerDecoration)
                            .into(binding.svgaMasterBrokerFrame)
                    }
                    binding.frameImage.setImageResource(R.drawable.master_frame)
                    binding.bigAvatarImage.clickWithTrigger {
                        // The broker entity is serialized to JSON with Gson and passed as the
                        // "broker" string. The popup then closes.
                        val json = Gson().toJson(data)
                        RouterManager.getInstance().build("/module_message/ChatDetailsActivity")
                            .withString("broker", json)
                            .navigation(context)
                        this@UserInfoView.dismiss()
                    }
                }
            })
    }

    private fun unfollowUser() {
        // Mirrors followUser: on success it resets the flag and icons and posts a FollowEvent;
        // failure leaves the state unchanged.
        ChatRoomService.getInstance()
            ?.removeFollow(userId.toString(), false, object : RoomCallback {
                override fun removeFollow() {
                    isFollowing = false
                    binding.btnFollow.setImageResource(R.drawable.unfollowed_icon)
                    if (showFollowButtons) {
                        binding.btnSendGift.setImageResource(R.drawable.menu_unfollowed_icon)
                    }
                    EventBus.getDefault().post(FollowEvent())
                }
            })
    }

    override fun onDismiss() {
        super.onDismiss()
        // Recycles the bitmaps SvgaUtil held for the pendant animation after the base dismissal
        // runs.
        SvgaUtil.recycleBitmaps()
    }
}
