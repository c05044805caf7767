/*
 * Anchored popup listing the preset gift quantities from AppContextHolder.giftNumList in a
 * vertical RecyclerView. Tapping an item reports the quantity to block and then closes the popup.
 */
package com.melnovel.room.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShapeListBinding
import com.melnovel.room.adapter.GiftNumAdapter
import com.lxj.xpopup.core.AttachPopupView
import core.AppContextHolder
import com.MelnoVel.app.R

class GiftSelectNumDialog(var mContext: Context,private var block: GiftNumListener2) : AttachPopupView(mContext){

    private lateinit var binding: ShapeListBinding
    private var adapter: GiftNumAdapter? = null

    /**
     * Every dismissal notifies the listener, so a selection triggers onGiftNumSelected first and
     * onDismiss afterwards.
     */
    override fun dismiss() {
        super.dismiss()
        block.onDismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_gift_select_num

    override fun onCreate() {
        super.onCreate()
        binding = ShapeListBinding.bind(popupImplView)
        adapter = GiftNumAdapter {
            block.onGiftNumSelected(it)
            dismiss()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier selects the dialog's adapter field; a bare adapter inside apply would
            // refer to the RecyclerView's own property.
            adapter = this@GiftSelectNumDialog.adapter
        }
        adapter?.setNewData(AppContextHolder.giftNumList)
    }
}
