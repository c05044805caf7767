/*
 * Searches by keyword and shows the matches as a list. The search source depends on an integer
 * passed in the start intent: follow lists, the friend list, or the local chat conversations.
 * initPresenter creates the adapter and then calls setupListeners, which reads the search type and
 * wires the input box, the keyboard search key and item taps. initViews wires the back icon, the
 * clear icon and the title tap. The keyboard search key and the title tap both copy the input into
 * keyword and then dispatch on searchType. Every search path puts its results through
 * adapter.setNewItem and shows or hides the empty view.
 */
package com.melnovel.message.activity

import app.adapter.FriendAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import app.social.api.UserApi
import app.base.BaseActivity
import friend.callback.FriendListCallback
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.clickWithTrigger
import core.AppContextHolder
import app.binding2.ListPageBinding
import io.rong.imkit.DataUtils
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import app.json.setGone
import app.json.setVisible

/**
 * 好友搜索
 *
 */
@ARouter(path = "/module_message/FriendsSearchActivity")
class FriendsSearchActivity : BaseActivity<ListPageBinding>() {

    /**
     * Set from the intent in setupListeners. 1 and 2 go to search, 0 to doSearch and 99 to
     * searchConversations; any other value makes a search trigger do nothing.
     */
    private var searchType = 0

    private var adapter: FriendAdapter? = null

    /**
     * Nothing in this class changes this value, so every search requests page 1.
     */
    private var pageNum = 1
    /**
     * Overwritten from the input box on each search trigger and reset by the clear icon. All three
     * search methods read it instead of taking it as a parameter.
     */
    private var keyword = ""

    companion object {
        /**
         * The extra key must match the one read in setupListeners, or the screen falls back to
         * type 0.
         */
        fun start(activity: Activity, searchType: Int) {
            val intent = Intent(activity, FriendsSearchActivity::class.java)
            intent.putExtra("searchType", searchType)
            activity.startActivity(intent)
        }
    }

    /**
     * 按搜索类型和关键字分页搜索
     * 使用UserApi获取列表信息，并更新UI显示结果或显示空视图
     *
     * @param type 搜索类型
     */
    private fun search(type: Int) {
        // 获取用户API实例
        val userApi = UserApi.getInstance()
        // The call is skipped if no UserApi instance exists. Only onFriendsRefreshed is
        // overridden, so results that arrive through any other callback are not shown.
        userApi?.getFollowList(
            type,
            pageNum,
            AppContextHolder.pageSize(),
            keyword,
            false,
            object : FriendListCallback {
                override fun onFriendsRefreshed(result: ArrayList<FriendEntity>?) {
                    super.onFriendsRefreshed(result)
                    // For a null or empty result only the empty view is shown. The adapter keeps
                    // whatever items it already held.
                    if (result == null || result.size == 0) {
                        // 如果搜索结果为空，显示空视图
                        setVisible(viewBinding.emptyView)
                    } else {
                        // 如果搜索结果不为空，隐藏空视图并更新适配器数据
                        setGone(viewBinding.emptyView)
                        // setNewItem replaces the list contents with this page.
                        adapter?.setNewItem(result)
                    }
                }
            })
    }

    /**
     * 根据关键字搜索好友列表
     */
    private fun doSearch() {
        // 获取用户API实例
        val userApi = UserApi.getInstance()
        if (userApi != null) {
            // Unlike search, this listens to onFriendsAppended and sends no page number or page
            // size. It still replaces the adapter items instead of appending them.
            userApi.getFriendList(keyword,false,object : FriendListCallback {
                override fun onFriendsAppended(dataList: ArrayList<FriendEntity>?) {
                    super.onFriendsAppended(dataList)
                    if (dataList == null || dataList.size == 0) {
                        // 如果搜索结果为空，显示空视图
                        setVisible(viewBinding.emptyView)
                    } else {
                        // 如果搜索结果不为空，隐藏空视图并更新适配器数据
                        setGone(viewBinding.emptyView)
                        adapter?.setNewItem(dataList)
                    }
                }
            });
        }
    }

