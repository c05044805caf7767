/*
 * Shows a chat room's queue of users waiting to go on mic. Managers or compere accept, refuse or
 * switch free application, and other users apply or cancel. Role, room type and guest data are
 * copied from RoomManager once, when the fragment is built, and those fields steer every later
 * branch. initView builds the adapter, whose click callback routes to agreeUserOnMic or to a
 * refuse call. loadOnMicList then fetches the list, and its callback redraws the empty state and
 * the button set. EventBus events reload the list or drop one applicant, and the EventBus
 * registration made in initView is undone in onDestroy.
 */
package app.room4

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.RoomRankAdapter
import app.binding.DetailPanelBinding
import app.constants.RoomClickType
import app.constants.RoomType
import app.core.RoomManager
import app.gift.request.RoomApi
import com.MelnoVel.app.R
import app.room.callback.RoomCallback
import room.ChatRoomService
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomRankUserEntity
import com.melnovel.common.event.FollowEvent
import com.melnovel.common.event.OnMicApplyEvent
import com.melnovel.common.event.UserOnLineNumEvent
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import app.json.setGone
import app.json.setVisible

class RoomMicListFragment : BaseFragment() {

    /**
     * Null until initView runs, so every micAdapter?. call made before that does nothing.
     */
    private var micAdapter: RoomRankAdapter? = null
    private var roomId: Int? = null
    /**
     * Copied from isOnMic; while true, updateFreeApplyVisibility never touches the add or cancel
     * buttons.
     */
    private var applyHidden = false
    private var roomType: Int = 0
    /**
     * Starts as RoomManager's isFreeApply and is then set by the two toggle callbacks; true shows
     * tvFreeApplyOff and false shows tvFreeApplyOn.
     */
    private var freeApplyClosed = false
    lateinit var viewBinding: DetailPanelBinding
    var refreshTimer: Timer? = null
    /**
     * Copy of isManagerOrCompere; picks the manager toggles or the user's own apply buttons, and
     * one of the two subtitle actions.
     */
    private var micApplyEnabled = false
    /**
     * Read only by the subtitle click, through the "guestInfo_1" key.
     */
    private var guestInfoMap: Map<String, GuestInfo?>? = null

    override val layoutResId: Int get() = R.layout.detail_panel

    /**
     * Runs at construction, before any view exists, so these fields are snapshots; later
     * RoomManager changes are seen only where a method queries RoomManager directly.
     */
    init {
        RoomManager.getInstance().getRoomInfo()?.let {
            // roomId stays null when there is no room info, and every server call below sits
            // inside roomId?.let, so each would silently do nothing.
            roomId = it.roomId
        }
        freeApplyClosed = RoomManager.getInstance().isFreeApply
        micApplyEnabled = RoomManager.getInstance().isManagerOrCompere()
        applyHidden = RoomManager.getInstance().isOnMic()
        roomType = RoomManager.getInstance().getRoomType()
        guestInfoMap = RoomManager.getInstance().onMicUserMap

    }

    override fun initView(savedInstanceState: Bundle?, extras: Intent?) {
        // requireView throws if the view is not created yet, and the lateinit binding throws if it
        // is read before this assignment.
        viewBinding = DetailPanelBinding.bind(requireView())

        // 主播房把申请按钮改为“申请连麦”，其他房型隐藏上麦布局
        if (roomType == RoomType.ROOM_TYPE_ANCHOR.id) {
            viewBinding.tvAddApply.text = "申请连麦"
        } else {
            viewBinding.layoutOnMic.setGone()
        }

        EventBusHelper.getInstance().register2(this)
        // Runs before any list is loaded, so the toggles first reflect the snapshot taken in init.
        updateApplyVisibility()
        micAdapter = RoomRankAdapter(
            requireContext(),
            micApplyEnabled,
            roomType,
            RoomManager.getInstance().isManagerOrCompere()
        ) { type, pos ->
            if (type == RoomClickType.ROOM_CLICK_TYPE_AGREE_USER_ON_MIC) {
                // Custom rooms take the seat from getFirstSelectedUserId and other types take the
                // first free mic index; -1 means no seat. Only -1 is rejected here, with no
                // per-type seat cap as in applyForMic.
                val nextPosition =
                    if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) RoomManager.getInstance()
                        .getFirstSelectedUserId() else RoomManager.getInstance().findFreeMicIndex()
                if (nextPosition == -1) {
                    ToastUtils.show("座位已满，无法上麦")
                } else {
                    // The adapter's second value is passed on as the target user id, not as a list
                    // index.
                    agreeUserOnMic(nextPosition, pos)
                }
            } else if (type == RoomClickType.ROOM_CLICK_TYPE_REFUSE_USER_ON_MIC) {
                roomId?.let {
                    // The refuse path hands the same adapter value both to the service and to
                    // RefuseApplyListener.
                    ChatRoomService.getInstance()?.refuseUserOnMic(
                        roomType,
                        it,
                        pos,
                        RefuseApplyListener(pos)
                    )
                }
            }
        }

