/*
 * Builds a bottom sheet for a chat room's extra actions, split into three grids: game entries,
 * room functions, and a second tab of more settings. onCreate binds the layout, sets up the tabs,
 * then fills the grids, and only after that starts the online-reward subtitle updates, which need
 * the function grid to exist. Every tile click goes through actionClickListener: the four game
 * types open their own popups here, and all other types go to moreActionListener. Extra function
 * tiles are added later by async queries for the headline switch and the room password. A host
 * listener, exposed through getListener, edits the host tile in place.
 */
package com.MelnoVel.app.room

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter2.RoomMoreActionAdapter
import app.binding.TwoListBinding
import app.core.RoomManager
import app.constants.RoomType
import app.room.callback.RoomCallback
import room.ChatRoomService
import app.room2.CustomHostListener
import com.MelnoVel.app.R
import com.MelnoVel.app.lucky.LuckyDialog
import com.melnovel.common.base.adapter.OnItemChildClickListener
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.RoomMoreActionEntity
import com.melnovel.common.entity.RoomKv.CustomHostEntity
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.viewmodel.RoomViewModel
import com.melnovel.room.dialog.gameCrystal.CrystalPalaceDialog
import com.melnovel.room.dialog.gameGopher.GopherGameDialog
import com.melnovel.room.fgm.bet.BetMainDialog
import com.lxj.xpopup.core.BottomPopupView
import core.AppContextHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import app.json.setVisibleIf

/**
 * 房间更多功能弹窗页，未拦截的条目点击交由 moreActionListener 处理。
 */
