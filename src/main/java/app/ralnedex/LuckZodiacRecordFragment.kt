/*
 * Shows a period's coupon list, switching between the list and an empty placeholder, and offers a
 * button that fetches recall info and opens another screen with it. The view model comes from the
 * activity, so it is shared with the activity and its other fragments. The reward and bonusReward
 * streams both drive the same adapter and views, so whichever emits last decides what is shown.
 * initViews assigns the lateinit view model before it subscribes.
 */
package app.ralnedex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import room.ChatRoomService
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.entity.LuckZodiacRewordEntity
import com.melnovel.common.entity.RecallInfoEntity
import com.melnovel.home.home.ralnedex.LuckZodiacMyCoinAdapter
import com.melnovel.home.home.ralnedex.actionButton
import com.melnovel.home.home.ralnedex.recyclerViewMyCoin
import com.melnovel.home.home.ralnedex.scrollViewEmpty
import ui.binding.ListPanelBinding
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

class LuckZodiacRecordFragment : BaseFragment<ListPanelBinding>() {
    private lateinit var viewModel: LuckZodiacViewModel
    /**
     * The adapter is created lazily on first use, which is when initViews attaches it to the
     * RecyclerView.
     */
    private val coinAdapter by lazy { LuckZodiacMyCoinAdapter() }

    private fun showCoupons(coupon: LuckZodiacRewordEntity) {
        // An empty coupon list hides the RecyclerView and shows the placeholder. Otherwise the
        // adapter is refilled and the placeholder is hidden.
        if (coupon.couponList.isEmpty()) {
            viewBinding.scrollViewEmpty.setVisible()
            viewBinding.recyclerViewMyCoin.setGone()
        } else {
            coinAdapter.setPeriodNo(coupon.periodNo)
            coinAdapter.setNewData(coupon.couponList)
            viewBinding.scrollViewEmpty.setGone()
            viewBinding.recyclerViewMyCoin.setVisible()
        }
    }

    /**
     * Handles the bonus reward stream exactly as showCoupons handles the regular one.
     */
    private fun showBonusCoupons(coupon: LuckZodiacRewordEntity) {
        if (coupon.couponList.isEmpty()) {
            viewBinding.scrollViewEmpty.setVisible()
            viewBinding.recyclerViewMyCoin.setGone()
        } else {
            coinAdapter.setPeriodNo(coupon.periodNo)
            coinAdapter.setNewData(coupon.couponList)
            viewBinding.scrollViewEmpty.setGone()
            viewBinding.recyclerViewMyCoin.setVisible()
        }
    }

    private fun bindViewModel() {

        // The fragment is the lifecycle owner, so updates arrive only while it is started and stop
        // once it is destroyed.
        viewModel.reward.observe(this) {
            showCoupons(it)
        }

        viewModel.bonusReward.observe(this) {
            showBonusCoupons(it)
        }

    }

    override fun bindEvents() {
        viewBinding.actionButton.clickWithTrigger {
            // If the service instance is null, the click does nothing. Otherwise the fetched
            // recall info is passed as the "data" parcelable, and navigation starts from this
            // fragment.
            ChatRoomService.getInstance()?.queryRecallInfo { data: RecallInfoEntity ->
                RouterManager.getInstance().build("/module_mine/MyReturnCodeActivity")
                    .withParcelable("data", data).navigation(this@LuckZodiacRecordFragment)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Scoped to the activity, so the instance outlives this fragment and is shared with the
        // activity.
        viewModel = ViewModelProvider(requireActivity())[LuckZodiacViewModel::class.java]

        viewBinding.recyclerViewMyCoin.adapter = coinAdapter
        this.bindViewModel()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ListPanelBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return ListPanelBinding.inflate(inflater, container, false)
    }
}
