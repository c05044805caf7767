/*
 * Shows the user's rooms for one room type and refreshes the list from the server on every resume
 * and on every CreateRoomEvent. initView must run first: it binds the view, registers on the event
 * bus, creates the API service and builds the adapter, all of which loadRoomList and the item
 * actions depend on. The adapter reports item taps through one callback with an integer action
 * type, which this fragment routes to entering, opening, managing or setting a password on a room.
 * For room type 0, the empty view gets a create button that checks verification and then asks the
 * server before starting room creation.
 */
package app.room

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiService
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.base.BaseManager
import com.melnovel.common.dialog.room.RoomPasswordDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.CreateRoomEvent
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.common.version.DialogHelper2
import com.melnovel.mine.entity.CheckCreateRoomEntity
import com.melnovel.mine.entity.QueryMyRoomEntityJava
import com.melnovel.mine.entity.UserVerifyEntity
import com.melnovel.mine.room.CreateRoomActivity
import com.melnovel.mine.room_manage.RoomManagerActivity
import app.constants.FunType
import app.ui.binding.EmptyListBinding
import app.http.ResultCallback
import http.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import app.room.adapter.MyRoomAdapter
import app.account.callback.UserApi
import app.account.UserCenterView
import app.json.setGone
import app.json.setVisible

/**
 * The no-argument constructor leaves roomType at 0; only the secondary constructor sets another
 * value.
 */
class RoomListFragment() : BaseFragment2() {

    private var adapter: MyRoomAdapter? = null
    private var apiService: ApiService? = null
    private lateinit var binding: EmptyListBinding
    /**
     * Drives behaviour in several places: 0 and 2 put the adapter in manager mode, only 0 gets the
     * create button and passes true to RoomManagerActivity, and the value is sent as the roomType
     * filter when loading the list.
     */
    private var roomType: Int = 0

    constructor(roomType: Int) : this() {
        this.roomType = roomType
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_room_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = EmptyListBinding.bind(requireView())
        // Paired with unregister2 in onDestroy; while registered, updateCreateRoomEvent receives
        // CreateRoomEvent posts.
        EventBusHelper.instance.register2(this)
        // Later requests dereference apiService with !!, so they require this call to have
        // produced a service.
        apiService = RetrofitUtils.getInstance()?.createService(ApiService::class.java)
        // For example, roomType 1 gives false and roomType 2 gives true.
        val isManager = roomType == 0 || roomType == 2
        // Item actions: 1 enter room, 2 open room then enter, 3 manage room, 4 room password
        adapter = MyRoomAdapter(requireContext(), isManager, { type, roomId, roomName, gameId, gameSecondId, roomManageType, limitPassword ->
            if (type == 1) {
                // A non-blank limitPassword blocks entry with a toast, both here and for action
                // type 2.
                if (!limitPassword.isNullOrBlank()) {
                    ToastUtils.show("房间限制开启中！")
                } else {
                    BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_SHARE_GO_ROOM, listOf(roomId.toString()))
                }
            } else if (type == 2) {
                if (!limitPassword.isNullOrBlank()) {
                    ToastUtils.show("房间限制开启中！")
                } else {
                    val map = hashMapOf<String, Any>()
                    map["roomId"] = roomId
                    // The room is first opened on the server, and the jump into it happens only
                    // inside onData.
                    addSubscription(HttpHelper.Builder.builder(apiService!!.openChatRoom(map.toRequestBody()))
                        .loadable(this)
                        .callback(object : ResultCallback<BaseEntity<String>>() {
                            override fun onData(result: BaseEntity<String>?) {
                                BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_SHARE_GO_ROOM, listOf(roomId.toString()))
                            }
                        }).toSubscribe())
                }
            } else if (type == 3) {
                // Action type 3 requires gameId and gameSecondId to be non-null, because !! throws
                // otherwise.
                RoomManagerActivity.launch(requireContext(), roomName, roomId, roomType == 0, gameId!!, gameSecondId!!, roomManageType)
            } else if (type == 4) {
                // The back button does not dismiss this dialog, and its completion callback
                // reloads the list so the changed room state shows.
                XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .asCustom(RoomPasswordDialog(requireContext(), roomId.toLong()) { loadRoomList() })
                    .show()
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        if (roomType == 0) {
            binding.emptyView.setBtnText("立即创建")
            // A tap first fetches the user's verification status; a non-null entity goes on to the
            // server permission check, while null shows a dialog offering the verification screen.
            binding.emptyView.setNoDataClickListener { UserApi.getInstance()?.requestAlipayBindStatus(object : UserCenterView {
                override fun showUserVerify(userVerifyEntity: UserVerifyEntity?) {
                    if (userVerifyEntity != null) {
                        addSubscription(HttpHelper.Builder.builder(apiService!!.checkCanCreateRoom())
                            .loadable(this@RoomListFragment)
                            .callback(object : ResultCallback<BaseEntity<CheckCreateRoomEntity>>() {
                                override fun onData(result: BaseEntity<CheckCreateRoomEntity>?) {
                                    val entity = result?.data
                                    // Null data does nothing; enable false shows the server's
                                    // reason as a toast instead of opening creation.
                                    if (entity != null) {
                                        if (entity.enable) {
                                            CreateRoomActivity.start(getHostContext()!!)
                                        } else {
                                            ToastUtils.show(entity.reason)
                                        }
                                    }
                                }
                            }).toSubscribe())
                    } else {
                        DialogHelper2.showPublishDialog(requireContext(), object : PublishDialogView.ButtonListener {
                            override fun onCancel() {}

                            override fun onConfirm() {
                                val hostContext = getHostContext()
                                // Navigation is skipped when no host context is available.
                                if (hostContext != null) {
                                    RouterManager.getInstance().build("/module_mine/VerifyPreActivity").navigation(hostContext)
                                }
                            }
                        }, "取消", "去实名", "根据相关规定，创建房间必须进行实名认证", "温馨提示")
                    }
                }
            }) }
        } else {
            // Other room types get no action button, only a fixed no-rooms text.
            binding.emptyView.hideRefreshButton()
            binding.emptyView.setText("暂无房间")
        }
    }

    override fun initData() {}

    fun loadRoomList() {
        val map = hashMapOf<String, Any>()
        map["roomType"] = roomType
        // The server filters by the posted roomType, and each response replaces the whole adapter
        // list.
        addSubscription(HttpHelper.Builder.builder(apiService!!.listMyRooms(map.toRequestBody()))
            .loadable(this)
            .callback(object : ResultCallback<BaseEntity<List<QueryMyRoomEntityJava>>>() {
                override fun onData(result: BaseEntity<List<QueryMyRoomEntityJava>>?) {
                    // The list replaces the adapter items; a non-empty one hides the empty view and
                    // an empty one shows it. A null data field shows the empty view.
                    if (result?.data != null) {
                        adapter?.setNewItem(result.data!!)
                        if (result.data!!.size > 0) {
                            binding.emptyView.setGone()
                        } else {
                            binding.emptyView.setVisible()
                        }
                    } else {
                        binding.emptyView.setVisible()
                    }
                }
            }).toSubscribe())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.instance.unregister2(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume means returning from the create, manage or verify screens shows
        // the current list.
        loadRoomList()
    }

    /**
     * MAIN thread mode makes the reload start on the main thread, where the adapter and empty view
     * are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCreateRoomEvent(createRoomEvent: CreateRoomEvent) {
        loadRoomList()
    }
}
