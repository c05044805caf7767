/*
 * A drawer popup that offers room actions and two room lists. On creation it binds the layout,
 * wires each section tap to a numeric code passed to onClick, and sends two room-list requests
 * that differ only in gameId. Each response either fills its list or hides that list and its label
 * when no rooms come back, and responses that arrive after dismissal are ignored. Tapping a room
 * in either list jumps to that room and closes the drawer. Pending requests are held in a
 * CompositeSubscription that is cleared on dismiss.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NewHomeRoomEntity
import com.melnovel.common.entity.RoomInfoJavaEntity
import com.lxj.xpopup.core.DrawerPopupView
import app.constants.FunType
import app.http.RequestBodies
import app.http.ResultCallback
import app.binding4.DetailPanelBinding3
import chatroom.api.GiftService
import com.MelnoVel.app.R
import core.AppContextHolder
import rx.subscriptions.CompositeSubscription
import app.json.setGone
import app.json.setVisible

class RoomTopMenuView(context: Context,private var roomHost: Boolean,private  val onClick: (Int)->Unit) : DrawerPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.detail_panel
    }
    private lateinit var binding: DetailPanelBinding3

    /**
     * This collects every list request so that onDismiss can unsubscribe any that are still
     * pending.
     */
    private val disposables: CompositeSubscription by lazy {
        CompositeSubscription()
    }

    private val api: GiftService by lazy {
        RetrofitUtils.getInstance().createService(GiftService::class.java)
    }

    /**
     * The same listener instance is shared by both list adapters.
     */
    private val itemClickListener = RoomItemClickListener(context, this)

    override fun onCreate() {
        super.onCreate()
        DetailPanelBinding3.bind(findViewById(R.id.fls_root)).also {
            this.binding = it
        }
        initViews()
        loadFootList()
        loadRecommendList();
    }

    /**
     * roomHost is read only in initViews during onCreate, so this call changes the layout only if
     * it comes before the popup is created.
     */
    fun setRoomHost(roomHost: Boolean) {
        this.roomHost = roomHost
    }

    private fun initViews() {
        // For a host, section A is shown and section E hidden; otherwise both keep the visibility
        // set in the layout.
        if (roomHost){
            binding.sectionA.setVisible()
            binding.sectionE.setGone()
        }
        binding.topList.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        binding.bottomList.layoutManager = LinearLayoutManager(context)
        // The codes sent to onClick are E=3, F=5, A=4, C=2 and D=6, and every tap also closes the
        // drawer.
        binding.sectionE.setOnClickListener {
            onClick(3)
            dismiss()
        }
        binding.sectionF.setOnClickListener {
            onClick(5)
            dismiss()
        }

        binding.sectionA.setOnClickListener {
            onClick(4)
            dismiss()
        }

        binding.sectionC.setOnClickListener {
            onClick(2)
            dismiss()
        }

        binding.sectionD.setOnClickListener {
            onClick(6)
            dismiss()
        }
    }

    /**
     * 获取底部房间列表数据
     */
    private fun loadFootList() {
        requestRooms(100016) {
            // This skips touching the views if the drawer was dismissed before the response
            // arrived.
            if (isDismiss)return@requestRooms
            val list = it?.roomVOList
            // A null entity, a null roomVOList or an empty list all hide both the label and the
            // list.
            if (list.isNullOrEmpty()) {
                binding.valueTwo.setGone()
                binding.topList.setGone()
            } else {
                // A new adapter is created for each response and filled with the returned rooms.
                val adapter = RoomCardAdapter(context)
                binding.topList.adapter = adapter
                adapter.setNewItem(list)
                adapter.setOnItemClickListener(itemClickListener)
            }
        }
    }

    /**
     * 获取推荐房间列表
     */
    private fun loadRecommendList() {
        requestRooms(100014) {
            if (isDismiss)return@requestRooms
            val list = it?.roomVOList
            if (list.isNullOrEmpty()) {
                binding.valueFive.setGone()
                binding.bottomList.setGone()
            } else {
                val adapter = RoomHeatAdapter(context)
                binding.bottomList.adapter = adapter
                adapter.setNewItem(list)
                adapter.setOnItemClickListener(itemClickListener)
            }
        }
    }

    /**
     * 请求房间列表
     */
    private fun requestRooms(gameId: Int, onLoaded: (NewHomeRoomEntity?) -> Unit) {
        // The request always asks for page 1 with a size of 20.
        val map = HashMap<String, Any>()
        map["gameId"] = gameId
        map["pageSize"] = 20
        map["page"] = 1
        val requestSubscription =
            HttpHelper.Builder.builder(api.getRoomList(RequestBodies.create(map)))
                .callback(RoomListCallback(onLoaded)).toSubscribe()
        disposables.add(requestSubscription)
    }


    override fun onDismiss() {
        // clear() unsubscribes every request added so far, which cancels any still in flight.
        disposables.clear()
        super.onDismiss()
    }

    /**
     * 房间项目点击
     */
    class RoomItemClickListener(private val context: Context, private val roomView: RoomTopMenuView) :
        OnItemClickListener<RoomInfoJavaEntity> {
        override fun onItemClick(itemView: View, item: RoomInfoJavaEntity, position: Int) {
            AppContextHolder.setCurrentContext(context)
            // The arguments are the roomId as a string and the cover image, with an empty string
            // substituted when the cover image is null.
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, listOf(item.roomId.toString(),item.coverImage?:""))
            roomView.dismiss()
        }
    }

    /**
     * 网络请求回调
     */
    class RoomListCallback(private val onLoaded: (NewHomeRoomEntity?) -> Unit) :
        ResultCallback<BaseEntity<NewHomeRoomEntity>>() {
        override fun onData(data: BaseEntity<NewHomeRoomEntity>) {
            // Only the inner data, which may be null, is forwarded; because only onData is
            // overridden, failures never call onLoaded.
            onLoaded(data.data)
        }

    }


}
