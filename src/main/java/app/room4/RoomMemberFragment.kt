/*
 * Shows the current room's online users, refreshed from the chat room service when the view is
 * created and again whenever a FollowEvent arrives. When the list arrives, users found in the
 * on-mic guest map are marked status 4 and the list is pushed into the adapter. The fragment then
 * reports the count and switches between the list and the empty view. Invite taps choose an API
 * call from the room type and the group and friend modes. Gift taps open the gift dialog. Room id,
 * type, guest map and the manage flag come from RoomManager once, when the fragment is
 * constructed.
 */
package app.room4

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.RoomRankUserAdapter
import app.binding.RoomRankLayoutBinding
import app.constants.RoomClickType
import app.constants.RoomType
import app.core.RoomManager
import ixvidor.DialogLauncher
import app.gift.request.RoomApi
import app.listener.MemberCountListener
import com.MelnoVel.app.R
import app.room.callback.RoomCallback
import room.ChatRoomService
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomRankUserListEntity
import com.melnovel.common.event.FollowEvent
import com.melnovel.common.event.UserOnLineNumEvent
import com.melnovel.common.utils.EventBusHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.json.setGone
import app.json.setVisible

/**
 * 房间在线成员列表 Fragment。
 *
 * 展示房间在线用户列表，并根据当前身份与房间类型处理邀请与送礼点击。
 */
class RoomMemberFragment() : BaseFragment()
{
    /**
     * Null when RoomManager had no roomInfo at construction time. In that case both refreshing and
     * inviting quietly do nothing.
     */
    private var roomId: Int? = null
    private var roomType: Int = 0
    private var groupMode: Boolean = false
    private var friendMode: Boolean = false
    private var sourceType: Int = 0

    /**
     * Read once when the fragment is created and passed to the adapter in initView. A later role
     * change does not update it.
     */
    private var canManage: Boolean = (RoomManager.getInstance().isCompere() || RoomManager.getInstance().isManager() || RoomManager.getInstance().isOwner())
    private var guestInfos: Map<String, GuestInfo?>? = null

    private lateinit var binding: RoomRankLayoutBinding

    private var adapter: RoomRankUserAdapter? = null

    /**
     * The listener can be set at any time before a refresh result arrives. While it is unset,
     * count reports are skipped.
     */
    fun setCountListener(countListener: MemberCountListener)
    {
        this.countListener = countListener
    }
    private var countListener: MemberCountListener? = null

    /**
     * Runs before the secondary constructor body, so both constructors take the same RoomManager
     * snapshot. The guest map is never re-read, so status marking uses the on-mic users as they
     * stood at construction.
     */
    init
    {
        guestInfos = RoomManager.getInstance().onMicUserMap
        roomType = RoomManager.getInstance().roomType
        roomId = RoomManager.getInstance().roomInfo?.roomId
    }

    /**
     * Group mode and friend mode only steer dispatchRoomAction. sourceType is sent with the
     * generic inviteUserOnMic call.
     */
    constructor(group: Boolean, friend: Boolean, sourceType: Int) : this()
    {
        groupMode = group
        friendMode = friend
        this.sourceType = sourceType
    }

    override val layoutResId: Int get() = R.layout.ROOM_MEMBER_FRAGMENT

    override fun initView(savedState: Bundle?, intent: Intent?)
    {
        // initView runs with the view already created, so requireView succeeds here.
        binding = RoomRankLayoutBinding.bind(requireView())
        // Paired with the unregister in onDestroy, so the subscription lasts from view creation
        // until the fragment is destroyed.
        EventBusHelper.register2(this)
        // The click lambda receives a click type and a position. Invite taps pass the position on
        // as the action id; gift taps pass it to the gift dialog. All other click types are
        // ignored.
        adapter = RoomRankUserAdapter(requireContext(), canManage, roomType) { type, pos ->
            when (type)
            {
                RoomClickType.ROOM_CLICK_TYPE_INVITE -> dispatchRoomAction(pos)
                RoomClickType.ROOM_CLICK_TYPE_SEND_GIFT -> DialogLauncher.showGiftList(requireActivity(), pos, false)
                else -> { }
            }
        }
        binding.userRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.userRecyclerView.adapter = adapter
        // Initial load. Later loads come only from onFollowChange.
        refreshFollowList()

    }

