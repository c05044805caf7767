/*
 * Shows the collaborators of one room for a single collaborator type (roomType) in a list, with an
 * empty view when there are none. initView binds the layout, registers with EventBus, creates the
 * API service and adapter, wires the add button to the people-selection route and runs the first
 * load. loadCollaborators posts roomId, status 1 and type to listRoomCollaborators and either
 * fills the adapter or shows the empty view. A RoomManagerEvent whose select_type matches roomType
 * triggers a reload. The EventBus registration made in initView is released in onDestroy.
 */
package app.room

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiService
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import app.room.adapter.RoomCollaboratorAdapter
import app.ui.binding.RecyclerEmptyBinding
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.RoomManagerEvent
import com.melnovel.mine.entity.QueryRoomCollaboratorEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

class RoomCollaboratorFragment(
    private val roomType: Int = 0,
    private val roomId: Int = 0,
    private val hideAddButton: Boolean = false,
    private val editable: Boolean = false
) : BaseFragment2() {

    /**
     * Stays null until initView runs, and loadCollaborators force-unwraps it, so loading must not
     * start before initView.
     */
    private var apiService: ApiService? = null
    /**
     * Created in initView; the network callbacks reach it through safe calls, so they do nothing
     * if it was never set.
     */
    private var adapter: RoomCollaboratorAdapter? = null
    private lateinit var binding: RecyclerEmptyBinding

    override fun getLayoutResId(): Int = R.layout.recycler_empty


    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // requireView throws if there is no view yet, so this method relies on being called after
        // the fragment's view exists.
        binding = RecyclerEmptyBinding.bind(requireView())
        EventBus.getDefault().register(this)
        apiService = RetrofitUtils.getInstance()?.createService(ApiService::class.java)
        // The adapter's (Int, Int) callback is given NoopIntPairCallback, so whatever the adapter
        // reports through it is ignored here.
        adapter = RoomCollaboratorAdapter(requireContext(), roomType, hideAddButton, editable, NoopIntPairCallback)
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(requireContext())

        if (!hideAddButton) {
            binding.btnAdd.setGone()
        }
        // Roomtypes 1 and 2 each get their own button label; any other value, including the
        // default 0, keeps the layout's text.
        when (roomType) {
            1 -> binding.btnAdd.text = ("添加主持人")
            2 -> binding.btnAdd.text = ("添加管理员")
            else -> {}
        }

        binding.btnAdd.clickWithTrigger {
            // The selection screen receives this fragment's roomId, and roomType as selectType, so
            // the choice applies to the same room and type.
            RouterManager.getInstance().build("/module_mine/SelectPeopleActivity")
                    .withInt("roomId", roomId)
                    .withInt("selectType", roomType)
                    .navigation(context)
        }

        loadCollaborators()
    }

    private object NoopIntPairCallback : (Int, Int) -> Unit {
        override fun invoke(p1: Int, p2: Int) {}
    }

    fun loadCollaborators() {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["status"] = 1
        map["type"] = roomType
        val body = RequestBodies.create(map)
        // Each call builds a fresh body, so a reload always uses this fragment's current roomId
        // and roomType.
        val call = apiService!!.listRoomCollaborators(body)
        val subscribe = HttpHelper.Builder.builder(call)
                .loadable(this)
                .callback(object : ResultCallback<BaseEntity<List<QueryRoomCollaboratorEntity>>?>() {
                    override fun onErrorCode(errorCode: Int) {
                        // Clearing the adapter on an error code keeps the list from showing
                        // entries from an earlier successful load.
                        adapter?.cleanItem()
                        binding.emptyView.setVisible()
                    }

                    override fun onData(any: BaseEntity<List<QueryRoomCollaboratorEntity>>?) {
                        val data = any?.data
                        if (data != null && data.size > 0) {
                            // Only entries that carry the collaborator's user info are listed
                            val collection = data.filterTo(ArrayList()) { it.collaboratorUserBaseVO != null }
                            adapter?.setNewItem(collection)
                            binding.emptyView.setGone()
                        } else {
                            adapter?.cleanItem()
                            binding.emptyView.setVisible()
                        }
                    }
                }).toSubscribe()
        // Every load adds its own subscription, so repeated refreshes each register one.
        addSubscription(subscribe)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(roomManagerEvent: RoomManagerEvent) {
        // Fragments for other collaborator types receive the same event but ignore it, so only the
        // list whose type changed reloads.
        if (roomManagerEvent.select_type == roomType) {
            loadCollaborators()
        }
    }
}
