/*
 * Shows a bottom-anchored purchase dialog for one goods item. It parses the item's props JSON,
 * uses the first entry as the priced option, and lets the user choose a quantity and one of up to
 * two payment types before calling the buy or give callback. onCreate inflates the binding and
 * wires every view in bindGoodsInfo, then fetches the user's balances asynchronously. The quantity
 * shown in titleText is the shared state that the plus, minus, buy and give handlers all read and
 * write. The buy and give listeners are lateinit, so each must be set before its button is tapped,
 * or the click throws UninitializedPropertyAccessException.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import app.image.ImageUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.GoodsAnyProps
import com.melnovel.common.entity.GoodsEntity
import com.melnovel.common.entity.ZaldeNiaEntity
import com.melnovel.common.utils.MoneyFormatter
import com.melnovel.common.utils.dialog.DialogLauncher
import com.google.gson.reflect.TypeToken
import com.MelnoVel.app.R
import formatting.NumberFormatUtils
import app.res.UserApi
import app.binding4.ContentLayoutBinding
import app.constants.FunType
import app.json.GsonProvider
import java.lang.reflect.Type
import java.math.BigDecimal
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

/**
 * payList holds payment type codes as strings, and its first element is the default selection. The
 * code only recognises "2" (left container and iconFirst) and "3" (right container and
 * iconSecond).
 */
