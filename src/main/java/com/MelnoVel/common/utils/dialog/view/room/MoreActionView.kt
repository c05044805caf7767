/*
 * Builds the grid of room actions shown in a bottom popup. onCreate binds the layout and then
 * calls buildActions. buildActions fills a fixed list based on the room type and on the owner and
 * custom-host flags, hands it to a five-column adapter, and starts two service queries. The
 * cross-room PK query and the room password query answer by callback, and each may add one more
 * item half a second later through the popup's lifecycle scope. The only child click wired up is
 * the host close icon, which asks for confirmation before calling hostUnderMic.
 */
package com.melnovel.common.utils.dialog.view.room

import app.adapter2.RoomMoreActionAdapter
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import room.ChatRoomService
import app.room2.CustomHostListener
import com.melnovel.common.base.adapter.OnItemChildClickListener
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.RoomKv.CustomHostEntity
import com.melnovel.common.entity.RoomMoreActionEntity
import com.lxj.xpopup.core.BottomPopupView
import app.constants.RoomType
import app.binding4.RecyclerPageBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.MelnoVel.app.R

class MoreActionView(
    context: Context,
    private val roomInfo: GetRoomInfoEntity,
    private val adapterListener: RoomMoreActionAdapter.OnActionClickListener
) : BottomPopupView(context) {

    lateinit var listener: CustomHostListener
        private set
    /**
     * Host of a custom room; its name, photo and userId feed the first grid item when
     * hasCustomHost is true.
     */
    private var customHost: CustomHostEntity? = null
    /**
     * Gates the owner-only items in buildActions and in both query callbacks.
     */
    private var isOwner = false
    /**
     * When false, observePkOpen returns before it queries the service.
     */
    private var showPkOption = false
    private var hasCustomHost = false
    private val actions: MutableList<RoomMoreActionEntity> = ArrayList()
    private var pkOpen = false
    private var adapter: RoomMoreActionAdapter? = null
    private lateinit var userIdLazy: Lazy<Long?>
    /**
     * Resolved from userIdLazy on each read, so userIdLazy must be initialised before the host
     * item is built, or the read throws.
     */
    private val mUserId: Long?
        get() = userIdLazy.value

    private fun buildActions() {
        // The host item comes first and appears only in custom-type rooms that have a host. Its
        // label falls back to a default text when the host name is null, and its last flag
        // compares the host's userId with the current user's id.
        if (roomInfo.gameId.toInt() == RoomType.ROOM_TYPE_CUSTOM.id && hasCustomHost == true) {
            actions.add(
                RoomMoreActionEntity(
                    R.drawable.ic_more_host,
                    customHost?.userName ?: "主持人",
                    true,
                    customHost?.photo,
                    customHost?.userId == mUserId
                )
            )
        }
        actions.add(RoomMoreActionEntity(R.drawable.ic_more_dress_up, "装扮"))
        actions.add(RoomMoreActionEntity(R.drawable.ic_more_gift_income, "礼物收益"))
        if (isOwner) {
            actions.add(RoomMoreActionEntity(R.drawable.ic_more_play_switch, "玩法切换"))
        }
        actions.add(RoomMoreActionEntity(R.drawable.ic_more_share, "分享"))
        actions.add(RoomMoreActionEntity(R.drawable.ic_more_block_effects, "屏蔽特效"))
        actions.add(RoomMoreActionEntity(R.drawable.ic_more_fun_games, "趣味游戏"))
        // Owner-only extras depend on room type: chat and anchor rooms get the background item,
        // custom rooms get mic control followed by background, and other types get neither.
        if (isOwner) {
            if (roomInfo.gameId.toInt() == RoomType.ROOM_TYPE_CHAT.id) {
                actions.add(RoomMoreActionEntity(R.drawable.ic_more_change_background, "更换背景"))
            }
            if (roomInfo.gameId.toInt() == RoomType.ROOM_TYPE_ANCHOR.id) {
                actions.add(RoomMoreActionEntity(R.drawable.ic_more_change_background, "更换背景"))
            }
            if (roomInfo.gameId.toInt() == RoomType.ROOM_TYPE_CUSTOM.id) {
                actions.add(RoomMoreActionEntity(R.drawable.ic_more_mic_control, "麦位控制"))
                actions.add(RoomMoreActionEntity(R.drawable.ic_more_change_background, "更换背景"))
            }
        }
        actions.add(RoomMoreActionEntity(R.drawable.ic_more_red_packet, "房间红包"))
        actions.add(RoomMoreActionEntity(R.drawable.ic_more_feedback, "异常反馈"))
        actions.add(RoomMoreActionEntity(R.drawable.ic_more_sound_card, "声卡设置"))
        actions.add(RoomMoreActionEntity(R.drawable.ic_more_task, "任务"))

        // binding is lateinit and must already be bound, which onCreate does before calling
        // buildActions.
        adapter = RoomMoreActionAdapter(context, this, adapterListener).apply {
            binding.recyclerView.run {
                layoutManager = GridLayoutManager(context, 5)
                adapter = this@apply
            }
            setNewItem(actions)
        }
        // Both queries start only after the adapter exists, because their callbacks insert into it
        // through adapter?.
        observePkOpen()
        observePasswordRoom()
        // Registering iv_host_close sends taps on that icon to the child click listener set just
        // below.
        adapter?.addChildClickViewIds(R.id.iv_host_close)
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener<RoomMoreActionEntity> {
            override fun onItemClick(view: View, item: RoomMoreActionEntity, position: Int) {
                CommonDialog.Builder(context)
                    .setTopTitle("提示")
                    .setTitle("确定下麦主持人")
                    .setCancelText("取消")
                    .setCommitText("确定")
                    .setListener(object : CommonDialog.DialogListener {
                        override fun commit() {
                            // Confirming asks the service to take the host off the mic for this
                            // room; if getInstance returns null, nothing is sent.
                            ChatRoomService.getInstance()?.hostUnderMic(roomInfo.roomId, null)
                        }
                    })
                    .dialog.show()
            }
        })
    }

    private lateinit var binding: RecyclerPageBinding

    /**
     * 监听是否有密码房
     */
    private fun observePasswordRoom() {
        ChatRoomService.getInstance()?.queryRoomPasswordOpenInfo(roomInfo.roomId) {
            // Non-owners never get the password item, and pwRoomType 0 adds nothing. A null result
            // passes the 0 check and gets the default icon, like any value other than 1: type 1
            // gives ic_more_room_password_type1, type 2 gives ic_more_room_password.
            if (isOwner.not()) return@queryRoomPasswordOpenInfo

            if (it?.pwRoomType == 0) return@queryRoomPasswordOpenInfo

            val icon = if (it?.pwRoomType == 1) R.drawable.ic_more_room_password_type1 else R.drawable.ic_more_room_password
            val entity = RoomMoreActionEntity(icon, "房间口令", false, null, false, false)
            // The item is inserted after a 500 ms delay on the popup's lifecycle scope, and it is
            // not inserted if that scope is cancelled first.
            lifecycleScope.launch {
                delay(500L)
                adapter?.insertItem(entity)
            }
        }
    }

    /**
     * 监听是否开启了PK
     */
    private fun observePkOpen() {
        if (showPkOption.not()) return
        ChatRoomService.getInstance()?.isPkOpen(roomInfo.roomId) {
            // The result is kept in pkOpen. The PK item is added only when PK is open and the
            // viewer is the owner, using the same 500 ms delayed insert.
            pkOpen = it
            if (pkOpen && isOwner) {
                val entity = RoomMoreActionEntity(R.drawable.ic_more_cross_room_pk, "跨房PK", false, null, false, false)
                lifecycleScope.launch {
                    delay(500L)
                    adapter?.insertItem(entity)
                }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_more_action

    override fun onCreate() {
        // Bound before buildActions runs, because buildActions reads binding.
        binding = RecyclerPageBinding.bind(popupImplView)
        buildActions()
    }

}
