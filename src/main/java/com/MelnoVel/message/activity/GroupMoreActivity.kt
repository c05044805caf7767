/*
 * Settings screen for one group conversation: a member grid, the group name, pin-to-top and
 * do-not-disturb switches, a report entry and a leave/dissolve button. On creation it reads the
 * group id from the launch intent, attaches the member adapter to the grid and calls refreshData.
 * refreshData fills the views from UserApi, the Rong group-info cache and the IM SDK's
 * conversation states. Async callbacks update the fields isTop, isDoNotDisturb and isOwner, which
 * later click handlers read to choose what to request. clearHistory wipes local messages, removes
 * the conversation, then finishes this screen and any open conversation screens.
 */
package com.melnovel.message.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.dialog.ExitGroupDialog as GroupExitDialog
import com.melnovel.common.dialog.GroupNameDialog
import com.melnovel.common.entity.GroupMemberEntity
import com.melnovel.common.toolbar.CommonToolbar
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.message.R
import app.adapter.GroupMemberAdapter
import app.base.BaseActivity
import app.binding2.DetailPageBinding
import app.gift.request.ActivityStack
import app.social.api.UserApi
import friend.callback.FriendListCallback as DefaultFriendListCallback
import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.RongConversationActivity
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

@ARouter(path = "/module_message/GroupMoreActivity")
class GroupMoreActivity : BaseActivity<DetailPageBinding>(){

    /**
     * Mirrors the last notification status the SDK reported; the coverImage click reads it to
     * request the opposite status.
     */
    private var isDoNotDisturb = false
    // Value passed to setConversationToTop on the next toggle (inverse of the current top state)
    private var isTop = false
    /**
     * Group id from the "targetId" extra; when it is null, every call guarded by let on it does
     * nothing.
     */
    private var targetId: String? = null
    private var memberAdapter: GroupMemberAdapter? = null
    private var members: ArrayList<GroupMemberEntity>? = null
    /**
     * Becomes true only when the current user's member record has role 1; it picks dissolve over
     * quit and is passed to the adapter.
     */
    private var isOwner = false

    /**
     * Grid cap handed to the adapter; with 15 members the "show all" text is shown, with 14 it is
     * hidden.
     */
    private val maxVisibleMembers = 14
    private val conversationType = Conversation.ConversationType.GROUP

    override fun createBinding(): DetailPageBinding = DetailPageBinding.inflate(layoutInflater)

    /**
     * The adapter is created and attached before refreshData so the async member callback always
     * has an adapter to fill.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        setupToolbar(findViewById<CommonToolbar>(R.id.toolbar), "更多")

        targetId = intent.getStringExtra("targetId")
        
        memberAdapter = GroupMemberAdapter(this, maxVisibleMembers)
        memberAdapter!!.setShowRemove(false)
        // Tapping a member opens its profile with the id parsed to an Int; onActionChanged with
        // isRemove false opens the kick-member screen.
        memberAdapter?.setListener(object : GroupMemberAdapter.Listener {
            override fun onMemberSelected(member: GroupMemberEntity) {
                RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                    .withInt("userId", Integer.parseInt(member.userId!!))
                    .navigation(this@GroupMoreActivity)
            }

            override fun onActionChanged(isRemove: Boolean) {
                if (!isRemove) openKickMember()
            }
        })
        viewBinding.gridView.adapter = memberAdapter

        refreshData()
    }

    override fun initViews() {
        // The dialog gets isOwner at click time, so it reflects the most recent member load rather
        // than the state at creation.
        viewBinding.actionButton.clickWithTrigger {
            val dialog = GroupExitDialog(this, isOwner)
            dialog.setExitGroupListen {
                if (isOwner) dissolveGroup() else quitGroup()
            }
            dialog.show()
        }

        // coverImage works as the do-not-disturb switch; isDoNotDisturb and the icon change only
        // once the SDK confirms the new status.
        viewBinding.coverImage.clickWithTrigger {
            if (isDoNotDisturb) {
                applyNotificationStatus(Conversation.ConversationNotificationStatus.NOTIFY)
            } else {
                applyNotificationStatus(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)
            }
        }

        viewBinding.showAllMemberText.clickWithTrigger {
            targetId?.let { GroupAllMemberActivity.start(this, it) }
        }

        viewBinding.badgeImage.clickWithTrigger {
            toggleTop()
        }

        // The report screen is started from whatever activity is on top of ActivityStack, with 3
        // and the group id as arguments.
        viewBinding.contentLayout.clickWithTrigger {
             val pa = ActivityStack.getTopActivity()
             ReportUserActivity.start(pa, 3, targetId!!)
        }

        // The name dialog hands the entered text to renameGroup; the view is enabled only for the
        // owner after members load.
        viewBinding.subtitleText.clickWithTrigger {
            val dialog = GroupNameDialog(this)
            dialog.setUpdateGroupNameListener { renameGroup(it) }
            dialog.show()
        }
    }

    /**
     * Only the group name is set synchronously, and only if the Rong cache already holds the
     * group; members, top state and notification state arrive later through callbacks.
     */
    fun refreshData() {
        loadGroupMembers()
        val info = RongUserInfoManager.getInstance().getGroupInfo(targetId)
        if (info != null) {
            viewBinding.subtitleText.text = info.name
        }
        loadTopStatus()
        loadNotificationStatus()
    }

