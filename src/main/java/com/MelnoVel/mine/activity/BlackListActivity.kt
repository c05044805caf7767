/*
 * Lists blocked users and lets each one be unblocked. initPresenter creates the adapter with an
 * empty list and attaches it to the RecyclerView. initViews requests the list and, on response,
 * swaps the data in and shows either the empty view or the list. Tapping a row's unblock button
 * calls BlacklistManager, and on success initViews runs again to fetch a fresh list.
 */
package com.melnovel.mine.activity

import app.account.UserCenterView
import album.BlacklistAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.callback.UserApi
import app.base.BaseActivity
import binding.BlackListBinding
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.base.adapter.OnItemChildClickListener
import com.melnovel.common.entity.BlackEntity
import com.melnovel.common.utils.BlacklistManager
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_mine/BlackListActivity")
class BlackListActivity : BaseActivity<BlackListBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BlackListActivity::class.java))
        }
    }

    /**
     * Adapter calls use `?.`, so a response that arrives while this is still null only changes the
     * visibility of the views.
     */
    private var adapter: BlacklistAdapter? = null

    override fun initViews() {


        UserApi.getInstance()?.requestBlackList(object : UserCenterView {
            override fun showBlackList(data: ArrayList<BlackEntity>) {
                super.showBlackList(data)
                // An empty list shows the empty view and hides the RecyclerView; any other size
                // does the opposite.
                if (data.size == 0) {
                    viewBinding.emptyView.setVisible()
                    viewBinding.recyclerView.setGone()
                } else {
                    viewBinding.emptyView.setGone()
                    viewBinding.recyclerView.setVisible()
                }
                adapter?.setNewItem(data)
                // The adapter's items are replaced, then the whole list is redrawn rather than
                // only the changed rows.
                adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun initPresenter(bundle: Bundle?) {
        setupToolbar(findViewById(R.id.toolbar), "通讯录黑名单")

        adapter = BlacklistAdapter(this, ArrayList())
        viewBinding.recyclerView.adapter = adapter

        // Registering the child view id is what routes taps on that button to the listener below.
        adapter?.addChildClickViewIds(R.id.unblockButton)
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener<BlackEntity> {
            override fun onItemClick(view: View, item: BlackEntity, i: Int) {
                if (view.id == R.id.unblockButton) {
                    unblockUser(item.userId.toString())
                }
            }
        })
    }

    private fun unblockUser(userId: String) {
        // On success the list is fetched again rather than the row being removed locally; on
        // failure nothing changes on screen.
        BlacklistManager.removeFromBlacklist2(userId, {
            // 操作成功的回调
            initViews()

        }, {
            // 操作失败的回调
        })
    }

    override fun initData() {
    }

    override fun createBinding(): BlackListBinding {
        return BlackListBinding.inflate(layoutInflater)
    }
}
