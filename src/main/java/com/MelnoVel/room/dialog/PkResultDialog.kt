/*
 * Shows the result of a PK between a red and a blue team and closes itself after ten seconds.
 * onCreate binds the layout, writes both scores and picks win, loss or draw artwork by comparing
 * them. It shows as many rank labels as the larger team has members, copies each team's users into
 * its own list for an adapter, then starts the countdown that writes into the title. The title
 * also closes the dialog when tapped. On detach the timer and lists are released and a
 * PkEndChangeRoomEvent is posted to EventBus.
 */
package com.melnovel.room.dialog

import android.content.Context
import android.os.CountDownTimer
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.PkResultEntity
import com.melnovel.common.entity.PkResultUserInfoEntity
import com.melnovel.common.event.PkEndChangeRoomEvent
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView
import app.binding.RecordListBinding
import app.json.GsonProvider
import room.adapter.PkResultRedUserAdapter
import room.adapter.PkResultUserAdapter
import com.MelnoVel.app.R
import org.greenrobot.eventbus.EventBus
import app.json.setGone
import app.json.setVisible

/**
 * @描述：Pk结果
 */
class PkResultDialog(context: Context, data: PkResultEntity) : CenterPopupView(context) {

    var data: PkResultEntity = data
    private val redUsers = ArrayList<PkResultUserInfoEntity>()
    private val blueUsers = ArrayList<PkResultUserInfoEntity>()
    /**
     * Larger of the two team sizes, set in onCreate and used to decide how many rank labels to
     * show.
     */
    var max = 0

    private var redAdapter: PkResultRedUserAdapter? = null
    private var blueAdapter: PkResultUserAdapter? = null

    private lateinit var binding: RecordListBinding
    private var timer: CountDownTimer? = null  // 倒计时对象

    private fun startCountdown() {
        timer?.cancel()  // 取消之前的计时器
        // Runs for 10,000 ms with a tick every 1,000 ms; remaining milliseconds are
        // integer-divided to whole seconds, so 7,400 ms shows 7 in the title.
        timer = object : CountDownTimer(10 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val hms = "" + millisUntilFinished / 1000
                // 每秒钟更新一次
                binding.titleText.text = "${Integer.parseInt(hms)}秒后关闭"

            }

            // Closes the dialog in the same way as a tap on the title.
            override fun onFinish() {
                // 倒计时结束
                dismiss()
            }
        }
        timer?.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pk_result
    }

    override fun onCreate() {

        // Logs the whole result entity as JSON under the tag PkResultDialog.
        LogUtils.d("PkResultDialog", GsonProvider.getGson().toJson(data))

        // binding must be assigned before startCountdown, because onTick reads binding.titleText
        // and the lateinit property throws if it is still unset.
        binding = RecordListBinding.bind(popupImplView)
        redAdapter = PkResultRedUserAdapter(context)
        blueAdapter = PkResultUserAdapter(context)
        binding.totalText.text = data.redScore.toString()
        binding.amountText.text = data.blueScore.toString()

        // Strict comparisons decide the winner, so equal scores, including 0 to 0, take the draw
        // branch with gray label shapes.
        if(data.redScore > data.blueScore) {
            binding.iconView.setImageResource(R.drawable.pk_red_win)
            binding.titleText.setBackgroundResource(R.drawable.pk_result_red_box)
            binding.txtRank1.setBackgroundResource(R.drawable.shape_pk_result_red)
            binding.txtRank2.setBackgroundResource(R.drawable.shape_pk_result_red)
            binding.txtRank3.setBackgroundResource(R.drawable.shape_pk_result_red)
            binding.txtRank4.setBackgroundResource(R.drawable.shape_pk_result_red)
        }else if (data.redScore < data.blueScore) {
            binding.iconView.setImageResource(R.drawable.pk_blue_win)
            binding.titleText.setBackgroundResource(R.drawable.pk_result_blue_box)
            binding.txtRank1.setBackgroundResource(R.drawable.shape_pk_result_blue)
            binding.txtRank2.setBackgroundResource(R.drawable.shape_pk_result_blue)
            binding.txtRank3.setBackgroundResource(R.drawable.shape_pk_result_blue)
            binding.txtRank4.setBackgroundResource(R.drawable.shape_pk_result_blue)
        }else{
            binding.iconView.setImageResource(R.drawable.pk_flat)
            binding.titleText.setBackgroundResource(R.drawable.pk_result_flat_box)
            binding.txtRank1.setBackgroundResource(R.drawable.shape_pk_result_gray)
            binding.txtRank2.setBackgroundResource(R.drawable.shape_pk_result_gray)
            binding.txtRank3.setBackgroundResource(R.drawable.shape_pk_result_gray)
            binding.txtRank4.setBackgroundResource(R.drawable.shape_pk_result_gray)
        }

        // 名次标签数量取两方人数的较大值
        max =  if (data.redUserList!!.size >= data.blueUserList!!.size) {
            data.redUserList!!.size
        } else {
            data.blueUserList!!.size
        }
        // A max of 0 or above 4 matches no branch, so the labels keep whatever visibility the
        // layout gives them.
        if (max == 4) {
            binding.txtRank1.setVisible()
            binding.txtRank2.setVisible()
            binding.txtRank3.setVisible()
            binding.txtRank4.setVisible()
        }else if(max == 3) {
            binding.txtRank1.setVisible()
            binding.txtRank2.setVisible()
            binding.txtRank3.setVisible()
            binding.txtRank4.setGone()
        }else if(max == 2) {
            binding.txtRank1.setVisible()
            binding.txtRank2.setVisible()
            binding.txtRank3.setGone()
            binding.txtRank4.setGone()
        }else if(max == 1) {
            binding.txtRank1.setVisible()
            binding.txtRank2.setGone()
            binding.txtRank3.setGone()
            binding.txtRank4.setGone()
        }


        // Users are added to this dialog's own lists, so clearing those lists on detach leaves the
        // entity's lists untouched.
        val red = data.redUserList
        if (!red!!.isEmpty()) {
            for (i in 0 until red!!.size) {
                redUsers.add(red[i])
            }
        }

        val blue = data.blueUserList
        if (!blue!!.isEmpty()) {
            for (i in 0 until blue!!.size) {
                blueUsers.add(blue[i])
            }
        }

        // Red users go to listSecondary and blue users to listPrimary.
        binding.listSecondary.adapter = redAdapter
        binding.listPrimary.adapter = blueAdapter
        // An empty team skips setNewItem, so that adapter is never handed a list.
        if(!redUsers.isEmpty()) {
            redAdapter?.setNewItem(redUsers)
        }
        if(!blueUsers.isEmpty()) {
            blueAdapter?.setNewItem(blueUsers)
        }

        startCountdown()

        // The title both shows the countdown and acts as the close button.
        binding.titleText.clickWithTrigger {
            dismiss()
        }

    }

    /**
     * Runs on each detach, whether the countdown or a tap closed the dialog, so the room-change
     * event below is posted either way.
     */
    override fun onDetachedFromWindow() {

        LogUtils.d("onDetachedFromWindow999","99999999")

        super.onDetachedFromWindow()
        // 释放资源、避免内存泄漏问题
        redAdapter = null
        blueAdapter = null
        redUsers.clear()
        blueUsers.clear()
        // Cancelling stops later ticks from writing to binding and stops onFinish from calling
        // dismiss again after detach.
        timer?.let {
            it.cancel()
            timer = null  // 释放计时器资源
        }

        // 发送事件切换房间
        EventBus.getDefault().post(PkEndChangeRoomEvent())
    }


}
