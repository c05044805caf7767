/*
 * Shows the details of one red packet, picked by the int id that start() puts in the intent.
 * onCreate reads the id and initData asks the view model to query it. Each value that
 * redPacketDetailModel emits goes to bindEnvelopModel. That method fills the sender header, the
 * current user's own received amount, the claim progress text and the receive-record list. The
 * list adapter is created in initPresenter, and bindEnvelopModel needs it to exist before the
 * first emission arrives.
 */
package com.melnovel.room.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.binding.UserProfileBinding
import app.image.ImageUtils
import com.melnovel.common.entity.EnvelopItemModel
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.viewmodel.EnevelopViewModel
import com.gyf.immersionbar.ImmersionBar
import com.MelnoVel.app.R
import room.adapter.EnvelopRecordAdapter
import com.melnovel.common.utils.clickWithTrigger
import app.json.setDebouncedClickListener
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class RoomEnvelopActivity : BaseActivity<UserProfileBinding>() {
    private lateinit var envelopAdapter: EnvelopRecordAdapter
    protected lateinit var mViewModel: EnevelopViewModel

    private var redPacketId: Int = 0

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(
            EnevelopViewModel::class.java
        )
    }

    /**
     * A null model is ignored, so the screen keeps whatever it last showed.
     */
    private fun bindEnvelopModel(envelopModel: EnvelopItemModel?) {
        if (null == envelopModel) return
        val binding = viewBinding ?: return
        val userIdText = binding.userIdText
        binding.fansText.text = envelopModel.userName + " 的红包"
        // A negative userId, for example -1, gets the bundled default avatar. Its ID text is made
        // invisible rather than gone, so it still takes up its space.
        if (envelopModel.userId < 0) {
            binding.ivImage.setImageResource(R.drawable.default_envelop_avatar)
            userIdText.setInvisible()
        } else {
            ImageUtils.load(
                this@RoomEnvelopActivity,
                envelopModel.photo,
                binding.ivImage
            )
            userIdText.text = "ID:" + envelopModel.userId
            userIdText.setVisible()
        }
        // Stays "0" unless a receive record's userId equals the cached user's. If several records
        // match, the last one's amount wins.
        var life = "0"
        val receivies: List<EnvelopItemModel>? =
            envelopModel.receiveDetails
        receivies?.forEach {
            val fit = UserInfoCache.getCachedUserInfo()?.userId == it.userId
            if (fit) {
                life = it.amount
            }
        }

        binding.likeText.text = life
        val llGold = binding.llGold
        val ivHappyEveryday = binding.ivHappyEveryday
        // This is an exact string comparison: only the literal "0" shows the "happy everyday"
        // image. Any other amount shows the gold row.
        if ("0" != life) {
            llGold.setVisible()
            ivHappyEveryday.setGone()
        } else {
            llGold.setGone()
            ivHappyEveryday.setVisible()
        }
        // With no cached user, followText is left untouched.
        val currentUser = UserInfoCache.getCachedUserInfo()
        if (currentUser != null) {
            val isMine = currentUser.userId == envelopModel.userId
            // The sender sees counts plus amounts, e.g. "3/10 <received-amount label> 15/50".
            // Everyone else sees only "3/10 <received label>".
            if (isMine) {
                binding.followText.text = "${envelopModel.receivedQuantity}/${envelopModel.quantity} ${getString(
                    R.string.envelop_received_amount)} ${envelopModel.receivedAmount}/${envelopModel.totalAmount}"
            } else {
                binding.followText.text =  "${envelopModel.receivedQuantity}/${envelopModel.quantity} ${getString(
                    R.string.envelop_received)}"
            }
        }
        // A null receiveDetails leaves the previous list in the adapter.
        envelopModel.receiveDetails?.let { envelopAdapter.setNewItem(it) }
    }

    override fun createBinding(): UserProfileBinding? {
        return UserProfileBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mViewModel.queryDetailByRedPacketId(redPacketId)
        mViewModel.redPacketDetailModel.observe(this) { t ->
            bindEnvelopModel(t)
        }
    }

    /**
     * mViewModel and redPacketId are assigned before super.onCreate. initData reads both, and the
     * lateinit mViewModel would throw if it were read first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        // A missing extra falls back to id 0, which is still queried.
        redPacketId = intent.getIntExtra("redPacketId", 0)
        super.onCreate(savedInstanceState)
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        envelopAdapter = EnvelopRecordAdapter()
        viewBinding.postList.adapter = envelopAdapter
        viewBinding.postList.layoutManager = LinearLayoutManager(this)
        viewBinding.ivBack.setDebouncedClickListener {
            this@RoomEnvelopActivity.finish()
        }
        // Copies the whole shown text, including its "ID:" prefix.
        viewBinding.userIdText.clickWithTrigger {
            AppUtils.copyToClipboard(viewBinding.userIdText.text.toString(), this)
        }
    }

    companion object {
        fun start(
            context: Context,
            redPacketId: Int
        ) {
            val intent = Intent(context, RoomEnvelopActivity::class.java)
            intent.putExtra("redPacketId", redPacketId)
            context.startActivity(intent)
        }
    }
}
