/*
 * Popup that shows a lucky-draw result from a DoLuckyDrawEntity. data must be set before the popup
 * asks for its layout id. Type 1 inflates the money layout and shows ￥ with num. Every other type
 * inflates the prize layout; types 3 and 4 also fill in a shell or shrimp icon and the count.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.melnovel.common.entity.wheel.DoLuckyDrawEntity
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R

class WheelphoneResultView(context: Context):CenterPopupView(context) {
    lateinit var data: DoLuckyDrawEntity

    override fun getImplLayoutId(): Int {
        // The layout is chosen from data.type, so reading it here throws if data was not assigned
        // first. Any type other than 1 gets the prize layout.
        return if(data.type == 1)R.layout.dialog_wheel_result_money else R.layout.dialog_wheel_result_prize
    }

    override fun onCreate() {
        super.onCreate()
        val okView = findViewById<TextView>(R.id.tv_ok)
        val icon = findViewById<ImageView>(R.id.iv_icon)
        val num = findViewById<TextView>(R.id.tv_num)
        val money = findViewById<TextView>(R.id.tv_money)

        // The OK button only dismisses; no result is passed back to the caller.
        okView.clickWithTrigger {
            dismiss()
        }

        // Types other than 1, 3 and 4 leave the inflated layout as it is, with only the OK button
        // wired.
        when(data.type){
            1->{
                money.text = "￥${data.num}"
            }
            3->{
                icon.setImageResource(R.drawable.ic_wheel_shell)
                num.text = "贝壳x${data.num}"
            }
            4->{
                icon.setImageResource(R.drawable.ic_wheel_shrimp)
                num.text = "虾米x${data.num}"
            }
        }
    }
}
