/*
 * Shows an attached popup that lists gift quantities, largest num first. Picking one reports it to
 * the listener and closes the popup, and every call to dismiss also reports onDismiss.
 */
package com.melnovel.room.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShapeListBinding
import com.melnovel.common.entity.GiftNumEntity
import com.melnovel.room.adapter.GiftNumAdapter
import com.lxj.xpopup.core.AttachPopupView
import com.MelnoVel.app.R

class BoxLotteryNumDialog(
    var mContext: Context,
    var giftNumList: List<GiftNumEntity>,
    private var block: GiftNumListener
) : AttachPopupView(mContext) {

    private lateinit var binding: ShapeListBinding
    private var adapter: GiftNumAdapter? = null


    /**
     * onDismiss runs after the base dismiss on every call, including the one made after a
     * selection.
     */
    override fun dismiss() {
        super.dismiss()
        block.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.shape_list
    }

    override fun onCreate() {
        super.onCreate()
        binding = ShapeListBinding.bind(popupImplView)
        // The selection is reported before dismiss, so onGiftNumSelected always precedes
        // onDismiss.
        adapter = GiftNumAdapter {
            block.onGiftNumSelected(it)
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        //排序
        adapter?.setNewData(giftNumList.sortedWith(NumDescComparator()))
    }

    /**
     * The arguments are swapped for descending order, e.g. nums 1, 10, 99 sort to 99, 10, 1; equal
     * nums keep their input order because sortedWith is stable.
     */
    class NumDescComparator : Comparator<GiftNumEntity> {
        override fun compare(l: GiftNumEntity, r: GiftNumEntity): Int {
            return compareValues(r.num, l.num)
        }

    }
}
