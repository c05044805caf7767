/*
 * Shows one moment's detail screen. It reads a content id from the launching intent and asks
 * HomeMomentVM for the moment, then renders the author, text, media, tags, room and counters each
 * time the momentDetails LiveData emits. The bFollowed LiveData drives the follow button. Like,
 * comment, share, delete and report actions call view-model methods; their
 * MomentApi.MomentListener callbacks update the counters or reload the like and comment list
 * fragments in a two-page ViewPager2. userId and isSelf are only known once bindUserInfo has run,
 * so follow, profile, chat and the more-menu choice depend on the detail having loaded.
 */
package com.melnovel.module_moment.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.constants.FunType
import core.AppContextHolder
import app.friends.FriendListDialog
import app.gallery.PagerFragmentAdapter
import app.gift.request.ActivityStack
import app.image.ImageUtils
import app.json.setDebouncedClickListener
import app.json.setGone
import app.json.setVisible
import app.moment.list.MomentCommentListFragment
import app.moment.list.MomentLikeListFragment
import com.google.gson.Gson
import app.resource.player.R
import bindings.ProfileBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.melnovel.beans.ImageBean
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.BaseMvvmActivity
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.moment.MomentItemModel
import com.melnovel.common.entity.moment.MomentShareNumModel
import com.melnovel.common.entity.moment.ShareMomentModel
import com.melnovel.common.entity.moment.UserBasicInfoVO
import com.melnovel.common.utils.DateUtils2
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.PopupHelper2
import com.melnovel.common.utils.RoomTypeUtils
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.module_moment.adapter.MomentDetailsImageAdapter
import com.melnovel.module_moment.viewModel.HomeMomentVM
import com.google.android.material.tabs.TabLayoutMediator
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import moment.api.MomentApi
import moment.input.MomentInputDialog

/**
 * Detail screen for one moment, reachable by router path or through start. It combines a
 * view-model-backed header with a like/comment pager and a set of debounced actions.
 */
@ARouter(path = "/module_moment/MomentDetailsActivity")
class MomentDetailsActivity : BaseMvvmActivity<HomeMomentVM, ProfileBinding>() {

    companion object {
        /**
         * Puts the id under the "contentId" key, which initView reads back with a default of 0, so
         * both keys must stay identical.
         */
        fun start(context: Context, contentId: Long) {
            val intent = Intent(context, MomentDetailsActivity::class.java)
            intent.putExtra("contentId", contentId)
            context.startActivity(intent)
        }
    }

    /**
     * Stays 0 when the extra is missing, and showReport checks for a value above 0 before opening
     * a report.
     */
    private var contentId: Long = 0
    /**
     * Author id filled in by bindUserInfo. Until then it is 0, and handleFollow, openUserProfile
     * and openChat return without doing anything.
     */
    private var userId: Long = 0
    /**
     * Local mirror of the like state. bindMoment seeds it from item.likeFlag, and each successful
     * like call flips it.
     */
    private var liked = false

    /**
     * Order matters: index 0 is the like list and index 1 the comment list, and the getOrNull(0)
     * and getOrNull(1) casts elsewhere depend on this order.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * True only when a cached logged-in user exists and has the same id as the moment's author.
     * Otherwise it keeps its previous value.
     */
    private var isSelf = false

    /**
     * Must be assigned by initTabTitles before setupViewPager, because the TabLayoutMediator
     * callback reads it by tab position.
     */
    private lateinit var tabTitles: List<String>

    fun isSelfMoment(): Boolean {
        return isSelf
    }

    /**
     * contentId is read first because setupViewPager passes it to both list fragments. Tab titles
     * are built before the pager is set up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        contentId = intent.getLongExtra("contentId", 0)

        initTabTitles()
        setupViewPager()

        bindClickListeners()
    }

    /**
     * The request is sent before the observers are added. LiveData still delivers its latest value
     * when an observer is attached, so a fast response is not lost.
     */
    override fun initData() {
        val vm = viewModel

        vm.getMomentDetail(contentId)

        vm.momentDetails.observe(this) { item ->
            bindMoment(item)
        }

        vm.bFollowed.observe(this) { b ->
            updateFollowStyle(b)
        }
    }

