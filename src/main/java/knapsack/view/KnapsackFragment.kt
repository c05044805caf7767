/*
 * Shows the user's backpack items in a RecyclerView and turns each item's action button into the
 * GoodsApi request that matches its goodsType. initView binds the view, registers with EventBus,
 * builds the adapter and starts the first load, and onDestroy unregisters. Every request reports
 * back through an anonymous GoodsListView, and each path then does one of two things: it reloads
 * the list through loadItemsOfType, or it edits the adapter's items in place and posts a
 * WearPropsEvent. The fragment keeps the adapter, the binding and the optional openApi, which the
 * room-bound cards read their room data from.
 */
package knapsack.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.account.UserCenterView
import app.account.callback.UserApi
import app.constants.CardType
import app.goods.KnapsackAdapter
import res.R
import app.room.callback.GoodsApi
import app.room.callback.GoodsListView
import databinding.FragmentKnapsackBinding
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.adapter.OnItemChildClickListener
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.dialog.ChangeNickNameDialog
import com.melnovel.common.dialog.GoodsUseCountdownDialog
import com.melnovel.common.dialog.ReductionCardDialog
import com.melnovel.common.dialog.RoomGoodsConfirmDialog
import com.melnovel.common.entity.KnapsackEntity
import com.melnovel.common.entity.UseCostReductionCardEntity
import com.melnovel.common.event.ShoppingPayEvent
import com.melnovel.common.event.UseHotCardEvent
import com.melnovel.common.event.WearPropsEvent
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.mine.knapsack.ShoppingActivity
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import org.greenrobot.eventbus.EventBus
import room.service.RoomService
import app.json.setGone
import app.json.setVisible

class KnapsackFragment : BaseFragment {
    /**
     * Default 1. It is passed to the adapter, sent inside WearPropsEvent, and used in loadItems as
     * the first argument of queryMyPack, the same slot that loadItemsOfType fills with a card
     * type.
     */
    private var page = 1
    /**
     * Only forwarded to the KnapsackAdapter constructor.
     */
    private var pageSize = 1
    /**
     * Room-bound cards (hot card, candy) read roomInfo from this; when it or roomInfo is null
     * those cards only show the not-in-room toast.
     */
    private var openApi:RoomService ?= null
    private var adapter: KnapsackAdapter? = null

    /**
     * Assigned in initView; the list-loading callbacks read it, so they rely on initView having
     * run first.
     */
    private lateinit var binding: FragmentKnapsackBinding

    /**
     * Keeps the defaults page = 1, pageSize = 1 and openApi = null; Android needs a public
     * no-argument constructor to re-create a fragment.
     */
    constructor()

    constructor(page: Int, pageSize:Int,openApi:RoomService) : this() {

        this.page = page
        this.pageSize = pageSize
        this.openApi = openApi
    }

    override val layoutResId: Int get() = R.layout.fragment_knapsack


