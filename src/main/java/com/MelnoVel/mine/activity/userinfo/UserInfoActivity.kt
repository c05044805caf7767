/*
 * Shows one user's profile page, opened by router path, with userId and tabIndex injected as
 * parameters. initPresenter builds the bindings, lays a full-screen SVGA overlay over the content,
 * and sets up the two tabs and the title tag list, while initViews wires the collapse and click
 * handlers. Each onResume calls loadUserInfo; when the profile arrives it calls refreshAll to
 * start the side requests, then fills the header from the entity. The callbacks write userInfo,
 * isOwnProfile, isFollowing and perfectMatchShown, and the click handlers read them later, so taps
 * made before the first load finishes see default values.
 */
package com.melnovel.mine.activity.userinfo

import app.adapter2.TabPagerAdapter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiService
import app.base.BaseActivity
import com.bumptech.glide.Glide
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.mine.adapter.MyGiftWallAdapter
import com.melnovel.common.adapter.TitleListAdapter
import com.melnovel.common.dialog.ChangeNickNameDialog
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.common.entity.AlbumEntity
import com.melnovel.common.entity.BrokerUserEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.entity.GiftWallEntity
import com.melnovel.common.entity.GiftWallNumEntity
import com.melnovel.common.entity.KnapsackEntity
import com.melnovel.common.entity.PerfectMatchEntity
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.UpdateInfoEvent
import app.constants.FunType
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.BlacklistUtils
import com.melnovel.common.utils.CrashLogger
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.ReportMenuHolder
import com.melnovel.common.utils.StatusBarUtils
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.common.viewmodel.UserInfoViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.opensource.svgaplayer.SVGAImageView
import app.binding4.LiveRoomBinding2
import com.MelnoVel.app.R
import app.decoration.ExceptLastSpacingDecoration
import room.service.RoomCall
import app.image.ImageLoader2
import app.image.ImageUtils
import app.mine.MyIntimacyFragment
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import app.ui.binding.ImagePairBinding
import app.ui.binding.ProfileHeaderBinding
import follow.FollowHelper
import app.moment.list.MomentFragment
import org.greenrobot.eventbus.EventBus
import app.room.callback.UserApi as FriendApi
import app.room.callback.FriendListCallback
import app.room.callback.GoodsApi
import app.room.callback.GoodsListView
import app.room.callback.RoomCallback
import room.ChatRoomService
import media.SvgaLoader
import app.account.UserCenterView
import app.account.UserInfoView2
import app.account.callback.UserApi
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

@ARouter(path = "/module_mine/UserInfoActivity")

class UserInfoActivity : BaseActivity<ProfileHeaderBinding>() {

    /**
     * Filled by ParameterManager.loadParameter from the value registered under this name.
     */
    @Parameter(name = "/module_found/FoundOpenApiImpl")
    @JvmField
    var foundOpenApi: RoomCall? = null

    /**
     * The profile owner's id, injected by loadParameter, so it is still 0 until initPresenter has
     * called that.
     */
    @Parameter
    @JvmField
    var userId: Int = 0

    /**
     * Selects the tab shown first; 0 is the moments tab and 1 is the close-friends tab, following
     * the order in initTabs.
     */
    @Parameter
    @JvmField
    var tabIndex : Int = 0

    private lateinit var userInfoBinding: LiveRoomBinding2
    /**
     * Written by loadPerfectMatch when the match may be shown to this viewer.
     */
    private var perfectMatch: PerfectMatchEntity? = null
    /**
     * Becomes true only after loadPerfectMatch has filled the match card. Until then the badge
     * click handler does nothing.
     */
    private var perfectMatchShown = false
    private var giftWallAdapter: MyGiftWallAdapter? = null
    /**
     * Mirrors the last follow state reported by FollowHelper, and decides which action the follow
     * button runs next.
     */
    private var isFollowing = false

    private lateinit var topTitleBinding: ImagePairBinding

    /**
     * Set on each profile load by comparing the cached signed-in user with the loaded profile. The
     * scroll listener, the report button and the gift wall branch all read it.
     */
    private var isOwnProfile = false

    /**
     * Built in code rather than in the layout, and layered over the whole content to play a
     * profile-wide effect.
     */
    private lateinit var dynamicSvgaView: SVGAImageView
    private var userInfo: UserInfoEntity? = null

    /**
     * The same list instance is handed to titleAdapter and to the title wall dialog, so refilling
     * it changes what both show.
     */
    private val smallImageUrls: MutableList<String> by lazy { mutableListOf<String>() }
    private val fragments: ArrayList<Fragment> by lazy(NewFragmentListProvider)

    private val apiService by lazy { retrofit.createService(ApiService::class.java) }
    private val titleAdapter: TitleListAdapter by lazy { TitleListAdapter() }
    internal lateinit var viewModel: UserInfoViewModel

    private lateinit var pagerAdapter: TabPagerAdapter

    override fun createBinding() = ProfileHeaderBinding.inflate(layoutInflater)

