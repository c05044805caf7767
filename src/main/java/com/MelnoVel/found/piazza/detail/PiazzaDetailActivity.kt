/*
 * Shows one piazza post whose id arrives as the "contentId" intent extra, first as a quick preview
 * built from other extras and then in full once CommunityRepository.getPiazzaDetail answers. The
 * load callback fills the author header, the media area (video, images, or images plus audio), the
 * room card and the comment icons. The fields contentId, userId, following and roomInfo are
 * written during these steps and read later by the click handlers. initPresenter must set
 * contentId before loadDetail runs, and userId stays 0 until the detail is bound.
 */
package com.melnovel.found.piazza.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import core.AppContextHolder
import app.base.BaseActivity
import app.comment.adapter.CommentIconListener
import app.community.CommunityRepository
import app.community.FollowCallback
import app.image.ImageLoader2
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.melnovel.beans.ImageBean
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.CommentIcons
import com.melnovel.common.entity.PiazzaContent
import com.melnovel.common.entity.PiazzaDetailEntity
import com.melnovel.common.entity.RoomVO
import com.melnovel.common.utils.AgeCalculator
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.RoomTypeUtils
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.UserInfoCache
import com.gyf.immersionbar.ImmersionBar
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import app.constants.FunType
import com.MelnoVel.app.R
import databinding.PiazzaDetailBinding
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_found/PiazzaDetailActivity")
class PiazzaDetailActivity : BaseActivity<PiazzaDetailBinding>(), CommentIconListener, FollowCallback {

    /**
     * Id of the post shown; 0 when the extra is missing, and still sent as-is to the detail and
     * comment calls.
     */
    private var contentId = 0
    /**
     * Author id, filled by bindContent; report, avatar, message and follow clicks made before the
     * detail loads use 0.
     */
    private var userId = 0
    /**
     * Mirrors the follow button's state and picks follow or unfollow in toggleFollow; set by
     * onFollowChange and by bindContent when the post says the author is followed.
     */
    private var following = false
    /**
     * Non-null only after bindRoomInfo accepted a room with a non-empty name.
     */
    private var roomInfo: RoomVO? = null

    companion object Launcher {
        /**
         * Puts only contentId in the intent, so the preview branch in initPresenter sees an empty
         * coverImage and skips straight to the network load.
         */
        fun start(activity: Activity, contentId: Int) {
            val intent = Intent(activity, PiazzaDetailActivity::class.java)
            intent.putExtra("contentId", contentId)
            activity.startActivity(intent)
        }
    }

    override fun createBinding(): PiazzaDetailBinding {
        return PiazzaDetailBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener { finish() }

        binding.tvFollow.setOnClickListener { toggleFollow() }

        binding.ivReport.setOnClickListener {
            // The report call receives a two-element list: the literal 2, then the author id.
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_REPORT_USER, listOf(2, userId))
        }

        /*
         * 顶部头像只进入 userInfo 页，发消息按钮只触发私信，不会弹出房间资料。
         */
        binding.ivAvatar.clickWithTrigger {
            RouterManager.getInstance()
                .build("/module_mine/UserInfoActivity")
                .withInt("userId", userId)
                .navigation(this)
        }

