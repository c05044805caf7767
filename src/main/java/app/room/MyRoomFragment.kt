/*
 * Shows the rooms the user follows and reacts to taps on them. initView binds the view, creates
 * the API service, builds the click handler and adapter, then calls loadRooms. loadRooms either
 * fills the adapter or shows the empty view. A tap's type decides the action: enter the room, open
 * it on the server and then enter it, or unfollow it after the user confirms. Service and binding
 * must be set before loadRooms runs.
 */
package app.room

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiService
import app.constants.FunType
import app.gift.request.RoomApi
import app.http.RequestBodies
import app.http.ResultCallback
import app.json.setGone
import app.json.setVisible
import com.MelnoVel.app.R
import app.room.adapter.MyRoomAdapter
import app.ui.binding.EmptyListBinding
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.mine.entity.QueryMyRoomEntityJava

class MyRoomFragment : BaseFragment2() {
    /**
     * Set in initView; the load callback reaches it with ?. so a null adapter just skips the
     * update.
     */
    private var adapter: MyRoomAdapter? = null
    /**
     * Created in initView; loadRooms and the open-room request dereference it with !!, so they
     * throw if createService returned null or initView has not run.
     */
    private var service: ApiService? = null
    private lateinit var binding: EmptyListBinding


    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_room
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be assigned before loadRooms, whose callback toggles binding.emptyView.
        binding = EmptyListBinding.bind(requireView())
        service = RetrofitUtils.getInstance()?.createService(ApiService::class.java)
        // type 1: enter the room, 2: open the room first, then enter it, 3: unfollow the room
        val click: (Int, Int, String, String?, String?, Int, String?) -> Unit =
            { type, id, roomName, _, nodeAddr, _, limitMessage ->
                if (type == 1) {
                    // Navigation happens only when limitMessage is null or blank; any text in it
                    // means the room is restricted, so a toast is shown and nothing else happens.
                    if (limitMessage.isNullOrBlank()) {
                        BaseManager.getInstance().callFunction(
                            FunType.FUN_TYPE_JUMP_TO_SHARE_GO_ROOM,
                            listOf(id.toString())
                        )
                    } else {
                        ToastUtils.show("房间限制开启中！")
                    }
                } else if (type == 2) {
                    if (limitMessage.isNullOrBlank()) {
                        // Only roomId is sent. The jump to the room is made inside onData, so it
                        // follows a successful openChatRoom response rather than the request
                        // itself.
                        val map = HashMap<String, Any>()
                        map["roomId"] = id
                        val requestBody = RequestBodies.create(map)
                        addSubscription(
                            HttpHelper.Builder.builder(service!!.openChatRoom(requestBody))
                                .loadable(this@MyRoomFragment)
                                .callback(object : ResultCallback<BaseEntity<String>>() {
                                    override fun onData(data: BaseEntity<String>?) {
                                        BaseManager.getInstance().callFunction(
                                            FunType.FUN_TYPE_JUMP_TO_SHARE_GO_ROOM,
                                            listOf(id.toString())
                                        )
                                    }
                                }).toSubscribe()
                        )
                    } else {
                        ToastUtils.show("房间限制开启中！")
                    }
                } else if (type == 3) {
                    // Nothing is sent until the user confirms in the dialog.
                    DialogLauncher.showPublishDialog(
                        requireContext(),
                        object : PublishDialogView.ButtonListener {
                            override fun onConfirm() {
                                // After focusRoom reports back through onRefresh, the list is
                                // fetched again from the server so it matches the new follow
                                // state.
                                RoomApi.focusRoom(id, 2, object : RoomApi.RoomListener {
                                    override fun onRefresh() {
                                        ToastUtils.show("取消关注成功")
                                        loadRooms()
                                    }
                                })
                            }
                        },
                        "取消",
                        "确认",
                        "确认取消关注该房间?",
                        "温馨提示"
                    )
                }
            }
        // The adapter invokes the click lambda above with the tapped room's type, id and limit
        // message.
        adapter = MyRoomAdapter(requireContext(),false,click,true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext()
        )

        loadRooms()
    }


    fun loadRooms() {
        val map = HashMap<String, Any>()
        // Always asks for page 1 with a page size of 20; no other page is requested here.
        map["page"] = 1
        map["pageSize"] = 20
        val requestBody = RequestBodies.create(map)
        addSubscription(
            HttpHelper.Builder.builder(service!!.listFocusedRooms(requestBody)).loadable(this)
                .callback(object : ResultCallback<BaseEntity<List<QueryMyRoomEntityJava>>>() {
                    public override fun onData(listBaseEntity: BaseEntity<List<QueryMyRoomEntityJava>>?) {
                        val list = listBaseEntity?.getData()
                        // A non-empty list replaces the adapter's items and hides the empty view.
                        // A null entity, null data or zero rooms clears the adapter and shows the
                        // empty view instead.
                        if (list != null && list.size > 0) {
                            adapter?.setNewItem(list)
                            setGone(binding.emptyView)
                        } else {
                            adapter?.cleanItem()
                            setVisible(binding.emptyView)
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * Intentionally empty; the first load is started from initView.
     */
    override fun initData() {
    }

}
