/*
 * Lets the user pick group members and remove them from the group. Checkbox changes from
 * GroupMemberAdapter2 update two parallel lists, selectedMembers and selectedUserIds, which drive
 * the done button's colors, text and clickability and the avatar strip in the top list. Tapping
 * the button opens RemoveMembersDialog with the chosen members, and confirming calls
 * submitRemoval. submitRemoval sends the collected ids to kickGroupUsers and, once that finishes,
 * closes this screen and any GroupMoreActivity. The member list itself comes from getGroupInfo for
 * the targetId passed to start().
 */
package com.melnovel.message.activity

import app.adapter.GroupAvatarAdapter
import app.adapter.GroupMemberAdapter2
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.social.api.UserApi
import app.base.BaseActivity
import friend.callback.FriendListCallback
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.dialog.RemoveMembersDialog
import com.melnovel.common.entity.GroupMemberEntity
import com.melnovel.common.utils.clickWithTrigger
import app.binding2.ShapeListPageBinding
import app.gift.request.ActivityStack
import res.R

@ARouter(path = "/module_message/KickMemberActivity")
class KickMemberActivity : BaseActivity<ShapeListPageBinding>() {

    private var targetId: String? = null
    private var memberAdapter: GroupMemberAdapter2? = null
    private var selectedAdapter: GroupAvatarAdapter? = null
    /**
     * Entities in the order they were checked, shown in the dialog and the top avatar list;
     * selectedUserIds holds the ids that submitRemoval actually sends.
     */
    private var selectedMembers = ArrayList<GroupMemberEntity>()
    private var selectedUserIds = ArrayList<String>()

    override fun createBinding() = ShapeListPageBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.actionButton.clickWithTrigger {
            RemoveMembersDialog(this, selectedMembers).apply {
                setKickEnterListener { submitRemoval() }
            }.show()
        }
        binding.iconImage.clickWithTrigger { finish() }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        targetId = intent.getStringExtra("targetId")

        // Keeps the selected lists and the done button in step with the checkboxes.
        memberAdapter = GroupMemberAdapter2(this, object : GroupMemberAdapter2.SelectChangeListener {
            override fun onSelectChanged(selected: Boolean, userId: String?, groupMemberEntity: GroupMemberEntity, position: Int) {
                // A null userId still adds the member to selectedMembers and its count but adds
                // nothing to selectedUserIds.
                if (selected) {
                    groupMemberEntity.isSelect = true
                    selectedMembers.add(groupMemberEntity)
                    userId?.let { selectedUserIds.add(it) }
                } else {
                    // The iterator allows removal during the loop and drops every entry with a
                    // matching userId, while selectedUserIds.remove below drops only the first
                    // matching id.
                    val iter = selectedMembers.iterator()
                    while (iter.hasNext()) {
                        val item = iter.next()
                        if (item.userId == userId) {
                            item.isSelect = false
                            iter.remove()
                        }
                    }
                    selectedUserIds.remove(userId)
                }

                // Example: with three members checked the button uses the enabled colors and reads
                // 完成 (3); once the last one is unchecked it returns to the disabled colors, plain
                // 完成, and stops taking clicks.
                val shapeBuilder = binding.actionButton.shapeDrawableBuilder
                if (selectedMembers.isNotEmpty()) {
                    shapeBuilder.setSolidColor(resources.getColor(R.color.button_enabled_bg))
                    binding.actionButton.text = "完成 (${selectedMembers.size})"
                    binding.actionButton.isClickable = true
                    binding.actionButton.setTextColor(resources.getColor(R.color.button_enabled_text))
                } else {
                    shapeBuilder.setSolidColor(resources.getColor(R.color.button_disabled_bg))
                    binding.actionButton.setTextColor(resources.getColor(R.color.button_disabled_text))
                    binding.actionButton.text = "完成"
                    binding.actionButton.isClickable = false
                }
                shapeBuilder.intoBackground()

                // The avatar list is cleared and refilled with the whole selection on every
                // change.
                selectedAdapter?.cleanItem()
                selectedAdapter?.setItem(selectedMembers)
            }
        })

        selectedAdapter = GroupAvatarAdapter(this)
        binding.topList.adapter = selectedAdapter
        // bottomList is nullable in this binding; if it is absent the member list is never
        // attached.
        binding.bottomList?.adapter = memberAdapter

        loadMembers()
    }

    fun loadMembers() {
        val tid = targetId ?: return
        UserApi.getInstance()?.getGroupInfo(tid, object : FriendListCallback {
            override fun onGroupMembersLoaded(groupMemberEntities: ArrayList<GroupMemberEntity>?) {
                super.onGroupMembersLoaded(groupMemberEntities)
                // A null or empty result leaves the member list empty.
                if (groupMemberEntities?.isNotEmpty() == true) {
                    memberAdapter?.setItem(groupMemberEntities)
                }
            }
        })
    }

    fun submitRemoval() {
        // Without a group id no removal request is sent.
        val tid = targetId ?: return
        UserApi.getInstance()?.kickGroupUsers(tid, selectedUserIds, object : FriendListCallback {
            override fun onLoadFinished() {
                super.onLoadFinished()
                // Also closes every GroupMoreActivity held in ActivityStack, not only this screen.
                finish()
                ActivityStack.finishActivitiesOf(GroupMoreActivity::class.java)
            }
        })
    }

    companion object {
        fun start(activity: Activity, targetId: String) {
            activity.startActivity(Intent(activity, KickMemberActivity::class.java).apply {
                putExtra("targetId", targetId)
            })
        }
    }
}
