/*
 * Shows a master's apprentice screen. On start it fetches the master's profile, picks which room
 * to enter and shows or hides the task panel, while a separate request pages students into a
 * StudentAdapter. Row callbacks from the adapter open a student's profile, show task details or
 * claim a task reward. Cancelling a relation takes two steps: a popup listener opens a
 * confirmation dialog, and its confirm handler asks the API to cancel and removes the row once
 * onCleared arrives. The page counter and the roomId and roomCover fields are written by network
 * callbacks and read by the paging and click handlers.
 */
package com.melnovel.mine.master

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.dialog.SignRewardDialog
import com.melnovel.common.entity.SignEntity
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.mine.entity.MasterEntity
import com.melnovel.mine.entity.StudentEntity
import com.melnovel.mine.master.dialog.CancleRelationView
import com.melnovel.mine.master.dialog.MasterDialogs
import app.apprentice.ApprenticeApi
import app.apprentice.MasterCallback
import app.apprentice.StudentActionListener
import app.apprentice.StudentAdapter
import app.base.BaseActivity
import app.constants.FunType
import core.AppContextHolder
import com.MelnoVel.app.R
import app.ui.binding.UserProfileBinding
import java.math.BigDecimal
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_mine/MasterActivity")
class MasterActivity : BaseActivity<UserProfileBinding>(), StudentActionListener {

    /**
     * Created in initPresenter and null before that, so every use goes through a safe call.
     */
    private var adapter: StudentAdapter? = null
    /**
     * Stays zero until queryTeacher answers; while it is not positive, both room buttons show the
     * closed-room toast instead of jumping.
     */
    private var roomId: Long = 0L
    /**
     * One-based page number. Page 1 replaces the list and higher pages append. Load-more
     * increments it and a reward claim resets it to 1.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Passed with roomId to the room jump and chosen by the same hot-room rule.
     */
    private var roomCover: String = ""

