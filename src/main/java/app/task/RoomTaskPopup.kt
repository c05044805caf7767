package app.task

import android.content.Context
import app.adapter2.TabPagerAdapter
import app.binding.MicMXApplyListBinding
import app.tasklist.TaskListFragment
import com.MelnoVel.app.R
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import com.melnovel.common.entity.TaskGuideEntity

/**
 * The room's task panel that a task guide opens (TaskGuideHelper, FunType.FUN_TYPE_JUMP_TO_ROOM_TASK): the task
 * centre's lists, red-packet, singer and daily tasks as TaskActivity has them, with the finger on the guide's task.
 */
class RoomTaskPopup(context: Context, private val guide: TaskGuideEntity) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.a_room_mic_m_x_apply_list

    override fun onCreate() {
        super.onCreate()
        val binding = MicMXApplyListBinding.bind(popupImplView)
        binding.viewPager.adapter = TabPagerAdapter(context, listOf(2, 4, 3).map { TaskListFragment(it, null, guide) })
        val titles = listOf("红包任务", "歌手任务", "每日任务")
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = titles[position] }.attach()
    }
}
