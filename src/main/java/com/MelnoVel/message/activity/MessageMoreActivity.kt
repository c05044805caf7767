/*
 * Shows the settings screen for a private chat with one user: that user's profile plus switches
 * for do-not-disturb, pinning, blacklisting and following. Each switch works the same way: a load
 * method asks the IM SDK or a helper for the current state, stores it in a boolean field and sets
 * the icon. A click reads that field to pick the request, and only the success callback updates
 * the field and the icon. All state is keyed by targetId, which comes from the launching intent.
 */
package com.melnovel.message.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import friend.callback.FriendListCallback
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.BlacklistUtils
import com.melnovel.common.utils.clickWithTrigger
import databinding.ActivityMessageMoreBinding
import app.image.ImageLoader2
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.util.ArrayList
import app.gift.request.ActivityStack
import com.MelnoVel.app.R
import follow.FollowHelper

@ARouter(path = "/module_message/MessageMoreActivity")
class MessageMoreActivity : BaseActivity<ActivityMessageMoreBinding>() {
    /**
     * The peer's id, used both as the IM conversation target and, through toInt, as a numeric user
     * id for the profile route.
     */
    private var targetId: String? = null
    // 为 true 时会话处于免打扰状态
    private var isNotify = false
    // 下次点击时要设置的置顶状态（与当前置顶状态相反）
    private var isTop = false
    /**
     * True while the peer is on the blacklist; set by checkBlacklistStatus and the add/remove
     * callbacks, and read by the blacklist click to choose add or remove.
     */
    private var isBlack = false
    /**
     * True while the current user follows the peer; refreshed in onResume and by the
     * follow/unfollow callbacks.
     */
    private var isFollow = false

    /**
     * Every conversation call here targets a one-to-one private chat, so targetId is a user id,
     * not a group id.
     */
    private val conversationType = Conversation.ConversationType.PRIVATE

    /**
     * On success the icon, toast and flag all switch to "not blacklisted"; on failure the icon is
     * set back to checked, matching the unchanged isBlack of true.
     */
    private fun removeFromBlacklistAction() {
        BlacklistUtils.removeFromBlacklist2(targetId!!,{
            // removeBlackSuccess
            viewBinding.blacklistIcon.setImageResource(R.drawable.iconUnchecked)
            ToastUtils.show("移出黑名单成功！")
            isBlack = false
        },{
            // removeBlackError
            viewBinding.blacklistIcon.setImageResource(R.drawable.iconChecked)
        })
    }

    /**
     * Mirror of removeFromBlacklistAction: success marks the peer as blacklisted, and failure sets
     * the icon back to unchecked.
     */
    private fun addToBlacklist() {
        BlacklistUtils.addToBlacklist2(targetId!!,{
            // addBlackSuccess
            viewBinding.blacklistIcon.setImageResource(R.drawable.iconChecked)
            ToastUtils.show("拉入黑名单成功！")
            isBlack = true
        },{
            // addBlackError
            viewBinding.blacklistIcon.setImageResource(R.drawable.iconUnchecked)
        })
    }

    /**
     * The SDK status is compared by its numeric value; any status other than IN_BLACK_LIST counts
     * as not blacklisted. On error the icon and flag keep their current values.
     */
    private fun checkBlacklistStatus() {
        BlacklistUtils.getBlacklistStatus2(targetId!!,{
            // getBlackListStatusSuccess
            if (it.value == RongIMClient.BlacklistStatus.IN_BLACK_LIST.value) {
                viewBinding.blacklistIcon.setImageResource(R.drawable.iconChecked)
                isBlack = true
            } else {
                viewBinding.blacklistIcon.setImageResource(R.drawable.iconUnchecked)
                isBlack = false
            }
        },{
            // getBlackListStatusError

        })
    }

    /**
     * The button text and colours change only inside the success callback, so a failed request
     * leaves the button as it was.
     */
    private fun followUser() {
        FollowHelper.follow(this, this.targetId!!, false) {
            isFollow = true
            viewBinding.followButton.text = "取消关注"
            viewBinding.followButton.setTextColor(resources.getColor(R.color.colorFollowing))
            viewBinding.followButton.setBackgroundResource(R.drawable.followingBackground)
        }
    }

    private fun unfollowAction() {
        FollowHelper.unfollow(this, this.targetId!!, false) {
            isFollow = false
            viewBinding.followButton.text = "关注"
            viewBinding.followButton.setTextColor(resources.getColor(R.color.colorFollow))
            viewBinding.followButton.setBackgroundResource(R.drawable.followBackground)
        }
    }



    /**
     * Sends isTop as the requested state, then flips it on success. Example: the chat is not
     * pinned, so isTop is true; a click sends true, success shows the checked icon and sets isTop
     * to false, so the next click unpins. On error nothing changes.
     */
    private fun toggleTopAction() {
        IMCenter.getInstance().setConversationToTop(conversationType, targetId, isTop, false, object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean) {
                if (isTop) {
                    viewBinding.topIcon.setImageResource(R.drawable.iconChecked)
                    isTop = false
                } else {
                    viewBinding.topIcon.setImageResource(R.drawable.iconUnchecked)
                    isTop = true
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {}

        })
    }

    /**
     * Only the first entry of the returned list is read, so the callback expects at least one
     * user. A blank or null signature is replaced by a placeholder line.
     */
    private fun loadUserInfo(targetId: String) {
        app.social.api.UserApi.getInstance()?.getUserInfoByIds(targetId, object : FriendListCallback{
            override fun onUserInfosLoaded(data: ArrayList<UserInfoEntity>) {
                super.onUserInfosLoaded(data)
                viewBinding.nameText.paint.setFakeBoldText(true)
                viewBinding.nameText.text = data[0].name
                ImageLoader2.loadCircle(this@MessageMoreActivity, data[0].photo,
                        -1, -1, viewBinding.avatarView)
                if (data[0].sign.isNullOrBlank()) {
                    viewBinding.signText.text = "这个人很懒，什么都没留下"
                } else {
                    viewBinding.signText.text = data[0].sign
                }
            }

        })
    }

