/*
 * Lists account records page by page. loadData asks UserApi for a page of 20 records of the
 * fragment's type and month, passing the last record id as a cursor, and fills the adapter from
 * the callback. Refreshes come from initView, from pull-to-refresh and from an
 * AccountDetailDataEvent that carries a new month, while the adapter's load-more and retry fetch
 * the next page. initView registers the fragment on the event bus and onDestroy unregisters it, so
 * the two calls must stay paired.
 */
package app.accountdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.UserCenterView
import app.account.callback.UserApi
import app.json.setGone
import app.json.setVisible
import com.MelnoVel.app.R
import app.ui.binding.RecyclerPageBinding2
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.AccountAllEntity
import com.melnovel.common.entity.AccountDetailEntity
import com.melnovel.common.event.AccountDetailDataEvent
import com.melnovel.common.utils.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import wallet.AccountDetailAdapter

/**
 * A no-argument constructor lets Android recreate the fragment; onCreate then takes type and time
 * back from the arguments.
 */
class AccountDetailFragment() : BaseFragment() {
    private lateinit var binding: RecyclerPageBinding2
    private var recordList: ArrayList<AccountDetailEntity> = ArrayList()
    /**
     * Null until initView builds it, so the response callback reaches it only through safe calls.
     */
    private var adapter: AccountDetailAdapter? = null

    //游标
    private var lastRecordId: String? = null

    /**
     * Sent as the request type and stamped on each loaded item as viewType; item clicks act only
     * when it is 2.
     */
    private var type: Int = 0
    /**
     * The month passed to the request, set by the constructor, the restored arguments or an
     * AccountDetailDataEvent.
     */
    private var time: String? = null

    /**
     * These values are put in arguments too, so a recreated fragment gets them back.
     */
    constructor(type: Int, time: String) : this() {
        this.type = type
        this.time = time
        arguments = Bundle().also { it.putInt("type", type); it.putString("time", time) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only one the system recreated has no time yet; one given a month keeps the last it got.
        if (time == null) arguments?.let { type = it.getInt("type"); time = it.getString("time") }
    }

    override val layoutResId: Int
        get() = R.layout.fragmentAccountDetail

    /**
     * With isRefresh true the cursor is cleared and the list is replaced; with false it asks for
     * the page after lastRecordId.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            lastRecordId = ""
        }
        val userApi: UserApi? = UserApi.getInstance()
        if (userApi != null) {
            // The page size 20 here must match the 20 checked below, or the end of paging is
            // misjudged.
            userApi.requestAccountList(
                type,
                20,
                lastRecordId,
                time,
                object : UserCenterView {
                    override fun showAccountAll(accountAllEntity: AccountAllEntity) {
                        super.showAccountAll(accountAllEntity)
                        val list: ArrayList<AccountDetailEntity>? =
                            accountAllEntity.list
                        // On refresh, stop the spinner, drop the old rows, and show the empty view
                        // when the response has no items.
                        if (isRefresh) {
                            binding.contentRefresh.setRefreshing(false)
                            adapter?.cleanItem()
                            if (list == null || list.size == 0) {
                                setVisible(binding.contentEmpty)
                                setGone(binding.contentRecycler)
                            } else {
                                setGone(binding.contentEmpty)
                                setVisible(binding.contentRecycler)
                            }
                        }
                        if (list != null) {
                            // Every item gets the current type as viewType, and the cursor becomes
                            // the recordId of the list's last item, e.g. the 20th record's id for
                            // a full page.
                            for (i: Int in list.indices) {
                                list.get(i).viewType = type
                                lastRecordId =
                                    list.get(list.size - 1).recordId
                            }
                        }
                        if (list != null) {
                            adapter?.setItem(list)
                        }
                        // Fewer than 20 items, or a null list counted as 0, means the last page.
                        // For example, 12 items end paging, while exactly 20 keep load-more on,
                        // and the next request may then return 0.
                        if ((accountAllEntity.list?.size ?: 0) < 20) {
                            adapter?.loadMoreEnd()
                        } else {
                            adapter?.loadMoreEnable()
                        }
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with register in initView so events stop once the fragment is destroyed.
        EventBusHelper.unregister(this)
    }

    /**
     * Runs on the main thread; a new month replaces time and reloads as a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectData(accountDetailDataEvent: AccountDetailDataEvent) {
        time = accountDetailDataEvent.data
        loadData(true)
    }

    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        //初始化 binding
        binding = RecyclerPageBinding2.bind(requireView())

        EventBusHelper.register(this)
        loadData(true)
        adapter = AccountDetailAdapter(getHostContext()!!, recordList)
        binding.contentRecycler.setAdapter(adapter)
        // Load-more and retry both request the next page with the current cursor.
        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadData(false)
            }

            override fun onRetry() {
                loadData(false)
            }
        })
        adapter?.setOnItemClickListener(object : OnItemClickListener<AccountDetailEntity> {
            override fun onItemClick(view: View, item: AccountDetailEntity, position: Int) {
                // Only items loaded with type 2 and a nonzero dtlFlag open the balance detail
                // screen, passing their recordId; other taps do nothing.
                if (item.viewType == 2) {
                    if (item.dtlFlag != 0) {
                        //余额明细详情
                        val context = getHostContext()
                        if (context != null) {
                            RouterManager.getInstance()
                                .build("/module_mine/AccountBalanceDetailActivity")
                                .withString("recordId", item.recordId)
                                .navigation(context)
                        }
                    }
                }
            }
        })
        // Pull-to-refresh reloads, and the spinner stops when the refresh response arrives.
        binding.contentRefresh.setOnRefreshListener {
            loadData(true)
        }
    }
}
