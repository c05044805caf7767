/*
 * Shows the signed-in user's moment messages from the local MomentDatabase in a paged list.
 * Tapping a message opens its details, and a confirm dialog can delete all stored moments for the
 * user. loadMessages sets pageIndex, queries the DAO directly with pageSize and an offset, and
 * puts the result into the messages LiveData. onMessagesChanged, observed from initData, either
 * replaces or appends the adapter data and decides whether load-more stays open. pageIndex is the
 * state they share: loadMessages changes it before the query, and onMessagesChanged reads it to
 * tell the first page from later ones.
 */
package com.melnovel.module_moment.activity

import androidx.lifecycle.MutableLiveData
import bindings.TitleListBinding
import com.melnovel.common.base.BaseMvvmActivity
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.module_moment.adapter.MomentMessageAdapter
import com.melnovel.module_moment.db.MomentDatabase
import com.melnovel.module_moment.model.MomentDBModel
import com.melnovel.module_moment.viewModel.HomeMomentVM
import app.gift.request.ActivityStack
import resource.R.drawable as AppIcons
import resource.R

class MomentMessageActivity : BaseMvvmActivity<HomeMomentVM, TitleListBinding>() {
    private lateinit var messageAdapter: MomentMessageAdapter
    /**
     * Holds the latest page result. It becomes null when the database or DAO is missing, because
     * the safe-call chain in loadMessages then yields null.
     */
    private var messages: MutableLiveData<List<MomentDBModel>?> =
        MutableLiveData<List<MomentDBModel>?>()
    /**
     * Zero-based page number. 0 means the adapter's list is replaced rather than appended to.
     */
    private var pageIndex = 0
    /**
     * Rows per page, and also the threshold in onMessagesChanged. For example, page 1 queries
     * offset 100, and if it returns 40 rows they are appended and load-more ends.
     */
    private var pageSize = 100

    companion object {

        fun start(context: android.content.Context) {
            val intent = android.content.Intent(context, MomentMessageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(): TitleListBinding {
        return TitleListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: android.os.Bundle?) {
        viewBinding.titleToolbar.setCenterTitle(getString(R.string.moment_message_title))

        viewBinding.titleToolbar.addRightIcon(AppIcons.ic_clear, object :
            android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                showClearDialog()
            }
        })

        val recyclerList = viewBinding.recyclerList
        messageAdapter = MomentMessageAdapter()
        recyclerList.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this@MomentMessageActivity)
        messageAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // Each load-more request moves pageIndex forward by one through loadMessages(false).
        messageAdapter.setOnLoadMoreListener(object :
            com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadMessages(false)
            }
        })
        recyclerList.adapter = messageAdapter
    }

    override fun shouldPadTop(): Boolean {
        return true
    }

    override fun initData() {
        // This load runs before the observer is attached, but LiveData hands its stored value to a
        // new observer once the activity is active, so the first page still arrives.
        loadMessages(reset = true)
        viewModel
        messages.observe(this) { list -> onMessagesChanged(list) }
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun onMessagesChanged(list: List<MomentDBModel>?) {
        // A null or empty result on page 0 replaces whatever the adapter shows. Any null or empty
        // result stops further load-more requests.
        if (list.isNullOrEmpty()) {
            if (pageIndex == 0) {
                messageAdapter.setNewData(list)
            }
            messageAdapter.loadMoreEnd()
        } else {
            // Page 0 replaces the shown list, and later pages are added after the rows already
            // shown.
            if (pageIndex == 0) {
                messageAdapter.setNewData(list)
                messageAdapter.loadMoreEnd()
            } else {
                messageAdapter.addData(list!!)
            }
            // A page shorter than pageSize means no further rows exist. For example, 37 rows ends
            // loading, while exactly 100 rows leaves room for another request.
            if (list.size < pageSize) {
                messageAdapter.loadMoreEnd()
            } else {
                messageAdapter.loadMoreComplete()
            }
        }
    }

    private fun onItemClick(
        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
        view: android.view.View,
        position: Int
    ) {
        // Only items with a non-null contentId open details, and that id is converted with toLong.
        val item = messageAdapter.getItem(position)
        item?.contentId?.let {
            MomentDetailsActivity.start(
                this,
                it.toLong()
            )
        }
    }

    fun showClearDialog() {
        // The dialog is built on the activity that ActivityStack reports as top.
        CommonDialog.Builder(ActivityStack.getTopActivity())
            .setTopTitle(getString(R.string.common_title_warm_tips))
            .setCancelText("取消")
            .setCommitText("确定")
            .setTitle(getString(R.string.sj_pyq_1521_23))
            .setListener(object : CommonDialog.DialogListener {

                override fun cancel() {
                }

                override fun commit() {
                    // Without a cached user nothing is deleted and the list stays as it is.
                    val userId = UserInfoCache.getCachedUserInfo()?.userId ?: return

                    val instance = MomentDatabase.getInstance()
                    instance?.let {
                        var momentDao = it.getMomentDao()
                        // Deletes every stored moment row for this user id. The adapter below is
                        // cleared even when the database or DAO was unavailable.
                        momentDao?.deleteMoments(userId)
                    }

                    messageAdapter.setNewData(emptyList())
                    messageAdapter.loadMoreEnd()
                }
            }).getDialog().show()
    }

    fun loadMessages(reset: Boolean) {
        // A reset returns to page 0. Otherwise the page moves forward before the query, so the
        // offset skips the rows already shown.
        if (reset) {
            pageIndex = 0
        } else {
            pageIndex++
        }
        viewModel
        val currentUser = UserInfoCache.getCachedUserInfo()
        // Without a cached user there is no query and no LiveData update, so the observer does not
        // run, although pageIndex has already changed.
        currentUser?.let {
            // offset is the number of rows in the pages already loaded
            messages.setValue(
                MomentDatabase.getInstance()?.getMomentDao()?.queryMoments(
                    currentUser.userId,
                    pageSize,
                    pageIndex * pageSize
                )
            )
        }
    }
}
