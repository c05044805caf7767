/*
 * An open class that overrides GoodsListView's callbacks with empty bodies, so subclasses can pick
 * the ones they need. It overrides each callback except showKnapsack, which keeps the interface's
 * empty default. Calling any method on a plain instance does nothing.
 */
package app.room.callback

import com.melnovel.common.entity.GoodsEntity
import com.melnovel.common.entity.GoodsTableEntity
import com.melnovel.common.entity.UseCostReductionCardEntity

open class GoodsListViewImpl : GoodsListView {
    override fun showGoods(list: ArrayList<GoodsEntity>) {
    }

    override fun showContent() {
    }

    override fun showNetworkError() {
    }

    override fun setRefreshing(isRefreshing: Boolean?) {
    }

    override fun dismissDialog() {
    }

    override fun refreshList() {
    }

    override fun appendGoodsTable(list: ArrayList<GoodsTableEntity>) {
    }

    override fun showGoodsTable(list: ArrayList<GoodsTableEntity>) {
    }

    override fun clearList() {
    }

    override fun showEmptyView() {
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    /**
     * Unlike the other data callbacks, this one takes a single entity rather than a list.
     */
    override fun showCostReductionCard(entity: UseCostReductionCardEntity) {
    }
}
