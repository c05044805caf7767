/*
 * Searches for friends and shows the results. The query is read from the edit box when the search
 * text view is tapped or the keyboard search action fires, then sent to UserApi.searchUser. The
 * callback either shows the empty view or fills FriendAdapter and shows the list and hint.
 * Clearing the box returns the screen to its empty state. Tapping a row opens a private chat with
 * that user, and tapping its viewUserInfo child opens the user info page.
 */
package com.melnovel.message.activity

import app.adapter.FriendAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.social.api.UserApi
import app.base.BaseActivity
import friend.callback.FriendListCallback
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.OnItemChildClickListener
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.toolbar.CommonToolbar
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.clickWithTrigger
import app.binding2.SearchPageBinding
import com.MelnoVel.app.R
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_message/AddFriendsActivity")
class AddFriendsActivity : BaseActivity<SearchPageBinding>() {

    private var adapter: FriendAdapter? = null
    /**
     * Holds the last submitted query. searchFriends reads it, and it is written only when a search
     * is triggered, not on each keystroke.
     */
    private var searchText: String = ""

    private fun searchFriends() {
        UserApi.getInstance()?.searchUser(searchText, false, object : FriendListCallback {
            override fun onFriendsLoaded(list: ArrayList<FriendEntity>?) {
                super.onFriendsLoaded(list)
                // A null or empty result hides the list and hint and shows the empty view, but
                // leaves the adapter's earlier items in place.
                if (list == null || list.size == 0) {
                    viewBinding.emptyView.setVisible()
                    viewBinding.recyclerView.setGone()
                    viewBinding.frendsHint.setGone()
                } else {
                    viewBinding.emptyView.setGone()
                    viewBinding.frendsHint.setVisible()
                    viewBinding.recyclerView.setVisible()
                    adapter?.setNewItem(list)
                }
            }
        })
    }

    override fun initViews() {
        // Setting the text to null fires onTextChanged with empty text, which resets the screen to
        // its empty state.
        clickWithTrigger(viewBinding.searchClear) {
            viewBinding.editSearchView.setText(null)
        }

        viewBinding.editSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only emptying the box resets the results. Typing new text just shows the clear
                // button and waits for an explicit search.
                if (s.isNullOrEmpty()) {
                    viewBinding.searchClear.setGone()
                    adapter?.cleanItem()
                    viewBinding.emptyView.setVisible()
                    viewBinding.recyclerView.setGone()
                    viewBinding.frendsHint.setGone()
                } else {
                    viewBinding.searchClear.setVisible()
                }
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })

        clickWithTrigger(viewBinding.textView) {
            searchText = viewBinding.editSearchView.text.toString()
            // An empty query is never sent: focus and the keyboard are dropped, the list is
            // emptied and a toast asks for input.
            if (searchText.isEmpty()) {
                viewBinding.editSearchView.clearFocus()
                AppUtils.hideKeyboard(viewBinding.editSearchView, this)
                adapter?.cleanItem()
                ToastUtils.show("搜索内容不能为空!")
            } else {
                searchFriends()
            }
        }

        viewBinding.editSearchView.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // This mirrors the click handler above for the keyboard search key, so a change to
                // one path needs the same change in the other.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = viewBinding.editSearchView.text.toString()
                    if (searchText.isEmpty()) {
                        viewBinding.editSearchView.clearFocus()
                        AppUtils.hideKeyboard(viewBinding.editSearchView, this@AddFriendsActivity)
                        adapter?.cleanItem()
                        ToastUtils.show("搜索内容不能为空!")
                    } else {
                        searchFriends()
                    }
                    // Returning true consumes the search action, while any other IME action
                    // returns false and falls through to the default handling.
                    return true
                }
                return false
            }
        })

        // These calls go through the nullable adapter that initPresenter assigns, so they take
        // effect only if initPresenter has already run.
        adapter?.addChildClickViewIds(R.id.viewUserInfo)
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener<FriendEntity> {
            override fun onItemClick(view: View, item: FriendEntity, position: Int) {
                if (view.id == R.id.viewUserInfo) {
                    // Passes the row's userId to the user info route as an Int extra named userId.
                    RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", item.userId).navigation(this@AddFriendsActivity)
                }
            }
        })

        adapter?.setOnItemClickListener(object : OnItemClickListener<FriendEntity> {
            override fun onItemClick(view: View, item: FriendEntity, position: Int) {
                // The private conversation's target id is the userId converted to a string.
                RouteUtils.routeToConversationActivity(this@AddFriendsActivity, Conversation.ConversationType.PRIVATE, item.userId.toString())
            }
        })
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        setupToolbar(findViewById<CommonToolbar>(R.id.toolbar), "添加好友")
        // Creates the adapter and attaches it to the RecyclerView in one step, so the field and
        // the list hold the same instance.
        FriendAdapter(this).also { adapter = it; viewBinding.recyclerView.adapter = it }
    }

    override fun createBinding(): SearchPageBinding = SearchPageBinding.inflate(layoutInflater)

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AddFriendsActivity::class.java))
        }
    }
}
