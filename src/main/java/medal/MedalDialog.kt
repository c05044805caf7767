/*
 * Shows a bottom dialog listing the users who earned one medal, chosen by medalId. initView wires
 * a load-more adapter, fills the header from the medal detail the view model already holds, and
 * starts the first query. Each batch delivered through medalUsers is submitted to the adapter, and
 * the id of its last user becomes the cursor for the next query. A lastUserId of 0 marks the first
 * page, which replaces the list instead of extending it.
 */
package medal

import android.content.DialogInterface
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ItemBinding
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.base.dialog.BottomMvvmDialog
import com.melnovel.common.entity.medal.MedalUser
import com.melnovel.common.viewmodel.MedalVM
import app.image.ImageUtils

class MedalDialog : BottomMvvmDialog<MedalVM, ItemBinding> {

    /**
     * Goods id of the medal shown; it stays 0 when the no-argument constructor is used.
     */
    private var medalId: Long = 0L
    /**
     * Paging cursor: 0 before any batch arrives, then the id of the last user in the newest
     * non-empty batch.
     */
    private var lastUserId: Int = 0

    private val adapter: MedalUserAdapter = MedalUserAdapter()

    constructor() : super()

    constructor(medalId : Long) : this() {
        this.medalId = medalId
    }

    /**
     * Colors the whole string, from index 0 to its length, with a single #FE63AE span.
     */
    private fun highlightCount(count: String): SpannableString {
        return SpannableString(count).apply {
            val highlightColor = Color.parseColor("#FE63AE")
            setSpan(ForegroundColorSpan(highlightColor), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) :ItemBinding{
        return ItemBinding.inflate(inflater)
    }

    override fun loadData() {

    }

    override fun onShow(dialog: DialogInterface?) {

    }

    /**
     * Builds the second line from three pieces so that only the number is highlighted; e.g. a
     * quantity of 12 gives the fixed prefix, a colored "12" and the fixed suffix.
     */
    fun showHeader(title : String, quantity : Int, icon : String) {
        viewBinding.textOne.text = title
        val textTwo = SpannableStringBuilder().apply {
            append("已有")
            append(highlightCount(quantity.toString()))
            append("人获得")
        }
        viewBinding.textTwo.text = textTwo
        ImageUtils.load(requireContext(), icon, viewBinding.ivBadgeIcon)
    }

    fun submitUsers(users: List<MedalUser>) {
        // Only the first page goes through setNewItem; every later page goes through setItem.
        if (lastUserId == 0) {
            adapter.setNewItem(users)
        } else {
            adapter.setItem(users)
        }
    }

    override fun initView() {
        adapter.setLoadMoreTextColor(Color.parseColor("#FFFFFF"))
        adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                mViewModel.queryMedalUserRecord(medalId, lastUserId)
            }
        })
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The header is filled only if medalDetail already holds a value and an entry's goodsId
        // matches medalId; if several entries match, the last one wins.
        val detail = mViewModel.medalDetail.value
        detail?.medalList?.forEach {
            if (it.goodsId == medalId)
                showHeader(it.title, it.unlockUserNum, it.smallImg)
        }

        mViewModel.medalUsers.observe(this) {
            submitUsers(it)
            // An empty batch is still passed to submitUsers, but it leaves lastUserId unchanged.
            if (it.isEmpty()) {
                return@observe
            }
            lastUserId = it.last().id
        }
        // The first request uses lastUserId, which is 0 on a fresh dialog, so the first page is
        // requested.
        mViewModel.queryMedalUserRecord(medalId, lastUserId)
    }
}
