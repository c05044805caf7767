/*
 * Runs the page where a returning user sees recall rewards, claims them, binds a recall code and
 * signs in daily. It reads a RecallInfoEntity and a RecallRecordEntity from the launching intent,
 * then calls MineApi and redraws the buttons from each reply. The recallRecord field is the shared
 * state: its id keys the sign-in and bind requests, its rewardStatus decides what the reward
 * button does, and its recallCode decides whether the code input or the bound code is shown. The
 * sign-in configuration is requested only when the intent carried a record, while loadRecallRecord
 * always runs and replaces that field with the server's copy.
 */
package com.melnovel.mine.recall

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.api.MineApi
import app.base.BaseActivity
import app.http.RequestBodies
import app.http.ResultCallback
import app.res.R
import app.ui.binding.ActivityDetailBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RecallInfoEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.activity.RechargeActivity
import com.melnovel.mine.entity.RecallRecordEntity
import com.melnovel.mine.entity.ReturnConfigEntity
import com.melnovel.mine.entity.ReturnSignEntity
import zaldenia.ClipboardUtils
import zaldenia.CodePrefixHelper
import okhttp3.RequestBody

@ARouter(path = "/module_mine/OldUserBackActivity")
class OldUserBackActivity : BaseActivity<ActivityDetailBinding>() {
    private lateinit var api: MineApi
    private var clockGiftAdapter: ReturnClockGiftAdapter? = null
    private var recallInfo: RecallInfoEntity? = null
    private var recallRecord: RecallRecordEntity? = null

    override fun createBinding(): ActivityDetailBinding {
        return ActivityDetailBinding.inflate(layoutInflater)
    }

    /**
     * From Android 13 (TIRAMISU) the typed getParcelableExtra overload is used. Older versions
     * fall back to the untyped call.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        api = retrofit.createService(MineApi::class.java)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            recallInfo = intent.getParcelableExtra("data", RecallInfoEntity::class.java)
            recallRecord = intent.getParcelableExtra("current", RecallRecordEntity::class.java)
        } else {
            recallInfo = intent.getParcelableExtra("data")
            recallRecord = intent.getParcelableExtra("current")
        }

        recallInfo?.let { showRecallInfo(it) }

        recallRecord?.let { updateRewardButton(it) }

        initRecyclerView()
        // loadSignConfig returns at once when the intent held no record. The record that
        // loadRecallRecord fetches later does not start it again.
        loadSignConfig()

        // The clipboard is read only when no recall code is bound yet, so a bound code is never
        // overwritten in the input.
        if (!hasRecallCode()) {
            readClipboardCode()
        }

        loadRecallRecord()
    }

    private fun hasRecallCode(): Boolean = recallRecord?.recallCode?.isNotEmpty() == true

    private fun buildBindBody(): RequestBody {
        val params = HashMap<String, Any>()
        // id!! throws if the record is missing. bindAccount checks for null before this is built.
        params["id"] = recallRecord?.id!!
        params["recallCode"] = binding.inputText.text.toString().trim()
        return RequestBodies.formatBody(params)
    }

    private fun buildRewardBody(): RequestBody {
        val params = HashMap<String, Any>()
        // Reached only from the reward button's status-0 case, which first checks that the record
        // is not null.
        params["rewardId"] = recallRecord?.rewardId!!
        return RequestBodies.formatBody(params)
    }

    override fun initViews() {
        binding.avatarImage.clickWithTrigger { finish() }
        binding.label6.clickWithTrigger {
            RouterManager.getInstance().build("/module_mine/MyReturnCodeActivity")
                .withParcelable("data", recallInfo).navigation(this)
        }
        binding.label8.clickWithTrigger {
            if (recallRecord == null) return@clickWithTrigger
            // Status -1 opens recharge and 0 claims the reward. Status 1 or any other value does
            // nothing on click.
            when (recallRecord?.rewardStatus) {
                -1 -> RechargeActivity.start(this)
                0 -> claimReward()
            }
        }
        binding.label9.clickWithTrigger { bindAccount() }
        binding.label2.clickWithTrigger { signIn() }
        binding.inputText.setOnClickListener { onCodeFieldClick(it) }
    }

    // Clicks on the code field trigger no further action.
    private fun onCodeFieldClick(view: View) {
    }

    @SuppressLint("StringFormatInvalid")
    private fun showRecallInfo(entity: RecallInfoEntity?) {
        // richSpeedUp is shown as a whole percent, truncated by toInt: 0.25 becomes "25%" and
        // 0.155 becomes "15%". Only the first entry of userRewardJson fills the ratio text. For
        // example min 1, max 5 and reward 0.1 give "1~5" and "10%".
        entity?.let {
            binding.label10.text = getString(
                R.string.recall_me_tip_desc,
                "${(it.richSpeedUp * 100).toInt()}%"
            )
            it.userRewardJson?.takeIf { it.isNotEmpty() }?.let { rewards ->
                val reward = rewards[0]
                binding.label4.text = getString(
                    R.string.recall_reward_ratio,
                    "${reward.min}~${reward.max}",
                    "${(reward.reward * 100).toInt()}%"
                )
            }
        }
    }

    private fun loadRecallRecord() {
        addSubscription(
            HttpHelper.Builder.builder(api.getRecallRecord())
                .callback(object : ResultCallback<BaseEntity<RecallRecordEntity>>() {
                    override fun onData(response: BaseEntity<RecallRecordEntity>?) {
                        recallRecord = response?.data
                        recallRecord?.let { updateRewardButton(it) }
                    }
                })
                .toSubscribe()
        )
    }

    /**
     * Once a code is bound, the input is replaced by the read-only label3 and the bind button is
     * disabled and faded to 0.3 alpha.
     */
    private fun updateRewardButton(entity: RecallRecordEntity) {
        when (entity.rewardStatus) {
            -1 -> binding.label8.text = "去充值"
            0 -> binding.label8.text = "领取贝壳x" + entity.rewardDiamondNum
            1 -> {
                binding.label8.text = "已完成"
                binding.label8.setBackgroundResource(R.drawable.bg_f9af_30)
            }
        }
        if (entity.recallCode.isNotEmpty()) {
            binding.inputText.visibility = View.GONE
            binding.label3.visibility = View.VISIBLE
            binding.label3.text = entity.recallCode
            binding.label9.isEnabled = false
            binding.label9.text = "已绑定"
            binding.label9.alpha = 0.3f
        } else {
            binding.label9.isEnabled = true
            binding.inputText.visibility = View.VISIBLE
            binding.label3.visibility = View.GONE
        }
        binding.label7.text = getString(R.string.tv_backflow_time, entity.leftTime)
    }

