/*
 * Shows the user's promotion income as a header of totals plus a paged list of invited users, each
 * of which may have its own invitees. initPresenter sets up the list, then sends two requests. The
 * stats response fills the header and the inviter. The page response is turned into top-level rows
 * (type 1) that go to showData, while each row's sub-invitees (type 2) are cached in
 * childInvitesByUser. Tapping a row's expand control inserts those cached rows under it or removes
 * them again, and onLoadMore requests the next page after the last loaded row.
 */
package com.melnovel.mine.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.adapter.MyIncomeAdapter
import com.melnovel.mine.dialog.InComeListDialog
import com.melnovel.mine.dialog.MyInviteDialog
import com.melnovel.mine.entity.InviteInfo
import com.melnovel.mine.entity.MyInviterEntity
import com.melnovel.mine.entity.PromotionEntity
import com.melnovel.mine.entity.StatIncomeEntity
import app.api.ApiService
import app.base.BaseRecyclerActivity
import app.http.RequestBodies.formatBody
import app.http.ResultCallback
import com.MelnoVel.app.R
import app.ui.binding.RecyclerPageBinding
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.math.RoundingMode
import okhttp3.RequestBody

@ARouter(path = "/module_mine/MyInComeActivity")
class MyInComeActivity : BaseRecyclerActivity<InviteInfo, RecyclerPageBinding>() {

    /**
     * Built from retrofit on first use, which happens during the first request in initPresenter.
     */
    private val api: ApiService by lazy {
        retrofit.createService(ApiService::class.java)
    }

    /**
     * Set only by the stats response. While it is null, priceView stays hidden or does nothing
     * when clicked.
     */
    private var inviter: MyInviterEntity? = null
    /**
     * Keyed by the parent row's userId and holds only non-empty lists. A later page with the same
     * user replaces the entry, and entries are never removed, so collapsing and expanding again
     * reuses them.
     */
    private val childInvitesByUser = mutableMapOf<Long, List<InviteInfo>>()

    override fun createBinding(): RecyclerPageBinding = RecyclerPageBinding.inflate(layoutInflater)

