/*
 * Shows a pull-to-refresh page with two lists: followed users who have rooms, and a paged list of
 * recommended users with voice clips filtered by gender. initView binds the views, creates both
 * adapters, wires their click handlers and starts the first loads; fetchFriendList and
 * fetchSoundList then fill the adapters from UserApi callbacks. Voice clips play through the
 * shared PlayerManager, which reports back through onPlayerStateChanged. The playing row is
 * tracked in playingPosition, and handler messages tick the remaining time each second and clear
 * the row state. Every path that stops playback sets playingPosition to -1, which also ends the
 * tick loop.
 */
package app.friends2

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView

import app.adapter.ExtendUserAdapter
import app.adapter.FollowUserAdapter
import app.binding2.RefreshPageBinding
import app.constants.FunType
import app.media.PlayerManager
import app.room.callback.UserApi as ChatApi
import app.room.callback.ChatCheckCallback

import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.OnItemChildClickListener
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.CheckChatEntity
import com.melnovel.common.entity.ExtendEntity
import com.melnovel.common.entity.FollowUserRoomVOList
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.PopupHelper2
import com.melnovel.common.utils.TimeFormatUtils
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.message.activity.MediaActivity

import player.PlayerEventListener

import app.social.api.UserApi
import friend.callback.FriendListCallback
import core.AppContextHolder
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible
import com.google.android.material.appbar.AppBarLayout

/**
 * Acts as the PlayerManager listener, so the player's state callbacks drive the row updates and
 * the timer messages below.
 */
class FriendsFragment : BaseFragment(), PlayerEventListener {

    /**
     * Holds 1, 2 or 3, matching the labels 男生, 女生 and 全部 on screenTv, and is sent as the gender
     * argument of every sound-list request.
     */
    private var genderFilter = 3
    private var soundAdapter: ExtendUserAdapter? = null
    private var friendAdapter: FollowUserAdapter? = null
    /**
     * True only while the app bar's vertical offset is exactly 0; swipe refresh is enabled only in
     * that state.
     */
    private var appBarExpanded = false

    // 使用 ViewBinding
    private lateinit var binding: RefreshPageBinding

