/*
 * Binds each StudentEntity into a row built from layout v2. The row shows the avatar, the name,
 * three lines of earnings and task text, a progress bar, a status icon and an age-and-gender
 * badge. Taps on the avatar, the status icon and the more area go to the StudentActionListener
 * with the item and its position. A strip of reward markers is rebuilt on every bind, one
 * ImageView per qualifying node, each placed along a fixed-width track in proportion to its task
 * count.
 */
package app.apprentice

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.view.UserHeadView
import com.melnovel.mine.entity.StudentEntity

class StudentAdapter(
    private val context: Context,
    private val taskListener: StudentActionListener
) : LayoutResAdapter<StudentEntity>(R.layout.v2) {
    override fun convert(
        holder: BaseViewHolder,
        item: StudentEntity,
        position: Int,
    ) {
        val headView = holder.getView(R.id.oi) as UserHeadView
        headView.showHead(item.avatarDecoration, item.photo, 48f, 62f, context)
        headView.setOnClickListener {
            taskListener.onItemClick(item, position)
        }
        holder.setTextSelected(R.id.Mf, item.userName)
        holder.setTextSelected(R.id.Jf, "累计贡献：${item.incomeAmount}元")
        // Values are inserted as stored, with no number formatting.
        holder.setTextSelected(R.id.Bf, "第${item.dayNum}天 任务完成进度：${item.countFinishTask}/${item.countallTask}")
        holder.setTextSelected(R.id.Df, "徒弟总天数:${item.expireDay}天")
        val pb = holder.getView(R.id.db) as ProgressBar
        // max is set before progress because ProgressBar clamps progress to the current max. For
        // example, with a leftover max of 5, setting progress 8 first would stick at 5.
        pb.max = item.countallTask
        pb.progress = item.countFinishTask

        // This icon both shows the status and carries the cancel-relation tap.
        val qxsx = holder.getView(R.id.h6) as ImageView
        qxsx.setOnClickListener {
            taskListener.onCancelRelation(item, position)
        }

        val more = holder.getView(R.id.n6) as ImageView
        val rlMore = holder.getView(R.id.g8) as RelativeLayout
        rlMore.setOnClickListener {
            // The more ImageView is passed rather than the tapped layout, so the listener gets
            // that icon as its view.
            taskListener.onMoreClick(more, item, position)
        }

        // Only statuses 0, 1 and 2 set an image; any other value leaves whatever icon the view
        // already had.
        when (item.status) {
            0 -> {
                qxsx.setImageResource(R.mipmap.m)
            }

            1 -> {
                qxsx.setImageResource(R.mipmap.j)
            }

            2 -> {
                qxsx.setImageResource(R.mipmap.i)
            }
        }

        val age = holder.getView(R.id.uf) as TextView
        val gender = holder.getView(R.id.l8) as LinearLayout
        val ivGender = holder.getView(R.id.F6) as ImageView
        age.text = item.age.toString()
        // gender 1 selects one badge background and icon; every other value takes the other pair.
        if (item.gender == 1) {
            gender.setBackgroundResource(R.drawable.h)
            ivGender.setImageResource(R.mipmap.r1)
        } else {
            gender.setBackgroundResource(R.drawable.g)
            ivGender.setImageResource(R.mipmap.q1)
        }

        val rewardNodes = holder.getView(R.id.k8) as RelativeLayout
        // Clears markers added by an earlier bind of this holder, so they don't pile up.
        rewardNodes.removeAllViews()
        val awardNodes = item.awardConfigVOs
        if (awardNodes?.isNotEmpty() == true) {
            for (node in awardNodes) {
                // Nodes whose taskNum exceeds the day's total task count are skipped.
                if (node.taskNum <= item.countallTask) {
                    val iv = ImageView(context)
                    // isCanRecieve alone chooses between the two marker images.
                    if (node.isCanRecieve) {
                        iv.setImageResource(R.mipmap.Z0)
                    } else {
                        iv.setImageResource(R.mipmap.Y0)
                    }
                    val params = RelativeLayout.LayoutParams(
                        DeviceUtils2.dpToPx(context, 16f),
                        DeviceUtils2.dpToPx(context, 17f)
                    )
                    // Position the node proportionally along the progress track
                    val leftMargin =
                        (node.taskNum.toFloat() / item.countallTask.toFloat() * DeviceUtils2.dpToPx(
                            context,
                            ((257 - 153).toFloat())
                        ))
                    // For example, taskNum 3 of countallTask 12 gives 0.25 of 104 dp, which is 26
                    // dp in pixels. If countallTask is 0, only nodes with taskNum 0 or less get
                    // here, and 0/0 is NaN, which toInt turns into 0.
                    params.leftMargin = leftMargin.toInt()
                    val topMargin = DeviceUtils2.dpToPx(context, 10f)
                    iv.layoutParams = params
                    rewardNodes.addView(iv)
                }
            }
        }
    }
}
