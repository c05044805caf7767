/*
 * Lets the user choose a preset recharge amount or type one, then checks today's limit, opens a
 * payment-method dialog and either recharges from balance or hands off to an external payment
 * call. The `amount` field is the shared state. It is written by the text watcher, by preset item
 * clicks and by the first config load. It is read by the submit button, the payment dialog and
 * submitRecharge. Control runs from the button to showRechargeConfirm, then showPaymentDialog,
 * then submitRecharge or BaseManager. onResume refreshes the balance every time, but it fills the
 * preset list only once.
 */
package com.melnovel.mine.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.dialog.PayMethodDialog
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.RechargeEntity
import com.melnovel.common.event.RechargeEvent
import com.melnovel.common.utils.NumberFormatter
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.gyf.immersionbar.ImmersionBar
import app.account.callback.UserApi
import album.RechargeAdapter
import app.base.BaseActivity
import app.ui.binding.EditPanelBinding
import app.account.UserCenterView
import app.constants.FunType
import app.image.ImageLoader2
import media.SvgaLoader
import com.MelnoVel.app.R
import app.room.callback.RoomCallback
import room.ChatRoomService
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import app.json.setInvisible
import app.json.setVisible

@ARouter(path = "/module_mine/RechargeActivity")
class RechargeActivity : BaseActivity<EditPanelBinding>() {

    private var adapter: RechargeAdapter? = null
    /**
     * Holds the amount as text. The button refuses null or empty values, so later reads use `!!`
     * only after that check has passed.
     */
    private var amount: String? = null
    /**
     * Keeps a later onResume from replacing the list and undoing the user's current choice.
     */
    private var firstLoad = true

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RechargeActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Server outcomes arrive through reused UserCenterView callbacks. showEmpty signals success
     * and posts RechargeEvent for other subscribers. onLoadMoreEnd signals that identity
     * verification is needed first.
     */
    private fun submitRecharge() {
        UserApi.getInstance()?.rechargeBalance(amount!!, object : UserCenterView {
            override fun showEmpty() {
                EventBus.getDefault().post(RechargeEvent())
                ToastUtils.show("充值成功")
            }

            // Real-name verification is required before recharging
            override fun onLoadMoreEnd() {
                super.onLoadMoreEnd()
                // The cancel button only closes the dialog. The commit button opens the
                // verification screen.
                CommonDialog.Builder(this@RechargeActivity)
                    .setTopTitle("温馨提示")
                    .setTitle("根据相关规定，兑换贝壳必须进行实名认证")
                    .setCancelText("取消")
                    .setCommitText("去实名")
                    .setListener(object : CommonDialog.DialogListener {
                        override fun cancel() {}

                        override fun commit() {
                            RouterManager.getInstance().build("/module_mine/VerifyPreActivity").navigation(this@RechargeActivity)
                        }
                    })
                    .getDialog()
                    .show()
            }
        })
    }

    private fun showPaymentDialog() {
        // The dialog receives the amount and reports the chosen channel code back through the pay
        // listener.
        val dialog = PayMethodDialog(this, amount!!)

        dialog.setPayListener { channelCode ->
            if (channelCode == 3) {
                submitRecharge()
            } else {
                // The amount is sent in hundredths, so "12" becomes 12 * 100 = 1200. The channel
                // code is sent as a string, and 1 and 0 are passed through as given.
                BaseManager.getInstance().callFunction(
                    FunType.FUN_TYPE_JUMP_TO_PAYMENT,
                    listOf(
                        channelCode.toString(),
                        BigDecimal.valueOf(amount!!.toLong() * 100),
                        1,
                        0
                    )
                )
            }
        }

        dialog.show()
    }

    private fun loadAccountInfo() {
        // The query fills the title with the truncated diamond count, followed by its unit label.
        ChatRoomService.getInstance()?.cashAccountWithDialog(
            false,
            object : RoomCallback {
                override fun queryAccountCash(data: AccountCashEntity) {
                    viewBinding.titleView.text = NumberFormatter.formatCountTruncated(data.diamond) + " 贝壳"
                }
            })
    }