    fun openKickMember() {
        targetId?.let { KickMemberActivity.start(this, it) }
    }

    /**
     * A null or empty member list leaves the grid, the buttons and isOwner as they were.
     */
    private fun loadGroupMembers() {
        targetId?.let {
            UserApi.getInstance()?.getGroupInfo(it, object : DefaultFriendListCallback {
                override fun onGroupMembersLoaded(groupMembers: ArrayList<GroupMemberEntity>?) {
                    groupMembers?.let { list ->
                        if (list.size > 0) {
                            members = list
                            if (list.size > maxVisibleMembers) viewBinding.showAllMemberText.setVisible()
                            else viewBinding.showAllMemberText.setGone()

                            // The loop looks for the current user's own record to decide owner or
                            // member controls; if the user is absent or not cached, the action
                            // button keeps its previous visibility.
                            for (member in list) {
                                val currentUser = UserInfoCache.getCachedUserInfo()
                                val isSelf = currentUser != null && currentUser.userId == member.userId!!.toLong()
                                if (isSelf) {
                                    viewBinding.actionButton.visibility = android.view.View.VISIBLE
                                    if (member.role == 1) {
                                        viewBinding.actionButton.text = "解散群组"
                                        memberAdapter!!.setShowAdd(true)
                                        viewBinding.iconRight.setVisible()
                                        viewBinding.subtitleText.isEnabled = true
                                        isOwner = true
                                    } else {
                                        viewBinding.actionButton.text = "退出群聊"
                                        memberAdapter!!.setShowAdd(false)
                                        isOwner = false
                                        viewBinding.subtitleText.isEnabled = false
                                        viewBinding.iconRight.setInvisible()
                                    }
                                }
                            }
                            // The adapter is filled after the loop so it receives the isOwner
                            // value for this member list.
                            updateMemberAdapter(list)
                        }
                    }
                }
            })
        }
    }

    private fun updateMemberAdapter(list: List<GroupMemberEntity>) {
        memberAdapter!!.setMembers(list, isOwner)
    }

    /**
     * After the callback's onEmpty, the title shows the new name and the Rong cache is refreshed
     * with the existing portrait kept.
     */
    private fun renameGroup(name: String) {
        targetId?.let {
            UserApi.getInstance()?.modifyGroupName(it, name, object : DefaultFriendListCallback {
                override fun onEmpty() {
                    super.onEmpty()
                    viewBinding.subtitleText.text = name
                    val portraitUrl = RongUserInfoManager.getInstance().getGroupInfo(targetId)?.portraitUri
                    updateGroupInfoCache(targetId, name, portraitUrl)
                }
            })
        }
    }

    private fun dissolveGroup() {
        targetId?.let {
            UserApi.getInstance()?.dismissGroup(it, object : DefaultFriendListCallback {
                override fun onError() {
                    super.onError()
                    clearHistory()
                }
            })
        }
    }

    private fun quitGroup() {
        targetId?.let {
            UserApi.getInstance()?.quitGroupByOwner(it, object : DefaultFriendListCallback {
                override fun onListCleared() {
                    super.onListCleared()
                    clearHistory()
                }
            })
        }
    }

