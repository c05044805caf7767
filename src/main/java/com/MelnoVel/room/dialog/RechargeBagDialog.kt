/*
 * Shows a full-screen offer for a recharge bag and starts payment when the offer is tapped.
 * onCreate calls render, which binds the layout and sets the content area to buy and the cover to
 * close. When data is present, render fills a three-column award grid, a GIF poster, a
 * struck-through original price and the offer price. With null data the views stay unfilled and a
 * buy tap returns without dismissing.
 */
package com.melnovel.room.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ItemCardBinding
import app.constants.FunType
import app.image.ImageLoader2
import com.melnovel.common.entity.PopRechargeEntity
import com.melnovel.room.adapter.RechargeAwardAdapter
import com.lxj.xpopup.impl.FullScreenPopupView
import pay.PayRequest
import com.MelnoVel.app.R

/**
 * @功能：充值
 */
@SuppressLint("ViewConstructor")
class RechargeBagDialog(context: Context, data: PopRechargeEntity?) : FullScreenPopupView(context) {

    var data: PopRechargeEntity? = data
    private lateinit var binding: ItemCardBinding

    /**
     * Returns when data or its award list is null or empty, so the force-unwraps below hold on
     * this path.
     */
    private fun populateBagAwards() {
        if(data?.bagAwardList.isNullOrEmpty()) {
            return
        }
        val mContext = context
        val linearLayoutManager = GridLayoutManager(mContext, 3)
        binding.list.layoutManager = linearLayoutManager
        var adapter   = RechargeAwardAdapter(data!!.bagAwardList!!.toMutableList())
        binding.list.adapter = adapter
        adapter.setNewData(data!!.bagAwardList!!)
    }

    private fun onBuyClick(view: View) {
        val entity = data ?: return
        // The price is multiplied by 100 and truncated to a whole number before it becomes a
        // string, so a bagPrice of 6 is sent as "600".
        PayRequest.create().setPrice((entity.bagPrice * 100).toLong().toString())
                .setBagId(entity.bagId)
                .setFunType(FunType.FUN_TYPE_RECHARGE_JUMP_TO_PAYMENT)
                .start(context)
        // The dialog closes as soon as the payment request has started.
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun render() {
        binding = ItemCardBinding.bind(popupImplView)
        binding.contentLayout.setOnClickListener(this::onBuyClick)
        binding.cover.setOnClickListener(this::onCloseClick)

        val entity = data
        if(entity != null){
            if(!entity.bagAwardList.isNullOrEmpty()) {

                populateBagAwards()

            }
            if (!entity.imgUrl.isNullOrBlank()) {
                ImageLoader2.loadGif(context, entity.imgUrl, binding.poster)
            }
            binding.subtitleText.text = "原价${entity.primaryPrice}元"
            // The strike-through flag is OR-ed in, so the paint flags already set on the view are
            // kept.
            binding.subtitleText.paintFlags = binding.subtitleText.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG )
            binding.titleText.text = "充值${entity.bagPrice}元"
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recharge_bag
    }

    override fun onCreate() {
        super.onCreate()
        // render runs after super.onCreate, because it binds to popupImplView.
        render()
    }

    override fun onShow() {
        super.onShow()
    }
}
