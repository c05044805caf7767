/*
 * Shows a centered popup for the undercover word game in a chat room and renders it from a
 * GameUndercoverKv snapshot. The snapshot's state and result, together with whether the current
 * user is the custom host or has seat privilege, choose one of three content layouts: host,
 * playing or game over. onCreate registers the popup as a chat-room KV listener, and onDismiss
 * removes it. Each "gameUndercover" KV update is parsed on the main thread, the cached role lists
 * are rebuilt, and the view is redrawn. Host clicks eliminate players, player clicks cast votes,
 * and removing the key closes the popup.
 */
package com.melnovel.room.dialog.undercover

import android.content.Context
import android.view.LayoutInflater
import app.binding.GameOverBinding
import app.binding.HeaderContainerBinding
import app.binding.HostBinding
import app.binding.PlayingBinding
import app.core.RoomManager
import app.json.GsonProvider
import room.ChatRoomService
import app.room.callback.SuccessCallback
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.RoomKv.GameUndercoverKv
import com.melnovel.common.entity.RoomKv.GameUndercoverPlayerList
import com.melnovel.common.utils.MainThreadRunner
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.room.dialog.undercover.adapter.UndercoderHostAdapter
import com.melnovel.room.dialog.undercover.adapter.UndercoderOperationAdapter
import com.melnovel.room.dialog.undercover.adapter.UndercoderWinnerAdapter
import com.lxj.xpopup.core.CenterPopupView
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import core.AppContextHolder
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * 谁是卧底游戏弹窗视图
 *
 * 根据游戏状态切换主持视图、游戏中视图和结算视图
 */