    // 声音播放相关属性
    private var playingPosition = -1
    /**
     * Uses the looper of the thread that creates the fragment. Code 20231113 is a one-second tick
     * that redraws the remaining time and re-posts itself while playingPosition >= 0. Code
     * 20231114 clears the playing row.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                if (msg.what == 20231113) {
                    // 1秒后更新播放进度
                    if (playingPosition >= 0) {
                        // Remaining time is soundLength scaled by 1000 minus the player position.
                        // For example, soundLength 15 and position 4200 give 15000 - 4200 = 10800,
                        // which is passed to formatDuration.
                        val currentPosition: Long = PlayerManager.getInstance()?.getCurrentPosition()!!
                        val curUserInfo =
                            if (soundAdapter != null) soundAdapter!!.getItem(playingPosition) as ExtendEntity? else null
                        // The holder is null when the row is scrolled off screen; the text is then
                        // skipped, but the tick is still re-posted.
                        val holder = binding.recyclerView.findViewHolderForLayoutPosition(playingPosition)
                        if (holder != null) {
                            //语音播放时间
                            val itemView = holder.itemView
                            val llSound = itemView.findViewById<View?>(R.id.layoutSound)
                            val tv_time =
                                if (llSound != null) llSound.findViewById<TextView?>(R.id.tvSoundTime) else null
                            //语音剩余时间
                            val curVoiceItem = curUserInfo!!.happySoundSingSongVO!!
                            val remain =
                                (curVoiceItem.soundLength * 1000 - currentPosition).toInt()
                            tv_time?.text = TimeFormatUtils.formatDuration(remain)
                        }
                        // Only the what code is posted; the loop keeps itself alive by re-posting
                        // every second until playingPosition drops below 0.
                        val timeMessage = Message()
                        timeMessage.what = 20231113
                        sendEmptyMessageDelayed(timeMessage.what, 1 * 1000L)
                    }
                } else if (msg.what == 20231114) {
                    // 播放完成，重置状态
                    if (soundAdapter != null) {
                        // The bounds check covers a playingPosition left over after a refresh
                        // emptied or shortened the list; out-of-range values are left untouched.
                        if (playingPosition >= 0 && playingPosition < soundAdapter!!.getAllItem().size) {
                            if (soundAdapter != null) {
                                (soundAdapter!!.getItem(playingPosition) as ExtendEntity?)?.playing = false
                            }
                            if (soundAdapter != null) {
                                val item =
                                    soundAdapter!!.getItem(playingPosition) as ExtendEntity?
                                if (item != null) {
                                    // Sets updateFlag on the clip before the row is rebound by
                                    // notifyItemChanged.
                                    item.happySoundSingSongVO?.updateFlag = true
                                }
                            }
                            soundAdapter?.notifyItemChanged(playingPosition)
                            playingPosition = -1
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception in either branch, including the null assertions, is only logged,
                // and that message's work is dropped.
                LogUtils.d("handleMessage " + e.message)
            }
        }
    }

    /**
     * A click derives the preselected index from the current label, shows the popup, and on
     * selection relabels the button, pauses playback, clears all playing flags and reloads the
     * sound list as a refresh.
     */
    private fun setupGenderPicker() {
        // 性别切换按钮
        binding.includeKuo.screenTv.clickWithTrigger {
            val text = binding.includeKuo.screenTv.text.toString()
            // The labels are checked in this order; a label that matches none of them falls back
            // to 3.
            if (text.contains("全部")) {
                genderFilter = 3
            } else if (text.contains("男生")) {
                genderFilter = 1
            } else if (text.contains("女生")) {
                genderFilter = 2
            } else {
                genderFilter = 3
            }
            PopupHelper2.showShareMenu(
                getHostContext()!!,
                binding.includeKuo.screenTv, genderFilter,
                object : PopupHelper2.ShareActionListener {
                    override fun onItemSelected(selectPosition: Int) {
                        // The raw selected index is stored; any value other than 1 or 2 shows 全部
                        // but still becomes genderFilter.
                        genderFilter = selectPosition
                        when (selectPosition) {
                            1 -> binding.includeKuo.screenTv.text = "男生"
                            2 -> binding.includeKuo.screenTv.text = "女生"
                            else -> binding.includeKuo.screenTv.text = "全部"
                        }
                        // 重新加载数据
                        PlayerManager.getInstance()?.pause()
                        // Throws if soundAdapter has not been created yet, so this must only run
                        // after initView has set it.
                        for (userInfo in soundAdapter?.getAllItem()!!) {
                            userInfo.playing = false
                        }
                        playingPosition = -1
                        fetchSoundList(true, selectPosition)
                    }
                })
        }
    }

    /**
     * With isRefresh true the adapter is cleared when results arrive, before the new items are
     * handed to setItem; with false the existing items stay.
     */
    private fun fetchSoundList(isRefresh: Boolean, gender: Int) {
        UserApi.getInstance()?.getExpansionRecommend(
            gender,
            object : FriendListCallback {

                override fun onLoadStarted() {
                    // Calls loadMoreEnd as soon as a request starts.
                    soundAdapter?.loadMoreEnd("")
                }

                override fun onExtendsLoaded(result: List<ExtendEntity>) {
                    // Hides the refresh spinner on every result, empty or not.
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (isRefresh) {
                        soundAdapter!!.cleanItem()
                    }
                    // An empty result with no items left in the adapter hides the list and its
                    // spacers and shows the empty view. The adapter is also marked as fully loaded.
                    if (result.isEmpty()) {
                        soundAdapter?.loadMoreEnd("")
                        if (soundAdapter!!.getAllItem().isEmpty()) {
                            binding.emptyView.setVisible()
                            binding.recyclerView.setGone()
                            binding.includeView.space1.setGone()
                            binding.includeView.space2.setGone()
                        }
                    } else {
                        binding.includeView.space1.setVisible()
                        binding.includeView.space2.setVisible()
                        binding.recyclerView.setVisible()
                        binding.emptyView.setGone()
                        // A non-empty page always restores the list and spacers and hides the
                        // empty view, reversing the empty-state branch above.
                        soundAdapter!!.setItem(result)
                    }
                }

            })
    }