    /**
     * 设置各种监听器，以处理用户交互事件。
     */
    private fun setupListeners() {
        // Without the extra, getIntExtra gives 0, so searches go through doSearch.
        searchType = intent.getIntExtra("searchType", 0)
        // 为搜索输入框设置文本变化监听器
        viewBinding.editSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 当文本即将发生变化时，无需处理
            }

            // The clear icon is visible only while the box holds text. Clearing the box with the
            // clear icon also comes through here and hides the icon.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 当文本发生变化时，根据文本内容显示或隐藏清除图标
                if (s == null || s.isEmpty()) {
                    setGone(viewBinding.searchClear)
                } else {
                    setVisible(viewBinding.searchClear)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // 当文本改变后，无需处理
            }
        })

        // 为搜索输入框设置编辑动作监听器，用于处理键盘搜索键点击事件
        viewBinding.editSearchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 当点击搜索按钮时，执行搜索操作
                viewBinding.headerLayout.visibility = View.GONE
                // The header is hidden before the empty check, so even a rejected empty search
                // hides it.
                keyword = viewBinding.editSearchView.text.toString()
                if (keyword.isEmpty()) {
                    // 如果搜索关键词为空，清除焦点，隐藏键盘，并显示提示信息
                    viewBinding.editSearchView.clearFocus()
                    AppUtils.hideKeyboard(viewBinding.editSearchView, this)
                    // An empty search empties the list and shows no empty view.
                    adapter?.cleanItem()
                    ToastUtils.show("搜索内容不能为空!")
                } else {
                    // 根据搜索类型执行不同的搜索逻辑
                    when (searchType) {
                        // This dispatch is repeated in the title-tap handler in initViews. Both
                        // must be changed together.
                        1, 2 -> {
                            search(searchType)
                        }
                        0 -> {
                            doSearch()
                        }
                        99 -> {
                            searchConversations()
                        }
                        else -> {}
                    }
                }
                // Returning true consumes the search action. Any other IME action returns false
                // and gets the default handling.
                return@setOnEditorActionListener true
            }
            false
        }

        // 为列表项设置点击监听器，用于处理点击列表项的事件
        adapter?.setOnItemClickListener(object : OnItemClickListener<FriendEntity> {
            // remoteId becomes the private conversation target. For conversation results it is
            // filled from the user id.
            override fun onItemClick(view: View, item: FriendEntity, position: Int) {
                // 当点击列表项时，跳转到与该用户的私聊会话
                RouteUtils.routeToConversationActivity(this@FriendsSearchActivity, Conversation.ConversationType.PRIVATE,item.remoteId.toString())
            }
        })
    }

    /**
     * 搜索会话功能
     * 该方法会遍历所有的聊天会话，根据会话的目标标识或标题是否包含关键词进行匹配
     * 如果找到匹配的会话，会获取其用户信息并以此更新列表
     * 如果没有找到任何匹配的会话或匹配的用户信息为空，将显示空视图
     */
    private fun searchConversations() {
        // 用于存储搜索结果的列表
        val conversitonList = ArrayList<BaseUiConversation>()
        // 已返回的用户信息汇总结果
        val friendResults = ArrayList<FriendEntity>()
        // 没有任何匹配的会话时保持为true
        var isEmpty = true

        // 遍历所有的数据会话，进行关键词匹配
        for (baseUi in DataUtils.uiConversations) {
            // 检查目标标识或会话标题是否包含关键词
            if (baseUi.mCore.getTargetId().contains(keyword) ||
                baseUi.mCore.getConversationTitle().contains(keyword)) {
                // 如果匹配，将会话添加到搜索结果列表中
                conversitonList.add(baseUi)
            }
        }

        // 遍历搜索结果列表，尝试获取每个会话的用户信息
        for (baseUi in conversitonList) {
            // 用户信息获取
            val userApi = UserApi.getInstance()
            // One user-info request is sent per matching conversation. Each callback adds its entry
            // to the results gathered so far and shows the whole set.
            userApi?.getUserInfoByIds(baseUi.mCore.getTargetId(),object : FriendListCallback {
                // Each matching conversation gets its own callback, and all of them share
                // friendResults through the closure. They may complete in any order. For example,
                // with three matches, the list shows 1, then 2, then 3 entries as the replies come
                // in.
                override fun onUserInfosLoaded(data: ArrayList<UserInfoEntity>) {
                    super.onUserInfosLoaded(data)
                    // 如果获取到的用户信息为空，显示空视图
                    if (data.size == 0) {
                        // An empty reply shows the empty view only if no other reply has added a
                        // result yet. It never removes results already shown.
                        if (friendResults.isEmpty()) {
                            setVisible(viewBinding.emptyView)
                        }
                        return
                    }
                    // Only the first user info in the reply is used.
                    val userInfoEntity: UserInfoEntity = data.get(0);
                    val friendEntity = FriendEntity()
                    // 转换用户信息实体为好友实体
                    friendEntity.userId = userInfoEntity.userId.toInt()
                    // userId fills both fields, so a tap on the row opens a chat with that user.
                    friendEntity.remoteId = userInfoEntity.userId.toInt()
                    friendEntity.photo = userInfoEntity.photo
                    friendEntity.userName = userInfoEntity.name
                    friendResults.add(friendEntity)
                    // 隐藏空视图并更新适配器数据
                    setGone(viewBinding.emptyView)
                    // A new ArrayList is passed, so entries added later to friendResults do not
                    // change the list the adapter already received.
                    adapter?.setNewItem(ArrayList(friendResults))
                }
            });
            // 存在匹配的会话，标记为非空
            isEmpty = false
         }

        // 如果没有找到任何匹配的会话，显示空视图
        if (isEmpty) {
            // This runs right after the requests are sent, before any callback. It only covers the
            // case where no conversation matched locally. A request that returns no user info sets
            // the empty view itself while no result has been shown.
            setVisible(viewBinding.emptyView)
        }
    }

    /**
     * 初始化视图
     * 该函数主要用于设置界面中各个视图的点击事件处理
     */
    override fun initViews() {
        // 为左边的图标设置点击事件处理，点击后结束当前界面
        viewBinding.apply {
            // The back icon closes the screen.
            leftIcon.clickWithTrigger { finish() }

            // 为清除图标设置点击事件处理，点击后清空搜索输入框
            searchClear.clickWithTrigger {
                // Clears the input and the keyword. The list and the empty view stay as they were.
                editSearchView.setText(null)
                keyword = ""
            }

            // 为标题文本设置点击事件处理，点击后执行搜索操作
            titleText.clickWithTrigger {
                // Same flow as the keyboard search key, except that the header stays visible.
                keyword = editSearchView.text.toString()
                // 如果搜索关键词为空，清除焦点，隐藏键盘，并显示提示信息
                if (keyword.isEmpty()) {
                    editSearchView.clearFocus()
                    AppUtils.hideKeyboard(editSearchView, this@FriendsSearchActivity)
                    adapter?.cleanItem()
                    ToastUtils.show("搜索内容不能为空!")
                } else {
                    // 根据搜索类型执行不同的搜索逻辑
                    when (searchType) {
                        1, 2 -> {
                            search(searchType)
                        }
                        0 -> {
                            doSearch()
                        }
                        99 -> {
                            searchConversations()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 创建并设置adapter，然后设置监听器。
     *
     * @param savedInstanceState 保存的实例状态
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        // 创建并设置adapter
        adapter = FriendAdapter(this)
        // The adapter must exist before setupListeners runs. Otherwise
        // adapter?.setOnItemClickListener is skipped and taps on items do nothing.
        viewBinding.listView.adapter = adapter
        // 设置各种监听器
        setupListeners()
    }

    /**
     * 创建ViewBinding对象
     *
     * @return 返回生成的ViewBinding对象
     */
    override fun createBinding(): ListPageBinding {
        // Inflated from the activity's layoutInflater, without a parent view.
        return ListPageBinding.inflate(layoutInflater)
    }
}
