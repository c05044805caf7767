/*
 * Shows a paged list of recharge users with pull-to-refresh and load-more, fetched from
 * listFirstRechargeUsers using a cursor. initViews sets up the list and refresh layout before the
 * first fetch. onRefreshData resets the shared lastId cursor to 0, while onLoadMore keeps it, and
 * each non-empty page moves it to its last item's id. Tapping an item opens either that user's
 * profile or a private chat with them.
 */
package veltano

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter2.RechargeMilkCallback
import app.base.BaseRecyclerFragment2
import app.binding4.ImageTextBinding
import app.binding4.RechargeMilkUserBinding
import app.http.RequestBodies
import app.http.ResultCallback
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.adapter.RechargeMilkAdapter
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RechargeMilkUserEntity
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import app.api.MineApi as RechargeMilkApi

class RechargeMilkUserFragment(private var type: Int = 0, private var mode: Int = 0) :
    BaseRecyclerFragment2<RechargeMilkUserEntity, RechargeMilkUserBinding>() {

    /**
     * Paging cursor sent as lastId. 0 requests the first page; otherwise it holds the id of the
     * last item received.
     */
    private var lastId = 0L

    val api: RechargeMilkApi by lazy { retrofit.createService(RechargeMilkApi::class.java) }

    override fun bindEvents() {

    }

    override fun initViews(isSaveInstanceState: Bundle?) {
        // The list and refresh layout are set up before the first fetch, so the result has a place
        // to be shown.
        initRecyclerView4()
        initRefreshLayout()
        getUserListData()
    }

    override fun createAdapter(): BaseAdapter<RechargeMilkUserEntity> = RechargeMilkAdapter(object : RechargeMilkCallback {
        override fun onRecharge(item: RechargeMilkUserEntity) {
            // Opens the profile route for the item's user, passing userId converted to Int as the
            // extra.
            RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                .withInt("userId", item.userId.toInt())
                .navigation(requireActivity())
        }

        override fun onRechargeCancel(item: RechargeMilkUserEntity) {
            // Opens a private conversation whose target id is the user id as a string.
            RouteUtils.routeToConversationActivity(requireActivity(), Conversation.ConversationType.PRIVATE, item.userId.toString())
        }

    })

    override fun createRecyclerView(): RecyclerView = viewBinding.rvList

    override fun getRefreshLayout(): SwipeRefreshLayout = viewBinding.swipeRefresh

    override fun getEmptyView(): View {
        val itemView = ImageTextBinding.inflate(layoutInflater)
        itemView.labelText.setTextColor(Color.parseColor("#999999"))
        return itemView.root
    }

    override fun onLoadMore() {
        getUserListData()
    }

    override fun onRefreshData() {
        // Clearing the cursor makes the next request start again from the first page.
        lastId = 0L
        getUserListData()
    }

    private fun getUserListData() {
        // With type 1, nothing is fetched unless mode is 2, so the list keeps whatever it already
        // shows.
        if (type == 1 && mode != 2) return
        val params = hashMapOf<String, Any>()
        // The request type is mapped: fragment type 1 sends 2, and any other type sends 1.
        params["type"] = if (type == 1) 2 else 1
        params["lastId"] = lastId
        params["pageSize"] = 10
        addSubscription(
            HttpHelper.Builder.builder(api.listFirstRechargeUsers(RequestBodies.formatBody(params)))
                .callback(object : ResultCallback<BaseEntity<MutableList<RechargeMilkUserEntity>>>() {
                    override fun onData(base: BaseEntity<MutableList<RechargeMilkUserEntity>>) {
                        base.getData()?.let {
                            if (it.isNotEmpty()) {
                                // Moves the cursor to the last row's id, so a page ending with id
                                // 57 makes the next load-more send lastId 57. An empty page leaves
                                // the cursor unchanged but is still passed to showData. A null
                                // data field shows nothing.
                                lastId = it[it.size - 1].id
                            }
                            showData(it)
                        }
                    }
                }).toSubscribe()
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RechargeMilkUserBinding.inflate(inflater, container, false)


}
