/*
 * Shows one category of tasks in a RecyclerView and, when a ViewPager2 is given, sizes that pager
 * to fit the list. initView binds the layout, builds a TaskListAdapter whose claim callback posts
 * taskId and configId to the award endpoint, then loads the tasks. A successful claim reloads the
 * list and opens an award dialog. requestTaskList parses the response, buildItems sets view types
 * and the guide finger and passes rows and section headers to the adapter, and computeListHeight
 * turns the tasks into a pixel height kept in listHeight, which adjustPagerHeight reapplies when
 * the page is shown or lazily loaded.
 */
package app.tasklist

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.binding3.TaskListBinding
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.task.TaskListAdapter
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.TaskFinishEntity
import com.melnovel.common.entity.TaskGuideEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.dialog.IxviDor
import com.melnovel.mine.entity.TaskListEntity
import app.callback3.RequestCallback2
import com.MelnoVel.app.R

/**
 * category is sent to the server to pick the task list, and a value of 4 suppresses the section
 * headers; the pager is only resized when it is non-null, and taskGuide picks the row that shows
 * the finger hint.
 */
class TaskListFragment(
    private var category: Int = 0,
    private val pager: ViewPager2? = null,
    private val taskGuide: TaskGuideEntity? = null
) : BaseFragment() {

    /**
     * Holds the data list from the latest task response and is read by computeListHeight; it stays
     * null until the first response.
     */
    private var tasks: List<TaskListEntity>? = null
    private lateinit var binding: TaskListBinding
    private var adapter: TaskListAdapter? = null
    /**
     * Pager height in pixels from the last successful computeListHeight; it is 0 until then.
     */
    private var listHeight = 0


    override val layoutResId: Int
        get() = R.layout.task_list


    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        binding = TaskListBinding.bind(requireView())
        // The first lambda handles a claim from a row with the task's ids and its award list; the
        // second argument wraps the guide's callBack, or is null when there is no guide or
        // callBack.
        adapter = TaskListAdapter(requireContext(), { taskId, configId, awardList ->
            RequestClient.getInstance().request(true, false,
                RequestParams2("wallet/user/account/receive", false).apply {
                    addParam("taskId", taskId)
                    addParam("configId", configId)
                }, object : RequestCallback2 {
                    override fun connectFail(errCode: String, errMessage: String) {
                        super.connectFail(errCode, errMessage)
                        ToastUtils.show(errMessage)
                    }

                    override fun requestSuccess(result: String) {
                        super.requestSuccess(result)
                        val type = AwardClaimTypeToken().type
                        GsonProvider.getGson().fromJson<BaseEntity<List<TaskListEntity>>>(result, type)
                        // The list is reloaded from the server first, and the dialog then shows
                        // the awards passed in by the row.
                        requestTaskList()
                        showAwardDialog(awardList)
                    }
                })

        }, taskGuide?.callBack?.let { callBack -> { callBack() } }, taskGuide)
        binding.taskList.layoutManager = LinearLayoutManager(requireContext())
        binding.taskList.adapter = adapter
        requestTaskList()
    }

    fun adjustPagerHeight() {
        // The cast throws if the pager's params are not RelativeLayout.LayoutParams. The height is
        // set on the existing params object without reassigning it, and it is 0 if no height has
        // been computed yet.
        if (pager != null) {
            (pager.layoutParams as RelativeLayout.LayoutParams).height = listHeight
        }
    }

    private fun requestTaskList() {
        RequestClient.getInstance().request(true, false,
            RequestParams2("user/task/listNew", false).apply {
                addParam("category", category)
            }, object : RequestCallback2 {
                override fun connectFail(errCode: String, errMessage: String) {
                    super.connectFail(errCode, errMessage)
                    ToastUtils.show(errMessage)
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = TaskListTypeToken().type
                    val baseEntity: BaseEntity<List<TaskListEntity>> =
                        GsonProvider.getGson().fromJson(result, type)
                    // buildItems runs before the data check, so its header and row calls to the
                    // adapter happen even when setNewItem below is skipped for empty data.
                    tasks = buildItems(baseEntity)
                    if (!baseEntity.data.isNullOrEmpty()) {
                        adapter?.setNewItem(baseEntity.data)
                        computeListHeight();
                    }

                }
            })
    }


    /**
     * The estimate gives 85 dp to each task whose name is longer than 12 characters and 80 dp to
     * every other task. For example, three tasks with one long name give 85 + 80 + 80 = 245 dp.
     * Header rows are not counted, and nothing is stored when the adapter is empty or there is no
     * context.
     */
    fun computeListHeight() {
        if (pager == null) return
        var heightDp = 0
        for (entity in tasks.orEmpty()) {
            if (entity.name.length > 12) {
                heightDp += 85;
            } else {
                heightDp += 80;
            }
        }
        val size = adapter?.allItem?.size
        if (size?:0 > 0) {
            listHeight = DeviceUtils2.dpToPx(context ?: return, heightDp.toFloat());
            pager.layoutParams.height = listHeight;
            // Assigning the params again makes the view request a new layout, so the new height
            // takes effect.
            pager.layoutParams = pager.layoutParams;
        }
    }

    /**
     * Each entity is reset to viewType 1 with no finger, then both are set again. flag makes the
     * level header appear once per call, before the first task that is not in category 5.
     */
    private fun buildItems(baseEntity: BaseEntity<List<TaskListEntity>>): List<TaskListEntity> {
        var flag = true
        for (entity in baseEntity.data.orEmpty()) {
            entity.viewType = 1;
            entity.isShowFinger = false;
            if (taskGuide != null) {
                // The finger goes only to the entity whose taskId and configId both match the
                // guide.
                if (entity.taskId == taskGuide.taskId) {
                    if (entity.configId == taskGuide.taskConfigId) {
                        LogUtils.d("showItem", "showItem: taskId " + entity.taskId + "taskConfigId" + entity.configId)
                        entity.isShowFinger = true;
                    }
                }
            }
            // An entity with two or more awards becomes viewType 4 if any award has type 6 or 7,
            // otherwise 3.
            if (entity.awardList.size > 1) {
                entity.viewType = if (entity.awardList.any {it.awardType == 6 || it.awardType == 7}) { 4 } else 3
            }
            // Category-5 entities get their own header only while the adapter is empty and
            // category is not 4, and continue skips the level header for them.
            if (entity.category == 5) {
                if (category != 4) {
                    if (adapter?.allItem.isNullOrEmpty()) {
                        // section header item
                        val title = TaskListEntity()
                        title.viewType = 2
                        title.title = "歌手签到"
                        adapter?.setItem(listOf(title))
                    }
                }
                adapter?.setItem(listOf(entity))
                continue
            }
            //要在任务之前显示作为tab title
            if (category != 4) {
                if (flag) {
                    flag = false
                    val title = TaskListEntity()
                    title.viewType = 2
                    title.title = "歌手等级"
                    adapter?.setItem(listOf(title))
                }
            }
            adapter?.setItem(listOf(entity))
        }
        // This runs before the caller assigns the returned list to tasks, so it still reads the
        // previous response's tasks.
        computeListHeight()
        return baseEntity.data.orEmpty()
    }

    /**
     * A single award uses its own awardType as the dialog type. Two to four awards use type 6 with
     * one row each, and any other count leaves type 0 with no rows. No dialog opens once the
     * fragment has no activity.
     */
    private fun showAwardDialog(awardList: List<TaskListEntity.AwardList>) {
        var type = 0;
        val taskFinishEntities = mutableListOf<TaskFinishEntity>()
        when (awardList.size) {
            1 -> {
                type = awardList[0].awardType;
                val awardEntity = TaskFinishEntity()
                awardEntity.imgUrl = null;
                awardEntity.rewardName = null;
                awardEntity.rewardType = awardList[0].awardType;
                awardEntity.rewordNum = awardList[0].awardNum;
                taskFinishEntities.add(awardEntity)
            }
            2, 3, 4 -> {
                type = 6;
                for (i in awardList.indices) {
                    val awardEntity = TaskFinishEntity()
                    awardEntity.imgUrl = null;
                    awardEntity.rewardName = null;
                    awardEntity.rewardType = awardList[i].awardType;
                    awardEntity.rewordNum = awardList[i].awardNum;
                    taskFinishEntities.add(awardEntity)
                }
            }
        }
        IxviDor.showAwardDialog(activity ?: return, type, taskFinishEntities, null);
    }

    fun initData() {

    }

    /**
     * Both hooks reapply the stored listHeight to the pager.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        adjustPagerHeight()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        adjustPagerHeight()
    }
}
