/*
 * Lets the user page through the noble tiers, see each tier's medal animation, price and expiry,
 * and buy or renew the selected tier. initTabVp builds one page per tier and keeps the pager and
 * tab strip in step. Each page change stores the tier in currentSelectedNobleType, then reloads
 * the medal and the tier detail. The detail callback showNobilityDetail fills buyPrice, renewPrice
 * and isRenew, which buyNobleInfo reads later. A purchase that ends in onRefreshEnd opens a prompt
 * whose confirm button jumps to recharge.
 */
package com.melnovel.mine.noble

import app.account.UserCenterView
import album.FragmentListAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.account.callback.UserApi
import app.base.BaseActivity
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.KnapsackEntity
import com.melnovel.common.entity.MyNobilityEntity
import com.melnovel.common.entity.NobilityDetailEntity
import com.melnovel.common.event.WearPropsEvent
import com.melnovel.common.utils.MoneyFormatter
import com.melnovel.common.utils.NobleDataProvider
import com.melnovel.common.utils.TimeFormatUtils
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.common.utils.web.WebActivity
import com.google.android.material.tabs.TabLayout
import app.constants.FunType
import app.ui.binding.NobleBannerBinding
import gift.GiftPlayerHelper
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode

@ARouter(path = "/module_mine/NobleActivity")
class NobleActivity : BaseActivity<NobleBannerBinding>() {


    /**
     * 当前贵族等级
     */
    private var myNobleType = 0

    /**
     * Set only by showNobilityDetail. It picks renewPrice over buyPrice in buyNobleInfo and picks
     * the toast text.
     */
    private var isRenew = false//是否在续费


    private var nobilityDetailEntity: NobilityDetailEntity? = null

    /**
     * Starts at 10, one of the values loadMedal handles. It is replaced on every page selection.
     */
    private var currentSelectedNobleType = 10
    /**
     * Both prices stay empty until the first detail response arrives, and buyNobleInfo passes
     * whatever they hold at the time.
     */
    private var buyPrice: String = ""
    private var renewPrice: String = ""

