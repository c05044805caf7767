/*
 * Shows the gifts loaded from the server in a list and lets the user pick gifts and counts to
 * decompose, then opens DebrisDecomposeDialog with the picked items. Selection is tracked as a
 * countdown toward a minimum value. setMinValue seeds totalPrice with the minimum, and each
 * selection or count step subtracts or adds price times count. limitReached flips once the
 * countdown reaches zero or below. The two confirm buttons do not rely on the countdown; they
 * recheck the picked items with meetsMinValue. A DebriDecomposeEvent resets the countdown and
 * reloads the list, so setMinValue should be called before the user starts selecting.
 */
package com.melnovel.room.dialog.debris

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.TextListBinding
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.base.adapter.OnItemChildClickListener
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.room.beans.DebrisDecomposeListEntity
import com.melnovel.room.event.DebriDecomposeEvent
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode
import com.melnovel.common.utils.clickWithTrigger

class DebrisDecomposeFragment() : BaseFragment2() {

    constructor(ignored: Int) : this()

  private lateinit var binding: TextListBinding
  /**
   * Created in initView, and the methods below dereference it with !!, so none of them may run
   * before initView.
   */
  private var adapter: DebrisDecomposeAdapter? = null
  /**
   * Minimum total value, set through setMinValue; it stays 0 until then, so any selection whose
   * summed value is 0 or more passes meetsMinValue.
   */
  private var minValue = 0
    // 距离最小总价值还差的数值，初始为 minValue，选中礼物时递减
    private var totalPrice:Int = 0
    // 用来表示当前选中的礼物总价是否已经达到 minValue
    private var limitReached = false

    override fun getLayoutResId(): Int {
        return R.layout.fragmentDebrisDecompose
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDetach, so refreshUI only receives events between
        // those two points.
        EventBusHelper.register2(this)

        binding = TextListBinding.bind(requireView())
        // getHostContext()!! throws if no host context is available when the view is built.
        adapter = DebrisDecomposeAdapter(getHostContext()!!)
        // After attaching, change animations are switched off so the notifyItemChanged calls from
        // selection and count buttons redraw rows in place; the cast throws if the list's animator
        // is not a SimpleItemAnimator.
        binding.listView.adapter = adapter
        (binding.listView.itemAnimator as SimpleItemAnimator)
            .setSupportsChangeAnimations(false)

        // loadGiftList returns before the request completes, so the click handlers are wired
        // before the items arrive.
        loadGiftList()
        initClickListeners()
    }




