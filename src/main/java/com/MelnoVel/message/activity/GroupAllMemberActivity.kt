/*
 * Shows a group's members in a read-only grid, with the add and remove tiles switched off, and
 * tapping a member opens that user's profile through the router. initPresenter reads the group id
 * from the extra that start() sets, then builds and attaches the adapter and calls loadMembers.
 * loadMembers asks UserApi for the group, and its callback fills the adapter and rewrites the
 * toolbar title with the member count.
 */
package com.melnovel.message.activity

import app.adapter.GroupMemberAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.social.api.UserApi
import app.base.BaseActivity
import friend.callback.FriendListCallback
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.entity.GroupMemberEntity
import com.melnovel.common.toolbar.CommonToolbar
import app.binding2.GridPageBinding
import res.R

@ARouter(path = "/module_message/GroupAllMemberActivity")
class GroupAllMemberActivity : BaseActivity<GridPageBinding>() {

    private var targetId: String? = null
    private var adapter: GroupMemberAdapter? = null

    override fun createBinding() = GridPageBinding.inflate(layoutInflater)

    override fun initPresenter(savedInstanceState: Bundle?) {
        targetId = intent.getStringExtra("targetId")
        val titleBar = findViewById<CommonToolbar>(R.id.toolbar)
        // Placeholder title; loadMembers replaces it with a counted one once members arrive.
        setupToolbar(titleBar, "群成员")

        adapter = GroupMemberAdapter(this, 100000).apply {
            setShowRemove(false)
            setShowAdd(false)
            setListener(object : GroupMemberAdapter.Listener {
                override fun onActionChanged(isEditMode: Boolean) {}
                override fun onMemberSelected(groupMember: GroupMemberEntity) {
                    // userId must be non-null and numeric, otherwise the !! or toInt() throws.
                    RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                        .withInt("userId", groupMember.userId!!.toInt())
                        .navigation(this@GroupAllMemberActivity)
                }
            })
        }
        binding.gridView.adapter = adapter

        loadMembers()
    }

    private fun loadMembers() {
        // Without a group id nothing is requested and the grid stays empty.
        val tid = targetId ?: return
        UserApi.getInstance()?.getGroupInfo(tid, object : FriendListCallback {
            override fun onGroupMembersLoaded(groupMemberEntities: ArrayList<GroupMemberEntity>?) {
                // A null or empty result leaves the grid and title as they were. Example: 12
                // members give the title 群成员（12）.
                if (groupMemberEntities?.isNotEmpty() == true) {
                    updateMembers(groupMemberEntities)
                    val titleBar = findViewById<CommonToolbar>(R.id.toolbar)
                    setupToolbar(titleBar, "群成员（${groupMemberEntities.size}）")
                }
            }
        })
    }

    private fun updateMembers(members: List<GroupMemberEntity>) {
        // adapter is assigned in initPresenter before loadMembers runs, so it is non-null here.
        adapter!!.setMembers(members, false)
    }

    companion object {
        fun start(activity: Activity, targetId: String) {
            activity.startActivity(Intent(activity, GroupAllMemberActivity::class.java).apply {
                putExtra("targetId", targetId)
            })
        }
    }
}