        viewBinding.userRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.userRecyclerView.adapter = micAdapter
        viewBinding.tvAddApply.setOnClickListener {
            onMicApplyClick(it)
        }
        viewBinding.tvCancelApply.setOnClickListener {
            onCancelApplyClick(it)
        }

        viewBinding.tvFreeApplyOn.setOnClickListener { onFreeApplyOnClick(it) }
        viewBinding.tvFreeApplyOff.setOnClickListener { onFreeApplyOffClick(it) }

        viewBinding.subtitleView.clickWithTrigger {
            if (micApplyEnabled) {
                roomId?.let {
                    // If the map, the entry or its userId is null, return@let skips the call
                    // entirely.
                    val guestUserId = guestInfoMap?.get("guestInfo_1")?.userId?.toInt() ?: return@let
                    ChatRoomService.getInstance()?.userRoomOperation2(
                        it,
                        guestUserId,
                        2,
                        0,
                        HideOnMicListener(this)
                    )
                }
            } else {
                // Users who are not managers call broadcastUserUnderMic with
                // HideOnMicApplyListener instead.
                roomId?.let {
                    ChatRoomService.getInstance()?.broadcastUserUnderMic(
                        it,
                        1,
                        HideOnMicApplyListener(this)
                    )
                }
            }
        }