    override fun initViews() {
        viewBinding?.apply {
            iconView.clickWithTrigger {
                finish()
            }
            titleView.clickWithTrigger {
                WebActivity.start(this@MyInComeActivity, "https://protocol.example/h5_lnik.html?id=42", "收益说明", true)
            }
            // Copies whatever countView shows, which loadStatIncome sets to the invite code.
            coverView.clickWithTrigger(block = InviteCodeCopyListener(this, this@MyInComeActivity))
            priceView.clickWithTrigger {
                inviter?.also {
                    XPopup.Builder(this@MyInComeActivity).dismissOnBackPressed(false).hasShadowBg(false).isDestroyOnDismiss(true)
                        .asCustom(MyInviteDialog(this@MyInComeActivity, it)).show()
                }
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = (adapter as MyIncomeAdapter).data[position]
            val dialog = InComeListDialog(this@MyInComeActivity, bean)
            XPopup.Builder(this).dismissOnBackPressed(false).enableDrag(false).asCustom(dialog).show()
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = (adapter as MyIncomeAdapter).data[position]
            when (view.id) {
                R.id.pi -> {
                    RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                        .withInt("userId", item.userId.toInt())
                        .navigation(this)
                }

                R.id.F5 -> {
                    // The flag flips and the row redraws even when no cached children exist; in
                    // that case expanding inserts nothing.
                    item.isExpand = !item.isExpand
                    adapter.notifyItemChanged(position)
                    if (item.isExpand) {
                        // Children go directly below the parent, at position + 1, in cached order.
                        childInvitesByUser[item.userId]?.also { adapter.addData(position + 1, it) }
                    } else {
                        // Collapse: drop the child rows that belong to this inviter
                        val data = mutableListOf<InviteInfo>()
                        for (invite in (adapter as MyIncomeAdapter).data) {
                            // Keeps every parent row and any child whose inviterId differs. For
                            // example, collapsing user 7 drops only type 2 rows with inviterId 7.
                            if (invite.type == 1 || invite.inviterId != item.userId)
                                data.add(invite)
                        }
                        // The list is replaced only when something was actually removed.
                        if (adapter.data.size != data.size) {
                            adapter.setNewData(data)
                        }
                    }
                }
            }
        }
    }

    override fun initPresenter(bundle: Bundle?) {
        super.initPresenter(bundle)
        // The footer gets linear layout params before the list is initialised.
        viewBinding?.footerLayout?.also {
            it.layoutParams = createLinearLayoutParams()
        }

        // The list must exist before either request, because their callbacks write into it.
        initRecyclerView()
        loadStatIncome()
        loadPromotions()
    }

    override fun createAdapter(): BaseMultiAdapter<InviteInfo> = MyIncomeAdapter(this, mutableListOf())

    override fun createRecyclerView(): RecyclerView = viewBinding?.recyclerView ?: RecyclerView(this)

    override fun getEmptyView(): View {
        return LayoutInflater.from(this).inflate(R.layout.E2, window.decorView as ViewGroup, false).apply {
            // Tapping g5 in the empty view closes the screen.
            findViewById<RelativeLayout>(R.id.g5).clickWithTrigger {
                finish()
            }
        }
    }

    override fun onLoadMore() {
        loadPromotions()
    }

    /**
     * Treats the input as hundredths and rounds half-up to two decimals. Values above 9999 are
     * shown in ten-thousands with a "w" suffix. For example, 1234567 becomes 12345.67, then 1.23w;
     * 999900 stays 9999.00.
     */
    private fun formatAmount(bigDecima: BigDecimal): String {
        val divide = bigDecima.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
        return if (divide > BigDecimal.valueOf(9999)) "${divide.divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP)}w" else "$divide"
    }

    private fun loadStatIncome() {
        addSubscription(
            HttpHelper.Builder.builder(api.getPromotionStats()).callback(object :
                ResultCallback<BaseEntity<StatIncomeEntity>>() {
                @SuppressLint("SetTextI18n")
                override fun onData(base: BaseEntity<StatIncomeEntity>) {
                    // A response without data leaves the header unchanged.
                    base.data?.also { self ->
                        inviter = self.myInviter
                        viewBinding?.also {
                            it.countView.text = self.inviterCode
                            it.timeView.text = "+${formatAmount(self.totalIncome)}"
                            it.subtitleView.text = "+${formatAmount(self.todayIncome)}"
                            it.moreView.text = "我的邀请 ${self.totalInviteCount}"

                            it.priceView.isVisible = inviter != null
                        }
                    }
                }
            }).toSubscribe()
        )
    }

    /**
     * Cursor paging: lastId is -1 while the list is empty, otherwise the id of the row currently
     * last in adapter.data. Each request asks for 10 rows.
     */
    private fun buildPageRequestBody(): RequestBody {
        val params = hashMapOf<String, Any>().apply {
            adapter.data.apply {
                if (isNotEmpty()) {
                    last().also {
                        put("lastId", it.id)
                    }
                } else {
                    put("lastId", -1)
                }
            }
            put("pageSize", 10)
        }
        return formatBody(params)
    }

    private fun loadPromotions() {
        addSubscription(
            HttpHelper.Builder.builder(api.listPromotions(buildPageRequestBody()))
                .callback(object : ResultCallback<BaseEntity<MutableList<PromotionEntity>>>() {
                    override fun onData(base: BaseEntity<MutableList<PromotionEntity>>) {
                        // A null or empty page still calls showData, with an empty list, rather
                        // than being skipped.
                        if (base.data.isNullOrEmpty()) {
                            showData(mutableListOf())
                        } else {
                            base.data?.apply {
                                applyPromotions(this)
                            }
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * Each entity becomes one visible type 1 row. Its inviteList becomes type 2 rows that are
     * cached, not shown, until the parent is expanded.
     */
    private fun applyPromotions(entities: MutableList<PromotionEntity>) {
        val invites = mutableListOf<InviteInfo>()
        for (entity in entities) {
            invites.add(
                InviteInfo(
                    id = entity.id,
                    inviterId = entity.inviterId,
                    userId = entity.userId,
                    userName = entity.userName,
                    userPhoto = entity.userPhoto,
                    totalRechargeAmount = entity.totalRechargeAmount,
                    rebatePercent = entity.rebatePercent,
                    bindTime = entity.bindTime,
                    type = 1
                )
            )
            mutableListOf<InviteInfo>().also { childInvites ->
                for (childInvite in entity.inviteList) {
                    childInvites.add(
                        InviteInfo(
                            id = childInvite.id,
                            inviterId = childInvite.inviterId,
                            userId = childInvite.userId,
                            userName = childInvite.userName,
                            userPhoto = childInvite.userPhoto,
                            totalRechargeAmount = childInvite.totalRechargeAmount,
                            rebatePercent = childInvite.rebatePercent,
                            bindTime = childInvite.bindTime,
                            type = 2
                        )
                    )
                }

                // Empty child lists are not stored, so an older entry for the same user would
                // survive.
                if (childInvites.isNotEmpty()) {
                    childInvitesByUser[entity.userId] = childInvites
                }
            }
        }
        // New rows go through showData with the paging state, and every new row starts collapsed.
        showData(invites)
    }
}
