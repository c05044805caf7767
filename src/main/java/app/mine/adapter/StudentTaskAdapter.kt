/*
 * Fills one task row: the name, a progress bar, an "already/needed" label, and a status text whose
 * wording and color depend on whether alreadyTotal has reached needTotal.
 */
package app.mine.adapter

import android.graphics.Color
import android.widget.ProgressBar
import android.widget.TextView
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.mine.R
import com.melnovel.mine.entity.StudentDetailTaskEntity

class StudentTaskAdapter :
    LayoutResAdapter<StudentDetailTaskEntity>(R.layout.mine_student_task_item) {

    override fun convert(helper: BaseViewHolder, item: StudentDetailTaskEntity, position: Int) {
        helper.setTextSelected(R.id.st_item_tv_task_name, item.name)

        val taskCount: ProgressBar = helper.getView<ProgressBar>(R.id.st_item_pb_task_count)
        // Max is set before progress so the progress is clamped against this task's total, not a
        // recycled row's old maximum.
        taskCount.setMax(item.needTotal)
        taskCount.setProgress(item.alreadyTotal)

        helper.setTextSelected(
            R.id.st_item_tv_task_progress,
            item.alreadyTotal.toString() + "/" + item.needTotal
        )


        // Reaching or passing needTotal counts as finished: 3/3 and 4/3 are finished, 2/3 is not.
        if (item.alreadyTotal < item.needTotal) {
            helper.setTextSelected(R.id.st_item_tv_task_statue, "未完成")
            helper.getView<TextView>(R.id.st_item_tv_task_statue).setTextColor(Color.parseColor("#8852FF"))
        } else {
            helper.setTextSelected(R.id.st_item_tv_task_statue, "已完成")
            helper.getView<TextView>(R.id.st_item_tv_task_statue).setTextColor(
                Color.parseColor(
                    "#BFB5DC"
                )
            )
        }
    }
}
