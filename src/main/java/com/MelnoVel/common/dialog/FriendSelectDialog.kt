/*
 * Shows a bottom dialog where the user picks one person from their friends, follows or fans and
 * confirms with an action button that passes that person's id to the listener set through
 * setSelectListener. onCreate inflates the layout, attaches the adapter, loads the friend list and
 * the three tab counts, and wires the tabs, item clicks, search box and action button. Each list
 * source (friends, follows/fans by type, keyword search) is a UserApi call whose callback either
 * shows the empty view or hands the data to the adapter. tabType, loadType and keyword are shared
 * between the tab listener and the text watcher, so that clearing the search box reloads whichever
 * tab is current.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.entity.ShareSingEntity
import com.melnovel.common.utils.clickWithTrigger

import com.MelnoVel.app.R

import app.adapter2.SelectableFriendAdapter
import app.binding4.FilterLayoutBinding
import app.room.callback.FriendListCallback
import app.room.callback.UserApi
import core.AppContextHolder
import app.json.setGone
import app.json.setVisible

/**
 * Describe:送出弹窗
 */
class FriendSelectDialog(private val context: Context, private val shareSingEntity: ShareSingEntity) :
    Dialog(context, R.style.bottomDialog) {
    private lateinit var binding: FilterLayoutBinding
    /**
     * Must be set through setSelectListener before the action button is clicked, since reading an
     * unset lateinit throws.
     */
    private lateinit var buyGoodsGiveListen: ((Int?) -> Unit)
    private var adapter: SelectableFriendAdapter? = null
    /**
     * Stays 0 until an item is clicked, so clicking the action button before any item is picked
     * would report 0.
     */
    private var selectedUserId = 0
    private var keyword = ""
    private var pageIndex = 1
    /**
     * Type passed to getFollowList: 1 for the follow tab, 2 for the fans tab.
     */
    private var loadType = 1
    /**
     * 0 means friends, 1 means follow and 2 means fans; it decides which list the cleared search
     * box reloads.
     */
    private var tabType = 0

    private val selectedIds = arrayListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FilterLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = SelectableFriendAdapter(context)

        binding.recyclerView.adapter = adapter
        setupTabListener()
        loadAllFriends()
        adapter?.setOnItemClickListener(object : OnItemClickListener<FriendEntity> {
            override fun onItemClick(view: View, item: FriendEntity, position: Int) {
                // Clears every item first, so at most one item is ever marked selected.
                adapter!!.allItem.forEach {
                    it.isSelect = false
                }
                // Uses remoteId unless it is 0. For example, remoteId 0 with userId 57 gives 57,
                // and remoteId 12 gives 12.
                val userId = if (item.remoteId == 0) item.userId else item.remoteId
                item.isSelect = true
                binding.actionView.setTextColor(context.resources.getColor(R.color.actionTextEnabled))
                // The action button becomes enabled only once an item has been picked.
                binding.actionView.isEnabled = true
                adapter?.notifyDataSetChanged()
                selectedUserId = userId
            }
        })
        loadFriendStats()
        binding.actionView.clickWithTrigger {
            buyGoodsGiveListen(selectedUserId)
        }

        binding.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Lengths 1 to 7 do nothing. Typing "abc" sends no request, and from the eighth
                // character on every further keystroke sends a new search.
                if (s.toString().isEmpty()) {
                    // 内容为空时按当前 Tab 重新加载列表
                    keyword = ""
                    when (tabType) {
                        0 -> {
                            loadAllFriends()
                        }

                        1, 2 -> {
                            fetchFriendsByType(loadType)
                        }
                    }
                } else if (s.toString().length >= 8) {
                    // 当输入长度大于等于8时调用搜索接口
                    keyword = binding.inputView.text.toString()
                    searchFriends(keyword)
                }
            }
        })
        // Pressing the IME search key searches at any length, unlike the text watcher, and
        // consumes only that action.
        binding.inputView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.inputView.text.toString()
                if (keyword.isEmpty()) {
                    binding.inputView.clearFocus()
                    ToastUtils.show("搜索内容不能为空!")
                } else {
                    searchFriends(keyword)
                }
                true
            } else false
        }
    }

    // 按类型加载列表
    private fun fetchFriendsByType(type: Int) {
        // Passes the current keyword and a fixed pageIndex of 1, so only the first page of the
        // chosen type is fetched.
        UserApi.getInstance()?.getFollowList(
            type, pageIndex,
            AppContextHolder.pageSize(), keyword,
            showLoading = false,
            listener = object : FriendListCallback {
                override fun onFriendsAdded(data: ArrayList<FriendEntity>?) {
                    super.onFriendsAdded(data)
                    // An empty result only shows the empty view and leaves the adapter's current
                    // items as they are.
                    if (data.isNullOrEmpty()) {
                        binding.emptyView.setVisible()
                    } else {
                        binding.emptyView.setGone()
                        adapter?.setNewItem(data)
                    }
                }
            })
    }

    // 加载好友列表
    private fun loadAllFriends() {
        // The result arrives through onFriendsRemoved in this callback, not onFriendsAdded.
        UserApi.getInstance()?.getFriendList("", false, object : FriendListCallback {
            override fun onFriendsRemoved(data: ArrayList<FriendEntity>?) {
                super.onFriendsRemoved(data)
                if (data.isNullOrEmpty()) {
                    binding.emptyView.setVisible()
                } else {
                    binding.emptyView.setGone()
                    adapter?.setNewItem(data)
                }
            }
        })
    }

    // 设置 Tab 选择监听
    private fun setupTabListener() {
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onTabChecked(group, checkedId)
        }
    }

    private fun onTabChecked(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.friendTab -> {
                // Updates tabType to match the tab so a later cleared search box reloads the same
                // source.
                loadAllFriends()
                tabType = 0
            }

            R.id.followTab -> {
                loadType = 1
                tabType = 1
                fetchFriendsByType(loadType)
            }

            R.id.fansTab -> {
                loadType = 2
                tabType = 2
                fetchFriendsByType(loadType)
            }
        }
    }

    private fun loadFriendStats() {
        UserApi.getInstance()?.getFriendNum(showLoading = false, listener = object : FriendListCallback {
            override fun onFriendNumber(binder: FriendNumEntity) {
                super.onFriendNumber(binder)
                // radioThird holds the friend count, radioSecond the follow count and radioFirst
                // the fan count.
                binding.radioThird.text = "好友 ${binder.friendCount}"
                binding.radioSecond.text = "关注 ${binder.followCount}"
                binding.radioFirst.text = "粉丝 ${binder.fansCount}"
            }
        })

        // Wires the close icon here, so the dialog can only be closed through it after this method
        // has run in onCreate.
        binding.iconView.clickWithTrigger {
            dismiss()
        }
    }

    private fun searchFriends(keyword: String) {
        UserApi.getInstance()?.searchUser(
            keyword,
            showLoading = false,
            listener = object : FriendListCallback {
                override fun onFriendsLoaded(data: ArrayList<FriendEntity>?) {
                    super.onFriendsLoaded(data)
                    // Clears the old items before the result is checked, so an empty search leaves
                    // the list empty rather than stale.
                    adapter?.cleanItem()
                    if (data.isNullOrEmpty()) {
                        binding.emptyView.setVisible()
                    } else {
                        binding.emptyView.setGone()
                        adapter?.setNewItem(data)
                    }
                }
            }
        )
    }

    override fun show() {
        // The layout attributes are set after super.show(), once the dialog is showing.
        super.show()
        val window = window!!
        val params = window.attributes
        // Anchors the dialog to the bottom of the screen at full width, with a height that fits
        // its content.
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    fun setSelectListener(buyGoodsGiveListen: ((Int?) -> Unit)) {
        this.buyGoodsGiveListen = buyGoodsGiveListen
    }
}
