/*
 * Runs a bottom popup where the user looks up a room by ID, sees the search results and the PK
 * history in two lists, and sends a PK invitation to a room picked from either list. Each time the
 * popup is shown, onShow builds both adapters, then wires the search button, the clear button and
 * the keyboard search action, then loads the history. Every request goes through one lazily
 * created GiftService and is added to a shared CompositeSubscription, which is cleared when the
 * popup detaches. A search that returns a non-null list also reloads the history, and a successful
 * invite closes the popup.
 */
package com.melnovel.room.dialog.pk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.binding4.PkSearchBinding
import app.core.RoomManager
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import rx.subscriptions.CompositeSubscription
import com.melnovel.common.utils.DeviceUtils2
import chatroom.api.GiftService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.adapter.pk.RoomPKAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomInfoJavaEntity
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import app.json.setGone
import app.json.setVisible

class PKSearchDialog(mContext: Context) : BottomPopupView(mContext) {

    /**
     * Bound from popupImplView in onCreate, and every listener and response callback reads it, so
     * nothing may touch it before onCreate has run.
     */
    private lateinit var binding: PkSearchBinding
    /**
     * Holds the search, history and invite requests so that onDetachedFromWindow can clear them
     * all at once.
     */
    private val subscriptions = CompositeSubscription()
    private var searchAdapter: RoomPKAdapter? = null
    private var historyAdapter: RoomPKAdapter? = null
    private val dialogContext: Context = mContext
    /**
     * The Retrofit service is created on the first getApi call and then reused for the lifetime of
     * this popup.
     */
    private val apiLazy: Lazy<GiftService> = lazy { RetrofitUtils.getInstance().createService(GiftService::class.java) }

    override fun getImplLayoutId(): Int = R.layout.dialogPkSearch

    // The popup takes at most 60% of the screen height.
    override fun getMaxHeight(): Int = (DeviceUtils2.getScreenHeight(dialogContext) * 0.6f).toInt()

    override fun onCreate() {
        binding = PkSearchBinding.bind(popupImplView)
        // SOFT_INPUT_ADJUST_NOTHING stops the window from resizing or panning when the keyboard
        // opens.
        hostWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Requests added to this popup's subscriptions are cleared once the popup leaves the window, so
        // no late callback writes into this binding.
        subscriptions.clear()
    }

    override fun onShow() {
        // Adapters are set up first because the history response writes into historyAdapter; calls
        // through the null-safe operator are skipped if the adapter is still null.
        setupAdapters()
        setupListeners()
        requestHistory()
    }

    @SuppressLint("SetTextI18n")
    private fun setupListeners() {
        clickWithTrigger(binding.searchTextView) {
            // Empty input shows a toast and returns before any request is sent; otherwise the text
            // is sent unchanged as the room ID.
            if (binding.searchEditText.text.isNullOrEmpty()) {
                ToastUtils.show("请输入房间ID")
                return@clickWithTrigger
            }
            searchRoom(binding.searchEditText.text.toString())
        }
        clickWithTrigger(binding.clearImageView) {
            binding.searchEditText.setText("")
        }
        binding.searchEditText.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
    }

    /**
     * Only IME_ACTION_SEARCH starts a search and hides the keyboard, but the method returns true
     * for every action, so the editor's default handling never runs.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchRoom(binding.searchEditText.text.toString())
            val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
        return true
    }

    /**
     * Fresh adapters are created and attached on every show, so rows from an earlier showing are
     * dropped.
     */
    private fun setupAdapters() {
        searchAdapter = RoomPKAdapter(dialogContext)
        binding.searchRecyclerView.setAdapter(searchAdapter)
        searchAdapter?.setOnItemChildClickListener { adapter, view, position -> onSearchItemChild(adapter, view, position) }
        historyAdapter = RoomPKAdapter(dialogContext)
        binding.historyRecyclerView.setAdapter(historyAdapter)
        historyAdapter?.setOnItemChildClickListener { adapter, view, position -> onHistoryItemChild(adapter, view, position) }
    }