    override fun initPresenter(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // Must run before initTabs, because the tab fragments and the starting page read userId
        // and tabIndex.
        ParameterManager.getInstance().loadParameter(this)

        userInfoBinding = binding.includeUserInfo
        topTitleBinding = binding.includeTopTitle

        // This header hides its own follow button and shows the following and fans counters.
        // Following is done from the bottom bar instead.
        userInfoBinding.btnFollow.setGone()
        userInfoBinding.layoutFollowPeople.setVisible()
        userInfoBinding.layoutFans.setVisible()

        val fullScreenParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dynamicSvgaView = SVGAImageView(this).apply {
            layoutParams = fullScreenParams
            visibility = View.GONE
        }
        // addContentView stacks the overlay above the inflated layout, so the effect covers the
        // whole screen.
        addContentView(dynamicSvgaView, fullScreenParams)

        initTabs()
        initTagList()
        // Sets the default header height until the first album photo has loaded and gives its real
        // size.
        updateHeaderHeight(false, 0, 0)
        // Created last. Nothing earlier in initPresenter uses viewModel.
        viewModel = ViewModelProvider(this)[UserInfoViewModel::class.java]
    }

    // Sizes the album header from the image ratio, or to half the screen width plus the status bar.
    private fun updateHeaderHeight(hasImage: Boolean, imageWidth: Int, imageHeight: Int) {
        val screenWidth = DeviceUtils2.getScreenWidth(this)
        val targetHeight = if (hasImage) {
            val ratio = imageHeight.toFloat() / imageWidth
            (screenWidth * ratio).toInt()
        } else {
            val defaultHeight = screenWidth / 2
            defaultHeight + StatusBarUtils.getStatusBarHeight(this)
        }
        binding.imageListView.layoutParams.height = targetHeight
        // Called after the height change, so the list starts again from its first image.
        binding.imageListView.alignToStart()
        binding.imageBg.layoutParams.height = targetHeight
    }