    override fun initListener() {
    }

    /**
     * Called on every bFollowed change, so the button always shows the last value the view model
     * posted.
     */
    private fun updateFollowStyle(follow: Boolean) {
        if (follow) {
            applyFollowedStyle()
        } else {
            applyUnfollowedStyle()
        }
    }

    /**
     * Unfollowed look: gradient fill, the follow label and the follow text colour.
     */
    private fun applyUnfollowedStyle() {
        viewBinding.tvFollow.apply {
            shapeDrawableBuilder.setSolidGradientColors(
                Color.parseColor("#DCBCFF"),
                Color.parseColor("#8694DF")
            )
            text = getString(R.string.follow)
            setTextColor(resources.getColor(R.color.follow_text_color))
            shapeDrawableBuilder.intoBackground()
        }
    }

    /**
     * Followed look: flat translucent fill with the following label.
     */
    private fun applyFollowedStyle() {
        viewBinding.tvFollow.apply {
            shapeDrawableBuilder.setSolidColor(Color.parseColor("#1a252932"))
            text =getString(R.string.following)
            setTextColor(Color.parseColor("#99252932"))

            shapeDrawableBuilder.intoBackground()
        }
    }

    /**
     * Flow: friend picker, then one momentShare call carrying all picked remote ids, then one
     * share message per friend. Nothing happens if the detail has not loaded yet or the server
     * body is null. For example, picking 3 friends gives one momentShare call with 3 ids, a new
     * share count in tvShare, and 3 callFunction calls.
     */
    fun showShareDialog() {
        val listener = object : FriendListDialog.FriendSelectListener {
            override fun onFriendsSelected(selectList: List<FriendEntity>) {
                val data = viewModel.momentDetails.value
                data?.let { moment ->
                    val remoteIds = mutableListOf<Long>()
                    for (item in selectList){
                        remoteIds.add(item.remoteId.toLong())
                    }
                    viewModel.momentShare(moment.contentId, remoteIds, object : MomentApi.MomentListener{
                        override fun onMomentShare(body: MomentShareNumModel?) {
                            body?.let {
                                viewBinding.tvShare.text = body.num.toString()
                                shareToFriends(selectList, moment)
                            }
                        }
                    })
                }
            }
        }
        val dialog = FriendListDialog(listener)
        dialog.showInManager(supportFragmentManager)
    }

    /**
     * Builds the same ShareMomentModel for each friend and serializes it with Gson. It then passes
     * remoteId, name, photo and the JSON as the argument list of JUMP_TO_SHARE_MOMENT.
     */
    private fun shareToFriends(selectList: List<FriendEntity>, body: MomentItemModel) {
        for (item in selectList) {
            val shareMoment = ShareMomentModel(body.contentId, body.content, body.type, body.tags, body.resourceUrls)
            val json = Gson().toJson(shareMoment)
            BaseManager.getInstance().callFunction(
                FunType.JUMP_TO_SHARE_MOMENT,
                listOf(item.remoteId, item.userName.toString(), item.photo.toString(), json)
            )
        }
    }

    /**
     * 显示评论弹窗
     */
    fun showCommentDialog(replyToUserBasicInfo: UserBasicInfoVO? = null){
        // Opens the input dialog with an empty default text. On submit, the comment and its
        // optional reply target are pushed for this contentId. On success, the comment page at
        // fragments index 1 has loadComments(true) called on it.
        val dialog = MomentInputDialog(this, defaultStr = "", replyToUserBasicInfo){ comment, replyToContent -> run {
            viewModel.pushComment(contentId, comment, replyToContent, object : MomentApi.MomentListener{
                override fun onPushComment(body: MomentShareNumModel?) {
                    (fragments.getOrNull(1) as? MomentCommentListFragment)?.loadComments(true)
                }

            })
        } }
        dialog.showInManager(supportFragmentManager)
    }