    /**
     * Conversation removal runs only after the history clean succeeds; if either call fails,
     * nothing more happens and the screen stays open.
     */
    private fun clearHistory() {
        IMCenter.getInstance().cleanHistoryMessages(conversationType, targetId, 0, false, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                IMCenter.getInstance().removeConversation(conversationType, targetId, object : RongIMClient.ResultCallback<Boolean>() {
                    override fun onSuccess(b: Boolean?) {
                        // Besides this screen, every RongConversationActivity in the stack is
                        // closed, so the user does not land back in the left group's chat.
                        finish()
                        ActivityStack.finishActivitiesOf(RongConversationActivity::class.java)
                    }
                    override fun onError(e: RongIMClient.ErrorCode?) {}
                })
            }
            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        })
    }

    /**
     * isTop is stored inverted: if the group is pinned (true), the next toggle sends false to
     * unpin it.
     */
    private fun loadTopStatus() {
        RongCoreClient.getInstance().getConversationTopStatus(targetId, conversationType, object : IRongCoreCallback.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean) {
                if (result) viewBinding.badgeImage.setImageResource(R.drawable.list_switch_true)
                else viewBinding.badgeImage.setImageResource(R.drawable.list_switch_false)
                isTop = !result
            }
            override fun onError(e: IRongCoreEnum.CoreErrorCode?) {}
        })
    }

    /**
     * Trace: unpinned group gives isTop true; the toggle sends true, on success shows
     * list_switch_true and flips isTop to false for the next tap.
     */
    private fun toggleTop() {
        IMCenter.getInstance().setConversationToTop(conversationType, targetId, isTop, false, object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(b: Boolean) {
                if (isTop) viewBinding.badgeImage.setImageResource(R.drawable.list_switch_true)
                else viewBinding.badgeImage.setImageResource(R.drawable.list_switch_false)
                isTop = !isTop
            }
            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    /**
     * The status is matched by enum name; any value other than NOTIFY is treated as
     * do-not-disturb.
     */
    private fun loadNotificationStatus() {
        RongIMClient.getInstance().getConversationNotificationStatus(conversationType, targetId, object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            override fun onSuccess(status: Conversation.ConversationNotificationStatus) {
                if (status.name == Conversation.ConversationNotificationStatus.NOTIFY.name) {
                    viewBinding.coverImage.setImageResource(R.drawable.list_switch_false)
                    isDoNotDisturb = false
                } else {
                    viewBinding.coverImage.setImageResource(R.drawable.list_switch_true)
                    isDoNotDisturb = true
                }
            }
            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        })
    }

    /**
     * The icon and flag follow the status returned in the success callback, not the requested one;
     * on error both stay unchanged.
     */
    private fun applyNotificationStatus(status: Conversation.ConversationNotificationStatus) {
        IMCenter.getInstance().setConversationNotificationStatus(conversationType, targetId, status, object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            override fun onSuccess(c: Conversation.ConversationNotificationStatus) {
                if (c.name == Conversation.ConversationNotificationStatus.NOTIFY.name) {
                    viewBinding.coverImage.setImageResource(R.drawable.list_switch_false)
                    isDoNotDisturb = false
                } else {
                    viewBinding.coverImage.setImageResource(R.drawable.list_switch_true)
                    isDoNotDisturb = true
                }
            }
            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    /**
     * The cache and title are refreshed only when something differs; a cached group "A" renamed to
     * "B" with the same portrait is refreshed, while an identical name and non-null portrait skips
     * it.
     */
    fun updateGroupInfoCache(groupId: String?, groupName: String, portraitUri: Uri?) {
        val group = RongUserInfoManager.getInstance().getGroupInfo(groupId)
        // A null cached portrait always triggers a refresh, even when the new portrait is also
        // null.
        if (group == null || (group.name != groupName) || group.portraitUri == null || group.portraitUri != portraitUri) {
            val gr = Group(groupId, groupName, portraitUri)
            RongUserInfoManager.getInstance().refreshGroupInfoCache(gr)
            viewBinding.subtitleText.text = groupName
        }
    }

    /**
     * Launches this screen with the group id under the extra key that initPresenter reads.
     */
    companion object Launcher {
        fun start(activity: Activity, targetId: String) {
            val intent = Intent(activity, GroupMoreActivity::class.java)
            intent.putExtra("targetId", targetId)
            activity.startActivity(intent)
        }
    }
}