    /**
     * Runs on the main thread for each DebriDecomposeEvent, such as the one DebrisShopAdapter
     * posts after an exchange; the reload replaces the rows, so the countdown is reset to match an
     * empty selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUI(debriDecomposeEvent: DebriDecomposeEvent) {
        totalPrice = minValue
        limitReached = false
        loadGiftList()
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister2(this)
    }

    // 全选功能
    fun selectAll() {
        // Marks every gift and its full count and recomputes totalPrice and limitReached from them.
        // meetsMinValue recomputes the value from selectNum, so it does not depend on them.
        totalPrice = minValue
        // Example: minValue 100 with gifts 30×2 and 50×1 gives 100 - 60 - 50 = -10, so
        // limitReached becomes true.
        for (i in 0 until adapter!!.allItem.size) {
            adapter!!.allItem[i].isSelect = true
            adapter!!.allItem[i].selectNum = adapter!!.allItem[i].giftNum
            totalPrice -= adapter!!.allItem[i].price * adapter!!.allItem[i].giftNum
        }
        limitReached = totalPrice <= 0
        adapter?.notifyDataSetChanged()
    }

    // 获取已选择的礼物项
    fun getSelectedItems(): ArrayList<DebrisDecomposeListEntity>{
        // Holds the same entity objects as the adapter, so changes made through this list also
        // change the rows.
        val selectedItems = java.util.ArrayList<DebrisDecomposeListEntity>()
        for (i in 0 until adapter!!.allItem.size) {
            if (adapter!!.allItem[i].isSelect) {
                selectedItems.add(adapter!!.allItem[i])
            }
        }
        return selectedItems
    }

    // 获取总价
    fun getTotalPrice(): Int = totalPrice

    // 获取适配器
    fun getAdapter(): DebrisDecomposeAdapter? = adapter

    /**
     * 初始化 adapter 各种点击事件
     */
    fun initClickListeners() {
        // Tapping a row toggles it. Selecting picks the smallest count that covers the remaining
        // value, or every owned unit if that is not enough. Once the minimum is met, each further
        // gift starts at one unit.
        adapter?.setOnItemClickListener(object : OnItemClickListener<DebrisDecomposeListEntity> {
            override fun onItemClick(view: View, item: DebrisDecomposeListEntity, position: Int) {
                // 切换选中状态
                item.isSelect = !item.isSelect
                LogUtils.d("initBtnOnClick", "onItemClick: $position")
                // These locals shadow the field: totalPrice here is the remaining value as a
                // BigDecimal, and selectNum actually holds giftNum.
                var totalPrice = BigDecimal(this@DebrisDecomposeFragment.getTotalPrice())
                var itemPrice = BigDecimal(item.price)
                var selectNum = BigDecimal(item.giftNum)
                if (item.isSelect) {
                    if (isLimitReached()) {
                        setTotalPrice(getTotalPrice() - item.price)
                        item.selectNum = 1
                    } else {
                        // 未达到最小值
                        var selectMin = totalPrice.divide(itemPrice, 0, RoundingMode.UP)
                        // selectMin is the remaining value divided by the price, rounded up.
                        // Remaining 250 at price 100 gives 3. With giftNum 3 or more the row gets
                        // 3, the countdown goes to -50 and limitReached is set. With giftNum 2 it
                        // takes both and the countdown drops to 50.
                        if (item.giftNum >= selectMin.toInt()) {
                            item.selectNum = selectMin.toInt()
                            this@DebrisDecomposeFragment.setTotalPrice(getTotalPrice() - selectMin.multiply(itemPrice).toInt())
                            setLimitReached(true)
                        } else {
                            item.selectNum = item.giftNum
                            this@DebrisDecomposeFragment.setTotalPrice(getTotalPrice() - selectNum.multiply(itemPrice).toInt())
                        }
                    }
                } else {
                    // 取消选中
                    this@DebrisDecomposeFragment.setTotalPrice(getTotalPrice() + item.price * item.selectNum)
                    // Deselecting adds back price times the chosen count; for example 100×3 on a
                    // countdown of -50 gives 250. limitReached then holds only if the countdown is
                    // still 0 or below.
                    setLimitReached(if (getTotalPrice() > 0) false else true)
                }
                // Only the tapped row is redrawn; the toggle changes no other row's count.
                adapter?.notifyItemChanged(position)
            }
        })
        adapter?.addChildClickViewIds(R.id.btnAdd);
        adapter?.addChildClickViewIds(R.id.btnReduce);
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener<DebrisDecomposeListEntity> {
            override fun onItemClick(view: View, item: DebrisDecomposeListEntity, position: Int) {
                if (view.id == R.id.btnAdd) { // 数量增加
                    // Keeps selectNum within 1..giftNum. Each step moves the countdown by one unit
                    // price; only a step down rechecks limitReached.
                    if (item.selectNum < item.giftNum) {
                        item.selectNum = item.selectNum + 1
                        this@DebrisDecomposeFragment.setTotalPrice(getTotalPrice() - item.price)
                        adapter?.notifyItemChanged(position)
                    } else {
                        ToastUtils.show("已是最大值")
                    }
                } else if (view.id == R.id.btnReduce) { // 数量减少
                    if (item.selectNum > 1) {
                        item.selectNum = item.selectNum - 1
                        this@DebrisDecomposeFragment.setTotalPrice(getTotalPrice() + item.price)
                        setLimitReached(getTotalPrice() <= 0)
                        adapter?.notifyItemChanged(position)
                    } else {
                        ToastUtils.show("已是最小值")
                    }
                }
            }
        })