    /**
     * Position 0 is the like tab and position 1 the comment tab, matching the order in fragments.
     */
    private fun initTabTitles() {
        tabTitles = listOf(getString(R.string.sj_pyq_1521_27),getString(R.string.sj_pyq_1521_28))
    }

    /**
     * Every action uses a debounced listener, so rapid repeated taps do not fire duplicate
     * requests.
     */
    private fun bindClickListeners() {
        with(viewBinding) {
            // 返回
            ivBack.setDebouncedClickListener(action = { finish() })

            // 关注/取关
            tvFollow.setDebouncedClickListener(action = { handleFollow() })

            // 点赞
            tvLike.setDebouncedClickListener(action = { handleLike() })

            // 分享
            tvShare.setDebouncedClickListener(action = {
                showShareDialog()
            })

            // 评论
            clRecomment.setDebouncedClickListener(action = {
                showCommentDialog()
            })

            // 头像跳转
            ivHead.setDebouncedClickListener(action = { openUserProfile() })

            // 私信
            ivTopMsg.setDebouncedClickListener(action = { openChat() })

            // 更多（自己的动态可删除，他人的可举报）
            ivTopMore.setDebouncedClickListener(action = {
                if(isSelfMoment()){
                    // Own moment: a menu that offers deletion.
                    showMenu()
                }else{
                    // Someone else's moment: a menu that offers a report.
                    showReport()
                }

            })
        }
    }

    /**
     * Does nothing until bFollowed holds a value and the author id is known. checkFollow is only
     * requested for other users' moments. A true value calls removeFollow, and false calls
     * addFollow.
     */
    private fun handleFollow() {
        val follow = viewModel.bFollowed.value ?: return
        if (userId <= 0) return

        if (follow) viewModel.removeFollow(userId)
        else viewModel.addFollow(userId)
    }

    /**
     * The new state is toggled locally rather than read from the response; only the count comes
     * from the server. Example: count 5 and not liked, the response num is 6, so liked becomes
     * true, the selected icon shows and the text reads "6". The like page at index 0 then gets
     * loadLikes(true).
     */
    private fun handleLike() {
        viewModel.momentLike(contentId, object : MomentApi.MomentListener{
            override fun onMomentLike(body: MomentShareNumModel?) {
                body?.let {
                    liked = !liked
                    updateLikeIcon()
                    viewBinding.tvLike.text = it.num.toString()
                    (fragments.getOrNull(0) as? MomentLikeListFragment)?.loadLikes(true)
                }
            }
        })

    }

    /**
     * Opens the author's profile, passing userId as an Int extra.
     */
    private fun openUserProfile() {
        if (userId > 0) {
            RouterManager.getInstance()
                .build("/module_mine/UserInfoActivity")
                .withInt("userId", userId.toInt())
                .navigation(this)
        }
    }

    /**
     * Opens a private conversation whose target id is the author id as a string.
     */
    private fun openChat() {
        if (userId > 0) {
            RouteUtils.routeToConversationActivity(
                this,
                Conversation.ConversationType.PRIVATE,
                userId.toString()
            )
        }
    }

