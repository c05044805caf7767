/*
 * Search screen that combines a text search box, a per-user search history, a list of recommended
 * users and a paged two-column grid of hot rooms. Submitting a query does two things: addHistory
 * saves the term as HistoryEntity JSON under the "_historySearch" MMKV key, and search routes the
 * text either to a room jump or to a user lookup. loadHistory re-reads that same key after every
 * change, so storage is the single source for the history chips. Hot-room paging is driven by the
 * base list activity: each onLoadMore reloads with the presenter's current page number.
 */
package com.melnovel.home.home.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.base.BaseListActivity
import ui.binding.CollapsingHeaderBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.adapter.HomeRoomAdapter
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NewHomeRoomEntity
import com.melnovel.common.entity.RoomInfoJavaEntity
import com.melnovel.common.entity.SearchUserEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.home.entity.HistoryEntity
import com.melnovel.home.entity.RecommendEntity
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import app.constants.FunType
import core.AppContextHolder
import app.constants.HttpCode
import app.http.RequestBodies
import app.http.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.callback3.RequestCallback2
import okhttp3.RequestBody
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import java.util.ArrayList
import java.util.HashMap
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * @Description: 搜索界面
 */
@ARouter(path = "/module_home/SearchActivity")
class SearchActivity : BaseListActivity<RoomInfoJavaEntity, CollapsingHeaderBinding>() {

