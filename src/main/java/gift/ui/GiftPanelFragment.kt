/*
 * Shows the gift panel as a four-column grid and reports the gift the user taps. initViews
 * prepares the list and then requests the panel through a lazily created GiftService. The
 * response's gift list is handed to showData. A tap clears the previous selection, marks the new
 * one, and passes the gift to the callback given to the constructor.
 */
package gift.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerFragment2
import app.binding4.RecyclerListBinding4
import app.http.ResultCallback
import chatroom.api.GiftService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.adapter.AIFeedAdapter
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.entity.GiftPanelEntity

class GiftPanelFragment() : BaseRecyclerFragment2<GiftInfoEntity, RecyclerListBinding4>() {

    /**
     * The no-argument constructor keeps this no-op, so a fragment built that way ignores taps.
     */
    private var onItemClick: (GiftInfoEntity) -> Unit = NoOpItemClickListener
    /**
     * A value of -1 means nothing is selected yet.
     */
    private var selectedPosition = -1

    constructor(onClick: (GiftInfoEntity) -> Unit) : this() {
        onItemClick = onClick
    }

    /**
     * The service is created on first use of api, not when the fragment is constructed.
     */
    private val apiLazy: Lazy<GiftService> = lazy(ApiServiceFactory)

    private val api get() = apiLazy.value

    private fun loadGiftPanel() {
        addSubscription(
            HttpHelper.Builder.builder(api.getGiftPanel())
                .callback(object : ResultCallback<BaseEntity<GiftPanelEntity>>() {
                    override fun onData(entity: BaseEntity<GiftPanelEntity>) {
                        // A response with null data leaves the list unchanged.
                        entity.data?.let { data ->
                            showData(data.giftInfos)
                        }
                    }
                })
                .toSubscribe()
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerListBinding4 {
        // This uses the fragment's own layoutInflater and ignores both parameters.
        return RecyclerListBinding4.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initRecyclerView4()
        loadGiftPanel()
    }

    override fun createAdapter(): BaseAdapter<GiftInfoEntity> {
        return AIFeedAdapter(requireContext())
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 4)
    }

    override fun createRecyclerView(): RecyclerView {
        return viewBinding.recyclerView
    }

    fun useRefresh(): Boolean {
        return false
    }

    override fun bindEvents() {
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val rvAdapter = adapter as AIFeedAdapter
            // For example, tapping 2 and then 5 clears item 2 and marks item 5, so only one item
            // stays selected. Tapping 5 again re-marks it and calls the callback again.
            if (selectedPosition > -1) {
                rvAdapter.getData()[selectedPosition].isSelected = false
                rvAdapter.notifyItemChanged(selectedPosition)
            }
            selectedPosition = position

            rvAdapter.getData()[position].isSelected = true;
            rvAdapter.notifyItemChanged(position)
            onItemClick(rvAdapter.getData()[position])
        }
    }


}