    /**
     * Sets only the start drawable; the other three positions are cleared with 0.
     */
    private fun updateLikeIcon() {
        viewBinding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (liked) R.mipmap.ic_like_selected else R.mipmap.ic_like_normal,0, 0, 0
        )
    }

    /**
     * The list is cleared first so a repeated call does not add a second pair of pages.
     */
    private fun setupViewPager() {
        fragments.clear()
        fragments += MomentLikeListFragment(contentId)
        fragments += MomentCommentListFragment(contentId,userId)

        with(viewBinding) {
            // With the limit equal to the page count (2), both pages stay created, so the casts in
            // the like and comment callbacks find live fragments.
            viewPager.offscreenPageLimit = fragments.size
            viewPager.adapter = PagerFragmentAdapter(this@MomentDetailsActivity, fragments)
            // Turns off ViewPager2's own state saving, so fragment state is not restored from a
            // saved instance.
            viewPager.isSaveEnabled = false

            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()

            // Opens on the comment tab (index 1) without a scroll animation.
            viewPager.setCurrentItem(1, false)
        }
    }

    /**
     * Called for each emission of momentDetails. It binds author, media size, media, tags and room
     * in that order, then the time, text and counters.
     */
    fun bindMoment(item: MomentItemModel) {
        bindUserInfo(item)
        setupMediaSize(item)
        showMediaByType(item)
        bindTags(item.tags)
        bindRoom(item)

        with(viewBinding.layoutTop) {
            // Same-day posts show the postedAt label plus hours and minutes. Older ones show the
            // full year-month-day date with the time.
            if (DateUtils2.isSameDay(item.createdAt.toLong())) {
                secondaryText.text = getString(R.string.postedAt) +" "+DateUtils2.formatDateTimeSafe(item.createdAt.toLong(), "HH:mm")
            } else {
                secondaryText.text = DateUtils2.formatDateTime(item.createdAt.toLong(), "yyyy-MM-dd HH:mm")
            }

            likesText.text = item.content
            // Before measuring, the view is reset: the more button is hidden, lines are unlimited
            // and there is no ellipsis. This way lineCount reflects the full text, even when this
            // runs again for new content.
            item.content?.let { content ->
                likesText.text = content
                tvMore.setGone()
                likesText.maxLines = Integer.MAX_VALUE
                likesText.ellipsize = null
                tvMore.setOnClickListener (null)
                // 监听布局测量完成
                likesText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // 必须移除监听，避免重复回调
                        likesText.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // 在布局完成后判断行数
                        if (likesText.lineCount > 3) {
                            // 超过3行时显示“更多”按钮
                            tvMore.setVisible()
                            // 设置最大行数为3
                            var isFolect = false
                            likesText.maxLines = 3
                            likesText.ellipsize = TextUtils.TruncateAt.END // 显示省略符
                            tvMore.setDebouncedClickListener(action = {
                                if(isFolect){
                                    likesText.maxLines = 3
                                    likesText.ellipsize = TextUtils.TruncateAt.END
                                    isFolect = false
                                    tvMore.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_more_expand,0)
                                }else{
                                    likesText.maxLines = Integer.MAX_VALUE
                                    likesText.ellipsize = null
                                    isFolect = true
                                    tvMore.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_more_collapse,0)
                                }
                            })
                        }
                    }
                })

            }
        }

        with(viewBinding) {
            // Counters and like state are taken from the model. Later like or share callbacks then
            // overwrite these texts directly.
            tvShare.text = item.shareNum.toString()
            tvLike.text =  item.likeNum.toString()
            liked = item.likeFlag
            updateLikeIcon()
        }
    }

    /**
     * Returns early when the moment has no author info, leaving userId and isSelf unchanged.
     */
    private fun bindUserInfo(item: MomentItemModel) {
        val userInfo = item.userBasicInfoVO
        val data = userInfo ?: return

        userId = data.userId

        val u = UserInfoCache.getCachedUserInfo()
        // Without a cached user, the message and follow buttons keep their current visibility and
        // no follow check is made.
        u?.let {
            isSelf = u.userId == data.userId
            viewBinding.ivTopMsg.visibility =  if(isSelf) View.GONE else View.VISIBLE
            viewBinding.tvFollow.visibility = if(!isSelf) View.VISIBLE else View.GONE

            if(!isSelf){
                viewModel.checkFollow(userId.toString())
            }
        }

        viewBinding.apply {
            followText.text = data.userName
            ImageUtils.loadWithCache(this@MomentDetailsActivity, data.photo, ivHead)
            nameText.text = data.age.toString()

            // Gender 1 gets the male background and icon. Any other value gets the female ones.
            val (bg, icon) = data.gender.let {
                if (it == 1) R.drawable.bg_age_male to R.mipmap.ic_gender_male
                else R.drawable.bg_age_female to R.mipmap.ic_gender_female
            }

            nameText.setBackgroundResource(bg)
            nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    /**
     * Media height is 1.07 times the screen width, truncated to an Int. For example, a width of
     * 1080 gives 1155. The player width wraps its content.
     */
    private fun setupMediaSize(item: MomentItemModel) {
        val width = DeviceUtils2.getScreenWidth(this)
        val height = (width * 1.07f).toInt()

        with(viewBinding.layoutTop) {
            playerView.layoutParams.apply {
                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                this.height = height
            }
            imagePager.layoutParams.height = height
        }
    }

    /**
     * Type 0 hides all media, 1 shows images and 2 shows video. Any other value leaves the media
     * views as they were.
     */
    private fun showMediaByType(item: MomentItemModel) {
        when (item.type) {
            0 -> hideMedia()
            1 -> showImages(item.resourceUrls)
            2 -> showVideo(item.resourceUrls)

        }
    }

    /**
     * Hides the video views and fills the pager with the image list. The counter starts at "1/N".
     */
    private fun showImages(list: List<String>?) {
        with(viewBinding.layoutTop) {
            playerView.visibility = View.GONE
            ivVideoLand.visibility = View.GONE
            imagePager.visibility = View.VISIBLE

            val adapter =MomentDetailsImageAdapter()
            imagePager.adapter = adapter
            adapter.setNewData(list)

            dateText.visibility = View.VISIBLE
            dateText.text = "1/${list?.size}"

            // Converts every adapter item into an ImageBean by its string form. It then opens the
            // preview at the tapped index with the delete icon turned off.
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    i: Int
                ) {
                    val resultList = ArrayList<ImageBean>()
                    var bean: ImageBean
                    adapter?.data?.let { items ->
                        for (item in items) {
                            bean = ImageBean()
                            bean.imagePath  = item.toString()
                            resultList.add(bean)
                        }
                    }

                    RouterManager.getInstance()
                        .build("/module_found/ImagePreviewActivity")
                        .withSerializable("imageList",resultList)
                        .withInt("index",i)
                        .withBoolean("showDelIcon",false)
                        .navigation(this@MomentDetailsActivity)
                }

            })
            // Keeps the counter in step with swiping. For example, with 4 images, landing on the
            // third page shows "3/4".
            imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    dateText.text = "${position+1}/${list?.size}"
                }

            })
        }
    }

    /**
     * Shows the player and hides the image pager.
     */
    private fun showVideo(list: List<String>?) {
        with(viewBinding.layoutTop) {
            playerView.visibility = View.VISIBLE
            ivVideoLand.visibility = View.VISIBLE
            imagePager.visibility = View.GONE

            playerView.setContainerSize(playerView.getWidth(), playerView.getHeight())
            // Playback needs at least two entries because the URL is taken from index 1. With
            // fewer, the player is shown but nothing plays and the landscape button gets no
            // listener.
            if (list != null && list.size > 1) {
                // 第二项为视频地址，开始播放
                playerView.play(false, list[1])

                // Opens the landscape player with the same URL at index 1.
                ivVideoLand.setDebouncedClickListener(action = {
                    MomentsLanVideoActivity.start(this@MomentDetailsActivity, list[1])

                })

            }
        }
    }

    /**
     * Used for type 0, so a text-only moment shows no media area.
     */
    private fun hideMedia() {
        with(viewBinding.layoutTop) {
            playerView.visibility = View.GONE
            ivVideoLand.visibility = View.GONE
            imagePager.visibility = View.GONE

        }
    }

    /**
     * The room card is shown only when roomVO exists and has a non-empty name. A null room hides
     * it, and an empty name leaves its visibility unchanged.
     */
    private fun bindRoom(item: MomentItemModel) {
        item.roomVO?.let { room ->
            if (room.name.isNotEmpty()) {
                viewBinding.layoutTop.layoutRoomInfo.setVisible()
                viewBinding.layoutTop.tagTwoText.text = RoomTypeUtils.getRoomTypeName(room.gameId)

                // Registers this activity as the current context before JUMP_TO_ROOM runs, passing
                // the room id and the author id.
                viewBinding.layoutTop.layoutRoomInfo.setDebouncedClickListener(action = {
                    AppContextHolder.setCurrentContext(this)

                    BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, listOf(room.roomId, userId))
                })
            }
        } ?: run {
            viewBinding.layoutTop.layoutRoomInfo.visibility = View.GONE
        }
    }

    /**
     * Clears old tags first, then inflates one item per tag. A null list leaves the container
     * empty with its visibility unchanged. An empty list makes it visible but empty.
     */
    private fun bindTags(list: List<String>?) {
        val container = viewBinding.layoutTop.tagsLayout
        container.removeAllViews()

        list?.let {
            container.setVisible()
            for (tag in it) {
                val view = layoutInflater.inflate(
                    R.layout.tagItemLayout,
                    container,
                    false
                )
                view.findViewById<TextView>(R.id.tagTextId).text = tag
                container.addView(view)
            }
        }
    }

    /**
     * The menu has a single report entry, so any selection dismisses the popup and opens the
     * report screen with type 5 and the content id as a string. Nothing opens while contentId is
     * 0.
     */
    private fun showReport(){
        val list = listOf(getString(R.string.report))
        PopupHelper2.instance.showDropDown(this, viewBinding.ivTopMore, list, object : PopupHelper2.PopupActionListener{
            override fun onDropDownItemSelected(position: Int, popWindow: PopupWindow) {
               PopupHelper2.instance.dismissPopup()

                if (contentId > 0) {
                    val objId = contentId.toString()
                    RouterManager.getInstance()
                        .build("/module_message/ReportUserActivity")
                        .withInt("type", 5)
                        .withString("busObjId", objId)
                        .navigation(this@MomentDetailsActivity)
                }
            }
        })

    }

    /**
     * The menu has a single delete entry. Choosing it shows a confirmation dialog. Commit calls
     * deleteMoment, and the screen finishes only from the onDeleteMoment callback. Cancel does
     * nothing.
     */
    private fun showMenu(){
        val list = listOf(getString(R.string.deleteMoment))
        PopupHelper2.instance.showDropDown(this, viewBinding.ivTopMore, list, object : PopupHelper2.PopupActionListener{
            override fun onDropDownItemSelected(position: Int, popWindow: PopupWindow) {
                PopupHelper2.instance.dismissPopup()
                val dialog = CommonDialog.Builder(ActivityStack.getActivityStack())
                    .setTopTitle(getString(R.string.common_title_warm_tips))
                    .setCancelText("取消")
                    .setCommitText("确定")
                    .setTitle(getString(R.string.sj_pyq_1521_26))
                    .setListener(object : CommonDialog.DialogListener {
                        override fun cancel() {
                        }

                        override fun commit() {
                            viewModel.deleteMoment(contentId, object : MomentApi.MomentListener{
                                override fun onDeleteMoment() {
                                    finish()
                                }

                            })
                        }
                    })
                    .getDialog()
                dialog.show()
            }
        })
    }

    /**
     * Inflates the layout binding used as viewBinding throughout this activity.
     */
    override fun createViewBinding(): ProfileBinding {
        return ProfileBinding.inflate(layoutInflater)
    }

    override fun shouldPadTop(): Boolean {
        return true
    }

}