@SuppressLint("ViewConstructor")
class RoomFunctionDialog(
    private val activity: FragmentActivity,
    private val moreActionListener: RoomMoreActionAdapter.OnActionClickListener,
    private val mRoomInfo: GetRoomInfoEntity,
    private val canSetPassword: Boolean,
    private val showCustomHost: Boolean,
    private val customHost: CustomHostEntity?,
    private val isGuestMode: Boolean,
) : BottomPopupView(activity) {

    /**
     * Read once when the dialog is built. If it is null, the online-reward tile is never added and
     * refreshOnlineReward returns at once.
     */
    private val roomViewModel: RoomViewModel? = RoomManager.getInstance().viewModel

    // 当前用户 id，未登录时为空字符串
    private val userId by lazy {
        // Compared with the host's userId to set the tile's isHost flag.
        UserInfoCache.getCachedUserInfo()?.userId ?: ""
    }
    /**
     * Assigned in onCreate, so any method that touches binding must run after onCreate.
     */
    private lateinit var binding: TwoListBinding
    private var activityAdapter: RoomMoreActionAdapter? = null
    private var functionAdapter: RoomMoreActionAdapter? = null
    private var moreAdapter: RoomMoreActionAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.room_function_dialog_layout
    }

    /**
     * Lets outside code push host changes into this dialog. Changes are ignored until
     * setupFunctionEntries has created functionAdapter.
     */
    fun getListener(): CustomHostListener {
        return hostListener
    }

    /**
     * The order matters. refreshOnlineReward goes last because it looks up the online-reward tile
     * in functionAdapter and returns early if that adapter does not exist yet.
     */
    override fun onCreate() {
        super.onCreate()
        binding = TwoListBinding.bind(popupImplView)
        initTab()
        setupActivityEntries()
        setupFunctionEntries()
        setupMoreEntries()
        refreshOnlineReward()
    }

    override fun onDismiss() {
        // observeForever is not tied to a lifecycle, so without this call a dismissed dialog would
        // keep getting countdown updates.
        roomViewModel?.onlineTime?.removeObserver(onlineTimeObserver)
        super.onDismiss()
    }

    private fun setupActivityEntries() {
        // Both conditions must hold: the room type is not the sign type, and the visibility flag
        // is set.
        val showHit =
            RoomManager.getInstance().roomType != RoomType.ROOM_TYPE_SIGN.id && AppContextHolder.isKittyPlanetVisible
        val items = ArrayList<RoomMoreActionEntity>()
        val app = AppContextHolder
        if (app.isPrizeWheelVisible) {
            items += RoomMoreActionEntity(R.mipmap.icon_room_xingji_tanying, "星际探索", actionType = ACTION_GAME_LUCKY)
        }
        if (app.isMouseVisible) {
            items += RoomMoreActionEntity(R.mipmap.icon_room_bangdigaoshou, "疯狂地鼠", actionType = ACTION_GAME_GOPHER)
        }
        if (showHit) {
            items += RoomMoreActionEntity(R.mipmap.icon_room_miaomiao_xingqiu, "喵喵星球", actionType = ACTION_GAME_BET)
        }
        if (app.isCrystalTempleVisible) {
            items += RoomMoreActionEntity(R.mipmap.icon_room_shuijing, "水晶神殿", actionType = ACTION_GAME_CRYSTAL)
        }

        // With no game entries, the row and list are hidden and activityAdapter stays null.
        val hasEntries = items.isNotEmpty()
        binding.firstRow.setVisibleIf(hasEntries)
        binding.topList.setVisibleIf(hasEntries)
        if (!hasEntries) return

        activityAdapter = RoomMoreActionAdapter(
            context = activity,
            popView = this,
            listener = actionClickListener,
            layout = io.rong.imkit.R.layout.item_room_activity_action
        )
        // Four columns per row, so a fifth entry wraps to a second row.
        binding.topList.layoutManager = GridLayoutManager(activity, 4)
        binding.topList.adapter = activityAdapter
        activityAdapter?.setNewItem(items)
    }

    private fun setupFunctionEntries() {
        val items = ArrayList<RoomMoreActionEntity>()
        // Only the custom room type adds the host tile, and only when showCustomHost is true.
        // Without a customHost, the tile shows the default 主持人 label, no photo, and isHost false.
        when (mRoomInfo.gameId.toInt()) {
            RoomType.ROOM_TYPE_CUSTOM.id -> if (showCustomHost) {
                items += RoomMoreActionEntity(
                    io.rong.imkit.R.mipmap.room_fuc_host,
                    customHost?.userName ?: "主持人",
                    true,
                    customHost?.photo,
                    customHost?.userId == userId,
                    actionType = ACTION_HOST
                )
            }

        }
        // This is the tile that updateOnlineRewardSubtitle searches for by ACTION_ONLINE_REWARD.
        // Without it, subtitle updates do nothing.
        if (roomViewModel?.onlineWindowVisibleKv == true) {
            items += RoomMoreActionEntity(
                io.rong.imkit.R.mipmap.room_fuc_online_reward,
                "在线奖励",
                actionType = ACTION_ONLINE_REWARD
            )
        }
        // The red envelope and task tiles are always present and follow any host or online-reward
        // tiles.
        items += RoomMoreActionEntity(io.rong.imkit.R.mipmap.room_fuc_envelope, "房间红包", actionType = ACTION_ENVELOPE)
        items += RoomMoreActionEntity(io.rong.imkit.R.mipmap.room_fuc_task, "任务体系", actionType = ACTION_TASK)
        functionAdapter = RoomMoreActionAdapter(
            activity,
            this,
            actionClickListener,
            io.rong.imkit.R.layout.item_room_function_action
        )

        binding.bottomList.layoutManager = GridLayoutManager(activity, 4)
        (binding.bottomList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.bottomList.adapter = functionAdapter
        functionAdapter?.setNewItem(items)
        // Only the guest-leave button raises a child click. It asks for confirmation first, and
        // only "确定" calls removeCompere for this room. Cancelling does nothing.
        functionAdapter?.addChildClickViewIds(io.rong.imkit.R.id.btn_guest_leave)
        functionAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener<RoomMoreActionEntity> {
            override fun onItemClick(
                view: View,
                data: RoomMoreActionEntity,
                position: Int
            ) {
                // 确认下麦主持人
                CommonDialog.Builder(activity)
                    .setTopTitle("提示")
                    .setTitle("确定下麦主持人")
                    .setCancelText("取消")
                    .setCommitText("确定")
                    .setListener(object : CommonDialog.DialogListener {
                        override fun commit() {
                            ChatRoomService.getInstance()?.removeCompere(mRoomInfo.roomId)

                        }
                    }).dialog.show()
            }
        })

        // The reply is async. The callback appends the headline tile to the same local list and
        // re-sets the adapter data. The isShow check skips the update if the dialog has already
        // closed.
        ChatRoomService.getInstance()?.queryHeadlineSwitch(object : RoomCallback {
            override fun hornSwitch(open: Boolean) {
                if (open && this@RoomFunctionDialog.isShow) {
                    items += RoomMoreActionEntity(
                        io.rong.imkit.R.mipmap.room_fuc_headline,
                        "房间头条",
                        actionType = ACTION_HEADLINE
                    )
                    functionAdapter?.setNewItem(items)
                }
            }
        })
    }

    private fun setupMoreEntries() {
        val items = listOf(
            RoomMoreActionEntity(io.rong.imkit.R.mipmap.room_gift_detail, "礼物明细", actionType = ACTION_GIFT_DETAIL),
            RoomMoreActionEntity(io.rong.imkit.R.mipmap.room_cosplay, "装扮背包", actionType = ACTION_COSTUME),
            RoomMoreActionEntity(io.rong.imkit.R.mipmap.room_auto_setting, "声卡设置", actionType = ACTION_AUDIO),
            RoomMoreActionEntity(io.rong.imkit.R.mipmap.room_hide_effect, "屏蔽特效", actionType = ACTION_EFFECT),
            RoomMoreActionEntity(io.rong.imkit.R.mipmap.ic_room_exception_feedback, "异常反馈", actionType = ACTION_FEEDBACK)
        )

        moreAdapter = RoomMoreActionAdapter(
            activity,
            this,
            actionClickListener,
            io.rong.imkit.R.layout.item_room_function_action
        )
        binding.thirdList.layoutManager = GridLayoutManager(activity, 4)
        binding.thirdList.adapter = moreAdapter
        moreAdapter?.setNewItem(items)
        // The password tile is inserted into the function grid (functionAdapter), not into this
        // more-settings grid.
        addPasswordCommand()
    }

    private fun addPasswordCommand() {
        ChatRoomService.getInstance()?.queryRoomPasswordOpenInfo(
            mRoomInfo.roomId
        ) { info ->
            if (canSetPassword && info?.pwRoomType != 0) {
                val cmd = RoomMoreActionEntity(
                    io.rong.imkit.R.mipmap.room_fuc_command,
                    "房间口令",
                    showNewIcon = false,
                    actionType = ACTION_PASSWORD
                )
                // Runs on the popup's lifecycleScope, so the delayed insert is cancelled along
                // with that lifecycle instead of touching a destroyed view.
                lifecycleScope.launch {
                    delay(500)
                    functionAdapter?.insertItem(cmd)
                }
            }
        }
    }

    /**
     * Fills the subtitle from the current LiveData value first, so the tile is not blank until the
     * next emission. The countdown refresh runs only when the reward window is visible.
     */
    private fun refreshOnlineReward() {
        val vm = roomViewModel ?: return
        updateOnlineRewardSubtitle(vm.onlineTime.value)
        vm.onlineTime.observeForever(onlineTimeObserver)
        if (vm.onlineWindowVisibleKv) {
            vm.refreshOnlineRewardCountdown()
        }
    }

    private val onlineTimeObserver = Observer<String> { text ->
        updateOnlineRewardSubtitle(text)
    }

    /**
     * Turns the countdown text into the tile's subtitle. A finished award or blank text gives no
     * subtitle, "00:00" becomes 待领取, and anything else, such as "05:12", is shown as it is. If the
     * value has not changed, it returns without touching the view.
     */
    private fun updateOnlineRewardSubtitle(text: String?) {
        val adapter = functionAdapter ?: return
        val pos = adapter.findIndexByType(ACTION_ONLINE_REWARD)
        if (pos < 0) return
        val item = adapter.getItem(pos)
        val vm = roomViewModel
        val finishData = vm?.isOnlineGiftData?.value
        // Counts as finished only when isOnlineGiftData has a value and isFinishOnlineAward()
        // returns true.
        val isFinished = finishData != null && vm?.isFinishOnlineAward() == true
        val newSub = when {
            isFinished -> null
            text.isNullOrBlank() -> null
            text == "00:00" -> "待领取"
            else -> text
        }
        if (item.subDesc == newSub) return
        item.subDesc = newSub
        // If the item's view holder is not laid out (for example, scrolled off or not yet bound),
        // the adapter is told to rebind it. Otherwise the TextView is updated directly, which
        // avoids a full rebind.
        val viewHolder = binding.bottomList.findViewHolderForLayoutPosition(pos)
        val subView = viewHolder?.itemView?.findViewById<TextView>(io.rong.imkit.R.id.tvBottomTag)
        if (subView == null) {
            adapter.notifyItemChanged(pos)
            return
        }
        if (newSub.isNullOrBlank()) {
            subView.visibility = View.GONE
        } else {
            subView.visibility = View.VISIBLE
            subView.text = newSub
        }
    }

    /**
     * Shared by all three adapters. Dispatch depends on actionType, so the companion constants
     * must stay unique.
     */
    private val actionClickListener = object : RoomMoreActionAdapter.OnActionClickListener {
        override fun onActionClick(item: RoomMoreActionEntity, position: Int) {
            when (item.actionType) {
                ACTION_GAME_LUCKY -> showLuckyDialog()
                ACTION_GAME_GOPHER -> showGopherDialog()
                ACTION_GAME_BET -> showBetDialog()
                ACTION_GAME_CRYSTAL -> showCrystalPalaceDialog()
                else -> moreActionListener.onActionClick(item, position)
            }
        }
    }

    private fun showBetDialog() {
        // Each game popup opens on top of this sheet, which stays open. Back press and drag are
        // turned off, so the game popup must close itself.
        XPopup.Builder(activity).dismissOnBackPressed(false).enableDrag(false).hasShadowBg(true)
            .asCustom(BetMainDialog(activity)).show()
    }

    private fun showCrystalPalaceDialog() {
        XPopup.Builder(activity).dismissOnBackPressed(false).enableDrag(false).hasShadowBg(true)
            .asCustom(CrystalPalaceDialog(activity)).show()
    }

    private fun showGopherDialog() {
        XPopup.Builder(activity).dismissOnBackPressed(false).enableDrag(false).hasShadowBg(true)
            .asCustom(GopherGameDialog(activity)).show()
    }

    private fun showLuckyDialog() {
        XPopup.Builder(activity).dismissOnBackPressed(false).enableDrag(false).hasShadowBg(true)
            .asCustom(LuckyDialog(activity))
            .show()
    }

    /**
     * Starts on the message tab.
     */
    private fun initTab() {
        binding.messageText.setOnClickListener { switchTab(true) }
        binding.footerText.setOnClickListener { switchTab(false) }
        switchTab(true)
    }

    /**
     * true shows secondRow and hides thirdList; false does the reverse. Both tab labels are
     * restyled so exactly one looks selected.
     */
    private fun switchTab(showMessage: Boolean) {
        binding.secondRow.setVisibleIf(showMessage)
        binding.thirdList.setVisibleIf(!showMessage)
        styleTab(binding.messageText, showMessage)
        styleTab(binding.footerText, !showMessage)
    }

    private fun styleTab(view: TextView, selected: Boolean) {
        // An unselected tab uses white at half alpha (the 0x80 byte in ARGB).
        view.setTextColor(if (selected) Color.WHITE else 0x80FFFFFF.toInt())
        view.paint.isFakeBoldText = selected
        // Turns 4dp into pixels; for example, at density 3 this gives 12px.
        view.compoundDrawablePadding = (4 * resources.displayMetrics.density).toInt()
        view.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            if (selected) R.drawable.comm_selsect_bg else 0
        )
    }

    // 主持人变更时刷新主持人条目
    private val hostListener = object : CustomHostListener {
        override fun onHostChanged(customHostEntity: CustomHostEntity?) {
            val adapter = functionAdapter ?: return
            val index = adapter.findGuestIndex()
            if (index < 0) return
            val item = adapter.getItem(index)
            if (customHostEntity == null) {
                item.desc = "主持人"
                item.photo = null
                item.isHost = false
            } else {
                item.isHost = customHostEntity.userId == userId
                item.photo = customHostEntity.photo
                item.desc = customHostEntity.userName
            }
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * These are the action type ids read by actionClickListener, findIndexByType and
     * moreActionListener. Values 11 to 25 are each used once.
     */
    companion object {
        const val ACTION_GAME_LUCKY = 11
        const val ACTION_GAME_GOPHER = 12
        const val ACTION_GAME_BET = 13
        const val ACTION_GAME_CRYSTAL = 14
        const val ACTION_HOST = 15
        const val ACTION_ONLINE_REWARD = 16
        const val ACTION_ENVELOPE = 17
        const val ACTION_TASK = 18
        const val ACTION_HEADLINE = 19
        const val ACTION_GIFT_DETAIL = 20
        const val ACTION_COSTUME = 21
        const val ACTION_AUDIO = 22
        const val ACTION_EFFECT = 23
        const val ACTION_FEEDBACK = 24
        const val ACTION_PASSWORD = 25
    }
}