    private fun onSearchItemChild(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows whose data casts to null are ignored, and taps on any child view other than
        // btnPkAction do nothing.
        val entity = adapter.getData()[position] as RoomInfoJavaEntity? ?: return
        if (view.id == R.id.btnPkAction) {
            invitePk(entity.roomId)
        }
    }

    /**
     * Works the same way as the search-row handler, but reads from the history list.
     */
    private fun onHistoryItemChild(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.getData()[position] as RoomInfoJavaEntity? ?: return
        if (view.id == R.id.btnPkAction) {
            invitePk(entity.roomId)
        }
    }

    private fun searchRoom(text: String) {
        val params: MutableMap<String, Any?> = HashMap()
        // The room ID goes into the request body as the raw string; it is not parsed to a number
        // here.
        params["roomId"] = text
        val disposable = HttpHelper.Builder
            .builder<BaseEntity<List<RoomInfoJavaEntity>>>(
                getApi().searchRoom(
                    RequestBodies.create(params)
                )
            )
            .callback(object : ResultCallback<BaseEntity<List<RoomInfoJavaEntity>>>() {
                override fun onData(entity: BaseEntity<List<RoomInfoJavaEntity>>) {
                    val roomInfoEntityList = entity.data
                    // With null data the toast shows and nothing else changes. With an empty list
                    // the toast shows, the results are cleared, and the result title and list are
                    // hidden.
                    if (roomInfoEntityList == null || roomInfoEntityList.isEmpty()) {
                        ToastUtils.show("无该房间")
                    }
                    if (roomInfoEntityList != null) {
                        searchAdapter?.setNewData(roomInfoEntityList)
                        binding.searchResultTitle.setVisibility(if (roomInfoEntityList.isEmpty()) View.GONE else View.VISIBLE)
                        binding.searchRecyclerView.setVisibility(if (roomInfoEntityList.isEmpty()) View.GONE else View.VISIBLE)
                        // Any non-null search result also refreshes the history list.
                        requestHistory()
                    }
                }
            })
            .toSubscribe()
        subscriptions.add(disposable)
    }

    private fun requestHistory() {
        val disposable = HttpHelper.Builder
            .builder<BaseEntity<List<RoomInfoJavaEntity>>>(getApi().pkRoomHistory())
            .callback(object : ResultCallback<BaseEntity<List<RoomInfoJavaEntity>>>() {
                @SuppressLint("SetTextI18n")
                override fun onData(entity: BaseEntity<List<RoomInfoJavaEntity>>) {
                    val roomInfoEntityList = entity.data
                    // Null data leaves the history as it is. An empty list shows the empty view
                    // with white text and hides the list, and a non-empty list does the reverse.
                    if (roomInfoEntityList != null) {
                        historyAdapter?.setNewData(roomInfoEntityList)
                        if (roomInfoEntityList.isEmpty()) {
                            binding.emptyView.emptyText.setText("暂无记录")
                            binding.emptyView.emptyText.setTextColor(Color.WHITE)
                            binding.emptyView.root.setVisible()
                            binding.historyRecyclerView.setGone()
                        } else {
                            binding.emptyView.root.setGone()
                            binding.historyRecyclerView.setVisible()
                        }
                    }
                }
            })
            .toSubscribe()
        subscriptions.add(disposable)
    }

    private fun invitePk(remoteRoomId: Long) {
        val params: MutableMap<String, Any?> = HashMap()
        // The invitation pairs the current room from RoomManager with the target room chosen in
        // either list.
        params["roomId"] = RoomManager.getInstance().roomId
        params["remoteRoomId"] = remoteRoomId
        val disposable = HttpHelper.Builder
            .builder<BaseEntity<String>>(getApi().inviteRoomPk(RequestBodies.create(params)))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(entity: BaseEntity<String>) {
                    ToastUtils.show("发送邀请PK成功")
                    // Closes the popup only after the server confirms the invitation; if the call
                    // fails, the popup stays open.
                    dismiss()
                }
            })
            .toSubscribe()
        subscriptions.add(disposable)
    }

    private fun getApi(): GiftService = apiLazy.value

}
