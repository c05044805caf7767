/*
 * Binds a list of task rows. Each item's viewType chooses a layout: either a section title, or a
 * task row with a name, a progress bar, one to four award icons with counts, and a claim button
 * whose state follows the task. onCreateBaseViewHolder, addItemViewType and convert all use the
 * same viewType numbers, so a new row type must be added in all three. Every bind first restarts
 * the pointing-finger animation, then resets visibility before showing anything, because holders
 * are recycled. Tapping an unfinished task runs navigateFromTask and posts TaskDialogEvent, while
 * tapping a finished, unclaimed task hands taskId, configId and awardList to onClick.
 */
package app.task

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.RoomManager
import app.constants.RoomType
import app.room.callback.RoomCallback
import room.ChatRoomService
import app.zenraren.ZenraRenHelper
import com.MelnoVel.app.event.GoMainEvent
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.TaskGuideEntity
import com.melnovel.common.event.KtvGuideEvent
import com.melnovel.common.event.TaskDialogEvent
import com.melnovel.common.event.ToSquareEvent
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.view.ColorGradientProgressBar
import com.melnovel.mine.entity.TaskListEntity
import com.melnovel.room.event.SignUpGuideEvent
import io.rong.imkit.R
import org.greenrobot.eventbus.EventBus
import app.json.setGone
import app.json.setVisible

/**
 * onClick receives the task's ids and awards only when a finished, unclaimed task's button is
 * tapped. guideEntity is read only for rows whose isShowFinger is true, and two of those paths
 * dereference it with !!, so it must be non-null whenever such rows are bound.
 */