class GoodsBuyDialog(
    context: Context,
    goods: GoodsEntity,
    goodsNum: Int = 0,
    payList: List<String>,
    showGiveButton: Boolean = true
) : Dialog(context, R.style.GOODS_DIALOG) {

    /**
     * Nullable copies of the constructor arguments, assigned in the init block below, so every
     * later access to goods uses safe calls.
     */
    private var goods: GoodsEntity? = null
    private var goodsNum: Int = 0
    private var context : Context
    private val payList : List<String> = payList
    private val showGiveButton : Boolean = showGiveButton
    init {
        this.context = context
        this.goods = goods
        this.goodsNum = goodsNum
    }

    /**
     * Receives the goods id, the chosen payment type, the quantity as text and the props entry
     * that was bought.
     */
    private lateinit var buyGoodsListen:  (goodsId:Int,payType:String,buyNum:String,any:ZaldeNiaEntity)->Unit
    /**
     * Receives the quantity and the payment type, both parsed to Int from view text and from the
     * entry's paymentType.
     */
    private lateinit var goodsGiveListen:  (buyNum:Int,payType:Int)->Unit

    fun setBuyGoodsListen(buyGoodsListen: (goodsId:Int,payType:String,buyNum:String,any:ZaldeNiaEntity)->Unit) {
        this.buyGoodsListen = buyGoodsListen
    }

    fun setGoodsGiveListen(goodsGiveListen: (buyNum:Int,payType:Int)->Unit) {
        this.goodsGiveListen = goodsGiveListen
    }

    /**
     * Assigned only in onCreate, so bindGoodsInfo and the balance callback run only after
     * inflation.
     */
    private lateinit var propBinding: ContentLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        propBinding = ContentLayoutBinding.inflate(layoutInflater)
        setContentView(propBinding.root)
        
        bindGoodsInfo()
    }

    /**
     * The layout attributes are applied after super.show(), so the shown window sits at the
     * bottom, fills the width and wraps its content height.
     */
    override fun show() {
        super.show()
        val window = this.window!!
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }
    private fun bindGoodsInfo() {
        val anyPropsType: Type = object : TypeToken<GoodsAnyProps>() {}.type
        val props = GsonProvider.getGson().fromJson<GoodsAnyProps>(goods?.props, anyPropsType) as GoodsAnyProps
        // When the parsed list is null, the method returns before any text, image or click
        // listener is set up, and no balance request is made.
        if (props.list==null){
            return
        }
        // Only the first entry is used. Its paymentType starts as payList[0], the container clicks
        // change it, and the buy and give handlers read it.
        val any = props.list!![0]
        any.paymentType=payList[0]
        // Unit prices kept as doubles for the plus and minus handlers. A null price becomes 0.0,
        // so its totals stay at 0.
        var chargePrice=any.price?.toDouble() ?: 0.00
        var honourPrice=any.honorPrice?.toDouble() ?: 0.00

        propBinding.iconFirst.setImageResource(if(payList[0].equals("2")){R.drawable.ICON_SELECTED}else{R.drawable.ICON_UNSELECTED})
        propBinding.iconSecond.setImageResource(if(payList[0].equals("3")){R.drawable.ICON_SELECTED}else{R.drawable.ICON_UNSELECTED})
        // With a single payment type, only that type's container is visible and both selection
        // icons are hidden, since there is nothing to choose.
        if (payList.size==1){
            //只有一个充值方式时，判断是爱心还是金币
            propBinding.rightContainer.visibility=if(payList[0].equals("3"))View.VISIBLE else View.GONE
            propBinding.leftContainer.visibility=if(payList[0].equals("2"))View.VISIBLE else View.GONE
            propBinding.iconSecond.visibility=View.GONE
            propBinding.iconFirst.visibility=View.GONE
        }
        // Moves the right container to the start edge when "3" is the only option, which is the
        // case where it is the only one shown.
        if(payList.size==1 && payList[0].equals("3")){
            val layoutParams = propBinding.rightContainer.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity=Gravity.START
            propBinding.rightContainer.layoutParams = layoutParams
        }
        //设置金币
        any.price?.also { bigDecimalStr ->
            val price = BigDecimal(bigDecimalStr)
            // Unit prices above 9999 go through formatDecimal with a "w" suffix. For example,
            // "500" is shown unchanged, while "12000" is formatted and suffixed.
            if (price > BigDecimal("9999")) {
                val scaledDecimalStr: String = NumberFormatUtils.formatDecimal(price)
                propBinding.captionText.text = String.format("%sw", scaledDecimalStr)
            } else {
                propBinding.captionText.text = bigDecimalStr
            }
        }

        // 设置爱心
        any.honorPrice?.also {
            val price = BigDecimal(it)
            if (price > BigDecimal("9999")) {
                val scaledDecimalStr: String = NumberFormatUtils.formatDecimal(price)
                propBinding.textOne.text = String.format("%sw", scaledDecimalStr)
            } else {
                propBinding.textOne.text = it
            }
        }

        //设置图片
        ImageUtils.load(context, goods?.smallImg, propBinding.userHeadImage)
        //设置赠送按钮是否显示
        propBinding.run {
            if(goods?.give==1){
                propBinding.shoppingGiveText.setVisible()
            }else{
                propBinding.shoppingGiveText.setGone()
            }
        }
        //设置名称和有效期
        propBinding.subtitleText.text=goods?.title
        // The validity period shown is any.num days.
        propBinding.textThree.text="有效期："+any.num+"天"
        //点击购买
        propBinding.actionButton.clickWithTrigger{
            // The quantity is passed as the raw text of titleText. If paymentType is null,
            // payList[0] is used instead.
            goods?.also {goods ->
                any?.also { any ->
                    buyGoodsListen.invoke(goods.id,any.paymentType?: payList[0],propBinding.titleText.text.toString(),any)
                }
            }
        }
        // This runs after the goods.give check above, so showGiveButton can hide the give text
        // but never shows it for goods that cannot be given.
        if(!showGiveButton) {
            propBinding.shoppingGiveText.setGone()
        }else if(goods?.give==1){
            propBinding.shoppingGiveText.setVisible()
        }
        //规则按钮的显示隐藏
        if (goods?.remark.isNullOrBlank()){
            propBinding.ivPropRule.setGone()
        }else{
            propBinding.ivPropRule.setVisible()
        }
        //点击赠送
        propBinding.shoppingGiveText.clickWithTrigger{
            // The give callback fires only when paymentType is set. Both values go through
            // toInt(), so each must be numeric text.
            any.paymentType?.also {
                goodsGiveListen(propBinding.titleText.text.toString().toInt(),it.toInt())
            }
        }
        //点击钻石余额 跳转充值
        propBinding.labelOne.clickWithTrigger{
            // Tapping the balance label asks BaseManager to run the jump-to-recharge function,
            // with no argument.
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE,null)
        }
        var chargePriceFinal=chargePrice
        var honourPriceFinal=honourPrice
        //点击减法

        propBinding.imageTwo.setOnClickListener {
            // The minus handler never takes the quantity below 1. For example, with a unit price
            // of 30.0 and a quantity of 3, afterNum is 2 and cash is 60, which is shown through
            // MoneyFormatter because it is not above 10000.
            val buyNum = propBinding.titleText.text.toString().toInt()
            propBinding.imageTwo.setImageResource(R.drawable.MINUS_ICON)
            if (buyNum != 1) {
                val afterNum: Int = buyNum - 1
                // 构建总价
                val cash: BigDecimal= BigDecimal(chargePriceFinal).multiply(
                    BigDecimal(afterNum)
                )
                if (cash > BigDecimal("10000")) {
                    val scaledDecimalStr: String =
                        NumberFormatUtils.formatDecimal(
                            cash
                        )
                    propBinding.captionText.text =
                        String.format(
                            "%sw",
                            scaledDecimalStr
                        )
                } else {
                    propBinding.captionText.text = MoneyFormatter.format(cash.toString())
                }
                // 构建爱心值
                val honour: BigDecimal= BigDecimal(honourPriceFinal).multiply(
                    BigDecimal(afterNum)
                )
                if (honour > BigDecimal("10000")) {
                    val honourStr =
                        NumberFormatUtils.formatDecimal(
                            honour
                        )
                    propBinding.textOne.text = String.format(
                        "%sw",
                        honourStr
                    )
                } else {
                    propBinding.textOne.text = MoneyFormatter.format(honour.toString())
                }
                // The quantity is written last, so the next click reads the updated value.
                propBinding.titleText.text = afterNum.toString()
            }
        }
        propBinding.imageOne.setOnClickListener {
            // 购买数量+1
            var buyNum = propBinding.titleText.text.toString().toInt()
            // The quantity is capped at 999. A click at 999 shows a toast and leaves the quantity
            // and totals unchanged.
            if (buyNum == 999) {
                ToastUtils.show("已超出商品最大量")
            } else {
                buyNum++
                // 构建总价  原价X数量
                val cash: BigDecimal= BigDecimal(chargePriceFinal).multiply(
                    BigDecimal(buyNum)
                )
                if (cash > BigDecimal("10000")) {
                    propBinding.captionText.text = String.format("%sw", NumberFormatUtils.formatDecimal(cash))
                } else {
                    propBinding.captionText.text = MoneyFormatter.format(cash.toString())
                }
                // 构建爱心值
                val honour: BigDecimal= BigDecimal(honourPriceFinal).multiply(
                    BigDecimal(buyNum)
                )
                if (honour > BigDecimal("10000")) {
                    propBinding.textOne.text = String.format("%sw", NumberFormatUtils.formatDecimal(honour))
                } else {
                    propBinding.textOne.text  = MoneyFormatter.format(honour.toString())
                }
                propBinding.titleText.text = buyNum.toString()
            }
        }
        //选择钱包类型
        propBinding.rightContainer.clickWithTrigger{
            propBinding.iconFirst.setImageResource(R.drawable.ICON_UNSELECTED)
            propBinding.iconSecond.setImageResource(R.drawable.ICON_SELECTED)
            any.paymentType="3"
        }
        propBinding.leftContainer.clickWithTrigger{
            propBinding.iconFirst.setImageResource(R.drawable.ICON_SELECTED)
            propBinding.iconSecond.setImageResource(R.drawable.ICON_UNSELECTED)
            any.paymentType="2"
        }
        //点击规则 显示规则弹窗
        propBinding.ivPropRule.setOnClickListener {
            // The rule dialog shows the goods remark, falling back to empty text.
            DialogLauncher.showConfirmDialog(context,"我知道了",goods?.remark?:"","说明")
        }
        // The balance request is made last, after every listener is attached.
        accountCash()
    }

    /**
     * 获取用户当前余额
     */
    private fun accountCash(){
        // The callback writes diamond into labelOne and honor into textTwo. Each value above 10000
        // is formatted with a "w" suffix, using formatNumber for diamond and formatDecimal for
        // honor.
        UserApi.getAccountCash { userAccountCash ->
            userAccountCash.also {
                if (it.diamond> 10000) {
                    val strDiamond = NumberFormatUtils.formatNumber(it.diamond.toLong())
                    propBinding.labelOne.text = "${strDiamond}w"
                } else {
                    propBinding.labelOne.text = it.diamond.toString()
                }
                if (it.honor.compareTo(BigDecimal(10000)) > 0){
                    val honorStr = NumberFormatUtils.formatDecimal(it.honor)
                    propBinding.textTwo.text = "${honorStr}w"
                }else{
                    propBinding.textTwo.text = it.honor.toString()
                }
            }
        }
    }
}