    /**
     * Has no paging. An empty result hides the friends list and shows the hint, even when
     * isRefresh is false and the adapter still holds earlier items.
     */
    private fun fetchFriendList(isRefresh: Boolean) {
        UserApi.getInstance()?.getFollowUsers(object : FriendListCallback {
            override fun onFollowRoomsLoaded(result: List<FollowUserRoomVOList>) {
                binding.swipeRefreshLayout.isRefreshing = false
                if (isRefresh) {
                    friendAdapter!!.cleanItem()
                }
                if (result.isEmpty()) {
                    binding.includeView.friendsRecyclerView.setGone()
                    binding.includeView.friendsHintText.setVisible()
                } else {
                    binding.includeView.friendsHintText.setGone()
                    binding.includeView.friendsRecyclerView.setVisible()
                    friendAdapter!!.setItem(result)
                }
            }
        })
    }


    private fun updateSwipeRefreshEnabled() {
        // Prevents a pull gesture from starting a refresh while the app bar is partly or fully
        // collapsed.
        binding.swipeRefreshLayout.isEnabled = appBarExpanded
    }

    /**
     * Starts both reloads, then stops playback and clears the playing state while the requests are
     * in flight.
     */
    private fun onPullRefresh() {
        // 刷新关注用户列表
        fetchFriendList(true)
        // 刷新声音数据列表
        fetchSoundList(true, genderFilter)
        // 暂停播放并清除播放状态
        PlayerManager.getInstance()?.pause()
        for (userInfo in soundAdapter?.getAllItem()!!) {
            userInfo.playing = false
        }
        playingPosition = -1
        // Hides the spinner after 300 ms even if neither callback has arrived yet; the callbacks
        // also set isRefreshing to false when they return.
        Handler().postDelayed({
            stopRefreshing()
        }, 300)
    }

