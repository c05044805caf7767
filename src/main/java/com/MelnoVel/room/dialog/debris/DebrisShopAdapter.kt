/*
 * Binds each debris shop entry to a row showing its image, name, required debris and
 * exchange-limit counter, and sends an exchange request when the exchange button is tapped. The
 * type given at construction picks which image view shows the thumbnail: ivPreview with a
 * tap-to-preview dialog for 1, ivGoods for 2. The same type is sent with each exchange.
 * ownedDebris, set through setOwnedDebris, decides only the exchange button's background at bind
 * time. A successful exchange posts DebriDecomposeEvent, raises the row's local counter and shows
 * the award dialog when data comes back.
 */
package com.melnovel.room.dialog.debris

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.gift.request.ActivityStack
import app.http2.RequestClient
import app.http2.RequestParams2
import app.image.ImageLoader2
import app.json.GsonProvider
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.room.beans.DebrisShopListEntity
import com.melnovel.room.beans.ExchangeEntity
import com.melnovel.room.event.DebriDecomposeEvent
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BasePopupView
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.EventBus
import android.view.View
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class DebrisShopAdapter(
    private val context: Context,
    private val type: Int
) : LayoutResAdapter<DebrisShopListEntity>(R.layout.itemDebrisShop) {

    /**
     * Stays 0 until setOwnedDebris is called, so rows bound before then show the unavailable
     * background for any positive need.
     */
    private var ownedDebris = 0

    override fun convert(holder: BaseViewHolder, item: DebrisShopListEntity, position: Int) {
        // 兑换按钮
        val exchange: TextView = holder.getView(R.id.tvExchange) as TextView
        // The !! throws if needDebrisNum is null. Owning 40 with 50 needed shows the unavailable
        // background; the background is the only thing this check sets, and the exchange click
        // handler below sends its request in both cases.
        if (ownedDebris < item.needDebrisNum!!) {
            exchange.setBackgroundResource(R.drawable.bgExchangeUnavailable)
        } else {
            exchange.setBackgroundResource(R.drawable.bgExchangeAvailable)
        }

        // 礼物图片
        if (type == 1) {
            // Type 1 loads into ivPreview and hides ivGoods, type 2 does the reverse, and any
            // other type loads no image and hides neither view.
            ImageLoader2.loadThumbnail(
                getContext(),
                item.goodsImgSmall,
                -1,
                -1,
                imageView = holder.getView(R.id.ivPreview) as ImageView
            )

            holder.getView<View>(R.id.ivGoods).setGone()
        } else if (type == 2) {
            ImageLoader2.loadThumbnail(
                getContext(),
                item.goodsImgSmall,
                -1,
                -1,
                imageView = holder.getView(R.id.ivGoods) as ImageView
            )

            holder.getView<View>(R.id.ivPreview).setGone()
        }

        // 限制次数
        if (item.limitNum != null && item.limitNum != 0) {
            // Shown only when limitNum is set and nonzero; for example exchangeNum 1 with limitNum
            // 3 gives 已兑换1/3次.
            holder.setTextSelected(
                R.id.tvExchangeCount,
                "已兑换" + item.exchangeNum + "/" + item.limitNum + "次"
            )

            holder.getView<View>(R.id.tvExchangeCount).setVisible()
            holder.getView<View>(R.id.viewExchangeLimit).setVisible()
        } else {
            holder.getView<View>(R.id.tvExchangeCount).setInvisible()
            holder.getView<View>(R.id.viewExchangeLimit).setInvisible()
        }

        // 礼物名称
        holder.setText2(R.id.tvGoodsName, item.goodsName)
        // 兑换所需碎片
        holder.setTextSelected(R.id.tvNeedDebris, item.needDebrisNum.toString())

        // 点击预览
        if (type == 1) {
            (holder.getView(R.id.ivPreview) as ImageView).clickWithTrigger {
                // Only type 1 rows get this preview tap handler.
                BoxPreviewDialog(getContext(), item)
                    .let { dialog ->
                        XPopup.Builder(getContext()).dismissOnBackPressed(false).asCustom(dialog).show()
                    }
            }
        }

        // 兑换碎片
        (holder.getView(R.id.tvExchange) as TextView).clickWithTrigger {
            val params = RequestParams2("wallet/debris/mall/exchange", false)
            params.addParam("goodsId", item.goodsId)
            params.addParam("type", getType())
            RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    // This val type is the Gson Type and shadows the adapter's type field;
                    // getType() is what supplies the int for the request.
                    val type = object : TypeToken<BaseEntity<ExchangeEntity>>() {}.type
                    val entity = GsonProvider.getGson().fromJson<BaseEntity<ExchangeEntity>>(result, type)
                    // Posted on every success callback before entity.code or data is read;
                    // DebrisDecomposeFragment.refreshUI reacts by resetting its countdown and
                    // reloading its list.
                    EventBus.getDefault().post(DebriDecomposeEvent())
                    // 增加已兑换次数
                    item.exchangeNum = item.exchangeNum + 1
                    notifyItemChanged(position)

                    // 兑换成功弹窗
                    if (entity.data != null) {
                        DebrisShopAwardDialog(getContext(), entity.data!!)
                            .let { dialog ->
                                val popupView: BasePopupView = XPopup.Builder(getContext()).dismissOnBackPressed(false).asCustom(dialog)
                                // Caps the award dialog's width at the screen width of the top
                                // activity.
                                popupView.popupInfo.maxWidth = DeviceUtils2.getScreenWidth(ActivityStack.topActivity())
                                popupView.show()
                            }
                    }
                }
            })
        }
    }

    fun getContext(): Context = context
    fun getType(): Int = type

    /**
     * Does not notify the adapter, so rows show the new value only when they are rebound.
     */
    fun setOwnedDebris(c: Int) {
        ownedDebris = c
    }
}