    companion object {
        /**
         * Plain explicit-intent launcher; the ARouter path on the class is the other way this
         * screen is opened.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, SearchActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun createBinding(): CollapsingHeaderBinding {
        return CollapsingHeaderBinding.inflate(layoutInflater)
    }

    override fun createRecyclerView(): RecyclerView {
        return viewBinding.rvHotRoom
    }

    override fun createAdapter(): BaseAdapter<RoomInfoJavaEntity> {
        return HomeRoomAdapter(this, ArrayList<RoomInfoJavaEntity>())
    }

    /**
     * GridLayoutManager is a subclass of LinearLayoutManager, so it satisfies the declared return
     * type while laying the hot rooms out in two columns.
     */
    override fun createLayoutManager(): LinearLayoutManager {
        return GridLayoutManager(this, 2)
    }

    private val homeApi: ApiService = RetrofitUtils.getInstance().createService(ApiService::class.java)
    private var historyAdapter: SearchHistoryAdapter? = null
    private var userAdapter: SearchUserAdapter? = null
    /**
     * Maximum number of history entries kept; addHistory trims the oldest entry before inserting
     * once this size is reached.
     */
    private var historyLimit = 10


    @SuppressLint("SetTextI18n")
    override fun initViews() {
        viewBinding.backButton.setOnClickListener {
            finish()
        }
        // The same label acts as Cancel or Search depending on the text length set by the watcher
        // below, so the click branches on its current text.
        viewBinding.subtitleText.setOnClickListener {
            // 点击搜索
            if (viewBinding.subtitleText.text == "取消") {
                finish()
            } else {
                addHistory(viewBinding.etSearch.getText().toString().trim())
                search(viewBinding.etSearch.text.toString().trim())
            }
        }

        viewBinding.ivClear.setOnClickListener {
            viewBinding.etSearch.setText("")
        }

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Three characters is the switch point: "12" shows Cancel in grey and hides the
                // clear icon, while "123" shows Search in purple with the clear icon visible.
                if (viewBinding.etSearch.text.length >= 3) {
                    viewBinding.ivClear.setVisible()
                    viewBinding.subtitleText.text = "搜索"
                    viewBinding.subtitleText.setTextColor(Color.parseColor("#A280FE"))
                } else {
                    viewBinding.ivClear.setInvisible()
                    viewBinding.subtitleText.text = "取消"
                    viewBinding.subtitleText.setTextColor(Color.parseColor("#8B92A0"))
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })

        // Writing an empty string makes loadHistory take its empty-JSON branch and hide the
        // history section at once.
        viewBinding.searchIcon.clickWithTrigger {
            // 清空缓存
            MmkvStore.putString("_historySearch", "")
            loadHistory()
        }

        viewBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?, actionId: Int, event: KeyEvent?
            ): Boolean {
                // Only the keyboard's search action is handled and consumed; other editor actions
                // return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 提交搜索
                    addHistory(viewBinding.etSearch.getText().toString().trim())
                    search(viewBinding.etSearch.text.toString().trim())
                    // 消费事件
                    return true
                }
                return false
            }
        })
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        super.initPresenter(savedInstanceState)
        // The history adapter must exist before loadHistory runs, because loadHistory hands its
        // list to historyAdapter through a null-checked call and the data would be dropped
        // otherwise.
        initRecyclerView()
        initHistoryAdapter()
        loadHistory()
        loadRecommendUsers()
        loadHotRooms()
    }

    override fun initData() {

    }

    override fun onLoadMore() {
        // No page argument is passed; buildHotRoomBody reads the page from the presenter when
        // building each request.
        loadHotRooms()
    }

    private fun addHistory(text: String) {
        // Blank input is neither stored nor searched for history purposes; trimming happens at the
        // call sites.
        if (text.isEmpty()) {
            return
        }
        MainScope().launch {
            val historyJson: String = MmkvStore.getString("_historySearch")
            var historyEntityEntity = GsonProvider.getGson().fromJson<HistoryEntity>(
                historyJson, HistoryEntity::class.java
            )
            val userInfo = UserInfoCache.getCachedUserInfo()
            // Nothing parsed from storage means there is no history yet, so a fresh one-item list
            // is created for the current user.
            if (historyEntityEntity == null) {
                // Without cached user info, nothing is saved and only an error is logged, since
                // every stored history is tied to a userId.
                if (userInfo != null) {
                    val newList: MutableList<String> = ArrayList()
                    newList.add(0, text)
                    val newEntity = HistoryEntity(userInfo.userId, newList)
                    val newJson = GsonProvider.getGson().toJson(newEntity)
                    MmkvStore.putString("_historySearch", newJson)
                    withContext(Dispatchers.Main) {
                        loadHistory()
                    }
                } else {
                    LogUtils.e("用户信息为空")
                }
            } else {
                if (userInfo != null) {
                    // History belongs to a single user; if the stored userId differs, the else
                    // branch replaces it wholesale with a new list for the current user,
                    // discarding the previous user's entries.
                    if (userInfo.userId == historyEntityEntity.userId) {
                        // Removing an existing copy first moves a repeated term to the front
                        // instead of duplicating it. Example: with 10 entries and a new term, the
                        // last one is dropped and the new term goes to index 0, keeping 10. With a
                        // term already present, the list shrinks to 9, no trim happens, and it
                        // returns as 10.
                        if (historyEntityEntity.list.contains(text)) {
                            historyEntityEntity.list.remove(text)
                        }
                        if (historyEntityEntity.list.size >= historyLimit) {
                            historyEntityEntity.list.removeAt(historyEntityEntity.list.size - 1)
                        }
                        historyEntityEntity.list.add(0, text)

                        val newJson = GsonProvider.getGson().toJson(historyEntityEntity)
                        MmkvStore.putString("_historySearch", newJson)
                    } else {
                        val newList: MutableList<String> = ArrayList()
                        newList.add(0, text)
                        val newEntity = HistoryEntity(userInfo.userId, newList)
                        val newJson = GsonProvider.getGson().toJson(newEntity)
                        MmkvStore.putString("_historySearch", newJson)
                    }
                    withContext(Dispatchers.Main) {
                        LogUtils.i("添加历史记录成功")
                        loadHistory()
                    }
                } else {
                    LogUtils.e("用户信息为空")
                }
            }
        }
    }

    private fun loadHotRooms() {
        // The item click listener is registered again on every page load; each registration opens
        // the tapped room by its id and cover image.
        adapter.setOnItemClickListener { adapter, view, position ->

            val item = adapter.getItem(position) as RoomInfoJavaEntity

            BaseManager.getInstance().callFunction(
                FunType.FUN_TYPE_JUMP_TO_ROOM,
                listOf(item.roomId.toString(), item.coverImage)
            )
        }
        addSubscription(
            HttpHelper.Builder.builder(
                homeApi.fetchNewHomeRooms(
                    buildHotRoomBody()
                )
            ).callback(object : ResultCallback<BaseEntity<NewHomeRoomEntity>>() {

                override fun onData(base: BaseEntity<NewHomeRoomEntity>) {
                    // Results are handed to the base list's showData, which handles appending or
                    // replacing according to the paging state.
                    showData(base.data?.roomVOList)
                }

            }).toSubscribe()
        )
    }

    private fun buildHotRoomBody(): RequestBody {
        val map = HashMap<String, Any>()
        // Fixed request: same gameId, 10 rooms per page, page taken from the page state.
        map["gameId"] = "100014"
        map["pageSize"] = 10
        map["page"] = presenter.getPage()
        return RequestBodies.formatBody(map)
    }

    private fun loadHistory() {
        val historyJson = MmkvStore.getString("_historySearch")
        // An empty stored value means no history or one just cleared, so the section is hidden
        // before any parsing.
        if (historyJson.isEmpty()) {
            viewBinding.rlHistory.setGone()
            return
        }
        val historyEntityEntity = GsonProvider.getGson().fromJson(
            historyJson, HistoryEntity::class.java
        )
        val userInfo = UserInfoCache.getCachedUserInfo()
        // The section is shown only when both the stored history and the cached user exist and
        // their userIds match; every other combination hides it.
        if (historyEntityEntity != null && userInfo != null) {
            if (historyEntityEntity.userId != userInfo.userId) {
                viewBinding.rlHistory.setGone()
                return
            }
        } else {
            viewBinding.rlHistory.setGone()
            return
        }
        viewBinding.rlHistory.setVisible()
        historyAdapter?.setNewData(historyEntityEntity.list)
    }


    private fun initHistoryAdapter() {
        historyAdapter = SearchHistoryAdapter()

        val layoutManager = FlexboxLayoutManager(this)

        // These are the flexbox row direction and wrap values, so history chips flow left to right
        // and wrap onto new lines.
        layoutManager.setFlexDirection(0)
        layoutManager.setFlexWrap(1)
        viewBinding.primaryList.layoutManager = layoutManager
        viewBinding.primaryList.adapter = historyAdapter

        // Tapping a chip searches again but does not call addHistory, so the chip order is left
        // unchanged.
        historyAdapter?.setOnItemClickListener { adapter, view, position ->
            search(adapter.getItem(position) as String)
        }
    }

    private fun loadRecommendUsers() {
        userAdapter = SearchUserAdapter(this)
        viewBinding.secondaryList.adapter = userAdapter
        userAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RecommendEntity
            BaseManager.getInstance().callFunction(
                FunType.FUN_TYPE_JUMP_TO_ROOM, listOf(item.roomId, item.userId)
            )
        }

        addSubscription(
            HttpHelper.Builder.builder(
                homeApi.fetchRecommendUsers()
            ).callback(object : ResultCallback<BaseEntity<List<RecommendEntity>>>() {

                override fun onData(base: BaseEntity<List<RecommendEntity>>) {
                    // The hot-anchor section is hidden when the response has a null or empty list,
                    // so no empty header is left on screen.
                    if (base.data.isNullOrEmpty()) {
                        viewBinding.rlHotAnchor.setGone()
                    } else {
                        viewBinding.rlHotAnchor.setVisible()
                        userAdapter?.setNewData(base.data)
                    }
                }

            }).toSubscribe()
        )
    }


    private fun search(str: String) {
        // Input of exactly seven characters is treated as a room id and jumps straight to the
        // room. Any other length is parsed as a numeric user id. For example, "1234567" opens a
        // room and "12345" looks up user 12345. Non-numeric text or a number beyond Int range
        // makes toInt throw, which shows the invalid-user-id toast.
        if (str.length != 7) {
            try {
                searchUser(str.toInt())
            } catch (e: Exception) {
                ToastUtils.show("请输入正确的用户ID")
            }
        } else {
            // This activity is registered as the current context just before the room-jump
            // function is called.
            AppContextHolder.setCurrentContext(this)
            BaseManager.getInstance().callFunction(
                FunType.FUN_TYPE_JUMP_TO_ROOM, listOf(
                    str, ""
                )
            )
        }
    }

    private fun searchUser(userId: Int) {
        val params = RequestParams2(
            "user/user/userbase/searchUser", false
        )
        params.addParam("userId", userId)
        RequestClient.getInstance().request(
            true, false, params,
            object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val mType = object : TypeToken<BaseEntity<SearchUserEntity>?>() {}.type
                    val infoEntity = GsonProvider.getGson().fromJson<BaseEntity<SearchUserEntity>>(result, mType)
                    // Navigation happens only when the response code equals the success code and
                    // data is present; any other result shows the not-found toast. A missing
                    // userId inside the data falls back to 0.
                    if (infoEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && infoEntity.data != null) {
                        RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                            .withInt("userId", infoEntity.data?.userId?.toInt() ?: 0)
                            .navigation(this@SearchActivity)
                    } else {
                        ToastUtils.show("搜索的信息不存在")
                    }
                }

                // The loading dialog is dismissed both on connection failure and in onFinished, so
                // it is closed whichever path the request ends on.
                override fun connectFail(i: Int, errCode: String, errMessage: String) {
                    super.connectFail(i, errCode, errMessage)
                    LoadingDialogHelper.dismiss()
                }

                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }
            })
    }
}
