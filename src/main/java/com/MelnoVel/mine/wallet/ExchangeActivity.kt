/*
 * Lets the user convert a cash balance into another unit at a fixed one-to-ten ratio, and shows
 * the converted figure as the user types. loadAccountInfo fetches the balance whenever the screen
 * resumes and after each successful conversion. It stores the raw balance string in amount, which
 * the one-tap button later reads to fill the input. Typing in phoneInput drives a text watcher
 * that writes ten times the entered value into nameInput, and the submit button sends the
 * phoneInput text to convertBalance. The conversion callback reports success through showEmpty and
 * asks for identity verification through onLoadMoreEnd.
 */
package com.melnovel.mine.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.account.callback.UserApi
import app.base.BaseActivity
import app.account.UserCenterView
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.AccountAllEntity
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.AlbumEntity
import com.melnovel.common.entity.BackyardIntimateEntity
import com.melnovel.common.entity.BlackEntity
import com.melnovel.common.entity.ByMyHomePageEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.entity.MyNobilityEntity
import com.melnovel.common.entity.NobilityDetailEntity
import com.melnovel.common.entity.NobilityRankListEntity
import com.melnovel.common.entity.RechargeEntity
import com.melnovel.common.entity.UserIsBanInformationEntity
import com.melnovel.common.entity.WalletIncomeEntity
import com.melnovel.common.utils.MoneyFormatter
import com.melnovel.common.utils.NumberFormatter
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.entity.UserVerifyEntity
import app.ui.binding.ProfileFormBinding2
import java.math.BigDecimal

