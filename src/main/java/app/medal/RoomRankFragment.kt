/*
 * Shows an hourly room heat ranking in a list and lets the user enter a room from it. initView
 * binds the layout, attaches a RoomRankAdapter, requests the rank data, and wires up the help icon
 * and item clicks. The rank callback fills both the title and the adapter, so binding and
 * rankAdapter must be assigned before loadRankList runs. An item click goes through
 * checkAndEnterRoom, which asks UserApi about the room and, in its callback, dispatches a jump
 * through BaseManager.
 */
package app.medal

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import core.AppContextHolder
import app.constants.FunType
import app.gift.request.RoomApi
import app.gift.request.RoomApi.RoomListener
import com.MelnoVel.app.R
import app.rank2.RoomRankAdapter
import app.room.callback.RoomOpenCallback
import app.room.callback.UserApi
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.dialog.TipDialog
import com.melnovel.common.entity.RoomRankEntity
import com.melnovel.common.utils.TimeFormatUtils
import ui.binding.ShapeListBinding
import com.melnovel.common.utils.clickWithTrigger

class RoomRankFragment : BaseFragment() {
    private lateinit var binding: ShapeListBinding

    private var rankAdapter: RoomRankAdapter? = null

    override val layoutResId: Int get() {
        return R.layout.J
    }

    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        binding = ShapeListBinding.bind(requireView())
        rankAdapter = RoomRankAdapter(hostContext!!)
        binding.listView.adapter = rankAdapter
        loadRankList()
        // The help icon opens a tip dialog explaining that rooms are ranked by their heat within
        // each hour.
        binding.iconImage.clickWithTrigger(block = {
            TipDialog.getInstance()
                .setContent("房间热度榜是根据每个小时内房间的热度进行榜单排序")
                .show(requireContext())
        })
        rankAdapter?.setOnItemClickListener(object : OnItemClickListener<RoomRankEntity> {
            override fun onItemClick(view: View, item: RoomRankEntity, position: Int) {
                checkAndEnterRoom(item.roomId)
            }
        })
    }


    private fun loadRankList() {
        RoomApi.getRoomHeatRank(object : RoomListener {
            @SuppressLint("SetTextI18n")
            override fun setRoomRankData(currentTime: Long, list: List<RoomRankEntity>) {
                // The title shows the hour of the returned time as a whole-hour window, so an hour
                // of 14 gives 14:00~14:59.
                val hour = TimeFormatUtils.formatDateTimeSafe(currentTime, "HH")
                binding.titleText.text =
                    "当前榜单时段： $hour:00~${hour}:59"
                // The adapter receives the full list from each load.
                rankAdapter!!.setNewItem(list)
            }

        })
    }

    private fun checkAndEnterRoom(roomId: Int) {
        // If getInstance returns null, the safe call skips the query and the click does nothing.
        UserApi
            .getInstance()
            ?.queryRoomIsOpen(roomId, object : RoomOpenCallback {
                // The status value is not read here: UserApi calls this only for an open room. The
                // jump gets the id as a string with an empty second argument.
                override fun queryRoomIsOpen(status: Int) {
                    // The current context is registered before callFunction, so the jump is
                    // dispatched with this fragment's context.
                    AppContextHolder.setCurrentContext(context)
                    BaseManager.getInstance().callFunction(
                        FunType.FUN_TYPE_JUMP_TO_ROOM,
                        listOf(roomId.toString(), "")
                    )
                }
            })
    }
}