    private fun showRechargeConfirm() {
        // When the limit check calls showToast, its message is shown in a confirm dialog, and
        // committing still continues to payment. When it calls hideEmpty, the code goes straight
        // to payment.
        UserApi.getInstance()?.requestTodayRechargeLimit(object : UserCenterView {
            override fun showToast(message: String) {
                CommonDialog.Builder(this@RechargeActivity)
                    .setTopTitle("温馨提示")
                    .setTitle(message)
                    .setCancelText("取消")
                    .setCommitText("充值")
                    .setListener(object : CommonDialog.DialogListener {
                        override fun commit() {
                            showPaymentDialog()
                        }
                    })
                    .getDialog()
                    .show()
            }

            override fun hideEmpty() {
                showPaymentDialog()
            }
        })
    }

    override fun createBinding(): EditPanelBinding {
        return EditPanelBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewBinding.labelView.clickWithTrigger {
            WebActivity.start(
                this,
                "https://terms.example/recharge.html",
                "充值协议"
            )
        }
        // Keeps `amount` in step with the typed text. Typing takes priority over a preset choice.
        viewBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                // This is written even when the text is empty, so clearing the field also clears
                // the amount.
                amount = text

                // A typed amount replaces any preset selection
                if (text.isNotEmpty()) {
                    adapter?.getAllItem()?.let {
                        for (item in it) {
                            item.isSelect = false
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
        viewBinding.shapeButton.clickWithTrigger {
            // Blocks the limit check and payment dialogs until some amount is set.
            if (amount.isNullOrEmpty()) {
                ToastUtils.show("请输入提现金额")
            } else {
                showRechargeConfirm()
            }
        }
    }

    override fun initData() {}

    override fun initPresenter(savedInstanceState: Bundle?) {
        setupToolbar(viewBinding.layoutTop.toolbar, "充值")

        adapter = RechargeAdapter(this)

        viewBinding.recyclerView.adapter = adapter
        // Name, avatar and decoration all come from the cached user info. If nothing is cached,
        // the name and avatar are simply null.
        val user = UserInfoCache.getCachedUserInfo()
        viewBinding.badgeView.text = user?.name
        ImageLoader2.loadCircle(this, UserInfoCache.getCachedUserInfo()?.newAvatar, imageView = viewBinding.imageView)
        val currentUser = UserInfoCache.getCachedUserInfo()
        // A blank decoration hides the SVGA view but keeps its layout space. Otherwise the
        // animation loads and the view is shown.
        if (currentUser?.decoration.isNullOrBlank()) {
            viewBinding.svgaImageView.setInvisible()
        } else {
            SvgaLoader.getInstance().with(this).load(UserInfoCache.getCachedUserInfo()?.decoration).into(viewBinding.svgaImageView)
            viewBinding.svgaImageView.setVisible()
        }
        ImmersionBar.with(this).statusBarColor(R.color.BAR_COLOR).statusBarDarkFont(true).init()

        adapter?.setOnItemClickListener(object : OnItemClickListener<RechargeEntity.RechargeData> {
            override fun onItemClick(view: View, item: RechargeEntity.RechargeData, position: Int) {
                // Clears every flag first, so only the clicked item ends up selected.
                val itemList = adapter!!.getAllItem()
                for (i in itemList.indices) {
                    itemList[i].isSelect = false
                }

                // This must run before `amount` is set below. setText("") fires afterTextChanged,
                // which writes an empty amount. Setting the amount afterwards keeps the item's
                // value. For example, clicking an item worth 30 leaves `amount` as "30", not "".
                viewBinding.inputField.setText("")
                amount = item.amount.toString()
                item.isSelect = true
                adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the balance is refreshed after returning from payment or
        // verification.
        loadAccountInfo()

        UserApi.getInstance()?.requestRechargeConfig(object : UserCenterView {
            override fun showRecharge(data: RechargeEntity) {
                super.showRecharge(data)
                // Only the first load preselects the first option
                if (firstLoad) {
                    val recharge = data.list
                    val first = recharge?.firstOrNull()
                    first?.isSelect = true
                    amount = first?.amount?.toString()
                    adapter?.setNewItem(data.list!!)
                }
                // This is cleared even when the list was empty, so later responses never fill the
                // adapter.
                firstLoad = false
            }
        })
    }

}
