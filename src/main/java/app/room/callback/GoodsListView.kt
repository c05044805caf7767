/*
 * Declares the callbacks a presenter can call to drive a goods list screen: loading, refresh and
 * error state, the empty view, and goods, goods table, knapsack and card data. Every method has an
 * empty default body, so an implementer overrides only the ones it needs.
 */
package app.room.callback

import com.melnovel.common.entity.GoodsEntity
import com.melnovel.common.entity.GoodsTableEntity
import com.melnovel.common.entity.KnapsackEntity
import com.melnovel.common.entity.UseCostReductionCardEntity

interface GoodsListView {
    fun showGoods(list: ArrayList<GoodsEntity>) {}

    fun showContent() {}

    fun showNetworkError() {}

    /**
     * The flag is nullable, and what null means is left to each implementer.
     */
    fun setRefreshing(isRefreshing: Boolean?) {}

    fun dismissDialog() {}

    fun refreshList() {}

    fun appendGoodsTable(list: ArrayList<GoodsTableEntity>) {}

    fun showGoodsTable(list: ArrayList<GoodsTableEntity>) {}

    fun clearList() {}

    fun showEmptyView() {}

    fun hideLoading() {}

    fun showLoading() {}

    fun showKnapsack(list: ArrayList<KnapsackEntity>) {}

    fun showCostReductionCard(entity: UseCostReductionCardEntity) {}
}
