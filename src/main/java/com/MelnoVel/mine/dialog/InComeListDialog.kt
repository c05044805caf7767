/*
 * Shows one invited user's details and a paged list of that user's recharge records in a centered
 * popup. onCreate fills the header from the InviteInfo passed in, attaches an InComeListAdapter
 * and requests the first page. Each response goes to renderInvites, which replaces or extends the
 * adapter's rows and advances the PageState, and the adapter's load-more listener calls
 * loadInvites again. The next page is keyed by the id of the last row already shown, with 10 rows
 * per page. Requests are collected in a CompositeSubscription that is cleared on detach.
 */
package com.melnovel.mine.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.api.ApiService
import app.http.RequestBodies
import app.http.ResultCallback
import manager.RxManager
import rx.subscriptions.CompositeSubscription
import app.paging.PageState
import com.MelnoVel.app.R
import app.ui.binding.RecyclerHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.adapter.InComeListAdapter
import com.melnovel.mine.entity.BeInviteRechargeEntity
import com.melnovel.mine.entity.InviteInfo
import com.lxj.xpopup.core.CenterPopupView
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap

@SuppressLint("ViewConstructor")
class InComeListDialog(context: Context, val entity: InviteInfo) : CenterPopupView(context) {

  private var adapter: InComeListAdapter? = null
  private lateinit var binding: RecyclerHeaderBinding
  private val subscriptions = CompositeSubscription()
  /**
   * Only isFirstPage and nextPage are used here; nextPage runs after each full page, so
   * isFirstPage decides whether the adapter's rows are replaced or extended.
   */
  private var paging = PageState()

  override fun getImplLayoutId(): Int = R.layout.dialog_income_list

  override fun onCreate() {
    super.onCreate()
    binding = RecyclerHeaderBinding.bind(popupImplView).apply {
      bindHeader()
    }
    // The adapter must exist before loadInvites runs, because loadInvites reads its rows to build
    // lastId.
    binding.initAdapter()
    loadInvites()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    subscriptions.clear()
  }

  /**
   * 绑定RecyclerView和Adapter
   */
  private fun RecyclerHeaderBinding.initAdapter() {
    adapter = InComeListAdapter()
    recyclerView.adapter = adapter
  }

  /**
   * 初始化加载更多功能
   */
  private fun initLoadMore() {
    adapter?.apply {
      setEnableLoadMore(true)
      // Set up on each render that has rows, so load-more is enabled only after the first page
      // brings data.
      setOnLoadMoreListener(
          { onLoadMore() },
          binding.recyclerView
      )
    }
  }

  /**
   * 加载更多数据
   */
  private fun onLoadMore() {
    loadInvites()
  }

  /**
   * 加载被邀请人的充值记录列表
   */
  private fun loadInvites() {
    val map = HashMap<String, Any>().apply {
      // If the adapter were still null, no lastId would be sent at all; an empty adapter sends -1.
      adapter?.let {
        if (it.data.isEmpty()) {
          put("lastId", -1)
        } else {
          put("lastId", (it.data.lastOrNull() as BeInviteRechargeEntity?)?.id ?: -1L)
        }
      }
      put("pageSize", 10)
      put("userId", entity.userId)
    }
    val subscribe = HttpHelper.Builder.builder(RxManager.getInstance().create(ApiService::class.java).listBeInviteRecharges(RequestBodies.create(map)))
      .callback(object : ResultCallback<BaseEntity<List<BeInviteRechargeEntity>>>() {
        override fun onData(base: BaseEntity<List<BeInviteRechargeEntity>>) {
          base.data?.let {
            renderInvites(it)
          }
        }
      }).toSubscribe()
    subscriptions.add(subscribe)
  }

  /**
   * 渲染充值记录到界面
   *
   * @param invites 充值记录列表数据
   */
  private fun renderInvites(invites: List<BeInviteRechargeEntity>?) {
    // An empty or null first page shows the empty view and skips the load-more setup, while an
    // empty later page falls through to loadMoreEnd.
    if ((invites == null || invites.isEmpty()) && paging.isFirstPage) {
      adapter?.emptyView = createEmptyView()
      return
    }
    initLoadMore()
    if (paging.isFirstPage) {
      adapter?.setNewData(invites)
    } else if (invites != null) {
      adapter?.addData(invites)
    }
    // Read as (size ?: 0) >= 10: a full page of 10 completes this load and advances the page,
    // while for example 7 rows ends paging for good.
    if (invites?.size ?: 0 >= 10) {
      adapter?.loadMoreComplete()
      paging.nextPage()
    } else {
      adapter?.loadMoreEnd(true)
    }
  }

  /**
   * 绑定头部信息
   */
  @SuppressLint("SetTextI18n")
  private fun RecyclerHeaderBinding.bindHeader() {
    Glide.with(context)
      .load(entity.userPhoto)
      .apply(RequestOptions.circleCropTransform())
      .diskCacheStrategy(DiskCacheStrategy.ALL).into(includedBar.avatar)
    includedBar.userName.text = entity.userName
    includedBar.bindTime.text = entity.bindTime
    includedBar.totalRecharge.text = formatAmount(entity.totalRechargeAmount)
    includedBar.rebatePercent.text = "${entity.rebatePercent}%"
    leftIcon.clickWithTrigger { dismiss() }
  }

  /**
   * 格式化金额显示（例如：1000分显示为10.00元）
   *
   * @param rawAmount 原始金额（单位：分）
   * @return 格式化后的金额字符串
   */
  private fun formatAmount(rawAmount: BigDecimal): String {
    // The amount arrives in fen and is turned into yuan with two decimals, rounding half up.
    val amount = rawAmount.divide(
        BigDecimal.valueOf(100),
        2,
        RoundingMode.HALF_UP
    )

    // Values above 9999 are shown in units of ten thousand with a w suffix: 999901 fen becomes
    // 9999.01 and then 1.00w, while 999900 fen stays 9999.00.
    return if (amount > BigDecimal.valueOf(9999)) {
      val inTenThousand = amount.divide(
          BigDecimal.valueOf(10000),
          2,
          RoundingMode.HALF_UP
      )
      "${inTenThousand}w"
    } else {
      amount.toString()
    }
  }

  /**
   * 创建空视图
   *
   * @return 空视图实例
   */
  @SuppressLint("SetTextI18n", "InflateParams")
  private fun createEmptyView(): View {
    val view = LayoutInflater.from(context).inflate(R.layout.view_empty, null)
    view.findViewById<TextView>(R.id.tv_empty).text = "暂无充值记录"
    return view
  }
}
