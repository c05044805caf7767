/*
 * Handles buying a relation hide card or unbind card and then spending it. buyHideCard and
 * buyUnbindCard fetch the recommended goods for that card type. chooseGoodsPayment then shows the
 * purchase dialog and checks the diamond balance, and useCard buys the goods and offers to spend
 * the card straight away. The type argument is carried through every step and selects both the
 * confirmation text and the spending call. successCallback is invoked only from the completion
 * lambdas of those spending calls.
 */
package zaldenia

import android.content.Context
import app.constants.CardType
import app.json.GsonProvider
import app.res.UserApi
import app.room.callback.GoodsApi
import app.room.callback.GoodsCallback
import app.room.callback.GoodsListView
import app.room.callback.SuccessCallback
import app.room.callback.UserApi as RoomUserApi
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.dialog.GoodsBuyDialog
import com.melnovel.common.entity.GoodsAnyProps
import com.melnovel.common.entity.GoodsEntity
import com.melnovel.mine.activity.RechargeActivity
import com.google.gson.reflect.TypeToken

class PropUseHelper {

    companion object {

        /**
         * Buys the goods with the flag argument false. From the hideLoading callback it then shows
         * a dialog asking whether to spend the card now.
         */
        private fun useCard(context: Context, type: Int, goodsId: Int, payType: String, goodsNumber: String, propId: Int, successCallback: SuccessCallback) {
            GoodsApi.getInstance()?.buyGoods(goodsId, payType, goodsNumber, false, object: GoodsListView {
                override fun hideLoading() {
                    // The unbind card's prompt warns that removing the relation cannot be undone;
                    // every other type gets the plain prompt.
                    val content = if (type == CardType.UNBIND_CARD.type) "购买成功，是否继续使用“关系解除卡”\n（注：关系解除后不可恢复）"
                    else "购买成功，是否继续使用"

                    CommonDialog.Builder(context).setTopTitle("提示").setTitle(content)
                        .setCancelText("取消").setCommitText("使用")
                        .setListener(object: CommonDialog.DialogListener {
                            override fun commit() {
                                // Any type other than UNBIND_CARD spends a hide card. Both calls
                                // pass -1 as their first argument and report success through
                                // successCallback when they complete.
                                if (type == CardType.UNBIND_CARD.type) RoomUserApi.getInstance()?.costRelationRemoveCard(-1, goodsId, propId) { successCallback.onSuccess() }
                                else RoomUserApi.getInstance()?.costRelationHideCard(-1, goodsId, propId) { successCallback.onSuccess() }
                            }
                        })
                        .getDialog().show()
                }
            })
        }

        /**
         * Looks up the recommended goods of the hide-card kind within the prop category.
         */
        fun buyHideCard(context: Context, goodsId: Int, successCallback: SuccessCallback) {
            GoodsApi.getInstance()?.recommendGoodsByType(CardType.PROP_TYPE.type, CardType.HIDE_CARD.type, object :
                GoodsCallback {
                // A null entity means nothing is on offer, so only a toast is shown and the flow
                // ends there.
                override fun onGoodsLoaded(entity: GoodsEntity?) {
                    if (entity != null) {
                        chooseGoodsPayment(context, CardType.HIDE_CARD.type, entity, goodsId, successCallback)
                    } else ToastUtils.show("暂无商品")
                }
            })
        }

        /**
         * Same lookup as buyHideCard, but for the unbind-card kind.
         */
        fun buyUnbindCard(context: Context, goodsId: Int, successCallback: SuccessCallback) {
            GoodsApi.getInstance()?.recommendGoodsByType(CardType.PROP_TYPE.type, CardType.UNBIND_CARD.type, object :
                GoodsCallback {
                override fun onGoodsLoaded(entity: GoodsEntity?) {
                    if (entity != null) {
                        chooseGoodsPayment(context, CardType.UNBIND_CARD.type, entity, goodsId, successCallback)
                    } else ToastUtils.show("暂无商品")
                }
            })
        }

        /** The purchase flows under the names the relation screens call them by. */
        fun hideWithoutCard(context: Context, goodsId: Int, successCallback: SuccessCallback) = buyHideCard(context, goodsId, successCallback)

        fun unbindWithoutCard(context: Context, goodsId: Int, successCallback: SuccessCallback) = buyUnbindCard(context, goodsId, successCallback)

        fun showHideCardPurchase(context: Context, goodsId: Int, successCallback: SuccessCallback) = buyHideCard(context, goodsId, successCallback)

        fun showUnbindCardPurchase(context: Context, goodsId: Int, successCallback: SuccessCallback) = buyUnbindCard(context, goodsId, successCallback)

        fun chooseGoodsPayment(context: Context, type: Int, goodsEntity: GoodsEntity, goodsId: Int, successCallback: SuccessCallback) {
            // The goods' props field is JSON holding, among other values, the comma-separated
            // payment types.
            val props = GsonProvider.getGson().fromJson<GoodsAnyProps>(goodsEntity.props, object: TypeToken<GoodsAnyProps>(){}.type)
            val paymentTypes = arrayListOf<String>()
            // Payment type 1 is removed from the options, so a paymentType of 1,2,3 offers only 2
            // and 3.
            props.paymentType.split(",").forEach { if (it != "1") paymentTypes.add(it) }
            GoodsBuyDialog(context, goodsEntity, 0, paymentTypes, false).also { dialog ->
                dialog.setBuyGoodsListen { propId, payType, goodsNumber, zaldeNia ->
                    UserApi.getAccountCash { it ->
                        val cost = goodsNumber.toInt() * (zaldeNia.price?.toDouble() ?: 0.0)
                        // Cost is quantity times unit price, with a missing price counted as 0.
                        // For example, 3 items at 2.5 cost 7.5, so a diamond balance of 7 with
                        // payType 2 opens the recharge prompt instead of buying. Other pay types
                        // skip the balance check entirely.
                        if (it.diamond < cost && "2" == payType) {
                            CommonDialog.Builder(context)
                                .setTopTitle("温馨提示")
                                .setTitle("您的贝壳余额不足，快点充值吧~")
                                .setCancelText("取消")
                                .setCommitText("确定")
                                .setListener(object: CommonDialog.DialogListener{
                                    override fun commit() {
                                        // Confirming the prompt only opens the recharge screen;
                                        // the purchase is not retried afterwards.
                                        RechargeActivity.start(context)
                                    }
                                })
                                .getDialog().show()
                        } else {
                            useCard(context, type, propId, payType, goodsNumber, goodsId, successCallback)
                        }
                    }
                    // The purchase dialog is dismissed on every buy action, whichever branch the
                    // balance check takes.
                    dialog.dismiss()
                }
            }.show()
        }
    }
}
