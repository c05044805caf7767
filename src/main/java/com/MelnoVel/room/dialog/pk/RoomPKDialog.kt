/*
 * Bottom sheet for starting a PK against another room. Once shown, it fills a main list and a
 * recommended list of rooms for one game. From there the user can invite a listed room, ask for a
 * random match, or open the search, record, settings and follow-list popups. Every request posts a
 * body built from a parameter map through the same service, and each resulting subscription joins
 * one composite. Requests about this room read its id from the RoomManager singleton at send time.
 */
package com.melnovel.room.dialog.pk

import android.content.Context
import android.view.WindowManager
import chatroom.api.GiftService
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.adapter.pk.RoomPKAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomInfoJavaEntity
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import app.core.RoomManager
import app.binding4.ListPageBinding
import com.melnovel.common.utils.DeviceUtils2
import app.http.RequestBodies
import app.http.ResultCallback
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import rx.subscriptions.CompositeSubscription
import app.json.setGone
import app.json.setVisible

/**
 * Built with only a context, gameId stays 0, so both list loads return early and the follow popup
 * receives 0; the two-argument constructor is needed for populated lists.
 */
class RoomPKDialog(
    private val mContext: Context
) : BottomPopupView(mContext) {

    private lateinit var binding: ListPageBinding
    private val subscriptions = CompositeSubscription()

    private var gameId : Int = 0

    /**
     * Created on first use, so a dialog that never sends a request never builds the service.
     */
    private val api: GiftService by lazy { RetrofitUtils.getInstance().createService(GiftService::class.java) }
    private var listAdapter: RoomPKAdapter? = null
    private var recommendAdapter: RoomPKAdapter? = null

    constructor(context: Context,gameId : Int) : this(context){
        this.gameId = gameId
    }

    override fun getImplLayoutId(): Int = R.layout.layout_room_pk_dialog

    /**
     * Caps the sheet at 70% of screen height, e.g. a 2000 px screen gives 1400; the float product
     * is truncated toward zero.
     */
    override fun getMaxHeight(): Int = (DeviceUtils2.getScreenHeight(mContext) * .7f).toInt()

    override fun onCreate() {
        // onShow, the click handlers and the load callbacks all reach views through this binding,
        // so it must be set before they run.
        binding = ListPageBinding.bind(popupImplView)
        // 键盘弹出时不调整窗口
        getHostWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Every request in this dialog is added to its own subscriptions, so clearing them on detach stops
        // results from landing in a detached view.
        subscriptions.clear()
    }

    override fun onShow() {
        // Adapters must exist before the loads, because the load callbacks write through the
        // nullable adapter fields and skip when they are null; each call builds fresh adapters,
        // dropping earlier list contents.
        initAdapters()
        bindClickListeners()
        loadRoomList()
        loadRecommendList()
    }

    private fun bindClickListeners() {
        // 随机匹配
        binding.iconOne.clickWithTrigger {
            requestRandomMatch()
        }
        // 搜索
        binding.iconThree.clickWithTrigger {
            // Each child popup ignores outside touches and drag and is destroyed on dismiss, so
            // every tap builds a fresh instance.
            XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(PKSearchDialog(mContext))
                .show()
        }
        // 战绩
        binding.iconTwo.clickWithTrigger {
            XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(PKRecordDialog(mContext))
                .show()
        }
        // 设置
        binding.iconFour.clickWithTrigger {
            XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(PKSettingDialog(mContext))
                .show()
        }
        // 查看所有（预显示10，如果达到10，则显示更多）
        binding.tvMore.clickWithTrigger {
            // Hands this dialog's gameId on to the full follow list.
            XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(PKFollowDialog(mContext,gameId))
                .show()
        }
    }

    private fun initAdapters() {
        listAdapter = RoomPKAdapter(mContext)
        binding.contentList.adapter = listAdapter
        // Only taps on the PK action button inside a row invite that row's room; a null item is
        // ignored.
        listAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val info = adapter.data[position] as RoomInfoJavaEntity? ?: return@setOnItemChildClickListener
            if (view.id == R.id.btnPkAction) {
                sendPkInvite(info.roomId)
            }
        }
        // 推荐列表
        recommendAdapter = RoomPKAdapter(mContext)
        binding.sideList.adapter = recommendAdapter
        recommendAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val info = adapter.data[position] as RoomInfoJavaEntity? ?: return@setOnItemChildClickListener
            if (view.id == R.id.btnPkAction) {
                sendPkInvite(info.roomId)
            }
        }
    }

    /**
     * Sends only this room's id; the result is reported by RandomMatchCallback's toast.
     */
    private fun requestRandomMatch() {
        val params = hashMapOf<String, Any?>().apply {
            put("roomId", RoomManager.getInstance().roomId)
        }
        val body = RequestBodies.create(params)
        HttpHelper.Builder.builder(api.randomMatch(body))
            .callback(RandomMatchCallback())
            .toSubscribe()
            .let { subscriptions.add(it) }
    }

    private fun loadRecommendList() {
        // Without a positive game id the request is never sent, so this list stays empty.
        if (gameId <= 0) {
            return
        }
        val params = hashMapOf<String, Any?>().apply {
            put("gameId", gameId)
            // Asks for up to ten recommended rooms; a result replaces the side list whole, and a
            // null data field leaves it unchanged.
            put("roomSize", 10)
        }
        val body = RequestBodies.create(params)
        HttpHelper.Builder.builder(api.recommendRooms(body))
            .callback(object : ResultCallback<BaseEntity<List<RoomInfoJavaEntity>>>() {
                override fun onData(baseEntity: BaseEntity<List<RoomInfoJavaEntity>>) {
                    baseEntity.data?.let { recommendAdapter?.setNewData(it) }
                }
            })
            .toSubscribe()
            .let { subscriptions.add(it) }
    }

    private fun loadRoomList() {
        if (gameId <= 0) {
            return
        }
        val params = hashMapOf<String, Any?>().apply {
            put("gameId", gameId)
            // Requests the first page, sized eleven, for this game.
            put("pageSize", 11)
            put("page", 1)
        }
        val body = RequestBodies.create(params)
        HttpHelper.Builder.builder(api.pkRoomList(body))
            .callback(object : ResultCallback<BaseEntity<List<RoomInfoJavaEntity>>>() {
                override fun onData(baseEntity: BaseEntity<List<RoomInfoJavaEntity>>) {
                    val data = baseEntity.data ?: return
                    // Shows at most ten rows, with the more link whenever ten or more arrive: 11
                    // rooms gives the link and the first 10, exactly 10 gives the link and all 10,
                    // and 7 hides the link and lists all 7.
                    if (data.size >= 10) {
                        binding.tvMore.setVisible()
                        listAdapter?.setNewData(data.subList(0, 10))
                    } else {
                        binding.tvMore.setGone()
                        listAdapter?.setNewData(data)
                    }
                }
            })
            .toSubscribe()
            .let { subscriptions.add(it) }
    }

    /**
     * The parameter is the tapped, remote room; the sender is always the current room from
     * RoomManager.
     */
    private fun sendPkInvite(roomId: Long) {
        val params = hashMapOf<String, Any?>().apply {
            put("roomId", RoomManager.getInstance().roomId)
            put("remoteRoomId", roomId)
        }
        val body = RequestBodies.create(params)
        HttpHelper.Builder.builder(api.invitePk(body))
            .callback(InviteCallback())
            .toSubscribe()
            .let { subscriptions.add(it) }
    }

}