    /**
     * On success the status is set to 1 locally instead of reloading, so the button turns to its
     * completed state at once.
     */
    private fun claimReward() {
        addSubscription(
            HttpHelper.Builder.builder(api.receiveRecallReward(buildRewardBody()))
                .callback(object : ResultCallback<BaseEntity<Any>>() {
                    override fun onData(response: BaseEntity<Any>?) {
                        ToastUtils.show("领取成功")
                        recallRecord?.rewardStatus = 1
                        updateRewardButton(recallRecord!!)
                    }
                })
                .toSubscribe()
        )
    }

    /**
     * A successful bind reloads the record from the server, and updateRewardButton then swaps the
     * input for the bound code.
     */
    private fun bindAccount() {
        if (recallRecord == null) {
            ToastUtils.show("获取回归信息失败")
            return
        }
        addSubscription(
            HttpHelper.Builder.builder(api.bindRecallUser(buildBindBody()))
                .callback(object : ResultCallback<BaseEntity<Any>>() {
                    override fun onData(response: BaseEntity<Any>?) {
                        ToastUtils.show("绑定成功")
                        loadRecallRecord()
                    }
                })
                .toSubscribe()
        )
    }

    /**
     * The grid has four columns and starts empty. Items appear only after loadSignConfig passes
     * its list to setNewData.
     */
    fun initRecyclerView() {
        clockGiftAdapter = ReturnClockGiftAdapter(applicationContext, emptyList())
        binding.recordList.layoutManager = GridLayoutManager(applicationContext, 4)
        binding.recordList.adapter = clockGiftAdapter
    }

    private fun loadSignConfig() {
        if (recallRecord == null) return
        addSubscription(
            HttpHelper.Builder.builder(api.receiveRecallPrize(recallRecord?.id!!))
                .callback(object : ResultCallback<BaseEntity<ReturnConfigEntity>>() {
                    override fun onData(response: BaseEntity<ReturnConfigEntity>?) {
                        // The sign button is updated before the list is checked, so an empty or
                        // null list still refreshes the button but leaves the grid unchanged.
                        response?.data?.let { entity ->
                            updateSignButton(entity.isSignToday, entity.nextPrizeIndex)
                            val signList = entity.signConfigWithExtVOs
                            if (signList.isNullOrEmpty()) return
                            // Only the last entry is marked type 1 and all others type 0. With
                            // seven entries, indices 0 to 5 get 0 and index 6 gets 1.
                            for (i in signList.indices) {
                                val item = signList[i]
                                if (i == signList.size - 1) {
                                    item.type = 1
                                } else {
                                    item.type = 0
                                }
                            }
                            clockGiftAdapter?.setNewData(signList)
                        }
                    }
                })
                .toSubscribe()
        )
    }

    /**
     * A nextIndex above 7 counts as every prize claimed, whatever isSignToday says. A null
     * isSignToday leaves the button as it was.
     */
    private fun updateSignButton(isSignToday: Boolean?, nextIndex: Int) {
        if (nextIndex > 7) {
            binding.label2.isEnabled = false
            binding.label2.alpha = 0.5f
            binding.label2.text = "已领取"
        } else if (isSignToday != null) {
            if (isSignToday) {
                binding.label2.isEnabled = false
                binding.label2.alpha = 0.5f
                binding.label2.text = "今日已签"
            } else {
                binding.label2.isEnabled = true
                binding.label2.text = "立即签到"
            }
        }
    }

    private fun signIn() {
        if (recallRecord == null) {
            ToastUtils.show("获取回归信息失败")
            return
        }
        addSubscription(
            HttpHelper.Builder.builder(api.signInRecall(recallRecord?.id!!))
                .callback(object : ResultCallback<BaseEntity<ReturnSignEntity>>() {
                    // A reply without data counts as a failure. On success the sign config is
                    // fetched again to refresh both the button and the grid.
                    override fun onData(response: BaseEntity<ReturnSignEntity>?) {
                        if (response?.data != null) {
                            ToastUtils.show("签到成功")
                            loadSignConfig()
                        } else {
                            ToastUtils.show("签到失败")
                        }
                    }
                })
                .toSubscribe()
        )
    }

    /**
     * The clipboard text is given a fixed prefix before CodePrefixHelper checks it. Only when
     * isNumericCode accepts it is the stripped result put into the input field.
     */
    private fun readClipboardCode() {
        var code = "ddyy-code:" + ClipboardUtils.getClipboardContent(this)
        if (code != null) {
            Log.d("Clipboard", "剪贴板内容: $code")
            if (CodePrefixHelper.isNumericCode(code)) {
                code = CodePrefixHelper.stripPrefix(code)
                binding.inputText.setText(code)
            }
        }
    }
}