        binding.sendMsgImage.clickWithTrigger {
            RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE, userId.toString())
        }

        binding.tvRoomGame.clickWithTrigger {
            // The current context is registered before the room jump, which is the order both room
            // buttons keep.
            AppContextHolder.setCurrentContext(this)
            BaseManager.getInstance().callFunction(
                FunType.FUN_TYPE_JUMP_TO_ROOM,
                listOf(roomInfo?.roomId.toString(), roomInfo?.coverImage!!)
            )
        }

        binding.tvEnterRoom.clickWithTrigger {
            AppContextHolder.setCurrentContext(this)
            BaseManager.getInstance().callFunction(
                FunType.FUN_TYPE_JUMP_TO_ROOM,
                listOf(roomInfo?.roomId.toString(), roomInfo?.coverImage!!)
            )
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        contentId = intent.getIntExtra("contentId", 0)
        // Optional extras that let a caller show media before the detail request returns; absent
        // ints fall back to 0.
        val pType = intent.getIntExtra("piazzaType", 0)
        val imgUrl = intent.getStringExtra("coverImage") ?: ""
        if (imgUrl.isNotEmpty()) {
            // Type 3 is handled as video using the passed cover size; any other type shows the URL
            // as an image list.
            if (pType == 3) {
                val w = intent.getIntExtra("coverWidth", 0)
                val h = intent.getIntExtra("coverLength", 0)
                showVideo(imgUrl, w, h)
            } else {
                showCoverImage(imgUrl)
            }
        }

        ImmersionBar.with(this).statusBarColor(R.color.barColor)

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val child: View = binding.scrollView.getChildAt(0)
            // Fires only at the exact bottom offset: with a 2400 px child inside a 1600 px
            // viewport it triggers when scrollY is 800.
            if (scrollY == child.measuredHeight - binding.scrollView.measuredHeight) {
                 binding.commentView?.refresh()
            }
        })

        loadDetail()
    }

    override fun onBackPressed() {
        // Hides the room card before the default back handling closes the page.
        if (binding.layoutRoomInfo != null) {
            binding.layoutRoomInfo.setGone()
        }
        super.onBackPressed()
    }

    private fun updateCoverHeight(vertical: Boolean, w: Int, h: Int) {
        val screenW = DeviceUtils2.getScreenWidth(this@PiazzaDetailActivity)
        val lp = binding.imageListView.layoutParams

        if (vertical) {
            // Keeps the media's aspect ratio: screen 1080, w 720, h 1280 gives 1080 * 1.777… =
            // 1920.
            lp.height = (screenW * (h.toFloat() / w)).toInt()
        } else {
            // Integer math divides first: 1080 / 3 = 360, times 4 = 1440, so the area is taller
            // than wide.
            lp.height = screenW / 3 * 4
        }
    }

    private fun showImages(rawString: String) {
        val images = ArrayList<ImageBean>()
        // Each comma-separated entry becomes one ImageBean, so "a.jpg,b.jpg" yields two images; a
        // string without commas yields one.
        for (per in rawString.split(",")) {
            val item = ImageBean()
            item.imagePath = per
            images.add(item)
        }
        binding.imageListView.setImages(0, images, false, true, true)
    }

    private fun showCoverImage(imgUrl: String) {
        binding.videoPlayView.setGone()
        // Only the non-vertical sizing is used here, so the width and height arguments are
        // ignored.
        updateCoverHeight(false, 0, 0)
        showImages(imgUrl)
    }

    private fun showVideo(videoUrl: String, w: Int, h: Int) {
        binding.imageListView.setGone()
        binding.videoPlayView.loadMedia(true, videoUrl, w, h)
    }

    override fun onFollowChange(followed: Boolean) {
        // Both the stored flag and the button look follow the reported state, so the next tap on
        // tvFollow does the opposite action.
        following = followed
        if (followed) {
            binding.tvFollow.text = "已关注"
            binding.tvFollow.setTextColor(Color.parseColor("#CACACE"))
            binding.tvFollow.setBackgroundResource(R.color.followedBackground)
        } else {
            binding.tvFollow.text = "关注"
            binding.tvFollow.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvFollow.setBackgroundResource(R.color.followBackground)
        }
    }

    private fun bindContent(content: PiazzaContent) {
        // The author id is stored as Int for the report, profile, message and follow actions.
        userId = content.userId.toInt()

        ImageLoader2.load(this@PiazzaDetailActivity, content.photo, -1, -1, binding.ivAvatar)
        binding.tvName.text = content.name
        binding.tvAge.text = AgeCalculator.calculateAge(content.birthday)

        // Only gender 1 gets the male style; every other value, including unset, gets the female
        // style.
        if (content.gender == 1) {
            binding.layoutGender.setBackgroundResource(R.color.maleBackground)
            binding.ivGender.setImageResource(R.drawable.maleIcon)
        } else {
            binding.layoutGender.setBackgroundResource(R.color.femaleBackground)
            binding.ivGender.setImageResource(R.drawable.femaleIcon)
        }

        // 显示标题
        binding.tvTitles.text = content.titles

        // 显示时间
        binding.tvTime.text = content.createdAt

        // 浏览量
        binding.tvShowTimes.text = content.showTimes.toString()

        // 屏蔽自己的操作
        val currentUser = UserInfoCache.getCachedUserInfo()
        // On the viewer's own post the follow and message buttons are hidden; otherwise a post
        // marked followed sets the flag and the followed look, and an unfollowed one keeps the
        // layout's default button.
        if (currentUser != null && content.userId == currentUser.userId) {
            binding.tvFollow.setGone()
            binding.sendMsgImage.setGone()
        } else if (content.isFollow == 1) {
            following = true
            binding.tvFollow.text = "已关注"
            binding.tvFollow.setTextColor(Color.parseColor("#CACACE"))
            binding.tvFollow.setBackgroundResource(R.color.followedBackground)
        }
    }

    private fun bindRoomInfo(room: RoomVO?, content: PiazzaContent) {
        // A null room or one with no name leaves roomInfo null and the card in its layout default
        // state.
        if (room != null && !room.name.isNullOrEmpty()) {
            roomInfo = room

            binding.layoutRoomInfo.setVisible()
            binding.tvRoomGame.text = RoomTypeUtils.getRoomTypeName(room.gameId.toLong())
        }
    }

    private fun showComments(items: List<CommentIcons>) {
        binding.commentView.bindIcons(items, this)
    }

    /**
     * 保存所选评论图标，成功后回写到评论视图
     */
    override fun onIconSelected(item: CommentIcons) {
        // The selected icon is saved against contentId, and the callback passes the saved icon
        // back to the comment view.
        val repo = CommunityRepository.getInstance()
        repo?.saveCommentRecord(contentId, item, object : FollowCallback {
            override fun onCommentRecorded(item: CommentIcons) {
                binding.commentView.setCommentSaved(item)
            }
        })
    }

    private fun toggleFollow() {
        val repo = CommunityRepository.getInstance()
        // With no repository instance neither branch runs and the button stays unchanged.
        if (following) {
            repo?.unfollowUser(userId, this)
        } else {
            repo?.followUser(userId, this)
        }
    }

    private fun loadDetail() {
        val repo = CommunityRepository.getInstance()
        // Without a repository the page keeps only the intent preview, if any.
        if (repo == null) return
        repo.getPiazzaDetail(contentId, object : FollowCallback {
            override fun onDetailLoaded(item: PiazzaDetailEntity) {
                // 顶部栏状态文字渲染
                if (item.onlineStatus == 1) {
                    binding.tvOnlineStatus.text = "·在线"
                    binding.tvOnlineStatus.setTextColor(Color.parseColor("#BCBAFF"))
                }
                
                bindContent(item.piazzaContent)

                // Runs the same media choice as the preview again with server data: type 3 shows
                // video, type 2 shows images and plays its sound clip, any other type shows images
                // only.
                if (item.piazzaContent.piazzaType == 3) {
                    showVideo(item.piazzaContent.videoUrl, item.piazzaContent.coverWidth, item.piazzaContent.coverLength)
                } else {
                    showCoverImage(item.piazzaContent.pictureUrl)
                    if (item.piazzaContent.piazzaType == 2) {
                        binding.imageListView.playAudio(item.piazzaContent.soundUrl, item.piazzaContent.soundLength)
                    }
                }

                bindRoomInfo(item.roomVO, item.piazzaContent)
                showComments(item.commentIcons)
                // The comment view gets the post id after its icons are bound.
                binding.commentView.setContentId(contentId)
            }
        })
    }
}
