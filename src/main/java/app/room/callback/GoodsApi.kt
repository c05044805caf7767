/*
 * Wraps the shop and backpack endpoints behind one shared instance. Each method builds a
 * RequestParams2 for a fixed path, adds its arguments as named parameters, and hands it to
 * RequestClient together with an anonymous RequestCallback2. In that callback the response string
 * is parsed by Gson into a BaseEntity whose payload type matches the endpoint, and its code is
 * compared with the success code. On success at most one GoodsListView or GoodsCallback method is
 * invoked; any other code shows result.msg as a toast. Results reach the caller only through those
 * views and callbacks, never as return values, and the class keeps no state apart from the shared
 * instance.
 */
package app.room.callback

import app.constants.CardType
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GoodsEntity
import com.melnovel.common.entity.GoodsTableEntity
import com.melnovel.common.entity.KnapsackEntity
import com.melnovel.common.entity.UseCostReductionCardEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class GoodsApi {

    /**
     * The companion holds the one GoodsApi that every caller shares.
     */
    companion object KnapsackApiCompanion {
        private var instance: GoodsApi? = null

        /**
         * The instance is created on the first call, and the same object is returned afterwards.
         * The return type is nullable, but the !! means a non-null value is always returned, so
         * callers may write getInstance()!! without risk of null.
         */
        fun getInstance(): GoodsApi? {
            if (instance == null) instance = GoodsApi()
            return instance!!
        }
    }

    /**
     * Buys goodId, paying with payType. num is added only when it is non-null, so passing null
     * omits the count parameter entirely rather than sending an empty value. On a success code the
     * view's hideLoading is called. The String payload is parsed but never read.
     */
    fun buyGoods(goodId: Int, payType: String, num: String?, loading: Boolean, listView: GoodsListView?) {
        if (loading) LoadingDialogHelper.show()
        val params = RequestParams2("wallet/user/goods/buyGoods", false)
        params.addParam("goodId", goodId)
        params.addParam("paymentType", payType)
        if (num != null) params.addParam("num", num)

        // onFinished dismisses the global loading dialog. Every method with a loading flag pairs
        // it with the show call made before the request.
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                // The anonymous TypeToken subclass keeps the full generic type BaseEntity<String?>
                // at runtime. Gson needs that to build the nested payload type, and a plain class
                // literal would lose the type argument.
                val type = object : TypeToken<BaseEntity<String?>?>() {}.type
                // If the response is not JSON of this shape, fromJson throws a Gson parse
                // exception inside the callback before any branch below runs.
                val result: BaseEntity<String?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<String?>
                // Only an exact match with the success code counts as success. Every other code
                // ends in a toast of the server message, and nothing is sent to the view.
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        listView.hideLoading()
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    /**
     * Takes off the worn item identified by userPackId. It is the counterpart of wearProps and
     * uses the same parameter key. On success the view switches to showContent.
     */
    fun cancelWearProps(userPackId: String, loading: Boolean, listView: GoodsListView?) {
        if (loading) LoadingDialogHelper.show()
        val params = RequestParams2("user/user/pack/cancelWearProps", false)
        params.addParam("userPackId", userPackId)
        RequestClient.getInstance().request(true, false, params, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<String?>?>() {}.type
                val result: BaseEntity<String?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<String?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        //修改成功
                        listView.showContent()
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    /**
     * Parameter mapping differs from the argument names here. id is sent as id, but the userPackId
     * argument goes out under the key goodsId, so callers must pass the goods identifier in the
     * second position. On success the view's clearList is invoked.
     */
    fun costReduction(id: String, userPackId: String, loading: Boolean, listView: GoodsListView?) {
        if (loading) LoadingDialogHelper.show()
        val params = RequestParams2("user/user/pack/costReduction", false)
        params.addParam("id", id)
        params.addParam("goodsId", userPackId)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<String?>?>() {}.type
                val result: BaseEntity<String?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<String?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        listView.clearList()
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    /**
     * Consumes the pack entry id inside room roomId. Both values are sent as given, without
     * validation. On a success code the view's showNetworkError method is called.
     */
    fun costWelfareGoods(roomId: Int, id: String, loading: Boolean, listView: GoodsListView?) {
        if (loading) LoadingDialogHelper.show()
        val params = RequestParams2("user/user/pack/costWelfareGoods", false)
        params.addParam("roomId", roomId)
        params.addParam("id", id)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {

            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<String?>?>() {}.type
                val result: BaseEntity<String?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<String?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        listView.showNetworkError()
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    //查询个人背包内容
    fun queryMyPack(id: Int, loading: Boolean = true, listView: GoodsListView? = null, queryType: Int = 0) {
        // With the default arguments, queryMyPack(id) shows the loading dialog, reports to no view
        // and omits the goods-type filter. Its result is then parsed and dropped.
        if (loading) LoadingDialogHelper.show()
        val params = RequestParams2("user/user/pack/queryMyPack", false)
        params.addParam("typeId", id)
        // A queryType of 0 means no filter, because goodsType is added only for non-zero values.
        // For example, queryMyPack(3) sends typeId=3 alone, while queryMyPack(3, queryType = 2)
        // sends typeId=3 and goodsType=2.
        if (queryType != 0) params.addParam("goodsType", queryType)

        RequestClient.getInstance().request(true, false, params, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<ArrayList<KnapsackEntity>?>?>() {}.type
                val result: BaseEntity<ArrayList<KnapsackEntity>?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<ArrayList<KnapsackEntity>?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        // A success response is expected to carry a list. If data is null, the !!
                        // throws here. queryUserPack differs: it substitutes an empty list.
                        listView.showKnapsack(result.data!!)
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    fun queryCategoryListType2(loading: Boolean, listView: GoodsListView?) {
        if (loading) LoadingDialogHelper.show()
        // The query type is embedded in the path string rather than added through addParam.
        // queryCategoryListType1 uses the same path with queryType=1, and only the view method
        // called differs.
        val params = RequestParams2("wallet/user/goods/queryGoodsCategoryList?queryType=2", false)

        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<ArrayList<GoodsTableEntity>?>?>() {}.type
                val result: BaseEntity<ArrayList<GoodsTableEntity>?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<ArrayList<GoodsTableEntity>?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        // Type 2 categories go to showGoodsTable, whereas type 1 categories are
                        // passed to appendGoodsTable. Which one a caller uses decides which view
                        // method receives the tabs.
                        listView.showGoodsTable(result.data!!)
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    //根据商品分类查询商品列表
    fun queryGoodsListByCategoryId(id: Int, loading: Boolean, listView: GoodsListView?) {
        // Lists the goods in one category, sent as categoryId. On success the list goes to
        // showGoods and must be non-null, or the !! below throws.
        if (loading) LoadingDialogHelper.show()
        val params = RequestParams2("wallet/user/goods/queryGoodsListByCategoryId", false)

        params.addParam("categoryId", id)
        RequestClient.getInstance().request(true, false, params, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<ArrayList<GoodsEntity>?>?>() {}.type
                val result: BaseEntity<ArrayList<GoodsEntity>?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<ArrayList<GoodsEntity>?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        //商品列表
                        listView.showGoods(result.data!!)
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    fun queryCategoryListType1(loading: Boolean, listView: GoodsListView?) {
        if (loading) LoadingDialogHelper.show()
        val params = RequestParams2("wallet/user/goods/queryGoodsCategoryList?queryType=1", false)

        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<ArrayList<GoodsTableEntity>?>?>() {}.type
                val result: BaseEntity<ArrayList<GoodsTableEntity>?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<ArrayList<GoodsTableEntity>?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        // The list is handed to appendGoodsTable. As with type 2, a null payload
                        // on success makes the !! throw.
                        listView.appendGoodsTable(result.data!!)
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    /**
     * Shows no loading dialog, and its onFinished is empty, so nothing needs dismissing. The
     * Boolean payload, which may be null, is forwarded unchanged to setRefreshing.
     */
    fun queryUserIsRenameCard(listView: GoodsListView?) {
        val params = RequestParams2("user/user/pack/queryUserIsRenameCard", false)

        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {}

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<Boolean?>?>() {}.type
                val result: BaseEntity<Boolean?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<Boolean?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        listView.setRefreshing(result.data)
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    /**
     * 查询用户背包中拥有的物品（如称号或装饰物）。
     */
    fun queryUserPack(userId: Int, listView: GoodsListView?) {
        // The type is fixed to CardType.DECORATION_TITLE, so only that kind of entry is requested
        // for the given userId, whatever the caller wants.
        val params = RequestParams2("user/user/pack/queryUserPack", false)
        params.addParam("userId", userId)
        params.addParam("typeId", CardType.DECORATION_TITLE.type)
        RequestClient.getInstance().request(true, false, params, object : RequestCallback2 {
            override fun onFinished() {
                super.onFinished()
            }

            // requestFail is overridden with an empty body. This replaces any default failure
            // handling, so a failed transport produces no toast and no view call.
            override fun requestFail(code: Int, errMessage: String) {}

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<ArrayList<KnapsackEntity>?>?>() {}.type
                val result: BaseEntity<ArrayList<KnapsackEntity>?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<ArrayList<KnapsackEntity>?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        // A null payload becomes an empty ArrayList. The view therefore always
                        // receives a list, even when the user owns nothing of this type.
                        listView.showKnapsack(result.data ?: ArrayList())
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    /**
     * 根据商品类型获取一个可推荐的商品。
     */
    fun recommendGoodsByType(categoryId: Int, goodSType: Int, callback: GoodsCallback?) {
        // Results go to a GoodsCallback instead of a view. With a null callback, the response is
        // still parsed and then discarded through the safe call. The recommended GoodsEntity may
        // itself be null and is forwarded as it is.
        val params = RequestParams2("wallet/user/goods/recommendGoodsByType", false)
        params.addParam("categoryId", categoryId)
        params.addParam("goodsType", goodSType)
        RequestClient.getInstance().request(true, false, params, object : RequestCallback2 {
            override fun onFinished() {
                super.onFinished()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<GoodsEntity?>?>() {}.type
                val result: BaseEntity<GoodsEntity?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<GoodsEntity?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    // onGoodsLoaded receives result.data directly, so the callback must handle a
                    // null goods entry when the server has nothing to recommend.
                    callback?.onGoodsLoaded(result.data)
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    /**
     * 赠送道具给指定的用户。
     */
    fun sendGoods(goodId: Int, num: Int, remoteId: Int, paymentType: Int, listView: GoodsListView?) {
        // All four values are sent as integers. This includes paymentType, which buyGoods takes
        // and sends as a String.
        val params = RequestParams2("wallet/user/goods/sendGoods", false)
        params.addParam("goodId", goodId)
        params.addParam("num", num)
        params.addParam("remoteId", remoteId)
        params.addParam("paymentType", paymentType)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
                super.onFinished()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<String?>?>() {}.type
                val result: BaseEntity<String?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<String?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        listView.showEmptyView()
                    }
                } else if (result.code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code) {
                    if (listView != null) {
                        listView.dismissDialog()
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    /**
     * 使用优惠卡。
     */
    fun useCostReductionCard(goodsId: Int, listView: GoodsListView?) {
        // Shows no loading dialog, and onFinished does nothing. The payload is parsed as a
        // UseCostReductionCardEntity rather than a plain string.
        val params = RequestParams2("user/user/pack/useCostReductionCard", false)
        params.addParam("goodsId", goodsId)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {}

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<UseCostReductionCardEntity?>?>() {}.type
                val result: BaseEntity<UseCostReductionCardEntity?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<UseCostReductionCardEntity?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    // The null check sits inside the success branch. A success code with no data
                    // therefore produces neither a view call nor a toast, and the request ends
                    // silently.
                    if (result.data != null) {
                        if (listView != null) {
                            listView.showCostReductionCard(result.data!!)
                        }
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    /**
     * 使用商品物品
     */
    fun useGoods(id: String, listView: GoodsListView?) {
        // Takes a String id and no loading flag. On success it calls the view's showLoading, the
        // same reaction as costRoomHotCard.
        val params = RequestParams2("wallet/user/pack/useGoods", false)
        params.addParam("id", id)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<String?>?>() {}.type
                val result: BaseEntity<String?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<String?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        listView.showLoading()
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    /**
     * 消耗房间热门卡
     */
    fun costRoomHotCard(id: String, goodsId: String, roomId: Int, loading: Boolean, listView: GoodsListView?) {
        // Sends the pack entry id, the goodsId and the roomId as three separate parameters, all
        // required. On success the view's showLoading is called.
        if (loading) LoadingDialogHelper.show()
        val params = RequestParams2("wallet/user/pack/costRoomHotCard", false)
        params.addParam("id", id)
        params.addParam("goodsId", goodsId)
        params.addParam("roomId", roomId)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<String?>?>() {}.type
                val result: BaseEntity<String?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<String?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        listView.showLoading()
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }

    //穿戴道具
    fun wearProps(userPackId: String, loading: Boolean, listView: GoodsListView?) {
        // Wears the item identified by userPackId, the same key cancelWearProps sends. On success
        // the view's refreshList is called rather than showContent.
        if (loading) LoadingDialogHelper.show()
        val params = RequestParams2("user/user/pack/wearProps", false)
        params.addParam("userPackId", userPackId)
        RequestClient.getInstance().request(true, false, params, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(response: String) {
                super.requestSuccess(response)
                val type = object : TypeToken<BaseEntity<String?>?>() {}.type
                val result: BaseEntity<String?> = GsonProvider.getGson().fromJson(response, type) as BaseEntity<String?>
                if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (listView != null) {
                        listView.refreshList()
                    }
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        })
    }
}
