/*
 * Shows the goods of one category, loads the user's balances into the header views, and sends a
 * tapped item to one of two purchase dialogs. initView binds the list, then starts both loads. A
 * tap stores the item in goods and its allowed payment types in payList, and the dialog handlers
 * read both later. Buy handlers compare the price with balance, which loadAccount keeps current,
 * and then either call buyItem or offer a recharge prompt. Give handlers open a friend picker and
 * call giveItem, and a successful buy or gift reloads the balances.
 */
package knapsack.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.constants.CardType
import app.goods.GoodsAdapter
import app.goods.GoodsItemAdapter
import app.json.GsonProvider
import com.MelnoVel.app.R
import app.res.UserApi
import app.room.callback.GoodsApi
import app.room.callback.GoodsListView
import app.ui.binding.ListScreenBinding
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.dialog.FriendSelectDialog
import com.melnovel.common.dialog.GoodsBuyDialog
import com.melnovel.common.dialog.GoodsPurchaseDialog
import com.melnovel.common.dialog.TipDialog
import com.melnovel.common.entity.GiftPlayEntity
import com.melnovel.common.entity.GoodsAnyProps
import com.melnovel.common.entity.GoodsEntity
import com.melnovel.common.entity.ShareSingEntity
import com.melnovel.common.event.ShoppingPayEvent
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.mine.activity.RechargeActivity
import gift.GiftPlayerHelper
import formatting.NumberFormatUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * The no-argument constructor leaves kind at 0. The secondary constructor sets the category, which
 * both the adapter choice and the goods query read.
 */
class GoodsPurchaseFragment() : BaseFragment() {

    private lateinit var binding: ListScreenBinding

    private var kind = 0

    /**
     * Holds the diamond count from the last account load, and both buy handlers check prices
     * against it. It stays 0 until the first response arrives.
     */
    var balance: Long = 0

    constructor(kind: Int) : this() {
        this.kind = kind
    }

    /**
     * Lazy, so it reads kind after construction. The adapter class is fixed at first access in
     * initView, so changing kind later does not swap it.
     */
    private val goodsAdapter: LayoutResAdapter<GoodsEntity> by lazy {
        if (kind == CardType.USER_NUMBER.type) {
            GoodsItemAdapter()
        } else {
            GoodsAdapter()
        }
    }

    protected override val layoutResId = R.layout.fragment_goods_list

    protected override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        // Binding must come first, because bindRecharge and the loadAccount callback write into
        // binding, and setNewItem needs the adapter already attached.
        binding = ListScreenBinding.bind(requireView())
        binding.recyclerView.adapter = goodsAdapter

        bindRecharge()

        goodsAdapter.setOnItemClickListener(object : OnItemClickListener<GoodsEntity> {
            override fun onItemClick(v: View, data: GoodsEntity, position: Int) {
                goods = data
                // props holds JSON whose comma-separated paymentType is split with the entry "1"
                // removed. For example, "1,2,3" becomes ["2","3"], and that list is passed on to
                // whichever dialog opens.
                payList = GsonProvider.getGson().fromJson(
                    goods?.props,
                    GoodsAnyProps::class.java
                ).paymentType.split(",").filter { it != "1" }
                // Items whose goodsType matches one of these six card types go to the quantity
                // dialog. Other items go to the prop dialog, except when kind equals the prop
                // category, where a tip dialog asking the user to update the client appears
                // instead.
                val isSpecial = goods != null && (
                    goods!!.goodsType == CardType.BODY_PRICE_CARD.type ||
                        goods!!.goodsType == CardType.RENAME_CARD.type ||
                        goods!!.goodsType == CardType.HOT_CARD.type ||
                        goods!!.goodsType == CardType.HIDE_CARD.type ||
                        goods!!.goodsType == CardType.UNBIND_CARD.type ||
                        goods!!.goodsType == CardType.CANDY.type
                    )

                if (!isSpecial) {
                    if (kind != CardType.PROP_TYPE.type) {
                        showPropPayDialog(payList)
                    } else {
                        TipDialog.getInstance()
                            .setTitle("温馨提示")
                            .setContent("版本过低\n请更新客户端后使用")
                            .show(hostContext!!)
                    }
                } else {
                    showNumberPayDialog(payList)
                }
            }
        })