    override fun onDestroy()
    {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChange(event: FollowEvent)
    {
        refreshFollowList()
    }

    private fun refreshFollowList()
    {
        // A null roomId ends the refresh before any service call, so the list keeps whatever it
        // showed before.
        val rid = roomId ?: return
        ChatRoomService.getInstance()?.queryRoomOnlineUserRankList(rid, object : RoomCallback
        {
            @SuppressLint("NotifyDataSetChanged")
            override fun getRoomOnLineList(data: RoomRankUserListEntity)
            {
                // 在 guestInfos 中的用户状态置为 4，其余恢复为 1
                data.rankUserVOList.forEach { u ->
                    if (guestInfos.isNullOrEmpty())
                    {
                        // An empty or null guest map resets every user to 1, even users whose
                        // status was something other than 4.
                        u.status = 1
                        return@forEach
                    }
                    // Matching is by userId across the guest map's values, and null guests never
                    // match. Example: guests hold users 7 and 9, and the list holds 7 with status
                    // 1 and 8 with status 4. The result is 7 set to 4 and 8 reset to 1. Any other
                    // status on a user who is not a guest, say 2, stays as it is.
                    val match = guestInfos!!.values.filter { guest -> guest?.userId == u.userId }
                    if (match.isNotEmpty())
                    {
                        u.status = 4
                    }
                    else if (u.status == 4)
                    {
                        u.status = 1
                    }
                }
                // Invites are enabled only when isRoomManagement equals 1L. The count listener
                // gets the size of the new list before notifyDataSetChanged redraws it.
                adapter?.let { ad ->
                    ad.setInviteEnabledValue(data.isRoomManagement == 1L)
                    ad.setNewItem(data.rankUserVOList)
                    countListener?.onCountChanged(data.rankUserVOList.size)
                    ad.notifyDataSetChanged()
                }
                // An empty result shows layoutEmpty and hides the RecyclerView; a non-empty result
                // does the opposite.
                if (adapter?.allItem?.isNotEmpty() == true)
                {
                    binding.layoutEmpty.setGone()
                    binding.userRecyclerView.setVisible()
                }
                else
                {
                    binding.layoutEmpty.setVisible()
                    binding.userRecyclerView.setGone()
                }
                // Posts the adapter's item count with a first argument of 0, for any subscriber to
                // UserOnLineNumEvent.
                EventBus.getDefault().post(UserOnLineNumEvent(0, adapter?.allItem!!.size))
            }

            // These two overrides only call the RoomCallback defaults. This anonymous callback
            // handles nothing itself apart from getRoomOnLineList.
            override fun onSwitchPlay(newSongPlayFlag: Int)
            {
                super.onSwitchPlay(newSongPlayFlag)
            }

            override fun riddleGameBegin(pageNumber: Int)
            {
                super.riddleGameBegin(pageNumber)
            }
        })
    }

    /**
     * The branch order sets priority. A custom room always goes to the generic invite, even when
     * groupMode or friendMode is set. After that, groupMode comes before friendMode. For example,
     * a custom room with groupMode true still calls inviteUserOnMic with the custom type id.
     */
    private fun dispatchRoomAction(action: Int)
    {
        val rid = roomId ?: return
        when
        {
            roomType == RoomType.ROOM_TYPE_CUSTOM.id -> 操作服务器方法(RoomType.ROOM_TYPE_CUSTOM.id, rid, action)
            groupMode -> RoomApi.inviteUserOnBossMic(rid, action)
            friendMode -> RoomApi.inviteVipForCoupleGame(rid, action)
            else -> 操作服务器方法(roomType, rid, action)
        }
    }

    /**
     * Only this path passes the fragment's sourceType. The boss-mic and couple-game invites do not
     * receive it.
     */
    private fun 操作服务器方法(roomType: Int, roomId: Int, action: Int)
    {
        RoomApi.inviteUserOnMic(roomType, roomId, action, sourceType)
    }


}