    override fun createBinding(): UserProfileBinding {
        return UserProfileBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewBinding.imageOne.setOnClickListener { onBackClicked(it) }
        viewBinding.ivMyTaskMoney.setOnClickListener(onRuleClicked())
        viewBinding.ivMyRedPacket.setOnClickListener(onStoreClicked())
        viewBinding.imageThree.setOnClickListener(onEnterRoomClicked())
        viewBinding.textTwo.setOnClickListener(onRoomInfoClicked())
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // The activity serves both as the context and as the StudentActionListener for row
        // actions.
        adapter = StudentAdapter(this, this)

        viewBinding.studentRecyclerView.layoutManager = LinearLayoutManager(this@MasterActivity)
        viewBinding.studentRecyclerView.adapter = adapter
        adapter?.setLoadMoreTextColor(Color.parseColor("#ffffff"))
        // Each load-more increments page before fetching, so the first scroll request asks for
        // page 2.
        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                ++page
                loadStudentList()
            }

        })

        // The adapter must already be attached here, because student results are written straight
        // into it.
        loadMasterInfo()
    }


    /*********
     * 有热门房间时不显示左边任务框和跳转按钮
     *  显示热门房间，跳房间时使用热门房间房间号
     */
    private fun loadMasterInfo() {
        // If getInstance returns null, no profile request is made and the room fields keep their
        // defaults.
        ApprenticeApi.getInstance()?.queryTeacher(object : MasterCallback {
            override fun onMaster(entity: MasterEntity) {
                // 判断拥有直播间是否为热播
                roomId = if (entity.hotRoomId > 0) {
                    entity.hotRoomId
                } else {
                    entity.roomId
                }

                roomCover = if (entity.hotRoomId > 0) {
                    entity.hotRoomCoverImage
                } else {
                    entity.coverImage
                }

                entity.hotRoomId

                //热播房间，隐藏任务栏
                if (entity.hotRoomId > 0) {

                    // In the hot-room branch only the icon and visibility change; name, avatar,
                    // progress and the task texts keep whatever they held before.
                    viewBinding.imageThree.setImageResource(R.mipmap.hot_room_enter)//hot room
                    viewBinding.ivMyRedPacket.setGone()
                    viewBinding.layoutTask.setGone()
                    viewBinding.ivDefaultHead.setVisible()

                } else {
                    viewBinding.textThree.text = entity.userName
                    viewBinding.imageThree.setImageResource(R.mipmap.enter_group)
                    viewBinding.layoutTask.setVisible()
                    viewBinding.ivMyRedPacket.setVisible()
                    viewBinding.ivDefaultHead.setGone()
                    viewBinding.avatarView.showHeadCompact(entity.avatarDecoration, entity.photo, 90F, this@MasterActivity)
                    viewBinding.textOne.text = "师傅总天数：" + entity.expireDay + "天"
                    // Max is set before progress so the progress is measured against the new
                    // total; 3 finished of 5 fills 60%.
                    viewBinding.progressBar.max = entity.countallTask
                    viewBinding.progressBar.progress = entity.countFinishTask
                    viewBinding.textFour.text =
                        "第" + entity.dayNum + "天" + " 任务：" + entity.countFinishTask + "/" + entity.countallTask
                }
            }
        })

        // Called right after the profile request is sent, not from its callback, so both requests
        // are in flight together.
        loadStudentList()
    }

    private fun loadStudentList() {
        ApprenticeApi.getInstance()?.pageStudents(page, pageSize, object : MasterCallback {
            override fun onStudentList(list: List<StudentEntity>) {
                // The first page clears existing rows so that a reload after a reward claim does
                // not append duplicates.
                if (page == 1) {

                    adapter?.cleanItem()

                }

                adapter?.setItem(list)
                // Visibility follows all items the adapter has gathered, not just this page, so an
                // empty later page keeps the list shown.
                if (adapter?.getAllItem() != null && adapter!!.getAllItem()!!.isNotEmpty()) {

                    viewBinding.studentRecyclerView.setVisible()
                    viewBinding.layoutEmpty.setGone()
                    viewBinding.ivMyTaskMoney.setVisible()


                } else {

                    viewBinding.studentRecyclerView.setGone()
                    viewBinding.layoutEmpty.setVisible()
                    viewBinding.ivMyTaskMoney.setGone()
                }
            }

        })
    }

    override fun onItemClick(entity: StudentEntity, position: Int) {

        // The student's remoteId is narrowed to Int for the route extra.
        RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", entity.remoteId.toInt()).navigation(this)
    }

    override fun onCancelRelation(entity: StudentEntity, position: Int) {
        // Status 0 shows the task details and status 1 claims that day's reward; any other status
        // does nothing.
        if (entity.status == 0) {
            MasterDialogs.showTaskDetail(this, entity)
        } else if (entity.status == 1) {
            //收任务
            ApprenticeApi.getInstance()
                ?.receiveApprenticeTaskAward(entity.remoteId.toInt(), entity.dayNum, object : MasterCallback {
                    override fun onAmount(amount: BigDecimal) {
                        val signEntity = SignEntity()
                        signEntity.rewardType = 1
                        signEntity.rewordNum = amount.toString()
                        val dialog = SignRewardDialog(this@MasterActivity, signEntity)
                        dialog.show()
                        // Going back to page 1 makes the reload replace the list, so the claimed
                        // student's new status appears.
                        page = 1
                        loadStudentList()
                    }
                })
        }
    }

    override fun onMoreClick(v: View, entity: StudentEntity, position: Int) {
        // The row position is captured when the popup opens and is carried through to the final
        // removal.
        MasterDialogs.showCancelRelation(this@MasterActivity, v, CancelRelationClickListener(position, this@MasterActivity, entity))
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onRuleClicked(): View.OnClickListener? {

        return View.OnClickListener {
            //show rule dialog
            MasterDialogs.showStudentDetail(this)
        }
    }


    private fun showCancelRelationDialog(remoteId: Int, userName: String, position: Int) {

        // ConfirmListener holds remoteId and position so its confirm handler can call the API and
        // then remove the row.
        DialogLauncher.showPublishDialog(this@MasterActivity,
                ConfirmListener(remoteId, this@MasterActivity, position),
                "取消",
                "确定",
                "是否与您的爱徒 $userName 解除师徒关系",
                "温馨提示")
    }

    private fun onStoreClicked() =
        View.OnClickListener {
            //进入商城

            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_STORE, listOf("8"))
        }

    /**
     * 进入直播或跳转热房间
     */
    private fun onEnterRoomClicked() =
        View.OnClickListener {

            // A positive roomId is required; zero means the profile has not loaded or it gave no
            // room.
            if (roomId > 0 && roomCover != null) {
                // Registers this activity as the current context before the room jump is
                // dispatched.
                AppContextHolder.setCurrentContext(this)
                BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, listOf(roomId.toString(), roomCover))

            } else {
                ToastUtils.show("房间已关闭")
            }
        }

    private fun onRoomInfoClicked() =
        View.OnClickListener {

            // Same check and jump as the enter button, so both views lead to the same room.
            if (roomId > 0 && roomCover != null) {

                AppContextHolder.setCurrentContext(this)
                BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, listOf(roomId.toString(), roomCover))

            } else {
                ToastUtils.show("房间已关闭")
            }

        }


    /**
     * A nested, not inner, class, so it keeps an explicit activity reference to reach the private
     * showCancelRelationDialog.
     */
    class CancelRelationClickListener(private val position: Int, val self: MasterActivity, val item: StudentEntity) : CancleRelationView.CancelRelationListener {
        override fun onClick() {
            LogUtils.d("cancelRelation", "position:$position")
            self.showCancelRelationDialog(item.remoteId.toInt(), item.userName, position)
        }

    }


    class ConfirmListener(val remoteId: Int, val self: MasterActivity, val position: Int) : PublishDialogView.ButtonListener {
        override fun onConfirm() {
            // The row is removed only when the callback's onCleared runs; any other outcome leaves
            // the list unchanged.
            ApprenticeApi.getInstance()?.cancelRelation(remoteId, RemoveItemCallback(self, position))

        }

        class RemoveItemCallback(val self: MasterActivity, val position: Int) : MasterCallback {

            override fun onCleared() {
                // Removes by the position captured when the popup was opened.
                self.adapter?.removeItem(position)
            }


        }
    }

    companion object
}