        // The first load runs last, so the adapter and the binding already exist when its callback
        // fires.
        loadOnMicList()
    }

    /**
     * Each room type has its own agree call and listener class, and each listener carries
     * targetUserId. The SIGN call takes no seat, and the final else passes roomType through for
     * any other type. Here the trailing argument is 1, where applyForMic passes 0.
     */
    private fun agreeUserOnMic(freePosition: Int, targetUserId: Int) {
        roomId?.let {
            if (roomType == RoomType.ROOM_TYPE_SIGN.id) {
                ChatRoomService.getInstance()
                    ?.agreeContractUserOnMic(
                        it,
                        targetUserId,
                        SimpleMicApplyListener(targetUserId)
                    )
            } else if (roomType == RoomType.ROOM_TYPE_QMP.id) {
                ChatRoomService.getInstance()
                    ?.agreeUserOnMicForGame(
                        targetUserId,
                        it,
                        freePosition,
                        1,
                        ChainedMicApplyListener(targetUserId)
                    )
            } else if (roomType == RoomType.ROOM_TYPE_LOVE.id) {
                ChatRoomService.getInstance()
                    ?.agreeZendaVexUserOnMic(
                        it,
                        targetUserId,
                        freePosition,
                        1,
                        MicApplyForwardingListener(targetUserId)
                    )
            } else if (roomType == RoomType.ROOM_TYPE_LINE.id) {
                ChatRoomService.getInstance()
                    ?.agreeUserOnMic(
                        it,
                        targetUserId,
                        freePosition,
                        1,
                        MicApplyRoomListener(targetUserId)
                    )
            } else if (roomType == RoomType.ROOM_TYPE_ANCHOR.id) {
                ChatRoomService.getInstance()
                    ?.broadcastAgreeUserOnMic(
                        it,
                        targetUserId,
                        freePosition,
                        1,
                        MicApplyAgreeRoomListener(targetUserId)
                    )
            } else {
                ChatRoomService.getInstance()
                    ?.agreeRoomUserOnMic(
                        roomType,
                        it,
                        targetUserId,
                        freePosition,
                        1,
                        MicApplyPostRoomListener(targetUserId)
                    )
            }
        }
    }

    private fun loadOnMicList() {
        roomId?.let { roomId ->
            ChatRoomService.getInstance()
                ?.queryUserOnMicList(
                    roomType,
                    roomId,
                    object : RoomCallback {
                        // Replaces every row and redraws the whole list with notifyDataSetChanged.
                        override fun getRoomOnMicList(data: MutableList<RoomRankUserEntity>) {
                            micAdapter?.setNewItem(data)
                            micAdapter?.notifyDataSetChanged()
                            val hasItems = micAdapter?.allItem.isNullOrEmpty()
                            // isNullOrEmpty yields false only when rows exist. With 3 applicants
                            // the recycler shows and the empty layout hides; with none, or a null
                            // adapter, the empty layout shows.
                            if (hasItems == false) {
                                viewBinding.layoutEmpty.setGone()
                                viewBinding.userRecyclerView.setVisible()
                            } else {
                                viewBinding.layoutEmpty.setVisible()
                                viewBinding.userRecyclerView.setGone()
                            }
                            // Must come after setNewItem, because updateCancelOrAddApplyButton
                            // reads allItem to find the current user.
                            updateFreeApplyVisibility()
                            // Posts the row count after each load; for example, 3 rows post
                            // UserOnLineNumEvent(1, 3).
                            EventBus.getDefault().post(
                                UserOnLineNumEvent(
                                    1,
                                    micAdapter?.allItem!!.size
                                )
                            )
                        }

                    })
        }
    }

    private fun onMicApplyClick(view: View) {
        applyForMic()
    }

    private fun onCancelApplyClick(view: View) {
        roomId?.let {
            ChatRoomService.getInstance()?.cancelUserOnMic(
                roomType,
                it,
                object : RoomCallback {
                    // Hides the cancel button and then reloads. For a non-manager with applyHidden
                    // false, the reload can show the add button again through
                    // updateCancelOrAddApplyButton.
                    override fun onUserCancelOnMic() {
                        viewBinding.tvCancelApply.setGone()
                        loadOnMicList()
                    }

                })
        }
    }

    private fun onFreeApplyOnClick(view: View) {
        roomId?.let {
            RoomApi.applyRoomFree(
                roomType,
                it,
                1,
                object : RoomApi.RoomListener {

                    // The bool argument is not read. The callback marks free apply as closed,
                    // empties the list, shows the empty state, and lets updateApplyVisibility swap
                    // in tvFreeApplyOff.
                    override fun stateChanged(bool: Boolean) {
                        freeApplyClosed = true
                        micAdapter?.cleanItem()
                        viewBinding.layoutEmpty.setVisible()
                        viewBinding.userRecyclerView.setGone()
                        updateApplyVisibility()
                    }

                })
        }
    }

    private fun onFreeApplyOffClick(view: View) {
        // Taps in SUD_GAME and SOO_FUN rooms are ignored, and no request is sent.
        if (roomType == RoomType.ROOM_TYPE_SUD_GAME.id || roomType == RoomType.ROOM_TYPE_SOO_FUN.id) {
            return
        } else {
            roomId?.let {
                RoomApi.applyRoomFree(
                    roomType,
                    it,
                    2,
                    object : RoomApi.RoomListener {

                        override fun stateChanged(bool: Boolean) {
                            // Switching back only flips the flag and the toggles; the list is not
                            // reloaded here.
                            freeApplyClosed = false
                            updateApplyVisibility()
                        }

                    })
            }
        }
    }

    private fun applyForMic() {

        // If no user is cached, the calls below send user id 0.
        val userEntity = UserInfoCache.getCachedUserInfo()

        // Reads RoomManager's live isFreeApply rather than the freeApplyClosed snapshot field.
        if (RoomManager.getInstance().isFreeApply) {
            val nextPosition = if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
                RoomManager.getInstance().getFirstSelectedUserId()
            } else {
                RoomManager.getInstance().findFreeMicIndex()
            }

            // 根据不同的房间类型设置最大座位数量
            val maxSeats = when {
                roomType == RoomType.ROOM_TYPE_LOVE.id || roomType == RoomType.ROOM_TYPE_LINE.id -> 6
                roomType == RoomType.ROOM_TYPE_CUSTOM.id -> 20
                else -> 8  // 默认8个座位
            }

            // Example: in a LINE room the cap is 6, so a free index of 7 shows the seats-full
            // toast and returns, while 3 goes ahead; in a custom room any value up to 20 passes.
            if (nextPosition == -1 || nextPosition > maxSeats) {
                ToastUtils.show("座位已满，无法上麦")
                return
            }

            roomId?.let {
                // QMP and ANCHOR rooms have no branch of their own and fall through to
                // agreeRoomUserOnMic. None of these calls passes a listener, so nothing here
                // refreshes the list afterwards.
                if (roomType == RoomType.ROOM_TYPE_SIGN.id) {
                    ChatRoomService.getInstance()
                        ?.agreeContractUserOnMic(
                            it,
                            userEntity?.userId?.toInt() ?: 0
                        )
                } else if (roomType == RoomType.ROOM_TYPE_LOVE.id) {
                    ChatRoomService.getInstance()
                        ?.agreeZendaVexUserOnMic(
                            it,
                            userEntity?.userId?.toInt() ?: 0,
                            nextPosition,
                            0
                        )
                } else if (roomType == RoomType.ROOM_TYPE_LINE.id) {
                    ChatRoomService.getInstance()
                        ?.agreeUserOnMic(
                            it,
                            userEntity?.userId?.toInt() ?: 0,
                            nextPosition,
                            0
                        )
                } else {
                    ChatRoomService.getInstance()
                        ?.agreeRoomUserOnMic(
                            roomType,
                            it,
                            userEntity?.userId?.toInt() ?: 0,
                            nextPosition,
                            0
                        )
                }
            }
        } else {
            // Without free apply, userOnMic sends a request through RoomEventDelegate instead of
            // taking a seat directly.
            roomId?.let {
                ChatRoomService.getInstance()?.userOnMic(
                    roomType,
                    it,
                    RoomEventDelegate()
                )
            }
        }
    }

    /**
     * Runs after every list load. Custom rooms show managers one toggle chosen by freeApplyClosed
     * and give other users the add or cancel button. Other types do the same by micApplyEnabled,
     * except that SIGN, QMP and ANCHOR hide both toggles.
     */
    private fun updateFreeApplyVisibility() {
        if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
            if (RoomManager.getInstance().isManagerOrCompere()) {
                if (freeApplyClosed) {
                    viewBinding.tvFreeApplyOff.setVisible()
                } else {
                    viewBinding.tvFreeApplyOn.setVisible()
                }
            } else {
                if (!applyHidden) {
                    updateCancelOrAddApplyButton()
                }
            }
            return
        } else {
            if (micApplyEnabled) {
                if (roomType == RoomType.ROOM_TYPE_SIGN.id ||
                    roomType == RoomType.ROOM_TYPE_QMP.id ||
                    roomType == RoomType.ROOM_TYPE_ANCHOR.id
                ) {
                    viewBinding.tvFreeApplyOn.setGone()
                    viewBinding.tvFreeApplyOff.setGone()
                } else {
                    if (freeApplyClosed) {
                        viewBinding.tvFreeApplyOff.setVisible()
                    } else {
                        viewBinding.tvFreeApplyOn.setVisible()
                    }
                }
            } else {
                if (!applyHidden) {
                    updateCancelOrAddApplyButton()
                }
            }
        }
    }

    /**
     * 更新申请按钮显示状态，检查当前用户是否已在麦位列表中
     */
    private fun updateCancelOrAddApplyButton() {
        val micList = micAdapter?.allItem
        if (micList.isNullOrEmpty()) {
            viewBinding.tvAddApply.setVisible()
            return
        }

        val currentUser = UserInfoCache.getCachedUserInfo()
        // any stops at the first match. With no cached user, the check is always false, so the add
        // button is shown.
        val isUserInMicList = micList.any { rankUser ->
            currentUser != null && currentUser.userId == rankUser.userId
        }

        if (isUserInMicList) {
            viewBinding.tvAddApply.setGone()
            viewBinding.tvCancelApply.setVisible()
        } else {
            viewBinding.tvAddApply.setVisible()
        }
    }

    /**
     * Runs at start and after each toggle callback. For custom rooms only managers are changed,
     * and non-managers keep whatever buttons updateFreeApplyVisibility set.
     */
    private fun updateApplyVisibility() {
        // 签约、QMP、主播房型不显示自由上麦开关
        if (roomType == RoomType.ROOM_TYPE_SIGN.id ||
            roomType == RoomType.ROOM_TYPE_QMP.id ||
            roomType == RoomType.ROOM_TYPE_ANCHOR.id
        ) {
            viewBinding.tvFreeApplyOn.setGone()
            viewBinding.tvFreeApplyOff.setGone()
            return
        }

        // 自定义模式的特殊处理
        if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
            if (RoomManager.getInstance().isManagerOrCompere()) {
                viewBinding.tvAddApply.setGone()
                if (freeApplyClosed) {
                    viewBinding.tvFreeApplyOn.setGone()
                    viewBinding.tvFreeApplyOff.setVisible()
                } else {
                    viewBinding.tvFreeApplyOn.setVisible()
                    viewBinding.tvFreeApplyOff.setGone()
                }
            }
            return
        }

        // 其他房型，开启上麦申请时
        if (micApplyEnabled) {
            // Outside custom rooms, managers never see the add button; they get only the toggle
            // matching freeApplyClosed.
            viewBinding.tvAddApply.setGone()

            // 免费申请状态处理
            if (freeApplyClosed) {
                viewBinding.tvFreeApplyOn.setGone()
                viewBinding.tvFreeApplyOff.setVisible()
            } else {
                viewBinding.tvFreeApplyOn.setVisible()
                viewBinding.tvFreeApplyOff.setGone()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register2 in initView, so events stop reaching a destroyed fragment.
        EventBusHelper.getInstance().unregister2(this)
        refreshTimer?.cancel()
        refreshTimer = null
    }

    override fun onDetach() {
        super.onDetach()
        refreshTimer?.cancel()
        refreshTimer = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChange(event: FollowEvent) {
        loadOnMicList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMicApply(event: OnMicApplyEvent) {
        // Removes the first row whose userId, as an Int, equals event.userId. The return exits
        // onMicApply itself, since forEachIndexed is inline, so iteration stops right after the
        // removal.
        micAdapter?.allItem?.forEachIndexed { index, micUser ->
            if (micUser.userId.toInt() == event.userId) {
                micAdapter?.removeItem(index)
                return
            }
        }
    }

}