class TaskListAdapter(private val context: Context, val onClick: (taskId: Int, configId: Int, awardList: List<TaskListEntity.AwardList>) -> Unit,
                      private val dismissCallback: (() -> Void)?, val guideEntity: TaskGuideEntity?) :
    BaseLoadMoreAdapter<TaskListEntity>() {
    /**
     * Chooses the binder by holder.itemViewType, which comes from addItemViewType. Type 2 only
     * sets the section title, 3 fills the first two award slots, 4 fills all four, and any other
     * value fills only the first slot.
     */
    override fun convert(holder: BaseViewHolder, item: TaskListEntity, position: Int) {
        // This runs before the branch, so every row type, title rows included, restarts the finger
        // animation on each bind.
        startFingerAnimation(holder)
        when (holder.itemViewType) {
            2 -> {
                holder.setTextSelected(R.id.tv_task_type, item.title)
            }
            3 -> {
                bindTaskItem(holder, item)
                bindSecondAward(holder, item)
            }
            4 -> {
                bindTaskItem(holder, item)
                bindSecondAward(holder, item)
                bindThirdAward(holder, item)
                bindFourthAward(holder, item)
            }
            else -> {
                bindTaskItem(holder, item)
            }
        }
    }

    /**
     * The running AnimatorSet is kept in the finger view's tag so the next bind of the same
     * recycled view can cancel it first. Without that, each rebind would stack another infinite
     * animation on the same view.
     */
    private fun startFingerAnimation(helper: BaseViewHolder) {
        val finger = helper.getView<ImageView>(R.id.iv_finger)
        (finger.tag as? AnimatorSet)?.cancel()
        val animSet = AnimatorSet()
        val animUpDown1 = ObjectAnimator.ofFloat(
            helper.getView<ImageView>(R.id.iv_finger),
            "translationX",
            0f,
            50f,
            0f
        )
        // With INFINITE and REVERSE, each axis runs 0 to 50 to 0, then plays backwards, and
        // repeats until cancel is called.
        animUpDown1.repeatCount = ValueAnimator.INFINITE
        animUpDown1.repeatMode = ValueAnimator.REVERSE
        val animUpDown = ObjectAnimator.ofFloat(
            helper.getView<ImageView>(R.id.iv_finger),
            "translationY",
            0f,
            50f,
            0f
        )
        animUpDown.repeatCount = ValueAnimator.INFINITE
        animUpDown.repeatMode = ValueAnimator.REVERSE
        // The set's duration of 1000 ms applies to both children. Because X and Y move together by
        // the same amount, the finger travels diagonally out and back in each cycle.
        animSet.duration = 1000
        animSet.playTogether(animUpDown1, animUpDown)
        finger.tag = animSet
        animSet.start()
    }

    /**
     * Fills the fourth slot from awardList[3] only when the list has at least four entries;
     * otherwise it hides the whole clw_four group, since a recycled holder may still show an
     * earlier row's fourth award.
     */
    private fun bindFourthAward(helper: BaseViewHolder, item: TaskListEntity) {
        if (item.awardList.size > 3) {
            helper.getView<View>(R.id.clw_four).setVisible()
            helper.getView<TextView>(R.id.tv_four_award_num).setVisible()
            // stripTrailingZeros plus toPlainString drops a needless fraction without switching to
            // scientific notation, so an awardNum of 10.0 shows x10 and 2.50 shows x2.5.
            helper.setTextSelected(
                R.id.tv_four_award_num,
                "x" + item.awardList[3].awardNum.toBigDecimal().stripTrailingZeros().toPlainString() + " "
            )
            when (item.awardList[3].awardType) {
                // Diamond awards show only the icon: the count view made visible just above is
                // hidden again for this type, while the other types keep it.
                1 -> {
                    helper.setImageResource2(R.id.iv_four, R.mipmap.icon_task_diamond)
                    helper.getView<TextView>(R.id.tv_four_award_num).setGone()
                }
                3 -> {
                    helper.setImageResource2(R.id.iv_four, R.mipmap.icon_task_coin)
                }
                4 -> {
                    helper.setImageResource2(R.id.iv_four, R.mipmap.icon_task_charm)
                }
                5 -> {
                    helper.setImageResource2(R.id.iv_four, R.mipmap.icon_task_cash)
                }
                6 -> {
                    helper.setImageResource2(R.id.iv_four, R.mipmap.icon_task_level)
                }
                7 -> {
                    helper.setImageResource2(R.id.iv_four, R.mipmap.icon_task_exp)
                }
            }
        } else {
            helper.getView<View>(R.id.clw_four).setGone()
        }
    }

    /**
     * Follows the same rules as bindFourthAward, but reads awardList[2], needs at least three
     * entries, and hides clw_three otherwise.
     */
    private fun bindThirdAward(helper: BaseViewHolder, item: TaskListEntity) {
        if (item.awardList.size > 2) {
            helper.getView<View>(R.id.clw_three).setVisible()
            helper.getView<TextView>(R.id.tv_three_award_num).setVisible()
            helper.setTextSelected(
                R.id.tv_three_award_num,
                "x" + item.awardList[2].awardNum.toBigDecimal().stripTrailingZeros().toPlainString() + " "
            )
            when (item.awardList[2].awardType) {
                1 -> {
                    helper.setImageResource2(R.id.iv_three, R.mipmap.icon_task_diamond)
                    helper.getView<TextView>(R.id.tv_three_award_num).setGone()
                }
                3 -> {
                    helper.setImageResource2(R.id.iv_three, R.mipmap.icon_task_coin)
                }
                4 -> {
                    helper.setImageResource2(R.id.iv_three, R.mipmap.icon_task_charm)
                }
                5 -> {
                    helper.setImageResource2(R.id.iv_three, R.mipmap.icon_task_cash)
                }
                6 -> {
                    helper.setImageResource2(R.id.iv_three, R.mipmap.icon_task_level)
                }
                7 -> {
                    helper.setImageResource2(R.id.iv_three, R.mipmap.icon_task_exp)
                }
            }
        } else {
            helper.getView<View>(R.id.clw_three).setGone()
        }
    }

    /**
     * Follows the same rules as bindFourthAward, but reads awardList[1], needs at least two
     * entries, and hides clw_second otherwise.
     */
    private fun bindSecondAward(helper: BaseViewHolder, item: TaskListEntity) {
        if (item.awardList.size > 1) {
            helper.getView<View>(R.id.clw_second).setVisible()
            helper.getView<TextView>(R.id.tv_second_award_num).setVisible()
            helper.setTextSelected(
                R.id.tv_second_award_num,
                "x" + item.awardList[1].awardNum.toBigDecimal().stripTrailingZeros().toPlainString() + " "
            )
            when (item.awardList[1].awardType) {
                1 -> {
                    helper.setImageResource2(R.id.iv_second, R.mipmap.icon_task_diamond)
                    helper.getView<TextView>(R.id.tv_second_award_num).setGone()
                }
                3 -> {
                    helper.setImageResource2(R.id.iv_second, R.mipmap.icon_task_coin)
                }
                4 -> {
                    helper.setImageResource2(R.id.iv_second, R.mipmap.icon_task_charm)
                }
                5 -> {
                    helper.setImageResource2(R.id.iv_second, R.mipmap.icon_task_cash)
                }
                6 -> {
                    helper.setImageResource2(R.id.iv_second, R.mipmap.icon_task_level)
                }
                7 -> {
                    helper.setImageResource2(R.id.iv_second, R.mipmap.icon_task_exp)
                }
            }
        } else {
            helper.getView<View>(R.id.clw_second).setGone()
        }
    }

    /**
     * Binds the parts that every task row shares. It reads awardList[0] unconditionally, so each
     * task item needs at least one award.
     */
    private fun bindTaskItem(helper: BaseViewHolder, item: TaskListEntity) {
        // The finger and guide hint are hidden first so a recycled holder never keeps them from an
        // earlier row; they are shown again only for rows flagged isShowFinger.
        helper.getView<View>(R.id.iv_finger).setGone()
        helper.getView<View>(R.id.tv_guide).setGone()
        if (item.isShowFinger) {
            // The guide hint appears only while the guide is for the sign room type at step 3;
            // other flagged rows get just the finger.
            if (guideEntity!!.gameId == RoomType.ROOM_TYPE_SIGN.id && guideEntity.step == 3) {
                helper.getView<View>(R.id.tv_guide).setVisible()
            } else {
                helper.getView<View>(R.id.tv_guide).setGone()
            }
            helper.getView<View>(R.id.iv_finger).setVisible()
        }
        helper.setTextSelected(R.id.tv_title, item.name)
        helper.getView<TextView>(R.id.tv_first_award_num).setVisible()
        helper.setTextSelected(
            R.id.tv_first_award_num,
            "x" + item.awardList[0].awardNum.toBigDecimal().stripTrailingZeros().toPlainString() + " "
        )
        // For alreadyTotal 3 and needTotal 5 this shows 3/5, and the bar below is given max 5 and
        // progress 3.
        helper.setTextSelected(R.id.tv_task_progress, "${item.alreadyTotal}/${item.needTotal}")
        val mProgressBar = helper.getView<ColorGradientProgressBar>(R.id.progress_task)
        mProgressBar.setBgColor("#EEE7EE")
        mProgressBar.setGradientColors(
            intArrayOf(
                Color.parseColor("#FF5E3A"),
                Color.parseColor("#FF893A")
            )
        )
        mProgressBar.max = item.needTotal.toFloat()
        mProgressBar.progress = item.alreadyTotal.toFloat()
        // The first award's type picks the main icon, using the same mapping as the other slots.
        when (item.awardList[0].awardType) {
            1 -> {
                helper.setImageResource2(R.id.iv_icon, R.mipmap.icon_task_diamond)
                helper.getView<TextView>(R.id.tv_first_award_num).setGone()
            }
            3 -> {
                helper.setImageResource2(R.id.iv_icon, R.mipmap.icon_task_coin)
            }
            4 -> {
                helper.setImageResource2(R.id.iv_icon, R.mipmap.icon_task_charm)
            }
            5 -> {
                helper.setImageResource2(R.id.iv_icon, R.mipmap.icon_task_cash)
            }
            6 -> {
                helper.setImageResource2(R.id.iv_icon, R.mipmap.icon_task_level)
            }
            7 -> {
                helper.setImageResource2(R.id.iv_icon, R.mipmap.icon_task_exp)
            }
        }
        val claimStatus = helper.getView<TextView>(R.id.tv_claim)
        // A null or empty finishDate marks the task as unfinished. A finished task is then split
        // by isReceiveAward: 2 gives the 已领取 state, and any other value gives the claimable state.
        if (item.finishDate.isNullOrEmpty()) {
            //未完成任务
            claimStatus.background = context.resources.getDrawable(R.drawable.task_claim_bg_2)
            claimStatus.text = "去领取"
            claimStatus.setTextColor(Color.parseColor("#F12B5B"))
            // On tap, navigation runs first. For a flagged row at guide step 1, the user is also
            // put on a mic seat in the current room, and TaskDialogEvent is posted last.
            claimStatus.clickWithTrigger {
                item.navigateFromTask()
                if (item.isShowFinger) {
                    if (guideEntity != null && guideEntity.step == 1) {
                        val guestInfo: GuestInfo? =
                            RoomManager.getInstance().onMicUserMap.get("guestInfo_1")
                        // Nothing to do when the current user already holds the first guest seat
                        if (guestInfo?.userId==UserInfoCache.getCachedUserInfo()?.userId){
                            // Returning here also skips hiding the finger and posting
                            // TaskDialogEvent. If both user ids are null, the comparison matches
                            // too and the same early return happens.
                            return@clickWithTrigger
                        }
                        // Uses the guide's gameId and the room id currently held by RoomManager;
                        // the toast appears only when onUserOnMic is called back.
                        ChatRoomService.getInstance()?.userOnMic(guideEntity.gameId,RoomManager.getInstance().roomId,object :
                            RoomCallback {
                            override fun onUserOnMic() {
                                ToastUtils.show("操作成功")
                            }
                        })
                    }
                    // Only the view is changed here; the next bind decides again from
                    // isShowFinger.
                    helper.getView<View>(R.id.iv_finger).setGone()
                }
                EventBus.getDefault().post(TaskDialogEvent())
            }
        } else {
            //已完成任务
            if (item.isReceiveAward == 2){
                // Resource 0 removes the background, and setOnClickListener(null) drops any click
                // listener left on this recycled view from an earlier, claimable row.
                claimStatus.setBackgroundResource(0)
                claimStatus.text = "已领取"
                claimStatus.setTextColor(Color.parseColor("#EBABAB"))
                claimStatus.setOnClickListener(null)
            }else {
                claimStatus.background = context.resources.getDrawable(R.drawable.task_claim_bg)
                claimStatus.text = "领取"
                claimStatus.setTextColor(Color.WHITE)
                // Claiming itself is left to onClick. This handler only hides the finger and, for
                // flagged rows, posts the sign or KTV guide event; it posts nothing for other
                // games.
                claimStatus.clickWithTrigger{
                    onClick.invoke(
                        item.taskId, item.configId, item.awardList
                    )
                    helper.getView<View>(R.id.iv_finger).setGone()
                    if (item.isShowFinger) {
                        if (guideEntity!!.gameId == RoomType.ROOM_TYPE_SIGN.id) {
                            EventBus.getDefault().post(SignUpGuideEvent(2, false))
                        }else if (guideEntity.gameId == RoomType.ROOM_TYPE_KTV.id){
                            EventBus.getDefault().post(KtvGuideEvent(2, false))
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes by gotoType: 1 asks ChatRoomService for a room tied to this task and enters it, 2
     * posts ToSquareEvent, 3 and 5 open MineRoomActivity and UserInfoActivity for the cached user,
     * 6 posts GoMainEvent, and 7 calls ZenraRenHelper. Any other value, such as 4, does nothing.
     */
    private fun TaskListEntity.navigateFromTask() {
        when (this.gotoType) {
            1 -> {
                ChatRoomService.getInstance()?.fetchRoomConfig(2,this.taskId, object : RoomCallback{
                    override fun getRoomConfig(roomId: String) {
                        super.getRoomConfig(roomId)
                        // A blank id leaves nothing to enter. Otherwise the id is compared as an
                        // Int with the current room, so choosing the room the user is already in
                        // only shows a toast instead of entering it again.
                        if (roomId.isBlank()) return
                        if (RoomManager.getInstance().roomInfo?.roomId == roomId.toInt()) {
                            ToastUtils.show("当前已在该房间")
                        }else{
                            // GoMainEvent is posted only after enterRoom has been called, not when
                            // the user is already in the room.
                            RoomManager.getInstance().enterRoom(roomId.toInt())
                            EventBus.getDefault().post(GoMainEvent())

                        }
                    }
                })
            }
            2 -> {
                EventBus.getDefault().post(ToSquareEvent(1,1))
            }
            // The cached user's id reaches the Int extra by going through its string form and back
            // to Int.
            3 -> {
                //房间记录
                RouterManager.getInstance().build("/module_mine/MineRoomActivity").withInt("userId", UserInfoCache.getCachedUserInfo()?.userId.toString().toInt()).navigation(context)
            }
            6 -> {
                //返回首页
                EventBus.getDefault().post(GoMainEvent())
            }
            5 -> {
                //去编辑信息
                RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", UserInfoCache.getCachedUserInfo()?.userId.toString().toInt()).navigation(context)
            }
            7 -> {
                ZenraRenHelper.loadUserPackageConfig(context, 2)
            }
        }
    }

    /**
     * Maps each viewType to its layout. These numbers must stay in step with convert, which binds
     * 2 as a title, 3 and 4 with extra award slots, and anything else as a single-award task.
     */
    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            4 -> BaseViewHolder.createFromLayout(parent, R.layout.item_task_four)
            3 -> BaseViewHolder.createFromLayout(parent, R.layout.item_task_three)
            2 -> BaseViewHolder.createFromLayout(parent, R.layout.item_task_title)
            else -> BaseViewHolder.createFromLayout(parent, R.layout.item_task)
        }
    }

    /**
     * The row type comes straight from each item's viewType field, so the data decides the layout,
     * not the position.
     */
    override fun addItemViewType(position: Int): Int {
        return getItem(position).viewType
    }
}
