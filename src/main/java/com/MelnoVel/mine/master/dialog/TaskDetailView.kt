/*
 * Shows a bottom popup about one apprentice: avatar, name, contribution, day and task progress,
 * age, gender styling and award markers along a progress track. Below these it lists tasks loaded
 * through ApprenticeApi by the student's remoteId. The student given to the constructor is stored
 * in init and the binding is made in onCreate. onShow then fills every view from that one student
 * and starts the request.
 */
package com.melnovel.mine.master.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.adapter.StudentTaskAdapter
import app.apprentice.ApprenticeApi
import app.apprentice.MasterCallback
import app.ui.binding.ProfileBinding3
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.mine.entity.StudentDetailEntity
import com.melnovel.mine.entity.StudentEntity
import com.melnovel.mine.entity.TaskEntity
import com.lxj.xpopup.core.BottomPopupView

class TaskDetailView(context: Context, studentEntity: StudentEntity) : BottomPopupView(context), View.OnClickListener {

    private lateinit var binding: ProfileBinding3
    private var studentEntity: StudentEntity? = null
    private var adapter: StudentTaskAdapter? = null

    init {
        this.studentEntity = studentEntity
    }

    override fun getImplLayoutId(): Int {
        return R.layout.taskDetailPopup
    }

    override fun onClick(view: View?) {

    }

    private val taskList: MutableList<TaskEntity> = mutableListOf()

    override fun onCreate() {
        binding = ProfileBinding3.bind(popupImplView)
        super.onCreate()
    }

    override fun onShow() {
        adapter = StudentTaskAdapter()
        binding.postList.run {
            layoutManager = LinearLayoutManager(context)
            // The qualified this makes the RecyclerView receive this popup's adapter and not its
            // own adapter property.
            adapter = this@TaskDetailView.adapter
        }
        // Views are filled only when a student is set. The task request below sits outside this
        // check.
        if (studentEntity != null) {
            binding.headView.showHead(
                studentEntity?.avatarDecoration,
                studentEntity?.photo, 48f, 62f, context
            )
            binding.likeCount.text = studentEntity?.userName
            binding.postCount.text = "累计贡献：" + studentEntity?.incomeAmount + "元"
            // For example, dayNum 3 with 2 of 5 tasks finished gives "第3天 任务完成进度：2/5".
            binding.followCount.text = "第" + studentEntity?.dayNum + "天 任务完成进度：" + studentEntity?.countFinishTask + "/" + studentEntity?.countallTask
            binding.followingCount.text = "徒弟总天数:" + studentEntity?.expireDay + "天"

            // The bar's maximum is the total task count and its progress the finished count, so it
            // fills in proportion.
            binding.loadingBar.max = studentEntity?.countallTask!!
            binding.loadingBar.progress = studentEntity?.countFinishTask!!
            // A float divisor avoids integer division, and toInt truncates. For example, 2 of 5
            // gives 40%, and 1 of 3 gives 33.33, shown as "33%".
            binding.nameText.text =
                (studentEntity?.countFinishTask!! / studentEntity?.countallTask!!.toFloat() * 100).toInt()
                    .toString() + "%"

            binding.bioText.text = studentEntity?.age.toString()
            // Only gender 1 gets the male background and icon. Any other value, including null,
            // gets the female styling.
            if (studentEntity?.gender == 1) {
                binding.tabsRow.setBackgroundResource(R.drawable.maleTagBackground);
                binding.backgroundImage.setImageResource(R.mipmap.maleIcon)
            } else {
                binding.tabsRow.setBackgroundResource(R.drawable.femaleTagBackground);
                binding.backgroundImage.setImageResource(R.mipmap.femaleIcon)
            }

            // A null or empty award list adds no markers.
            if (studentEntity?.awardConfigVOs != null && studentEntity?.awardConfigVOs!!.isNotEmpty()) {
                for (entity in studentEntity?.awardConfigVOs!!) {
                    // Awards needing more tasks than the student's total are skipped, so markers
                    // stay within the track.
                    if (entity.taskNum <= studentEntity?.countallTask!!) {
                        val statsRow = ImageView(context)
                        if (entity.isCanRecieve) {
                            statsRow.setImageResource(R.mipmap.awardReceivableIcon)
                        } else {
                            statsRow.setImageResource(R.mipmap.awardLockedIcon)
                        }
                        // Each marker is 16 by 17 dp in pixels. For example, taskNum 2 of 5 sets
                        // its left margin to 0.4 of the 104dp track width in pixels, truncated.
                        val layoutParams = RelativeLayout.LayoutParams(
                            DeviceUtils2.dpToPx(
                                context, 16f
                            ), DeviceUtils2.dpToPx(
                                context, 17f
                            )
                        )
                        // place the marker proportionally along the 104dp progress track
                        layoutParams.leftMargin =
                            (entity.taskNum.toFloat() / studentEntity?.countallTask!! * DeviceUtils2.dpToPx(context, 104f)).toInt()
                        DeviceUtils2.dpToPx(context, 10f)
                        statsRow.layoutParams = layoutParams
                        binding.statsRow.addView(statsRow)
                    }
                }
            }
        }

        // The callback replaces the adapter's items with the loaded task list.
        ApprenticeApi.getInstance()?.loadTaskDetail(studentEntity?.remoteId!!, object : MasterCallback {
            override fun onStudentDetail(item: StudentDetailEntity) {
                adapter?.setNewItem(item.list)
            }
        })
        super.onShow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
}
