/*
 * Shows a reward result popup whose layout and contents depend on data.type. Both data and
 * callback must be assigned before the popup is created, because getImplLayoutId reads data.type
 * and onCreate reads both. Type 1 shows a cash amount. Types 3 and 4 show a fixed icon with a name
 * and count. Any other type keeps the gift layout as inflated.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.melnovel.common.entity.IphoneResultEntity
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R

class IphoneResultView(context: Context): CenterPopupView(context) {

    lateinit var data: IphoneResultEntity

    private lateinit var btnClose: TextView
    private lateinit var txtMoney: TextView
    private lateinit var imgGift: ImageView
    private lateinit var txtGiftName: TextView

    lateinit var callback: IphoneResultCallback

    /**
     * Only type 1 selects the cash layout; every other value, including 3 and 4, uses the gift
     * layout.
     */
    override fun getImplLayoutId(): Int {
        return if (data.type == 1) {
            R.layout.dialog_iphone_result_cash
        } else {
            R.layout.dialog_iphone_result_gift
        }
    }

    override fun onCreate() {
        btnClose = findViewById(R.id.btn_close)
        txtMoney = findViewById(R.id.txt_money)
        imgGift = findViewById(R.id.img_gift)
        txtGiftName = findViewById(R.id.txt_giftName)

        // The close handler only calls the callback and does not dismiss here, so closing the
        // popup is left to the callback.
        btnClose.clickWithTrigger {
            callback.onResult()
        }

        when(data.type) {
            1 -> {
                // For example, num 50 shows "￥50".
                txtMoney.text = "￥${data.num}"
            }
            3 -> {
                imgGift.setImageResource(R.drawable.ic_shell)
                txtGiftName.text = "贝壳x${data.num}"
            }
            4 -> {
                imgGift.setImageResource(R.drawable.ic_shrimp)
                txtGiftName.text = "虾米x${data.num}"
            }
        }
        // The base onCreate runs after the views are filled, not before as in the other popups
        // here.
        super.onCreate()
    }

    interface IphoneResultCallback {
        fun onResult()
    }
}