    private fun initTabVp() {
        val fragmentList: ArrayList<Fragment> = ArrayList()
        val nobleTypeList = NobleDataProvider.getNobleTypeList()
        run {
            // Pages are added in the order of the tier list, so pager position i matches list
            // index i. onPageSelected relies on this to look up the tier.
            nobleTypeList.indices.forEach { i ->
                val noBleFragment = NobleFragment(nobleTypeList[i].nobleType)
                if (!noBleFragment.isAdded) {
                    fragmentList.add(noBleFragment)
                }
            }
        }
        // Saving is off, so pages are not restored
        // from saved state.
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = FragmentListAdapter(this, fragmentList)
        binding.nobleLayout.setTitle(NobleDataProvider.getNobleTypeList())
        binding.nobleLayout.selectTab(binding.nobleLayout.getTabAt(0))
        binding.viewPager.currentItem = 0
        // 关键：让 ViewPager2 与 TabLayout 同步
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The tier must be stored before loadMedal and loadNobleInfo run, because both read
            // currentSelectedNobleType.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tab = binding.nobleLayout.getTabAt(position)
                // Selecting a tab that is already selected goes to onTabReselected, which is
                // empty. This stops the loop that would otherwise run between this callback and
                // the tab listener.
                tab?.select()
                val nobleType = NobleDataProvider.getNobleTypeList()[position].nobleType
                currentSelectedNobleType = nobleType
                loadMedal()
                loadNobleInfo()
            }
        })
        binding.nobleLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.nobleLayout.selectTabSafe(tab!!)
                // Moving the pager makes it fire onPageSelected, which then loads the data for the
                // tab's tier.
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                binding.nobleLayout.unselectTab(tab!!)
            }

        })
    }

    /**
     * 购买贵族信息
     */
    private fun buyNobleInfo() {
        // The price comes from the last showNobilityDetail. For example, a continuePrice of 1999
        // becomes 19.99, then 199.90, when renewing.
        val price: String
        if (isRenew) {
            price = renewPrice
        } else {
            price = buyPrice
        }
        // If getInstance returns null, no request is made and nothing is shown. A success reloads
        // the info so the expiry text and button labels update.
        UserApi.getInstance()
            ?.buyNobility(false, price, currentSelectedNobleType, object : UserCenterView {
                override fun onRefreshEnd() {
                    showSign()
                }

                override fun onDataRefreshed() {
                    ToastUtils.show(if (isRenew) "续费成功" else "开通成功")
                    loadNobleInfo()
                }
            })
    }

    private fun loadMedal() {
        // Only tiers 10 to 70 in steps of 10 have an asset. Any other value leaves svgaView
        // showing the previous animation.
        when (currentSelectedNobleType) {
            10 -> SvgaLoader.getInstance().with(this).load("file:///android_asset/noble_medal_10.svga")
                .into(binding.svgaView)

            20 -> SvgaLoader.getInstance().with(this).load("file:///android_asset/noble_medal_20.svga")
                .into(binding.svgaView)

            30 -> SvgaLoader.getInstance().with(this).load("file:///android_asset/noble_medal_30.svga")
                .into(binding.svgaView)

            40 -> SvgaLoader.getInstance().with(this).load("file:///android_asset/noble_medal_40.svga")
                .into(binding.svgaView)

            50 -> SvgaLoader.getInstance().with(this).load("file:///android_asset/noble_medal_50.svga")
                .into(binding.svgaView)

            60 -> SvgaLoader.getInstance().with(this).load("file:///android_asset/noble_medal_60.svga")
                .into(binding.svgaView)

            70 -> SvgaLoader.getInstance().with(this).load("file:///android_asset/noble_medal_70.svga")
                .into(binding.svgaView)
        }
    }

    /**
     * 余额不足提示弹框
     */
    private fun showSign() {
        // The cancel and confirm buttons are handled by RechargePromptListener.
        DialogLauncher.showPublishDialog(
            this, RechargePromptListener(), "取消", "确定"
            , "您的贝壳余额不足，快点充值吧~", "温馨提示"
        )
    }

    override fun initViews() {
        binding.imageOne.clickWithTrigger { finish() }
        //贵族规则
        binding.imageThree.clickWithTrigger {
            WebActivity.start(
                this
                , "https://protocol.example/h5_lnik.html?id=64", "贵族规则"
            )
        }
        //贵族列表
        binding.imageFive.clickWithTrigger {
            startActivity(
                Intent(
                    this,
                    NobleListActivity::class.java
                )
            )
        }
        binding.imageTwo.clickWithTrigger {
            //购买贵族信息
            buyNobleInfo()
        }
    }


    /**
     * The tabs and pager are built here, before any data is requested.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        initTabVp()
    }

    override fun initData() {
        // Paired with reset and release in onDestroy.
        GiftPlayerHelper.getInstance().init(this, this, this)
    }

    /**
     * 加载贵族信息
     */
    fun loadNobleInfo() {
        //先加载自己当前贵族等级，再请求当前选中等级的贵族详情来渲染界面
        UserApi.getInstance()?.requestMyNobility(false, object : UserCenterView {
            // Only records the tier. It triggers no redraw, so the next detail response is what
            // uses it.
            override fun showMyNobility(myNobilityEntity: MyNobilityEntity) {
                super.showMyNobility(myNobilityEntity)
                myNobleType = myNobilityEntity.nobilityType
            }

        })
        // The detail for the tier selected at call time is sent to showNobilityDetail. A late
        // response for an earlier tier would still be drawn.
        UserApi.getInstance()
            ?.requestNobilityDetail(
                false,
                currentSelectedNobleType,
                object : UserCenterView {
                    override fun showNobilityDetail(entity: NobilityDetailEntity) {
                        this@NobleActivity.showNobilityDetail(entity)
                    }
                })
        // Posted on every load with an empty KnapsackEntity and 0.
        EventBus.getDefault().post(WearPropsEvent(KnapsackEntity(), 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        GiftPlayerHelper.getInstance().reset()
        GiftPlayerHelper.getInstance().release()
    }

    @SuppressLint("SetTextI18n")
    fun showNobilityDetail(entity: NobilityDetailEntity) {
        nobilityDetailEntity = entity
        //当前时间（秒）
        val currentTime = System.currentTimeMillis() / 1000
        // The amount is divided by 100 to two decimal places, rounding half up. For example, 1999
        // becomes 19.99.
        val startPriceStr = MoneyFormatter.format(
            BigDecimal(entity.buyPrice)
                .divide(BigDecimal(100), 2, RoundingMode.HALF_UP).toString()
        )
        val continuePriceStr = MoneyFormatter.format(
            BigDecimal(entity.continuePrice)
                .divide(BigDecimal(100), 2, RoundingMode.HALF_UP).toString()
        )
        // MoneyFormatter's output is parsed again by BigDecimal, so it must stay plain numeric
        // text, or the constructor throws NumberFormatException. Continuing the example, 19.99
        // times 10 gives 199.90.
        buyPrice = MoneyFormatter.format(BigDecimal(startPriceStr).multiply(BigDecimal(10)).toString())
        renewPrice = MoneyFormatter.format(BigDecimal(continuePriceStr).multiply(BigDecimal(10)).toString())
        // A positive expiry means the tier was bought before. The remaining time then decides
        // between renew and open. For example, an expiry 3600 s ahead gives renew, and one 10 s in
        // the past gives open.
        if (entity.mineExpiredTime > 0) {
            //表示已经购买过
            binding.textTwo.text =
                "距离贵族特权到期还有${TimeFormatUtils.formatTimeDiff(entity.mineExpiredTime, currentTime)}"
            val daltTime = entity.mineExpiredTime - currentTime
            if (daltTime > 0) {
                binding.textFive.text = "续费"
                binding.textThree.text = "续费"
                binding.textOne.text = "${renewPrice}贝壳/月"
                binding.textFour.text = entity.rebateDiamond.toString()
                isRenew = true
            } else {
                //过期
                binding.textFive.text = "开通"
                binding.textThree.text = "开通"
                binding.textOne.text = "${buyPrice}贝壳/月"
                binding.textFour.text = entity.rebateDiamond.toString()
                isRenew = false
            }
        } else {
            //判断当前选中的贵族是不是自己的贵族
            val myType = myNobleType
            if (myType != 0 && myType == entity.nobilityType) {
                if (entity.mineExpiredTime - currentTime > 0) {
                    binding.textTwo.text =
                        "距离贵族特权到期还有${TimeFormatUtils.formatTimeDiff(entity.mineExpiredTime, currentTime)}"
                    if (entity.mineExpiredTime - currentTime > 0) {
                        binding.textFive.text = "续费"
                        binding.textThree.text = "续费"
                        binding.textOne.text = "${renewPrice}贝壳/月"
                        binding.textFour.text = entity.rebateDiamond.toString()
                        isRenew = true
                    } else {
                        binding.textFive.text = "开通"
                        binding.textThree.text = "开通"
                        binding.textOne.text = "${buyPrice}贝壳/月"
                        binding.textFour.text = entity.rebateDiamond.toString()
                        isRenew = false
                    }
                } else {
                    // This branch does not set textFive or textThree, so they keep the labels from
                    // the previously shown tier.
                    binding.textTwo.text = "你暂未获取贵族特权，点击底部立即解锁"
                    binding.textOne.text = "${buyPrice}贝壳/月"
                    binding.textFour.text = entity.rebateDiamond.toString()
                    isRenew = false
                }
            } else {
                // Not the user's own tier, so it shows the open state at the buy price.
                binding.textTwo.text = "你暂未获取贵族特权，点击底部立即解锁"
                binding.textFive.text = "开通"
                binding.textThree.text = "开通"
                binding.textOne.text = "${buyPrice}贝壳/月"
                binding.textFour.text = entity.rebateDiamond.toString()
                isRenew = false
            }
        }
    }


    /**
     * A nested class, not an inner one, so it holds no reference to the activity. Cancel does
     * nothing, and confirm asks BaseManager to open recharge with a null argument.
     */
    class RechargePromptListener : PublishDialogView.ButtonListener {
        /**
         * 取消回调
         */
        override fun onCancel() {
        }

        /**
         * 确定回调
         */
        override fun onConfirm() {
            //跳转充值
            BaseManager.getInstance()
                .callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
        }
    }


    /**
     * Called by BaseActivity to create the binding that every view access in this class goes
     * through.
     */
    override fun createBinding(): NobleBannerBinding {
        return NobleBannerBinding.inflate(layoutInflater)
    }
}