@ARouter(path = "/module_mine/ExchangeActivity")
class ExchangeActivity :
    BaseActivity<ProfileFormBinding2>() {
    /**
     * 是否公开
     */
    private var publicFlag: String? = null
    /**
     * Raw balance string from the last account query. It stays blank until the first query
     * returns, so the one-tap button does nothing before then.
     */
    var amount: String = ""

    /**
     * Wires all click and text handlers once. Data loading is left to onResume rather than
     * initData, which is empty.
     */
    override fun initViews() {
        binding.arrowIcon.clickWithTrigger {
            finish()
        }
        // Opens the service terms page in the in-app web screen with a fixed address and title.
        binding.badgeView.clickWithTrigger {
            // 直接跳转协议页
            val url = "https://protocol.example/gift_service.html"
            WebActivity.start(this@ExchangeActivity, url, "虚拟礼物服务条款")
        }
        //一键转换
        binding.titleView.clickWithTrigger {
            // With no balance loaded yet there is nothing to fill, so the tap is ignored.
            if (amount.isBlank()) {
                return@clickWithTrigger
            } else {
                // Only the integer part of the balance is used. For amount "123.45" the dot is at
                // index 3, so phoneInput gets "123" and nameInput gets "1230".
                val index = amount.indexOf(".")
                if (index == -1) {
                    // Setting this text fires the watcher below, which already writes the tenfold
                    // value. The explicit nameInput write that follows sets the same figure again.
                    binding.phoneInput.setText(amount)
                    // Moves the cursor to the end of the filled text so further typing appends
                    // rather than inserts at the start.
                    binding.phoneInput.setSelection(
                        binding.phoneInput.text.length
                    )
                    // amount has no dot on this branch, so it is parsed as a whole Int. For "50"
                    // this shows "500".
                    binding.nameInput.setText((amount.toInt() * 10).toString())
                } else {
                    // Keeps everything before the first dot, dropping the fractional part entirely
                    // rather than rounding it.
                    val substring = amount.substring(0, index)
                    binding.phoneInput.setText(substring)
                    binding.phoneInput.setSelection(
                        binding.phoneInput.text.length
                    )
                    binding.nameInput.setText((substring.toInt() * 10).toString())
                }
            }
        }

        //兑换数量
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Recomputes the converted amount on every change. This includes programmatic changes
            // from the one-tap button and the clear after a successful conversion, not just user
            // typing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    val input = s?.toString()
                    // An emptied field, such as after a successful conversion clears it, shows "0"
                    // rather than leaving the previous result on screen.
                    if (input.isNullOrBlank()) {
                        binding.nameInput.setText("0")
                    } else {
                        // BigDecimal keeps the decimal scale of the input, so "2.5" becomes "25.0"
                        // while "3" becomes "30".
                        val bigDecimal = BigDecimal(input).multiply(BigDecimal(10))
                        binding.nameInput.setText(bigDecimal.toString())
                    }
                } catch (e: Exception) {
                    // Text that BigDecimal cannot parse, such as a lone ".", throws
                    // NumberFormatException. It is caught here and its message shown, leaving
                    // nameInput at its previous value.
                    ToastUtils.show(e.message)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        //兑换
        binding.submitButton.clickWithTrigger {
            // Only blank input is rejected here. The raw text, decimals included, goes to the
            // conversion request exactly as typed.
            var text = binding.phoneInput.text.toString()
            if (text.isBlank()) {
                ToastUtils.show("请输入转换金额")
                return@clickWithTrigger
            }
            exchange(text)
        }
    }

    /**
     * Sends the amount to the conversion request. Of all the overrides in this callback, only
     * showEmpty and onLoadMoreEnd add behavior; the rest just call the interface defaults.
     */
    private fun exchange(text: String) {
        val userApi = UserApi.getInstance()
        // When UserApi.getInstance returns null, the safe call skips the request and no feedback
        // is shown.
        userApi?.convertBalance(text, object : UserCenterView {
            // Treated as the success signal. The input is cleared, which resets nameInput to "0"
            // through the watcher, and the balance is fetched again so the displayed total
            // reflects the conversion.
            override fun showEmpty() {
                super.showEmpty()
                binding.phoneInput.setText("")
                ToastUtils.show("转换成功")
                loadAccountInfo()
            }

            override fun showNobilityRankList(nobilityRankListEntity: NobilityRankListEntity) {
                super.showNobilityRankList(nobilityRankListEntity)
            }

            override fun showWalletIncome(walletIncomeEntity: WalletIncomeEntity) {
                super.showWalletIncome(walletIncomeEntity)
            }

            override fun showBackyardIntimate(backyardIntimateEntity: BackyardIntimateEntity) {
                super.showBackyardIntimate(backyardIntimateEntity)
            }

            // Used as the signal that the conversion needs identity verification. It shows a
            // dialog whose commit action routes to the verification screen and whose cancel action
            // does nothing here.
            override fun onLoadMoreEnd() {
                super.onLoadMoreEnd()
                CommonDialog.Builder(this@ExchangeActivity)
                    .setTopTitle("温馨提示")
                    .setTitle("根据相关规定，兑换贝壳必须进行实名认证")
                    .setCancelText("取消")
                    .setCommitText("去实名")
                    .setListener(object : CommonDialog.DialogListener {
                        override fun cancel() {
                        }

                        override fun commit() {
                            // Navigates by route path string, so this path must match the one
                            // registered for the verification screen. Coming back from it triggers
                            // onResume, which reloads the balance.
                            RouterManager.getInstance().build("/module_mine/VerifyPreActivity")
                                .navigation(this@ExchangeActivity)
                        }

                    }).getDialog().show()
            }

            override fun onDataRefreshed() {
                super.onDataRefreshed()
            }

            override fun onLoadMore() {
                super.onLoadMore()
            }

            override fun onRefreshEnd() {
                super.onRefreshEnd()
            }

            override fun onRefreshStart() {
                super.onRefreshStart()
            }

            override fun onNetworkError() {
                super.onNetworkError()
            }

            override fun onDataCleared() {
                super.onDataCleared()
            }

            override fun onRequestComplete() {
                super.onRequestComplete()
            }

            override fun onRetry() {
                super.onRetry()
            }

            override fun showAlbumList(albumEntities: ArrayList<AlbumEntity>) {
                super.showAlbumList(albumEntities)
            }

            override fun showBlackList(blackEntities: ArrayList<BlackEntity>) {
                super.showBlackList(blackEntities)
            }

            override fun showFriendNum(friendNumEntity: FriendNumEntity) {
                super.showFriendNum(friendNumEntity)
            }

            override fun showHomePage(byMyHomePageEntity: ByMyHomePageEntity) {
                super.showHomePage(byMyHomePageEntity)
            }

            override fun showRecharge(rechargeEntity: RechargeEntity) {
                super.showRecharge(rechargeEntity)
            }


            override fun showMyNobility(myNobilityEntity: MyNobilityEntity) {
                super.showMyNobility(myNobilityEntity)
            }

            override fun showNobilityDetail(nobilityDetailEntity: NobilityDetailEntity) {
                super.showNobilityDetail(nobilityDetailEntity)
            }

            override fun showToast(message: String) {
                super.showToast(message)
            }

            override fun showLoading() {
                super.showLoading()
            }

            override fun hideLoading() {
                super.hideLoading()
            }

            override fun showUserVerify(userVerifyEntity: UserVerifyEntity?) {
                super.showUserVerify(userVerifyEntity)
            }


            override fun showAccountAll(accountAllEntity: AccountAllEntity) {
                super.showAccountAll(accountAllEntity)
            }


            override fun showBanInfo(userIsBanInformationEntity: UserIsBanInformationEntity) {
                super.showBanInfo(userIsBanInformationEntity)
            }

            override fun getFollowUserRoomId(i: Int) {
                super.getFollowUserRoomId(i)
            }

            override fun hideEmpty() {
                super.hideEmpty()
            }

            override fun queryAccountCash(accountCashEntity: AccountCashEntity) {
                super.queryAccountCash(accountCashEntity)
            }
        })
    }

    /**
     * Fetches cash info and fills the balance views, doing nothing if UserApi.getInstance returns
     * null. Of the callback overrides, only queryAccountCash adds behavior; the others just call
     * the interface defaults.
     */
    private fun loadAccountInfo() {
        val userApi: UserApi? = UserApi.getInstance()
        if (userApi != null) {
            userApi.requestCashInfo(false, object : UserCenterView {
                override fun showEmpty() {
                    super.showEmpty()
                }

                // footerView shows the balance formatted by MoneyFormatter, or "0" when blank.
                // amount keeps the unformatted string so the one-tap button can split it on the
                // dot.
                override fun queryAccountCash(data: AccountCashEntity) {
                    super.queryAccountCash(data)
                    // The blank check and the value shown otherwise are both on totalBalance.
                    if (data.totalBalance.isNullOrBlank()) {
                        binding.footerView.text = "0"
                    } else binding.footerView.text = MoneyFormatter.format(data.totalBalance).toString()
                    amount = data.totalBalance!!
                    // subtitleView shows data.diamond passed through
                    // NumberFormatter.formatCountTruncated, independent of the cash balance above.
                    binding.subtitleView.text = NumberFormatter.formatCountTruncated(data.diamond)
                }

                override fun showNobilityRankList(nobilityRankListEntity: NobilityRankListEntity) {
                    super.showNobilityRankList(nobilityRankListEntity)
                }

                override fun showWalletIncome(walletIncomeEntity: WalletIncomeEntity) {
                    super.showWalletIncome(walletIncomeEntity)
                }

                override fun showBackyardIntimate(backyardIntimateEntity: BackyardIntimateEntity) {
                    super.showBackyardIntimate(backyardIntimateEntity)
                }

                override fun onLoadMoreEnd() {
                    super.onLoadMoreEnd()
                }

                override fun onDataRefreshed() {
                    super.onDataRefreshed()
                }

                override fun onLoadMore() {
                    super.onLoadMore()
                }

                override fun onRefreshEnd() {
                    super.onRefreshEnd()
                }

                override fun onRefreshStart() {
                    super.onRefreshStart()
                }

                override fun onNetworkError() {
                    super.onNetworkError()
                }

                override fun onDataCleared() {
                    super.onDataCleared()
                }

                override fun onRequestComplete() {
                    super.onRequestComplete()
                }

                override fun onRetry() {
                    super.onRetry()
                }

                override fun showAlbumList(albumEntities: ArrayList<AlbumEntity>) {
                    super.showAlbumList(albumEntities)
                }

                override fun showBlackList(blackEntities: ArrayList<BlackEntity>) {
                    super.showBlackList(blackEntities)
                }

                override fun showFriendNum(friendNumEntity: FriendNumEntity) {
                    super.showFriendNum(friendNumEntity)
                }

                override fun showHomePage(byMyHomePageEntity: ByMyHomePageEntity) {
                    super.showHomePage(byMyHomePageEntity)
                }

                override fun showRecharge(rechargeEntity: RechargeEntity) {
                    super.showRecharge(rechargeEntity)
                }


                override fun showMyNobility(myNobilityEntity: MyNobilityEntity) {
                    super.showMyNobility(myNobilityEntity)
                }

                override fun showNobilityDetail(nobilityDetailEntity: NobilityDetailEntity) {
                    super.showNobilityDetail(nobilityDetailEntity)
                }

                override fun showToast(message: String) {
                    super.showToast(message)
                }

                override fun showLoading() {
                    super.showLoading()
                }

                override fun hideLoading() {
                    super.hideLoading()
                }

                override fun showUserVerify(userVerifyEntity: UserVerifyEntity?) {
                    super.showUserVerify(userVerifyEntity)
                }


                override fun showAccountAll(accountAllEntity: AccountAllEntity) {
                    super.showAccountAll(accountAllEntity)
                }


                override fun showBanInfo(userIsBanInformationEntity: UserIsBanInformationEntity) {
                    super.showBanInfo(userIsBanInformationEntity)
                }

                override fun getFollowUserRoomId(i: Int) {
                    super.getFollowUserRoomId(i)
                }

                override fun hideEmpty() {
                    super.hideEmpty()
                }
            })
        }
    }

    override fun initData() {
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // Reads the same "isPublic" extra that start writes. publicFlag stays null when the extra
        // is absent.
        publicFlag = intent.getStringExtra("isPublic")
    }

    /**
     * Inflates the layout binding that every view reference in this class goes through.
     */
    override fun createBinding(): ProfileFormBinding2 {
        return ProfileFormBinding2.inflate(
            layoutInflater
        )
    }

    /**
     * 刷新数据
     */
    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first display and the return from the
        // verification screen, so the balance is refreshed after leaving and coming back.
        loadAccountInfo()
    }

    companion object {
        /**
         * Launches this screen directly, passing publicFlag under the "isPublic" key that
         * initPresenter reads. A null value is put as the extra and reads back as null.
         */
        fun start(context: Context, publicFlag: String?) {
            val intent = Intent(context, ExchangeActivity::class.java)
            intent.putExtra("isPublic", publicFlag)
            context.startActivity(intent)
        }
    }
}