    private fun initTabs() {
        // The tab titles are matched by index to the fragments added below, so the two lists must
        // keep the same order and size.
        val tabList = arrayListOf("动态", "挚友")
        fragments.add(MomentFragment(0, userId.toLong()))
        fragments.add(MyIntimacyFragment(userId))

        // The default limit leaves page retention to the
        // RecyclerView cache.
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        pagerAdapter = TabPagerAdapter(this, fragments)
        binding.viewPager.adapter = pagerAdapter

        // Titles come from tabList by position, so adding a fragment without adding a title would
        // fail for that position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabList[position]
        }.attach()
        // Set after the adapter and mediator are attached so the requested page exists.
        binding.viewPager.currentItem = tabIndex
    }

    private fun initTagList() {
        binding.horizontalList.adapter = titleAdapter

        // Flexbox in ROW and WRAP mode flows the title images left to right and wraps them onto
        // new lines, instead of scrolling them sideways.
        binding.horizontalList.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        // The same dimension is used for both spacings. As the decoration's name says, it is
        // applied to every item except the last.
        binding.horizontalList.addItemDecoration(ExceptLastSpacingDecoration(
            resources.getDimensionPixelSize(R.dimen.title_item_spacing),
            resources.getDimensionPixelSize(R.dimen.title_item_spacing)
        ))
    }

    override fun initViews() {
        // Uses a gap between the two thresholds. Back and report icons show at 140 px of collapse
        // or less, and hide at 450 px or more. Between the two they keep their state, so they
        // don't flicker near one edge. For example, at 300 px nothing changes.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            val absOffset = abs(verticalOffset).toFloat()

            if (absOffset <= totalScrollRange) {
                if (absOffset <= 140f) {
                    topTitleBinding.firstImage.visibility = View.VISIBLE
                    topTitleBinding.reportIv.visibility = View.VISIBLE
                } else if (absOffset >= 450f) {
                    topTitleBinding.firstImage.visibility = View.GONE
                    topTitleBinding.reportIv.visibility = View.GONE
                }

                when {
                    isOwnProfile && topTitleBinding.reportIv.visibility == View.VISIBLE -> {
                        topTitleBinding.reportIv.visibility = View.GONE
                    }
                    !isOwnProfile && topTitleBinding.reportIv.visibility == View.GONE -> {
                        topTitleBinding.reportIv.visibility = View.VISIBLE
                    }
                }
            }
        })

        // Clips the collapsing toolbar's outline to its bounds. With a null provider the app bar
        // has no outline, so it casts no elevation shadow.
        binding.collapsingToolbar.outlineProvider = ViewOutlineProvider.BOUNDS
        binding.appBar.outlineProvider = null

        // Toggles the follow state. When followed it runs setNotFollowing, which unfollows;
        // otherwise it runs unfollowUser, which follows. The flag and icon change only inside each
        // helper's success callback.
        binding.shareButton.setOnClickListener { view ->
            if (isFollowing) {
                setNotFollowing()
            } else {
                unfollowUser()
            }
        }

        userInfoBinding.btnRename.clickWithTrigger {
            checkRenameCard()
        }

        // Acts only after loadPerfectMatch has shown the match. Even then it opens the love-space
        // screen only when the signed-in user is viewing their own profile.
        binding.badgeOne.clickWithTrigger {
            if (!perfectMatchShown) return@clickWithTrigger
            val userInfoEntity = UserInfoCache.getCachedUserInfo()
            if (userInfoEntity != null && userId.toLong() == userInfoEntity.userId) {
                RouterManager.getInstance()
                    .build("/module_mine/LoveSpaceActivity")
                    .navigation(context)
            }
        }

        // Opens a private chat whose target id is this profile's userId.
        binding.searchButton.clickWithTrigger {
            RouteUtils.routeToConversationActivity(
                this,
                Conversation.ConversationType.PRIVATE,
                userId.toString()
            )
        }

        binding.navBackButton.clickWithTrigger {
            // Does nothing until a completed loadUserInfo has set userInfo.
            // The profile is reloaded after the call returns.
            val targetId = userInfo?.userId ?: return@clickWithTrigger
            UserApi.getInstance()?.followUser(targetId.toInt(), object : UserCenterView {
                override fun getFollowUserRoomId(roomId: Int) = loadUserInfo()
            })
        }

        topTitleBinding.reportIv.clickWithTrigger {
            if (!isOwnProfile) {
                topTitleBinding.reportIv.setVisible()
                ReportMenuHolder.showReportMenu(
                    this, userInfo?.userId.toString(),
                    topTitleBinding.reportIv,
                object : com.melnovel.common.utils.PopupHelper2.PopupActionListener {
                    // Any position other than 1 is the blacklist toggle. The isBlacklisted flag
                    // picks whether it adds or removes, and menuText is passed on so its selected
                    // state can follow the result.
                    override fun onReportTextToggled(position: Int, menuText: TextView, isBlacklisted: Boolean) {
                    // Position 1 is 举报: it opens the report screen for this user (report type 2).
                    if (position == 1) {
                        BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_REPORT_USER, listOf(2, userId))
                    } else if (isBlacklisted) {
                        removeUserFromBlacklist(menuText)
                    } else {
                        addUserToBlacklist(menuText)
                    }
                }})
            }
        }

        // Copies textFive. loadUserInfo puts the plain numeric id there only when the user has no
        // beautifulNumber.
        userInfoBinding.rightButton.clickWithTrigger {
            AppUtils.copyToClipboard(
                userInfoBinding.textFive.text.toString(),
                this
            )
        }

        topTitleBinding.firstImage.clickWithTrigger {
            finish()
        }

        // The gift wall, classic collection and medal wall screens all get this profile's userId
        // as their "userId" extra.
        binding.constraintLayoutGiftWall.setOnClickListener {
            RouterManager.getInstance()
                .build("/module_mine/MyGiftWallActivity")
                .withInt("userId", userId)
                .navigation(context)
        }

        binding.ivClassicCollection.clickWithTrigger {
            RouterManager.getInstance()
                .build("/module_mine/ClassicCollectionActivity")
                .withInt("userId", userId)
                .navigation(context)
        }

        binding.iconThree.clickWithTrigger {
            RouterManager.getInstance()
                .build("/module_mine/MedalWallActivity")
                .withInt("userId", userId)
                .navigation(context)
        }

        // Opens a fixed web page with an empty title.
        binding.favoriteButton.setOnClickListener { view ->
            WebActivity.start(context, "https://protocol.example/h5_lnik.html?id=12", "")
        }

        // The list is filled by loadKnapsackTitles, so taps before that request returns, or for a
        // user with no titles, open nothing.
        binding.moreButton.setOnClickListener { view ->
            if (smallImageUrls.isNotEmpty()) {
                DialogLauncher.showTitleWall(this, smallImageUrls)
            }
        }
    }

    private fun checkFollowState() {
        // The callback sets both the flag and the icon, so the next tap on the follow button runs
        // the opposite action.
        FollowHelper.checkFollowState(this, userId.toString(), false) { followed: Boolean ->
            isFollowing = followed
            if (followed) {
                binding.shareButton.setImageResource(R.drawable.ic_followed)
            } else {
                binding.shareButton.setImageResource(R.drawable.ic_follow)
            }
        }
    }

    private fun setNotFollowing() {
        FollowHelper.unfollow(this, userId.toString(), false) {
            isFollowing = false
            binding.shareButton.setImageResource(R.drawable.ic_follow)
        }
    }

    private fun unfollowUser() {
        FollowHelper.follow(this, userId.toString(), false) {
            isFollowing = true
            binding.shareButton.setImageResource(R.drawable.ic_followed)
        }
    }

    /**
     * Prefills the dialog with the nickname shown in the header. The new name is then sent to
     * modifyNickname.
     */
    private fun showNicknameDialog() {
        val currentName = userInfoBinding.colorText.text.toString()
        ChangeNickNameDialog(this, currentName, object :
            ChangeNickNameDialog.NickNameUpdateListener {
            override fun onNickNameChanged(newName: String?) {
                UserApi.getInstance()?.modifyNickname(newName, false, object : UserCenterView {
                    // This is the only callback overridden here. It writes newName into
                    // infoTextFour, the bottom name label.
                    override fun onNetworkError() { binding.infoTextFour.text = newName }
                })
            }
        }).show()
    }

    private fun checkRenameCard() {
        // A hasRenameCard of true asks the user to confirm spending one rename card, then opens
        // the nickname dialog. False or null instead offers a dialog whose commit action goes to
        // the props shop.
        GoodsApi.getInstance()?.queryUserIsRenameCard(object : GoodsListView {
            override fun setRefreshing(hasRenameCard: Boolean?) {
                super.setRefreshing(hasRenameCard)
                if (hasRenameCard == true) {
                    CommonDialog.Builder(this@UserInfoActivity).setTopTitle("温馨提示")
                        .setTitle("您是否要消耗1张改名卡改名？")
                        .setCancelText("取消").setCommitText("确定").setListener(object : CommonDialog.DialogListener {
                            override fun commit() = showNicknameDialog() })
                        .getDialog().show()
                } else {
                    CommonDialog.Builder(this@UserInfoActivity).setTopTitle("温馨提示")
                        .setTitle("您当前未拥有改名卡").setCancelText("关闭")
                        .setCommitText("前往商城").setListener(PropsShopDialogCallback(this@UserInfoActivity))
                        .getDialog().show()
                }
            }
        })
    }

    private fun addUserToBlacklist(view: TextView) {
        // Uses the loaded profile's id. If userInfo is still null the id string is "null". Only
        // the success callback does anything: it marks the menu item as selected.
        BlacklistUtils.add(userInfo?.userId.toString(), { view.isSelected = true }, { })
    }

    private fun removeUserFromBlacklist(view: TextView) {
        BlacklistUtils.remove(userInfo?.userId.toString(), { view.isSelected = false }, { })
    }

    /**
     * Reloads on every resume, so changes made on screens opened from here, such as a rename or a
     * follow, show up on return.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    internal fun loadUserInfo() {
        // Inside the with block below, a bare userId resolves to the entity's field, not the
        // activity's parameter. Only the Rong check further down reaches the activity's value
        // explicitly, through this@UserInfoActivity.
        UserApi.getInstance()?.requestUserInfo(userId, 1, object : UserInfoView2 {
            override fun queryUserInfoById(userInfoEntity: UserInfoEntity) {
                with(userInfoEntity) {
                    // A profile with privilegeHideInfo of 1 may only be opened by its owner.
                    // Anyone else gets a toast and the activity closes before any side request
                    // starts. The return leaves queryUserInfoById because with is inline.
                    if (privilegeHideInfo == 1) {
                        if (userInfoEntity.userId != UserInfoCache.getCachedUserInfo()?.userId) {
                            ToastUtils.show("这个人很神秘 暂时无法查看")
                            finish()
                            return
                        }
                    }

                    // Starts the side requests before userInfo and isOwnProfile are updated. None
                    // of them reads those fields; they key off the activity's userId instead.
                    refreshAll()
                    userInfo = userInfoEntity
                    // Posted on every successful load, not only when data changed.
                    EventBus.getDefault().post(UpdateInfoEvent())

                    ImageLoader2.loadCircle(this@UserInfoActivity, newAvatar, -1, -1, userInfoBinding.crownImage)

                    // The SVGA avatar frame is made invisible, not gone, so the avatar keeps its
                    // layout space when there is no decoration.
                    if (decoration.isNullOrBlank()) {
                        userInfoBinding.svgaAvatarFrame.setInvisible()
                    } else {
                        userInfoBinding.svgaAvatarFrame.setVisible()
                        SvgaLoader.getInstance().with(this@UserInfoActivity).load(decoration)
                            .into(userInfoBinding.svgaAvatarFrame)
                    }

                    ImageLoader2.loadCircle(context, avatar, imageView = binding.vipBadge)
                    binding.infoTextFour.text = name

                    // Compares the cached signed-in user with the entity's userId. On a match the
                    // bottom action bar and report icon are hidden, the rename button is shown,
                    // and the avatar review badge is updated.
                    isOwnProfile = if (UserInfoCache.getCachedUserInfo()?.userId == userId) {
                        binding.operationLayoutBottom.setGone()
                        userInfoBinding.btnRename.setVisible()
                        topTitleBinding.reportIv.setGone()

                        // avatarStatus 0 shows the pending badge and 1 shows the failed badge.
                        // Status 2 and any other value hide the badge.
                        when (avatarStatus) {
                            2 -> userInfoBinding.ivUserHeadCheck.setGone()
                            1 -> {
                                userInfoBinding.ivUserHeadCheck.setImageResource(R.drawable.ic_avatar_status_failed)
                                userInfoBinding.ivUserHeadCheck.setVisible()
                            }
                            0 -> {
                                userInfoBinding.ivUserHeadCheck.setImageResource(R.drawable.ic_avatar_status_pending)
                                userInfoBinding.ivUserHeadCheck.setVisible()
                            }
                            else -> userInfoBinding.ivUserHeadCheck.setGone()
                        }
                        true
                    } else {
                        topTitleBinding.reportIv.setVisible()
                        topTitleBinding.reportIv.setImageResource(R.mipmap.ic_report_more)
                        binding.operationLayoutBottom.setVisible()
                        userInfoBinding.btnRename.setGone()
                        false
                    }

                    userInfoBinding.colorText.setNickname(name, userInfoEntity.privilegeNickname, R.color.nickname_default)

                    // A positive beautifulNumber swaps the plain id row for the number image and
                    // digits. Otherwise the id row shows the entity's userId.
                    if (beautifulNumber > 0) {
                        userInfoBinding.llGoodType.setVisible()
                        userInfoBinding.idLayout.setGone()
                        ImageUtils.load(context, beautifulNumberSmallImg, userInfoBinding.numImage)
                        userInfoBinding.numberLayout.setNumberString(beautifulNumber.toString())
                    } else {
                        userInfoBinding.idLayout.setVisible()
                        userInfoBinding.llGoodType.setGone()
                        userInfoBinding.textFive.text = userId.toString()
                    }

                    if (constellation.isNullOrBlank()) {
                        userInfoBinding.stvConstellation.setGone()
                    } else {
                        userInfoBinding.stvConstellation.text = constellation
                        userInfoBinding.stvConstellation.setVisible()
                    }

                    // The ban text, when present, is shown after a separating dot, for example "·
                    // text".
                    if (banChatStr.isNotBlank()) {
                        userInfoBinding.tvProhibition.text = "· $banChatStr"
                        userInfoBinding.tvProhibition.setVisible()
                    } else {
                        userInfoBinding.tvProhibition.setGone()
                    }

                    if (!nobilityIcon.isNullOrBlank()) {
                        userInfoBinding.ivNobility.setVisible()
                        ImageLoader2.loadGif(this@UserInfoActivity, nobilityIcon, userInfoBinding.ivNobility)
                    } else {
                        userInfoBinding.ivNobility.setGone()
                    }

                    binding.scrollViewSign.setVisible()

                    // A blank signature is replaced by a fixed placeholder line, so the sign area
                    // is never empty.
                    binding.tvSign.text = if (sign.isBlank()) "这家伙很懒，啥都没留下" else sign

                    if (isOnline == 1) {
                        userInfoBinding.tvUserOnline.setVisible()
                    } else {
                        userInfoBinding.tvUserOnline.setGone()
                    }

                    userInfoBinding.tagText2.text = charmLevel.toString()
                    userInfoBinding.tagText5.text = richLevel.toString()

                    // birthday must be "yyyy-MM-dd", e.g. "1999-05-20". Any other text leaves the
                    // age text empty.
                    val date: Date? = try {
                        SimpleDateFormat("yyyy-MM-dd").parse(userInfoEntity.birthday)
                    } catch (e: ParseException) {
                        null
                    }
                    val age = if (date != null) AppUtils.getAge(date).toString() else ""

                    // Set here and again in both gender branches below with the same value. Only
                    // the background and icon differ between branches.
                    userInfoBinding.tagText4.text = age.toString()

                    userInfoBinding.singerGradeView.setGrade(risingStarLevel, risingStarLevelImageSmall)

                    // Only gender 1 gets the male style. Every other value, including 0, gets the
                    // female style.
                    if (gender == 1) {
                        userInfoBinding.tagText4.setBackgroundResource(R.drawable.bg_gender_male)
                        userInfoBinding.tagText4.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_gender_male, 0, 0, 0)
                        userInfoBinding.tagText4.text = age.toString()
                    } else {
                        userInfoBinding.tagText4.setBackgroundResource(R.drawable.bg_gender_female)
                        userInfoBinding.tagText4.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_gender_female, 0, 0, 0)
                        userInfoBinding.tagText4.text = age.toString()
                    }

                    userInfoBinding.singerGradeView.setGrade(risingStarLevel, risingStarLevelImageSmall)

                    // The grade view is shown only when a small grade image exists, even though
                    // setGrade is called either way.
                    if (risingStarLevelImageSmall != null) {
                        userInfoBinding.singerGradeView.setVisible()
                    } else {
                        userInfoBinding.singerGradeView.setGone()
                    }

                    // The fan plate needs both the image and the group name. If either one is
                    // blank it is hidden.
                    if (imgUrl.isNullOrBlank() || fansGroupName.isNullOrBlank()) {
                        userInfoBinding.fansPlate.setGone()
                    } else {
                        userInfoBinding.fansPlate.setVisible()
                        userInfoBinding.fansPlate.setGroup(imgUrl, fansGroupName)
                    }

                    if (title.isNullOrBlank()) {
                        userInfoBinding.ivUserTitle.setGone()
                    } else {
                        userInfoBinding.ivUserTitle.setVisible()
                        ImageUtils.load(this@UserInfoActivity, title, userInfoBinding.ivUserTitle)
                    }

                    if (medal.isNullOrBlank()) {
                        userInfoBinding.ivMedal.setGone()
                    } else {
                        userInfoBinding.ivMedal.setVisible()
                        ImageUtils.load(context, medal, userInfoBinding.ivMedal)
                    }

                    // Only a non-null blank value hides the overlay. A null or non-blank
                    // homeEffects is passed to Glide and the overlay is shown.
                    if (homeEffects?.isBlank() == true) {
                        dynamicSvgaView.setGone()
                    } else {
                        val loadRequest = Glide.with(this@UserInfoActivity).load(homeEffects)
                        loadRequest.into(dynamicSvgaView)
                        dynamicSvgaView.setVisible()
                    }

                    // pause runs before play, so a reload restarts the clip instead of overlapping
                    // an earlier playback.
                    if (mySound.isNotBlank()) {
                        userInfoBinding.audioPlayView.setVisible()
                        userInfoBinding.audioPlayView.pause()
                        userInfoBinding.audioPlayView.play(mySound, soundDuration, false)
                    } else {
                        userInfoBinding.audioPlayView.setGone()
                    }

                    // The owner always sees the gift wall. ivGiftWallHide appears when the wall is
                    // set as hidden. Other viewers see it only when showGiftWall is true;
                    // otherwise the section stays invisible but keeps its space.
                    if (isOwnProfile) {
                        loadGiftWall()
                        binding.ivGiftWallHide.visibility = if (showGiftWall) View.GONE else View.VISIBLE
                        binding.constraintLayoutGiftWall.setVisible()
                    } else {
                        if (showGiftWall) {
                            loadGiftWall()
                            binding.ivGiftWallHide.setGone()
                            binding.constraintLayoutGiftWall.setVisible()
                        } else {
                            binding.constraintLayoutGiftWall.setInvisible()
                        }
                    }

                    // For other users only, the chat library's cache is refreshed. It keeps a
                    // cached display name if one exists, otherwise uses the profile name, and
                    // always takes the profile avatar, so chat screens show up-to-date info.
                    val currentUser = UserInfoCache.getCachedUserInfo()
                    if (currentUser == null || this@UserInfoActivity.userId != currentUser.userId.toInt()) {
                        val rongUserInfo = RongUserInfoManager.getInstance().getUserInfo(userId.toString())
                        val info = UserInfo(userId.toString(), rongUserInfo?.name ?: name, Uri.parse(avatar))
                        RongUserInfoManager.getInstance().refreshUserInfoCache(info)
                    }
                }
            }
        })
    }

    private fun loadAiPartner() {
        // A null partner shows the empty-partner image and an empty click block. A real partner
        // gets the partner's photo, the partner frame and a click action that opens AI chat.
        val callback = object : FriendListCallback {
            override fun onAiPartner(partnerEntity: AIPartnerEntity?) {
                if (partnerEntity == null) {
                    userInfoBinding.avatarCircle.setImageResource(R.mipmap.ic_ai_partner_empty)
                    userInfoBinding.avatarCircle.clickWithTrigger { }
                    return
                }
                ImageLoader2.loadCircle(this@UserInfoActivity, partnerEntity.photo, -1, -1, userInfoBinding.avatarCircle)
                userInfoBinding.badgeImage.setImageResource(R.mipmap.ic_ai_partner_frame)
                userInfoBinding.avatarCircle.clickWithTrigger(block = AIChatClickAction(this@UserInfoActivity))
            }
        }
        ChatRoomService.getInstance()?.queryAiPartnerByUserId(userId, callback)
    }

    private fun loadBrokerUser() {
        val callback = object : FriendListCallback {
            // A null broker resets the avatar, the frame and the SVGA frame to their empty state.
            // Otherwise the broker's photo is loaded, the animated frame is shown only when
            // avatarDecoration is set, and tapping the avatar runs AvatarClickHandler for this
            // broker.
            override fun onBrokerUser(brokerUserEntity: BrokerUserEntity?) {
                super.onBrokerUser(brokerUserEntity)
                if (brokerUserEntity == null) {
                    userInfoBinding.avatarCircle2.setImageResource(R.mipmap.ic_broker_empty)
                    userInfoBinding.frameImage.setImageResource(R.mipmap.ic_broker_empty_frame)
                    userInfoBinding.avatarCircle2.clickWithTrigger { }
                    userInfoBinding.svgaMasterBrokerFrame.setInvisible()
                    return
                }
                ImageLoader2.loadCircle(this@UserInfoActivity, brokerUserEntity.photo, -1, -1, userInfoBinding.avatarCircle2)

                if (brokerUserEntity.avatarDecoration.isNullOrBlank()) {
                    userInfoBinding.svgaMasterBrokerFrame.setInvisible()
                } else {
                    userInfoBinding.svgaMasterBrokerFrame.setVisible()
                    SvgaLoader.getInstance().with(this@UserInfoActivity).load(brokerUserEntity.avatarDecoration)
                        .into(userInfoBinding.svgaMasterBrokerFrame)
                }

                userInfoBinding.frameImage.setImageResource(R.mipmap.ic_broker_frame)
                userInfoBinding.avatarCircle2.clickWithTrigger(block = AvatarClickHandler(this@UserInfoActivity, brokerUserEntity))
            }
        }
        ChatRoomService.getInstance()?.queryBrokerById(userId, callback)
    }

    private fun loadFollowCounts() {
        val friendApi = FriendApi.getInstance()
        // Fills the follow count into titleText and the fans count into textTwo. The request is
        // scoped by the trailing userId argument.
        friendApi?.getFriendNum(false, object : FriendListCallback {
            override fun onFriendNumber(friendNumEntity: FriendNumEntity) {
                super.onFriendNumber(friendNumEntity)
                userInfoBinding.titleText.text = friendNumEntity.followCount.toString()
                userInfoBinding.textTwo.text = friendNumEntity.fansCount.toString()
            }
        }, userId)
    }

    private fun loadAlbumPhotos() {
        val userApiInstance = UserApi.getInstance()
        userApiInstance?.requestAlbumList(userId, object : UserCenterView {
            override fun showAlbumList(albumList: ArrayList<AlbumEntity>) {
                super.showAlbumList(albumList)
                // Cleared before refilling, since each resume reloads the album and the old photos
                // would otherwise stay.
                binding.imageListView.clearImages()

                // Only the photo path of each album entry is kept. Order follows the server list,
                // so the first album entry sets the header size.
                val imageBeans = ArrayList<ImageBean>().apply {
                    albumList.forEach { album ->
                        add(ImageBean().apply {
                            imagePath = album.photo
                        })
                    }
                }

                if (imageBeans.size != 0) {
                    binding.imageListView.setVisible()
                    binding.imageBg.setInvisible()
                } else {
                    binding.imageListView.setGone()
                    binding.imageBg.setVisible()
                }

                // The height is only recomputed when images exist. With an empty album it keeps
                // whatever height it last had (the pager takes no empty list: it marks its first image).
                if (imageBeans.isNotEmpty()) binding.imageListView.setImages(0, imageBeans, false, listener = ImagePreviewAction(this@UserInfoActivity, imageBeans))
                // The view's listener reports clicks, so the first image's size is read here.
                if (imageBeans.isNotEmpty()) {
                    Glide.with(this@UserInfoActivity).asBitmap().load(imageBeans[0].imagePath)
                        .into(object : com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
                            override fun onResourceReady(resource: android.graphics.Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in android.graphics.Bitmap>?) =
                                updateHeaderHeight(true, resource.width, resource.height)
                            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
                        })
                }
            }
        })
    }

    private fun loadGiftWall() {
        // The gift list and the collected/total count are two separate requests that fill their
        // views on their own.
        ChatRoomService.getInstance()?.queryGiftWall(userId,
            object : RoomCallback {
                override fun giftWall(giftWallEntities: List<GiftWallEntity>) {
                    // An empty list shows the "no gifts" text and hides both the list and the
                    // entry button. A non-empty list does the reverse and binds a new adapter.
                    if (giftWallEntities.isEmpty()) {
                        binding.tvNotHaveGift.setVisible()
                        binding.recyclerViewGift.setGone()
                        binding.btnGiftEnter.setGone()
                    } else {
                        binding.recyclerViewGift.setVisible()
                        binding.btnGiftEnter.setVisible()
                        binding.tvNotHaveGift.setGone()
                        setGiftWallAdapter(giftWallEntities)
                    }
                }
            }
        )

        ChatRoomService.getInstance()?.queryGiftWallNum(userId,
            object : RoomCallback {
                override fun giftWallNum(entity: GiftWallNumEntity) {
                    // Shown as collected over total, for example 12 gifts of 40 gives "12/40".
                    binding.infoTextOne.text = "${entity.num}/${entity.total}"
                }
            }
        )
    }

    private fun setGiftWallAdapter(gifts: List<GiftWallEntity>) {
        // A new adapter is built each time, so the previous list is dropped on every reload.
        giftWallAdapter = MyGiftWallAdapter(this, gifts)
        binding.recyclerViewGift.adapter = giftWallAdapter
    }

    private fun loadPerfectMatch() {
        // The match section is visible whenever an entity exists, and the bottom layout's top
        // margin is 0 then. With no match the section is gone and the margin becomes 10 dp,
        // keeping the gap.
        ChatRoomService.getInstance()?.queryHeavenMadeMatch(userId.toLong()) { perfectMatchEntity: PerfectMatchEntity? ->
            if (perfectMatchEntity == null) {
                binding.layoutPerfectMatch.setGone()
                (binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DeviceUtils2.dpToPx(10f)
            } else {
                binding.layoutPerfectMatch.setVisible()
                (binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            }

            // The match is accepted for the owner, or for anyone when hideState is not 1. For a
            // viewer, hideState 2 passes this check but returns at the next one, leaving the card
            // as it was.
            if (perfectMatchEntity != null &&
                (UserInfoCache.getCachedUserInfo()?.userId == userId.toLong() ||
                        perfectMatchEntity.hideState != 1)) {
                perfectMatch = perfectMatchEntity

                // Only the owner sees the hidden marker, and it shows exactly when hideState is 1.
                if (UserInfoCache.getCachedUserInfo()?.userId == userId.toLong()) {
                    if (perfectMatchEntity.hideState == 1) {
                        binding.imageHide.setVisible()
                    } else {
                        binding.imageHide.setGone()
                    }
                }

                // A hidden match is only shown to its owner.
                if (perfectMatchEntity.hideState != 0 &&
                    UserInfoCache.getCachedUserInfo()?.userId != userId.toLong()) {
                    return@queryHeavenMadeMatch
                }

                perfectMatchShown = true

                // The level shows as "LV" plus the number, for example level 3 gives "LV3". Below
                // it come the points needed to level up and a day-count label built from
                // relationDays.
                binding.infoTextFive.text = String.format(Locale.getDefault(), "LV%d", perfectMatchEntity.level)
                binding.infoTextSix.text = perfectMatchEntity.levelUpPoints.toString()
                binding.tvPerfectMatchDays.text = String.format("相恋%s天", perfectMatchEntity.relationDays)
                binding.tvPerfectMatchDays.setVisible()

                ImageLoader2.loadCircle(context, perfectMatchEntity.otherPhoto, imageView = binding.ivPerfectMatchRightHead)
                binding.ivPerfectMatchRightHead.setVisible()
                binding.infoTextSeven.text = perfectMatchEntity.otherName

                // A blank pendant shows the static couple icon. Otherwise the static icon is
                // hidden and the animated pendant plays with both photos.
                if (perfectMatchEntity.pendant.isBlank()) {
                    userInfoBinding.ivCampusCouple.setVisible()
                    return@queryHeavenMadeMatch
                }
                if (userInfoBinding.ivCampusCouple.visibility == View.VISIBLE) {
                    userInfoBinding.ivCampusCouple.visibility = View.GONE
                }
                showCampusCoupleSvga(
                    perfectMatchEntity.pendant,
                    perfectMatchEntity.otherPhoto,
                    perfectMatchEntity.ownerPhoto
                )
                return@queryHeavenMadeMatch
            }

            // Reached when there is no match or it is hidden from this viewer. This resets the
            // card to level 0, zero points and a placeholder name, and shows the static couple
            // icon.
            binding.infoTextFive.text = "LV0"
            binding.infoTextSix.text = "0"
            binding.tvPerfectMatchDays.setInvisible()
            binding.ivPerfectMatchRightHead.setGone()
            binding.infoTextSeven.text = "暂无"
            userInfoBinding.ivCampusCouple.setVisible()
            userInfoBinding.svgaCampusCouple.setGone()
        }
    }

    /**
     * The three URLs must be non-null, because the !! operators throw otherwise. url3 fills the
     * "img1" slot and url2 fills "img2", each drawn at size 30. The caller passes the owner photo
     * as url3 and the other person's photo as url2.
     */
    private fun showCampusCoupleSvga(svgaUrl: String?, url2: String?, url3: String?) {
        userInfoBinding.svgaCampusCouple.let { it.setVisible() }
        val paramList = mutableListOf<SvgaParamEntity>().apply {
            add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img1", url3!!, imgSize = 30f))
            add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img2", url2!!, imgSize = 30f))
        }
        // Decoding runs on the activity's lifecycleScope, so it is tied to this screen's
        // lifecycle.
        SvgaUtil.decodeFromURL(
            context, lifecycleScope, userInfoBinding.svgaCampusCouple, svgaUrl!!, paramList
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases each of the four SVGA views this screen loads into: the overlay, the couple
        // pendant, the avatar frame and the broker frame.
        SvgaLoader.getInstance().clear(dynamicSvgaView)
        SvgaLoader.getInstance().clear(userInfoBinding.svgaCampusCouple)
        SvgaLoader.getInstance().clear(userInfoBinding.svgaAvatarFrame)
        SvgaLoader.getInstance().clear(userInfoBinding.svgaMasterBrokerFrame)
    }

    private fun loadKnapsackTitles() {
        GoodsApi.getInstance()?.queryUserPack(userId, object : GoodsListView {
            override fun showKnapsack(knapsackList: ArrayList<KnapsackEntity>) {
                // An empty pack hides the title wall but leaves smallImageUrls as it was.
                if (knapsackList.isEmpty()) {
                    binding.linearLayoutTitleWall.setGone()
                } else {
                    smallImageUrls.clear()
                    // Duplicate entities are removed first, then entries without a small image are
                    // dropped, then repeated URLs are removed. For example, items with images a, a
                    // and b give [a, b].
                    smallImageUrls.addAll(knapsackList.distinct().mapNotNull { it.smallImg }.distinct())
                    titleAdapter.setNewData(smallImageUrls)
                    binding.linearLayoutTitleWall.setVisible()
                }
            }
        })
    }

    /**
     * Each request fills its own views and none waits for another, so results may arrive in any
     * order.
     */
    private fun refreshAll() {
        loadBrokerUser()
        loadAiPartner()
        loadFollowCounts()
        loadAlbumPhotos()
        checkFollowState()

        // Records the profile id with this class's name and the label "onResume()" on every load.
        CrashLogger.recordCrash(
            userId,
            UserInfoActivity::class.java.simpleName,
            "onResume()"
        )

        loadPerfectMatch()
        loadKnapsackTitles()
    }

    /**
     * Stops the overlay animation and drops its drawable while the screen is hidden. The next
     * onResume reloads the profile, and that reload sets up the overlay again from homeEffects.
     */
    override fun onStop() {
        super.onStop()
        dynamicSvgaView.stopAnimation(true)
        dynamicSvgaView.clearAnimation()
        dynamicSvgaView.setImageDrawable(null)
    }
}
