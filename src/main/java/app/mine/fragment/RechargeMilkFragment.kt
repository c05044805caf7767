/*
 * Shows a refreshable, cursor-paged list of users fetched through MineApi.listFirstRechargeUsers.
 * initViews sets up the list and refresh layout and loads the first page. Load-more continues from
 * lastId, and pull-to-refresh resets lastId to 0 before loading. loadData does nothing when type
 * is 1 and tab is not 2, and type also picks the type value sent to the server. Each row's two
 * callbacks open the user's info screen by router path or a private RongCloud conversation keyed
 * by the user id.
 */
package app.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter2.RechargeMilkCallback
import app.api.MineApi
import app.base.BaseRecyclerFragment2
import app.binding4.RechargeMilkBinding
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.adapter.RechargeMilkAdapter
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RechargeMilkUserEntity
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import okhttp3.RequestBody

/**
 * type and tab decide both whether anything loads and which type value the server receives; one
 * the system recreates has 0 for both.
 */
class RechargeMilkFragment(
    private var type: Int = 0,
    private var tab: Int = 0
) : BaseRecyclerFragment2<RechargeMilkUserEntity, RechargeMilkBinding>() {

    /**
     * Lazy, so the service is created on the first loadData that gets past the type/tab check.
     */
    val api by lazy { retrofit.createService(MineApi::class.java) }
    /**
     * Cursor for the next page: 0 requests the first page; afterwards it holds the id of the last
     * item of the most recent non-empty page.
     */
    private var lastId = 0L

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RechargeMilkBinding {
        return RechargeMilkBinding.inflate(inflater, container, false)
    }

    override fun createAdapter(): BaseAdapter<RechargeMilkUserEntity> {
        // The adapter only reports taps; both callbacks navigate from the hosting activity via
        // requireActivity, so they must fire while the fragment is attached.
        return RechargeMilkAdapter(object : RechargeMilkCallback {
            override fun onRecharge(item: RechargeMilkUserEntity) {
                RouterManager.getInstance()
                    .build("/module_mine/UserInfoActivity")
                    .withInt("userId", item.userId.toInt())
                    .navigation(requireActivity())
            }

            override fun onRechargeCancel(item: RechargeMilkUserEntity) {
                RouteUtils.routeToConversationActivity(
                    requireActivity(),
                    Conversation.ConversationType.PRIVATE,
                    item.userId.toString()
                )
            }
        })
    }

    override fun createRecyclerView(): RecyclerView? {
        return viewBinding.recyclerView
    }

    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return viewBinding.refreshLayout
    }

    override fun getEmptyViewId(): Int {
        return R.layout.layoutRechargeMilkEmpty
    }

    override fun bindEvents() {}

    override fun initViews(savedInstanceState: Bundle?) {
        // The list and refresh layout are set up before the first load so its result has somewhere
        // to go.
        initRecyclerView4()
        initRefreshLayout()
        loadData()
    }

    override fun onLoadMore() {
        loadData()
    }

    override fun onRefreshData() {
        // Resetting before loadData makes the refresh request start from the first page instead of
        // after the last loaded item.
        lastId = 0
        loadData()
    }

    fun loadData() {
        // Example: type 1 with tab 0 loads nothing and calls showData with nothing, while type 1
        // with tab 2, or any other type, loads normally.
        if (type == 1 && tab != 2) return
        addSubscription(
            HttpHelper.Builder.builder(api.listFirstRechargeUsers(buildParams()))
                .callback(object : ResultCallback<BaseEntity<List<RechargeMilkUserEntity>>>() {
                    override fun onData(base: BaseEntity<List<RechargeMilkUserEntity>>) {
                        // A null data field skips showData; an empty list keeps lastId unchanged.
                        base.data?.let { data ->
                            // The id of the last item is the cursor for the next page
                            if (data.isNotEmpty()) lastId = data[data.size - 1].id
                            showData(data)
                        }
                    }
                })
                .toSubscribe()
        )
    }

    private fun buildParams(): RequestBody {
        val params = HashMap<String, Any>().apply {
            // Maps type 1 to 2 and every other type, including the default 0, to 1.
            put("type", if (type == 1) 2 else 1)
            put("lastId", lastId)
            // Fixed page size of 10 for every request, including refreshes.
            put("pageSize", 10)
        }
        return RequestBodies.formatBody(params)
    }
}