class UndercoverPopups(
    context: Context,
    val roomId: Int,
    private var underCover: GameUndercoverKv,
    val listener: UndercoverGameListener
) : CenterPopupView(context), RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {

    /**
     * Bound in onCreate; every lazy binding below inflates into its contentPanel, so none of them
     * may be touched before onCreate runs.
     */
    private lateinit var viewBinding: HeaderContainerBinding

    // 绑定视图（延迟初始化）
    private val hostBinding by lazy { HostBinding.inflate(LayoutInflater.from(context), viewBinding.contentPanel, false) }
    /**
     * Each layout is inflated once and reused; attachToParent is false because the show methods
     * add and remove these roots in contentPanel themselves.
     */
    private val playingBinding by lazy { PlayingBinding.inflate(LayoutInflater.from(context), viewBinding.contentPanel, false) }
    private val gameOverBinding by lazy { GameOverBinding.inflate(LayoutInflater.from(context), viewBinding.contentPanel, false) }

    // Adapter（延迟初始化）
    private val hostUndercoverAdapter by lazy { UndercoderHostAdapter() }
    /**
     * Two separate instances of the same adapter type, one for the undercover list and one for the
     * civilian list in the host view.
     */
    private val hostPeopleAdapter by lazy { UndercoderHostAdapter() }
    private val playerAdapter by lazy { UndercoderOperationAdapter() }
    private val winnerAdapter by lazy { UndercoderWinnerAdapter() }

    // 玩家列表（缓存）
    private val civilianPlayers = arrayListOf<GameUndercoverPlayerList>()
    /**
     * Rebuilt by refreshPlayerLists; the host click handlers index these lists by adapter
     * position, so they must stay the same lists handed to replaceData.
     */
    private val undercoverPlayers = arrayListOf<GameUndercoverPlayerList>()

    override fun onCreate() {
        super.onCreate()
        // Must run before refreshAll, since every view access goes through viewBinding.
        viewBinding = HeaderContainerBinding.bind(popupImplView)

        // 注册监听器
        RongChatRoomHelper.getInstance().addChatRoomListener(this)

        // 初始化视图
        bindClickListeners()
        // Renders the state passed to the constructor, so content is shown before any KV update
        // arrives.
        refreshAll()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Unregistering stops later KV callbacks from re-rendering or dismissing a popup that is
        // already gone.
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
    }

    /**
     * 根据游戏状态更新UI
     * 核心逻辑：通过状态切换不同的视图
     */
    private fun updateStatus() {
        // States 1 and 2 share the in-progress branch and 3 is game over; any other value leaves
        // the current layout unchanged.
        when (underCover.state) {
            1,
            2 -> {
                // 房主或主持人显示主持视图，玩家显示游戏视图
                if (RoomManager.getInstance().isCustomHostSelf || RoomManager.getInstance().hasSeatPrivilege()) {
                    showHostView()
                } else {
                    showPlayingView()
                }
            }
            // A result below 1 means there is no winner to show yet, so the current layout is
            // kept; showGameOver treats 1 as an undercover win and 2 as a civilian win.
            3
                -> if (underCover.result < 1) return else showGameOver()
        }
    }

    /**
     * 刷新玩家列表（按角色分类：平民/卧底）
     */
    private fun refreshPlayerLists() {
        // On an empty userList the previous cached lists are kept, so the views keep showing the
        // last known players.
        if (underCover.userList.isEmpty()) return
        civilianPlayers.apply {
            clear()
            // Role 2 goes to civilians and role 1 to undercover; any other role is in neither
            // list. For example, roles [1, 2, 2, 3] give two civilians and one undercover player.
            addAll(underCover.userList.filter { it.role == 2 })
        }
        undercoverPlayers.apply {
            clear()
            addAll(underCover.userList.filter { it.role == 1 })
        }
    }

    /**
     * 应用KV数据更新
     */
    private fun applyKvUpdate(kvJson: String) {
        // Replaces the whole state rather than merging it; Gson throws if the JSON is malformed.
        underCover = GsonProvider.getGson().fromJson(kvJson, GameUndercoverKv::class.java)
        refreshPlayerLists()
        updateStatus()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        viewBinding.headerInclude.protocolButton.setOnClickListener {
            WebActivity.start(context, "https://protocol.example/h5_lnik.html?id=7", "")
        }
        viewBinding.headerInclude.endIcon.setOnClickListener {
            // 显示结束游戏弹窗
            UndercoverPopupManager.showEndGamePopup( context,listener)
        }

        viewBinding.headerInclude.closeIcon.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 显示游戏结束视图
     * 房主可以看到开始下一局按钮
     */
    private fun showGameOver() {
        // The layout is swapped only when it is not already shown, so repeated updates refresh the
        // same views instead of re-adding them.
        if (viewBinding.contentPanel.indexOfChild(gameOverBinding.root) == -1) {
            viewBinding.contentPanel.removeAllViews()
            viewBinding.contentPanel.addView(gameOverBinding.root)
        }
        viewBinding.headerInclude.wordText.setVisible()
        // 显示胜利方的词语
        if (underCover.result == 2) {
            // The header shows the winning side's words and matching image; a result other than 1
            // or 2 leaves both as they were.
            viewBinding.headerInclude.wordText.text = underCover.civilianWords
            gameOverBinding.resultIcon.setImageResource(R.drawable.civilianWin)
        } else if (underCover.result == 1) {
            viewBinding.headerInclude.wordText.text = underCover.undercoverWords
            gameOverBinding.resultIcon.setImageResource(R.drawable.undercoverWin)
        }
        // 如果是房主，显示"开始下一局"按钮
        if (RoomManager.getInstance().isCustomHostSelf || RoomManager.getInstance().hasSeatPrivilege()) {
            // This is never hidden here, so for users without host rights its visibility is
            // whatever the layout declares.
            gameOverBinding.startIcon.setVisible()
        }
        // The listener is reassigned on every render and replaces the previous one.
        gameOverBinding.startIcon.setOnClickListener {
            viewBinding.headerInclude.wordText.setGone()
            ChatRoomService.getInstance()?.startUndercoverGame(RoomManager.getInstance().roomId, object : SuccessCallback {
                override fun onSuccess() {
                    listener.onNextRound()
                    // Clearing the flag lets the next game over call listener.end() again.
                    AppContextHolder.isGameEndNotified = false
                }
            }, true)
        }
        // 更新游戏结算时长
        gameOverBinding.durationText.text = String.format("时长：${underCover.gameDuration}")
        // 显示获胜方玩家列表
        gameOverBinding.winnerList.adapter = winnerAdapter
        // Result 1 shows undercover players; any other result shows civilians.
        winnerAdapter.replaceData(if (underCover.result == 1) undercoverPlayers else civilianPlayers)

        if (RoomManager.getInstance().isCustomHostSelf || RoomManager.getInstance().hasSeatPrivilege()) {
            // AppContextHolder.isGameEndNotified makes listener.end() fire once per finished game,
            // even though repeated KV updates re-run showGameOver.
            if (!AppContextHolder.isGameEndNotified) {
                AppContextHolder.isGameEndNotified = true
                listener.end()
            }
        }
    }

    /**
     * 显示房主视图
     * 房主可以看到所有玩家的角色，并可以淘汰玩家
     */
    private fun showHostView() {
        // Uses the same swap-only-if-absent pattern as showGameOver.
        if (viewBinding.contentPanel.indexOfChild(hostBinding.root) == -1) {
            viewBinding.contentPanel.removeAllViews()
            viewBinding.contentPanel.addView(hostBinding.root)
        }
        // 显示卧底和平民的词语
        hostBinding.undercoverWords.text = underCover.undercoverWords
        hostBinding.civilianWords.text = underCover.civilianWords

        // 显示玩家列表（可淘汰）
        if (hostUndercoverAdapter.data.isEmpty()) {
            // The adapter is attached only while it is empty; after that, replaceData alone
            // refreshes it.
            hostBinding.undercoverList.adapter = hostUndercoverAdapter
        }
        hostUndercoverAdapter.replaceData(undercoverPlayers)

        if (hostPeopleAdapter.data.isEmpty()) {
            hostBinding.peopleList.adapter = hostPeopleAdapter
        }
        hostPeopleAdapter.replaceData(civilianPlayers)
        // 列表项点击事件（淘汰玩家）
        hostUndercoverAdapter.setOnItemChildClickListener { _, _, position ->
            undercoverPlayers[position].apply {
                // The position maps into undercoverPlayers, the same list given to this adapter,
                // so the eliminated userId matches the clicked row.
                ChatRoomService.getInstance()?.undercoverDieOut(RoomManager.getInstance().roomId, this.userId, object : SuccessCallback {
                    override fun onSuccess() {
                        ToastUtils.show("成功淘汰！")
                        // userName comes from the apply receiver, the eliminated player.
                        listener.onPlayerVoted(userName)
                    }
                })
            }
        }

        // 列表项点击事件（淘汰玩家）
        hostPeopleAdapter.setOnItemChildClickListener { _, _, position ->
            civilianPlayers[position].apply {
                ChatRoomService.getInstance()?.undercoverDieOut(RoomManager.getInstance().roomId, this.userId, object : SuccessCallback {
                    override fun onSuccess() {
                        ToastUtils.show("成功淘汰！")
                        listener.onPlayerVoted(userName)
                    }
                })
            }
        }
    }

    /**
     * 显示玩家视图
     * 普通玩家可以查看自己的词语，并参与投票
     */
    private fun showPlayingView() {
        // 切换布局
        if (viewBinding.contentPanel.indexOfChild(playingBinding.root) == -1) {
            viewBinding.contentPanel.removeAllViews()
            viewBinding.contentPanel.addView(playingBinding.root)
        }
        // Hides the header word text that the game-over view may have shown.
        viewBinding.headerInclude.wordText.setGone()
        // 找到当前用户
        val self = underCover.userList.firstOrNull { it.userId == UserInfoCache.getCachedUserInfo()?.userId }
        // 如果自己未投票且state不为1，显示"加入"按钮
        if (self != null) {
            // Every entry is marked as a player; join is hidden on all rows when self has already
            // voted or self.state is 1. For example, if self voted, no row shows join.
            underCover.userList.forEach {
                it.isPlayer = true
                it.isShowJoin=true
                if (self.isVoted||self.state == 1) it.isShowJoin=false
            }
            // The word row is shown only when the current user is in userList; otherwise it keeps
            // the layout default.
            playingBinding.rlWord.setVisible()
            playingBinding.wordText.text = String.format("词语：${self.words}")
        }
        // 显示玩家列表
        if (playerAdapter.data.isEmpty()) {
            playingBinding.players.adapter = playerAdapter
        }
        // The adapter receives underCover.userList itself, so the vote handler's position lookup
        // uses the same list.
        playerAdapter.replaceData(underCover.userList)
        // 列表项点击事件（投票）
        playerAdapter.setOnItemChildClickListener { _, _, position ->
            val item = underCover.userList[position]
            // 自己未投票时，只能投给state为0的其他玩家
            if (self != null && !self.isVoted && item.userId != self.userId && item.state == 0) {
                // A vote is sent only when self exists, has not voted, targets someone else, and
                // that target's state is 0; self is the value captured at this render.
                ChatRoomService.getInstance()?.undercoverVote(RoomManager.getInstance().roomId, item.userId, object : SuccessCallback {
                    override fun onSuccess() {
                        ToastUtils.show("投票成功！")
                        listener.onPlayerVoted(item.userName)
                    }
                })
            }
        }
    }

    /**
     * 刷新所有视图
     */
    private fun refreshAll() {
        refreshPlayerLists()
        updateStatus()
        // 房主显示结束游戏按钮
        if (RoomManager.getInstance().isCustomHostSelf || RoomManager.getInstance().hasSeatPrivilege()) {
            // endIcon is only ever made visible here, so other users see the layout default.
            viewBinding.headerInclude.endIcon.setVisible()
        }
    }

    // ========== KV状态监听器回调 ==========

    override fun chatRoomAttrs(map: MutableMap<String, String>?) {
        // 不使用
    }

    /**
     * Intentionally empty; initial state comes only from the constructor.
     */
    override fun onChatRoomKVSync(s: String?) {
        // 同步房间信息时调用
    }

    override fun onChatRoomKVUpdate(s: String?, map: MutableMap<String, String>?) {
        // Null or empty change maps carry no game data and are ignored.
        if (map.isNullOrEmpty()) return
        if (map.containsKey("gameUndercover")) {
            map["gameUndercover"]?.let {
                // Rendering touches views, so parsing and redrawing are posted to the main thread.
                MainThreadRunner.runOnMain { applyKvUpdate(it) }
            }
        }
    }

    override fun onChatRoomKVRemove(s: String?, map: MutableMap<String, String>?) {
        if (map.isNullOrEmpty()) return
        if (map.containsKey("gameUndercover")) {
            // Removing the game key ends the game for this popup, so it closes itself, which also
            // unregisters the listener in onDismiss.
            MainThreadRunner.runOnMain {  dismiss() }
        }
    }

    /**
     * CenterPopupView inflates this layout, and onCreate binds its root through popupImplView.
     */
    override fun getImplLayoutId(): Int=  R.layout.undercoverPopup

}