    private fun stopRefreshing() {
        // Also called from the delayed post in onPullRefresh.
        binding.swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Handles three cases. A tap on the row that is playing pauses it and returns early. A tap on
     * the same row while paused resumes it. A tap on another row starts its soundUrl. The last two
     * cases then mark only this item as playing and rebind every row.
     */
    private fun playSound(userInfo: ExtendEntity, position: Int) {
        val curVoiceItem = userInfo.happySoundSingSongVO!!
        // 如果点击的是当前正在播放的项，则停止播放
        if (position == playingPosition) {
            if (userInfo.playing) {
                PlayerManager.getInstance()?.pause()
                userInfo.playing = false
                soundAdapter?.notifyItemChanged(position)
                return
            } else {
                // 否则继续播放
                PlayerManager.getInstance()?.resume()
            }
        } else {
            // 播放新的声音
            PlayerManager.getInstance()
                ?.play(curVoiceItem.soundUrl!!, false)
        }
        // 更新播放状态
        for (userInfo2 in soundAdapter?.getAllItem()!!) {
            userInfo2.playing = false
        }
        userInfo.playing = true
        soundAdapter?.notifyDataSetChanged()
        // The tick loop is not started here; it starts when the player reports state 3 in
        // onPlayerStateChanged.
        playingPosition = position
    }

    /**
     * Synchronous counterpart of the 20231114 message branch. Unlike that branch, it does not
     * compare playingPosition with the adapter's size.
     */
    private fun resetPlayingState() {
        if (playingPosition >= 0) {
            if (soundAdapter != null) {
                (soundAdapter!!.getItem(playingPosition) as ExtendEntity?)?.playing = false
            }
            if (soundAdapter != null) {
                val item =
                    soundAdapter!!.getItem(playingPosition) as ExtendEntity?
                if (item != null) {
                    item.happySoundSingSongVO?.updateFlag = true
                }
            }
            soundAdapter?.notifyItemChanged(playingPosition)
        }
        playingPosition = -1
    }

    /**
     * Asks the chat API whether a message can be sent to this user, using the userId as a string.
     */
    private fun checkChatAndGreet(curUserInfo: ExtendEntity) {
        ChatApi.getInstance()
            ?.checkChat(
                curUserInfo.userId.toString(),
                object : ChatCheckCallback {
                    override fun checkChat(result: CheckChatEntity?) {
                        super.checkChat(result)
                        // On status 3 it opens the send-message screen with a preset greeting and
                        // sets greet to 2. Because ivPrivateChat only calls this method when greet
                        // is 1, a second tap does not send the greeting again.
                        if (result != null && result.status == 3) {
                            BaseManager.getInstance()
                                .callFunction(
                                    FunType.FUN_TYPE_JUMP_TO_SEND_MSG,
                                    listOf(curUserInfo.userId.toString(), "你好呀！很高兴认识你~")
                                )
                            curUserInfo.greet = 2
                            soundAdapter?.notifyDataSetChanged()
                        } else if (result != null && result.status == 4) {
                            ToastUtils.show("您已被对方拉黑，无法发送消息~")
                        } else {
                            // Any other status, or a null result, shows result?.hint as the toast
                            // text.
                            ToastUtils.show(result?.hint)
                        }
                    }
                })
    }

    override fun onFragmentInvisible() {
        super.onFragmentInvisible()
        // Pauses and resets the player, then posts 20231114 so the row state is cleared on the
        // next looper pass instead of inline.
        PlayerManager.getInstance()?.pause()
        PlayerManager.getInstance()?.reset()
        val playCompleteMsg = Message()
        playCompleteMsg.what = 20231114
        handler.sendMessage(playCompleteMsg)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onPlayerStateChanged(
        playWhenReady: Boolean, playbackState: Int,
    ) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // State 3 starts the one-second tick loop after a one-second delay. State 4 resets the
        // player and clears the playing row.
        when (playbackState) {
            // 准备就绪
            3 -> {
                var timeMessage = Message()
                timeMessage.what = 20231113
                handler.sendEmptyMessageDelayed(timeMessage.what, 1 * 1000L)
            }

            // 播放结束
            4 -> {
                // 音频播放结束，重置播放状态
                PlayerManager.getInstance()?.reset()
                //清除播放标识
                resetPlayingState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-registers the listener on every resume, so player callbacks reach this fragment
        // whenever it is in the foreground.
        PlayerManager.getInstance()?.setListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Resets the player and clears the playing row right away.
        PlayerManager.getInstance()?.reset()
        resetPlayingState()
    }

    /**
     * Names the layout for this fragment; initView binds to the inflated view through
     * RefreshPageBinding.bind(requireView()).
     */
    override val layoutResId: Int get() = R.layout.refresh_page

    /**
     * Order matters here. The binding must be set first because every other method reads it, and
     * both adapters must exist before setupGenderPicker and the fetches run, since their callbacks
     * assert the adapters are non-null.
     */
    override fun initView(bundle: Bundle?, intent: Intent?) {
        // 绑定视图
        binding = RefreshPageBinding.bind(requireView())

        // 设置粗体
        binding.includeView.titleText.paint.isFakeBoldText = true
        binding.includeKuo.titleTv.paint.isFakeBoldText = true

        // 声音
        soundAdapter = ExtendUserAdapter(getHostContext()!!)
        // Registers ivSoundPlay, ivCover and ivPrivateChat as child click targets, so taps on them
        // reach the child listener below.
        binding.recyclerView.adapter = soundAdapter
        // 设置点击事件
        soundAdapter?.addChildClickViewIds(
            R.id.ivSoundPlay, R.id.ivCover,
            R.id.ivPrivateChat
        )
        soundAdapter?.setOnItemChildClickListener(object :
            OnItemChildClickListener<ExtendEntity> {
            // ivSoundPlay toggles playback, ivCover opens MediaActivity with the video URL and the
            // cover size, and ivPrivateChat either greets the user or opens their room.
            override fun onItemClick(v: View, item: ExtendEntity, position: Int) {
                if (v.id == R.id.ivSoundPlay) {
                    // 播放声音
                    playSound(item, position)
                } else if (v.id == R.id.ivCover) {
                    // 打开媒体预览页面
                    val curUserInfo = item
                    // Throws if the item has no piazza content or no video URL.
                    val curMedia = curUserInfo.happySoundPiazzaContent!!
                    val imgUrl = curMedia.videoUrl!!
                    MediaActivity.start(
                        getHostContext()!!,
                        imgUrl,
                        curMedia.coverLength.toInt(),
                        curMedia.coverWidth.toInt()
                    )
                } else if (v.id == R.id.ivPrivateChat) {
                    // 打开房间
                    if (item.roomId.isNullOrEmpty() || Integer.parseInt(item.roomId!!) == 0) {
                        // 检查是否被拉黑
                        if (item.greet == 1) {
                            // With no room (roomId null, empty or "0"), only an item whose greet
                            // is 1 goes on to the chat check; any other greet value does nothing.
                            // A roomId that is not numeric throws NumberFormatException from
                            // parseInt.
                            checkChatAndGreet(item)
                        }
                    } else {
                        // With a room, it jumps to the room using roomId and "1", then pauses
                        // playback, clears every playing flag and rebinds all rows.
                        BaseManager.getInstance()
                            .callFunction(
                                FunType.FUN_TYPE_JUMP_TO_ROOM_SOURCE,
                                listOf(item.roomId.toString(), "1")
                            )
                        // 清除所有播放状态
                        PlayerManager.getInstance()?.pause()
                        for (userInfo in soundAdapter?.getAllItem()!!) {
                            userInfo.playing = false
                        }
                        soundAdapter?.notifyDataSetChanged()
                    }
                }
            }
        })
        // A tap on the row outside the child views opens the profile route, passing userId
        // converted to an Int.
        soundAdapter?.setOnItemClickListener(object : OnItemClickListener<ExtendEntity> {
            override fun onItemClick(view: View, item: ExtendEntity, position: Int) {
                RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                    .withInt("userId", item.userId.toInt())
                    .navigation(getHostContext()!!)
            }
        })
        soundAdapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Load-more always requests the next page with isRefresh false and the current
                // genderFilter.
                fetchSoundList(false, genderFilter)
            }
        })

        // 朋友适配
        friendAdapter = FollowUserAdapter(getHostContext()!!)
        binding.includeView.friendsRecyclerView.adapter = friendAdapter
        // Only ivRoom is a child click target in the friends list.
        friendAdapter?.addChildClickViewIds(R.id.ivRoom)
        friendAdapter?.setOnItemChildClickListener(object :
            OnItemChildClickListener<FollowUserRoomVOList> {
            override fun onItemClick(v: View, item: FollowUserRoomVOList, position: Int) {
                if (v.id == R.id.ivRoom) {
                    // 打开房间
                    AppContextHolder.setCurrentContext(friendAdapter!!.context)
                    BaseManager.getInstance()
                        .callFunction(
                            FunType.FUN_TYPE_JUMP_TO_ROOM,
                            listOf(
                                item.roomId.toString(),
                                item.userId.toString()
                            )
                        )
                }
            }
        })

        // An offset of 0 means fully expanded; any other offset, for example -12, disables swipe
        // refresh.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            appBarExpanded = (verticalOffset == 0)
            updateSwipeRefreshEnabled()
        })

        // 下拉刷新监听器
        binding.swipeRefreshLayout.setOnRefreshListener { onPullRefresh() }

        // 设置性别切换按钮
        setupGenderPicker()
        // 触发数据请求
        fetchFriendList(false)
        // Without a cached user, genderFilter stays 3 and the label keeps its layout text.
        val curUserInfo = UserInfoCache.getCachedUserInfo()
        if (curUserInfo != null) {
            // Picks the opposite gender of the cached user. Gender 1 shows 女生 with filter 2,
            // gender 2 shows 男生 with filter 1, and any other value shows 全部 with filter 3.
            when (curUserInfo.gender.toInt()) {
                1 -> {
                    binding.includeKuo.screenTv.text = "女生"
                    genderFilter = 2
                }
                2
                -> {
                    binding.includeKuo.screenTv.text = "男生"
                    genderFilter = 1
                }
                else -> {
                    binding.includeKuo.screenTv.text = "全部"
                    genderFilter = 3
                }
            }
        }
        // Runs after the filter is chosen, so the first sound page already uses it.
        fetchSoundList(false, genderFilter)
    }
}