        // Decomposes only the picked items and passes 1 to the dialog; meetsMinValue recomputes
        // their value from selectNum instead of reading the countdown.
        binding.textTitle.clickWithTrigger {
            if (hasSelection()) {
                var selectedItems = getSelectedItems()
                if(meetsMinValue(selectedItems)){
                    DebrisDecomposeDialog(mContext, selectedItems, 1)
                                        .let { dialog ->
                                            XPopup.Builder(mContext).dismissOnBackPressed(false).asCustom(dialog).show()
                                        }

                }else{
                    ToastUtils.show("分解礼物的总价值小于最低限制")
                }
            } else {
                ToastUtils.show("当前未选择礼物，无法分解")
            }
        }

        binding.textSubtitle.clickWithTrigger {
            // Every row is selected first, so the list below is empty only when the adapter holds
            // no items; this dialog receives 2.
            selectAll() // Ensure all items are selected
            var selectedItems = getSelectedItems()
            if(selectedItems.size > 0){
                if(meetsMinValue(selectedItems)){
                    DebrisDecomposeDialog(mContext, selectedItems, 2)
                                        .let { dialog ->
                                            XPopup.Builder(mContext).dismissOnBackPressed(false).asCustom(dialog).show()
                                        }

                }else{
                    ToastUtils.show("分解礼物的总价值小于最低限制")
                }
            }else{
                ToastUtils.show("仓库无礼物可分解")
            }

        }
    }

    // Method to check if there are any selected items
    fun hasSelection(): Boolean {
        for (i in 0 until adapter!!.allItem.size) {
            if (adapter!!.allItem[i].isSelect) {
                return true
            }
        }
        return false
    }

    fun isLimitReached(): Boolean {
        return limitReached
    }
    /**
     * 最后的价格是否>= 最小值
     * 每个礼物的数量价格
     *
     */
    fun meetsMinValue(list: ArrayList<DebrisDecomposeListEntity>): Boolean {
        // Sums price times selectNum over the given list; for example 30×2 plus 50×1 is 110, which
        // passes a minimum of 100. A row with selectNum 0 adds nothing.
        var total = 0;
        for (i in  list.indices) {
            var totalPrice = BigDecimal(list[i].price)
            var itemPrice = BigDecimal(list[i].selectNum)
            total += totalPrice.multiply(itemPrice).toInt();
        }
        return total >= minValue
    }

    /**
     * 设置总价值最小值
     */
    fun setMinValue(m: Int) {
        // Resets only the countdown; limitReached and existing row selections are left as they
        // are.
        this@DebrisDecomposeFragment.minValue = m
        totalPrice = m // 初始化totalPrice为最小值，这样在选择礼物时会从这个值开始减
    }

    /**
     * 获取可分解的礼物
     */
    fun loadGiftList() {
        val params = RequestParams2("user/user/pack/queryMyPackGiftNotGold", false)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<List<DebrisDecomposeListEntity>>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<List<DebrisDecomposeListEntity>>>(result, type)
                // On a non-success code only the server message is shown, and the current rows
                // stay.
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    // Each item gets the list length in size, so 4 items all get size 4; the !!
                    // throws if data is null.
                    for (i in entity.data?.indices!!) {
                        entity.data?.get(i)!!.size = entity.data?.size!!
                    }
                    // The rows are replaced by freshly parsed objects, so earlier selections are
                    // dropped.
                    adapter?.let { it.setNewItem(entity.data!!) }
                } else {
                    ToastUtils.show(entity.msg)
                }
            }

            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                // A connection failure only shows the message; the list and countdown are left
                // unchanged.
                ToastUtils.show(errMessage)
            }
        })
    }


     /**
      * Used by the click listeners; it sets the countdown without touching limitReached.
      */
     fun setTotalPrice(n: Int) {
        totalPrice = n
    }

     fun setLimitReached(o: Boolean) {
        limitReached = o
    }
}
