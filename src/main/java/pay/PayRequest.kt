package pay

import android.content.Context
import app.constants.FunType
import com.melnovel.common.base.BaseManager
import com.melnovel.common.dialog.PayMethodDialog
import java.math.BigDecimal

/**
 * Pays for one recharge bag: the user picks WeChat or Alipay in PayMethodDialog, then the pay function
 * (funType) gets (channel, amount, bag id). The amount is in hundredths of a yuan, as the pay calls take
 * it; the dialog shows it in yuan.
 */
class PayRequest private constructor() {
    private var amount: String = "0"
    private var bagId: Int = 0
    private var funType: FunType = FunType.FUN_TYPE_RECHARGE_JUMP_TO_PAYMENT

    fun setPrice(price: String) = apply { amount = price }

    fun setAmount(amount: String) = apply { this.amount = amount }

    fun setBagId(bagId: Int) = apply { this.bagId = bagId }

    fun setFunType(funType: FunType) = apply { this.funType = funType }

    fun start(context: Context) {
        val yuan = BigDecimal(amount).movePointLeft(2).stripTrailingZeros().toPlainString()
        val dialog = PayMethodDialog(context, yuan, 2)
        dialog.setPayListener { channel ->
            BaseManager.getInstance().callFunction(funType, listOf(channel.toString(), amount, bagId))
        }
        dialog.show()
    }

    fun send(context: Context) = start(context)

    companion object {
        @JvmStatic
        fun create(): PayRequest = PayRequest()

        @JvmStatic
        fun getInstance(): PayRequest = PayRequest()
    }
}