    /**
     * Any status other than NOTIFY, such as DO_NOT_DISTURB, counts as muted and checks the icon.
     */
    private fun loadNotifyStatus() {
        RongIMClient.getInstance().getConversationNotificationStatus(conversationType, targetId, object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            override fun onSuccess(t: Conversation.ConversationNotificationStatus) {
                if (t.name == Conversation.ConversationNotificationStatus.NOTIFY.name) {
                    viewBinding.notifyIcon.setImageResource(R.drawable.iconUnchecked)
                    isNotify = false
                } else {
                    viewBinding.notifyIcon.setImageResource(R.drawable.iconChecked)
                    isNotify = true
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
            }

        })
    }


    /**
     * Unlike the notify and blacklist flags, isTop is stored inverted: it holds the state the next
     * click should request, not the current one.
     */
    private fun loadTopStatus() {
        RongCoreClient.getInstance().getConversationTopStatus(targetId, conversationType, object : IRongCoreCallback.ResultCallback<Boolean>() {
            override fun onSuccess(onTop: Boolean) {
                if (onTop) {
                    viewBinding.topIcon.setImageResource(R.drawable.iconChecked)
                } else {
                    viewBinding.topIcon.setImageResource(R.drawable.iconUnchecked)
                }
                isTop = !onTop
            }

            override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
            }

        })
    }


    /**
     * The icon and isNotify are set from the status the SDK returns, not from the requested one.
     */
    private fun setNotificationStatus(
        conversationNotificationStatus: Conversation.ConversationNotificationStatus
    ) {
        IMCenter.getInstance().setConversationNotificationStatus(conversationType, targetId, conversationNotificationStatus, object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            override fun onSuccess(status: Conversation.ConversationNotificationStatus) {
                if (status.name == Conversation.ConversationNotificationStatus.NOTIFY.name) {
                    viewBinding.notifyIcon.setImageResource(R.drawable.iconUnchecked)
                    isNotify = false
                } else {
                    viewBinding.notifyIcon.setImageResource(R.drawable.iconChecked)
                    isNotify = true
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {}

        })
    }

    override fun createBinding() = ActivityMessageMoreBinding.inflate(layoutInflater)

    /**
     * The activity needs a "targetId" extra, as start supplies; without it the !! here throws.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        setupToolbar(findViewById(R.id.toolbar), "更多")
        targetId = intent.getStringExtra("targetId")
        loadUserInfo(targetId!!)
    }

    /**
     * The three status queries run once here, while follow state is queried in onResume.
     */
    override fun initViews() {
        loadNotifyStatus()
        loadTopStatus()
        checkBlacklistStatus()
        viewBinding.blacklistIcon.clickWithTrigger {
            if (isBlack) {
                removeFromBlacklistAction()
            } else {
                addToBlacklist()
            }
        }
        // toInt requires a numeric targetId; a non-numeric id throws NumberFormatException. The
        // avatar click below does the same navigation.
        viewBinding.nameLink.clickWithTrigger {
            val route = RouterManager.getInstance().build("/module_mine/UserInfoActivity")
            route.withInt("userId",targetId!!.toInt()).navigation(this)

        }
        viewBinding.reportLayout.clickWithTrigger {
            ReportUserActivity.start(ActivityStack.getTopActivity(), 2, targetId!!)
        }
        viewBinding.topIcon.clickWithTrigger {
            toggleTopAction()
        }
        // isNotify true means the chat is muted, so a click asks for NOTIFY; false asks for
        // DO_NOT_DISTURB.
        viewBinding.notifyIcon.clickWithTrigger {
               if (isNotify) {
                   setNotificationStatus(Conversation.ConversationNotificationStatus.NOTIFY)
               } else {
                   setNotificationStatus(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)
               }

        }
        viewBinding.followButton.clickWithTrigger {
            if (!isFollow) {
                followUser()
            } else {
                unfollowAction()
            }
        }
        viewBinding.avatarView.clickWithTrigger {
            val route = RouterManager.getInstance().build("/module_mine/UserInfoActivity")
            route.withInt("userId",targetId!!.toInt()).navigation(this)
        }
    }

    /**
     * Runs on every resume, so the follow button reflects changes made on other screens, such as
     * the profile opened from this page.
     */
    override fun onResume() {
        super.onResume()
        FollowHelper.checkFollowState(
            this, targetId!!, false
        ) { isSuccess ->
            if (isSuccess) {
                viewBinding.followButton.text = "取消关注"
                viewBinding.followButton.setTextColor(resources.getColor(R.color.colorFollowing))
                viewBinding.followButton.setBackgroundResource(R.drawable.followingBackground)
                isFollow = true
            } else {
                viewBinding.followButton.text = "关注"
                isFollow = false
                viewBinding.followButton.setTextColor(resources.getColor(R.color.colorFollow))
                viewBinding.followButton.setBackgroundResource(R.drawable.followBackground)
            }
        }
    }
    companion object ActivityLauncher {
        /**
         * The extra key must match the one initPresenter reads.
         */
        fun start(activity: Activity, targetId: String) {
            // 创建 Intent 对象
            val intent = Intent(activity, MessageMoreActivity::class.java)
            // 将 targetId 放入 Intent
            intent.putExtra("targetId", targetId)
            // 启动 Activity
            activity.startActivity(intent)
        }
    }
}