    override fun initView(savedInstanceState: Bundle?, parameter: Intent?) {

        // Binds to the view already inflated from layoutResId; requireView throws if the fragment
        // has no view yet.
        binding = FragmentKnapsackBinding.bind(requireView())

        // Lets shoppingPay receive ShoppingPayEvent; paired with the unregister in onDestroy.
        EventBusHelper.register(this)

        binding.emptyView.setBtnText1("去商城")
        binding.emptyView.setNoDataClickListener {
            ShoppingActivity.start(hostContext!!)
        }

        // The adapter must exist before loadItems runs, because cleanItem and setItem are called
        // through a safe call and would otherwise silently do nothing.
        adapter = KnapsackAdapter(hostContext!!, page, pageSize)
        binding.recyclerView.adapter = adapter
        loadItems()

        // Only the btn_action and iv_remark views inside a row report child clicks; taps elsewhere
        // in the row go to the item click listener below.
        adapter?.let { m ->

            m.addChildClickViewIds(R.id.btn_action)
            m.addChildClickViewIds(R.id.iv_remark)
            m.setOnItemChildClickListener(object : OnItemChildClickListener<KnapsackEntity> {
                override fun onItemClick(view: View, item: KnapsackEntity, position: Int) {
                    // Dispatch by goodsType; any type not matched by an earlier branch falls
                    // through to the wear or take-off toggle at the end.
                    if (view.id == R.id.btn_action) { // 主要
                        if (item.goodsType == CardType.BODY_PRICE_CARD.type) {//立刻使用 给弹窗 需要判断
                            requestBodyPriceCard(item.id, item.goodsId)
                        } else if (item.goodsType == CardType.RENAME_CARD.type) { //改名卡
                            showRenameDialog(item)
                        } else if (item.goodsType == CardType.HOT_CARD.type) { //热气卡
                            // title!! throws if the item has no title; the raffle and candy
                            // branches assume the same.
                            requestHotCard(item.id, item.goodsId, item.title!!)
                        } else if (item.goodsType == CardType.RAFFLE_CARD.type) {
                            requestRaffleCard(item.id, item.title!!)
                        } else if (item.goodsType == CardType.HIDE_CARD.type || item.goodsType == CardType.UNBIND_CARD.type) {
                            // Hide and unbind cards call no API here; they open the intimacy route
                            // with userId 0 and showCard true.
                            hostContext?.let { context ->
                                RouterManager.getInstance()
                                    .build("/module_mine/MyIntimacyActivity")
                                    .withInt("userId", 0)
                                    .withBoolean("showCard", true)
                                    .navigation(context)
                            }
                        } else if (item.goodsType == CardType.CANDY.type) {
                            requestCandy(item.id, item.title!!)
                        } else {//使用中
                            // inUse == 1 marks the item as currently worn, so the button takes it
                            // off; any other value wears it.
                            if (item.inUse == 1) {
                                takeOffItem(item)
                            } else {
                                requestWear(item)
                            }
                        }
                    } else if (view.id == R.id.iv_remark) {
                        // A null remark shows the dialog with an empty message.
                        DialogLauncher.showConfirmDialog(
                            m.context, "我知道了",
                            item.remark ?: "", "说明"
                        )
                    }
                }
            })
        }
        // Keeps a single selection: every loaded item is cleared and then the tapped one is set,
        // e.g. if item 3 was selected and item 5 is tapped, only item 5 ends up selected, then the
        // whole list redraws.
        adapter?.setOnItemClickListener(object : OnItemClickListener<KnapsackEntity> {
            override fun onItemClick(view: View, item: KnapsackEntity, position: Int) {
                adapter!!.allItem.let { items ->
                    items.forEach { item ->
                        item.isSelect = false
                    }
                }

                item.isSelect = true
                adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * When refreshList fires, every loaded item is set to inUse 0 and then this one to 1, so at
     * most one item in the list shows as worn; the change is broadcast with the current page.
     */
    private fun requestWear(item: KnapsackEntity) {
        GoodsApi.getInstance()?.wearProps(
            item.id.toString(),
            false,
            object : GoodsListView {
                override fun refreshList() {
                    super.refreshList()
                    adapter!!.allItem.let { m ->
                        m.forEach {
                            it.inUse = 0
                        }
                        item.inUse = 1
                        org.greenrobot.eventbus.EventBus.getDefault()
                            .post(WearPropsEvent(item, page))
                        adapter?.notifyDataSetChanged()
                    }
                }
            })
    }

    private fun requestHotCard(id: Int, goodsId: Int, title: String) {
        // The room is checked before the confirm dialog opens and again on submit, so if roomInfo
        // is gone by then, the user gets the toast instead of a request.
        if(openApi?.roomInfo != null) {
            val dialog = RoomGoodsConfirmDialog(hostContext!!, openApi!!.roomInfo.roomName, title)
            dialog.setSubmitAction {
                if(openApi?.roomInfo != null) {
                    // The success steps (toast, sticky event, dismiss, reload of PROP_TYPE items)
                    // run in the showLoading override of the callback.
                    GoodsApi.getInstance()?.costRoomHotCard(
                        id.toString(),
                        goodsId.toString(),
                        openApi!!.roomInfo.roomId,
                        false,
                        object : GoodsListView {
                            override fun showLoading() {
                                ToastUtils.show("使用成功")
                                // postSticky makes EventBus keep the event, so subscribers that
                                // register later still receive it.
                                EventBus.getDefault().postSticky(UseHotCardEvent(title))
                                dialog.dismiss()
                                loadItemsOfType(CardType.PROP_TYPE.type)
                            }
                        })
                } else {
                    ToastUtils.show("您当前不在房间，无法使用！")
                }
            }
            dialog.show()
        } else {
            ToastUtils.show("您当前不在房间，无法使用！")
        }
    }
    /**
     * Raffle cards need no room and no confirmation; the item is used at once by its id, and
     * showLoading then toasts and reloads.
     */
    private fun requestRaffleCard(id: Int, title: String) {
        GoodsApi.getInstance()?.useGoods(
            id.toString(),
            object : GoodsListView {
                override fun showLoading() {
                    ToastUtils.show(title + " 使用成功")
                    loadItemsOfType(CardType.PROP_TYPE.type)
                }
            })
    }
    /**
     * Follows the same two-stage room check as requestHotCard, but uses a countdown dialog and
     * costWelfareGoods; its success steps sit in the showNetworkError override and post the same
     * UseHotCardEvent.
     */
    private fun requestCandy(id: Int, title: String) {
        if(openApi?.roomInfo != null) {
            val dialog = GoodsUseCountdownDialog(hostContext!!, openApi!!.roomInfo.roomName,title)
            dialog.setSubmitAction {
                if(openApi?.roomInfo != null)  {
                    GoodsApi.getInstance()
                        ?.costWelfareGoods(openApi!!.roomInfo.roomId, id.toString(), false, object : GoodsListView {
                            override fun showNetworkError() {
                                ToastUtils.show("使用成功")
                                EventBus.getDefault().postSticky(UseHotCardEvent(title))
                                dialog.dismiss()
                                loadItemsOfType(CardType.PROP_TYPE.type)
                            }
                        })
                } else {
                    ToastUtils.show("您当前不在房间，无法使用！")
                }

            }
            dialog.show()
        } else {
            ToastUtils.show("您当前不在房间，无法使用！")
        }
    }

    /**
     * The cached user supplies the current name for the dialog, and later the id and avatar used
     * to refresh the chat SDK's user cache.
     */
    private fun showRenameDialog(item: KnapsackEntity) {

        val user = UserInfoCache.getCachedUserInfo()

        ChangeNickNameDialog(hostContext!!, user?.name, object : ChangeNickNameDialog.NickNameUpdateListener {
            override fun onNickNameChanged(nickname: String?) {
                UserApi.getInstance()
                    ?.modifyNickname(nickname, false, object : UserCenterView {
                        // The success steps for the rename run inside the onNetworkError override
                        // of UserCenterView.
                        override fun onNetworkError() {
                            super.onNetworkError()
                            val rongUserInfoManager = RongUserInfoManager.getInstance()
                            var userInfo = rongUserInfoManager.getUserInfo(user?.userId.toString())
                            // The Rong cache is overwritten only if it already holds an entry for
                            // this user; the new entry uses the new nickname and the cached
                            // avatar.
                            if (userInfo != null) {
                                userInfo = UserInfo(
                                    user?.userId.toString(),
                                    nickname,
                                    user?.avatar?.let { Uri.parse(it) }
                                )
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
                            }
                            ToastUtils.show("修改成功")
                            loadItemsOfType(CardType.PROP_TYPE.type)
                            // An empty KnapsackEntity with page 0 goes out here and after a cost
                            // reduction, unlike the wear paths, which send the real item and page.
                            org.greenrobot.eventbus.EventBus.getDefault()
                                .post(WearPropsEvent(KnapsackEntity(), 0))
                        }
                    })
            }
        }).show()
    }

    /**
     * Unlike loadItems, the old items are cleared only once the response arrives, so the previous
     * list stays visible while the request is running.
     */
    private fun loadItemsOfType(type:Int) {
        GoodsApi.getInstance()?.queryMyPack(type,false,object : GoodsListView{
            override fun showKnapsack(items: ArrayList<KnapsackEntity>) {
                super.showKnapsack(items)
                adapter?.cleanItem()
                // An empty result shows emptyView, whose button opens ShoppingActivity, and hides
                // the list; otherwise the reverse.
                if(items.size == 0) {
                    binding.emptyView.setVisible()
                    binding.recyclerView.setGone()
                } else {
                    binding.emptyView.setGone()
                    binding.recyclerView.setVisible()
                }
                adapter?.setItem(items)
            }
        })
    }

    /**
     * Two steps: useCostReductionCard fetches the data shown in ReductionCardDialog, and only
     * pressing submit calls requestUseProp; closing the dialog any other way uses nothing.
     */
    private fun requestBodyPriceCard(id: Int, goodsId: Int) {
        GoodsApi.getInstance()?.useCostReductionCard(
            goodsId,
            object : GoodsListView {
                override fun showCostReductionCard(data: UseCostReductionCardEntity) {
                    super.showCostReductionCard(data)
                    val dialog = ReductionCardDialog(hostContext!!, data)
                    dialog.setSubmitListener {
                        requestUseProp(id, goodsId)
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            })

    }

    /**
     * The success path (toast, reload, WearPropsEvent) runs in the clearList override.
     */
    private fun requestUseProp(id: Int, goodsId: Int) {
        GoodsApi.getInstance()?.costReduction(
            id.toString(),
            goodsId.toString(),
            false,
            object : GoodsListView {
                override fun clearList() {
                    super.clearList()
                    ToastUtils.show("使用成功")
                    loadItemsOfType(CardType.PROP_TYPE.type)
                    org.greenrobot.eventbus.EventBus.getDefault()
                        .post(WearPropsEvent(KnapsackEntity(), 0))
                }
            })

    }

    /**
     * Public, so callers outside the fragment can force a reload. It clears the adapter before the
     * request, so the list is empty until showKnapsack delivers the result.
     */
    fun loadItems() {
        adapter?.cleanItem()
        GoodsApi.getInstance()?.queryMyPack(page, false, object : GoodsListView {
            override fun showKnapsack(items: ArrayList<KnapsackEntity>) {
                super.showKnapsack(items)
                if(items.size == 0) {
                    binding.emptyView.setVisible()
                    binding.recyclerView.setGone()
                } else {
                    binding.emptyView.setGone()
                    binding.recyclerView.setVisible()
                }
                adapter?.setItem(items)
            }
        })
    }

    /**
     * Matches the register call in initView, so no events arrive after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }


    /**
     * ThreadMode.MAIN delivers on the UI thread, so the adapter and views can be changed directly;
     * each purchase event triggers a full reload.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun shoppingPay(shoppingPayEvent: ShoppingPayEvent) {
        adapter?.cleanItem()
        loadItems()
    }

    /**
     * When showContent fires, every loaded item, including this one, is set to inUse 0, so nothing
     * shows as worn; the change is broadcast with the current page.
     */
    private fun takeOffItem(item: KnapsackEntity) {
        GoodsApi.getInstance()
            ?.cancelWearProps(item.id.toString(), false, object : GoodsListView {
                override fun showContent() {
                    super.showContent()
                    adapter!!.allItem.let { m ->
                        m.forEach {
                            it.inUse = 0
                        }
                        item.inUse = 0
                        org.greenrobot.eventbus.EventBus.getDefault()
                            .post(WearPropsEvent(item, page))
                        adapter?.notifyDataSetChanged()

                    }
                }
            })
    }


}