        loadNewItems()
        loadAccount()
    }

    /**
     * Both are set on each item tap before either dialog opens. payList is lateinit, so it has no
     * value until the first tap.
     */
    private lateinit var payList: List<String>
    var goods: GoodsEntity? = null

    private fun bindRecharge() {
        binding.actionButton.clickWithTrigger {
            RechargeActivity.start(hostContext!!)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadAccount() {
        // The callback sets balance from diamond and then fills the header views. Diamond and
        // honor values above 10000 go through NumberFormatUtils with a "w" suffix, so diamond
        // 25000 shows formatLong(25000) + "w", while 9000 shows "9000".
        UserApi.getAccountCash() {
            balance = it.diamond
            if (it.gold > 10000) {
                binding.titleView.text = it.gold.toString()
            } else {
                binding.titleView.text = it.gold.toString()
            }

            if (it.diamond > 10000) {
                binding.subtitleView.text = NumberFormatUtils.formatLong(it.diamond) + "w"
            } else {
                binding.subtitleView.text = it.diamond.toString()
            }
            // honor is a BigDecimal, so it is compared against BigDecimal(10000) rather than a
            // number literal.
            if (it.honor > BigDecimal(10000)) {
                binding.emptyView.text =
                    NumberFormatUtils.formatDecimal(it.honor) + "w"
            } else {
                binding.emptyView.text = it.honor.toString()
            }
        }
    }

    private fun loadNewItems() {
        // Fetches goods for the current kind, and the result replaces the adapter's items. If
        // getInstance returns null, no request is made.
        GoodsApi.getInstance()?.queryGoodsListByCategoryId(kind, false, object : GoodsListView {
            override fun showGoods(data: ArrayList<GoodsEntity>) {
                goodsAdapter.setNewItem(data)
            }
        })
    }

    private fun buyItem(id: Int, micType: String, count: String?) {
        // Success arrives through hideLoading. It shows a purchase-success toast, posts
        // ShoppingPayEvent on the default EventBus for other subscribers, and reloads balances so
        // balance reflects the spend.
        GoodsApi.getInstance()?.buyGoods(id, micType, count, false, object : GoodsListView {
            //显示toast
            override fun hideLoading() {
                ToastUtils.show("购买成功")
                EventBus.getDefault().post(ShoppingPayEvent())
                loadAccount()
            }
        })
    }

    private fun giveItem(firendId: Int, propsId: Int, micType: Int, friendMicType: Int) {
        // showEmptyView reports a successful gift and reloads balances. dismissDialog opens the
        // same not-enough-shells recharge prompt that the buy handlers use.
        GoodsApi.getInstance()?.sendGoods(firendId, propsId, micType, friendMicType, object : GoodsListView {
            override fun showEmptyView() {
                ToastUtils.show("赠送成功")
                loadAccount()
            }

            override fun dismissDialog() {
                CommonDialog.Builder(hostContext!!)
                    .setTopTitle("温馨提示")
                    .setTitle("贝壳数量不足，是否现在去充值~")
                    .setCancelText("取消")
                    .setCommitText("确定")
                    .setListener(object : CommonDialog.DialogListener {
                        override fun commit() {
                            RechargeActivity.start(hostContext!!)
                        }
                    })
                    .dialog
                    .show()
            }
        })
    }

    /**
     * Returns early when no item is stored. The dialog gets three callbacks, for buying, giving
     * and previewing.
     */
    private fun showPropPayDialog(paylist: List<String>) {
        if (goods == null) return
        val goodsPayDialog =
            GoodsPurchaseDialog(hostContext!!, goods!!, requireActivity(), this, kind, paylist)
        // 购买回调响应
        goodsPayDialog.setBuyGoodsListen { goodsId, props ->
            val total = props.price?.toDouble() ?: 0.0
            // A buy goes ahead when balance covers the unit price or the chosen payment type is
            // not "2"; otherwise the recharge prompt opens and this dialog stays open. A null
            // paymentType falls back to the first allowed type, so paylist ["2","3"] sends "2". A
            // null price counts as 0.0.
            when {
                //足够, 可以直接赠送 or 花贝壳购买道具
                this.balance >= total || props.paymentType != "2" -> {
                    buyItem(goodsId, props.paymentType ?: paylist[0], props.num)
                    goodsPayDialog.dismiss()
                }
                //没钱, 引导至充值
                else -> {
                    CommonDialog.Builder(hostContext!!)
                        .setTopTitle("温馨提示")
                        .setTitle("贝壳数量不足，是否现在去充值~")
                        .setCancelText("取消")
                        .setCommitText("确定")
                        .setListener(object : CommonDialog.DialogListener {
                            override fun commit() {
                                RechargeActivity.start(hostContext!!)
                            }
                        })
                        .dialog
                        .show()
                }
            }
        }

        //赠送
        goodsPayDialog.setGoodsGiveListen { propsId, micType ->
            goodsPayDialog.dismiss()
            // Builds the sender's card for the friend picker from the cached user info. Missing
            // fields stay null, and a missing level becomes 0.
            val shareSignEntity = ShareSingEntity().apply {
                userName = UserInfoCache.getCachedUserInfo()?.name
                headUrl = UserInfoCache.getCachedUserInfo()?.avatar
                risingStarLevel = UserInfoCache.getCachedUserInfo()?.risingStarLevel ?: 0
                risingStarLevelImage = UserInfoCache.getCachedUserInfo()?.risingStarLevelImageSmall
            }
            val friendSelectDialog = FriendSelectDialog(hostContext!!, shareSignEntity)
            friendSelectDialog.setSelectListener { friendId ->
                friendSelectDialog.dismiss()
                // Nothing is sent when goods or its id is null.
                goods?.id?.let { giveItem(it, propsId, friendId!!, micType) }
            }
            friendSelectDialog.show()
        }

        //礼物特效
        goodsPayDialog.setPreviewCarGiveListen { goodsId, icon ->
            //礼物特效播放
            val giftPlayEntity = GiftPlayEntity(goodsId.toLong(), icon, false, false, false, false)
            // Queues the previewed item's effect on the shared GiftPlayerHelper, which onDestroy
            // resets.
            GiftPlayerHelper.getInstance().addGift(giftPlayEntity)
        }

        goodsPayDialog.show()
    }

    private fun showNumberPayDialog(paylist: List<String>) {
        if (goods == null) return
        val payDialog = GoodsBuyDialog(hostContext!!, goods!!, kind, paylist)
        payDialog.setBuyGoodsListen { goodsId, micType, goodsNumber, props ->
            //数量用以计算总价
            val payAmount: Double = goodsNumber.toInt() * (props.price?.toDouble() ?: 0.0)
            // Unlike the prop dialog, this one closes after either branch, including when the
            // recharge prompt opens.
            when {
                //足够, 可以直接花贝壳购的
                micType != "2" || this.balance >= payAmount -> buyItem(goodsId, micType, goodsNumber)
                else -> { //没钱, 引导至充值
                    CommonDialog.Builder(hostContext!!)
                        .setTopTitle("温馨提示")
                        .setTitle("贝壳数量不足，是否现在去充值~")
                        .setCancelText("取消")
                        .setCommitText("确定")
                        .setListener(object : CommonDialog.DialogListener {
                            override fun commit() {
                                RechargeActivity.start(hostContext!!)
                            }
                        })
                        .dialog
                        .show()
                }
            }
            payDialog.dismiss()
        }
        payDialog.setGoodsGiveListen { propsId, micType ->
            payDialog.dismiss()
            val shareSignEntity = ShareSingEntity().apply {
                userName = UserInfoCache.getCachedUserInfo()?.name
                headUrl = UserInfoCache.getCachedUserInfo()?.avatar
                risingStarLevel = UserInfoCache.getCachedUserInfo()?.risingStarLevel ?: 0
                risingStarLevelImage = UserInfoCache.getCachedUserInfo()?.risingStarLevelImageSmall
            }
            val friendSelectDialog = FriendSelectDialog(hostContext!!, shareSignEntity)
            friendSelectDialog.show()
            // The selection sends the stored item's id together with propsId, the chosen friend
            // and micType.
            friendSelectDialog.setSelectListener { friendId ->
                friendSelectDialog.dismiss()
                giveItem(goods!!.id, propsId, friendId!!, micType)
            }
        }
        payDialog.show()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Reloads balances whenever the base class reports the fragment as visible, so balance and
        // the header views stay current.
        loadAccount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases bitmaps held by SvgaUtil and resets the gift player, so effects queued by the
        // preview callback are dropped with the fragment.
        SvgaUtil.recycleBitmaps()
        GiftPlayerHelper.getInstance().reset()
    }
}
