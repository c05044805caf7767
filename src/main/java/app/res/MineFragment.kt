/*
 * Wires the account tab's entries to their screens: onViewCreated gives each entry view a click
 * that navigates by route path, sometimes with the cached user's id, or posts an event, fetches
 * data first, or opens a popup, and then registers the fragment on the event bus. The header data
 * comes from the cached user info through showUserInfo, run on every onResume and when a
 * RefreshUserInfoEvent arrives on the main thread, while onResume also asks for the friend, follow
 * and fan counts. Registration ends in onDestroyView, so events reach the fragment only while its
 * view exists.
 */
package app.res

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.account.callback.UserApi as AccountApi
import app.image.ImageLoader2
import app.social.api.UserApi
import com.MelnoVel.app.R
import com.lxj.xpopup.XPopup
import com.melnovel.beans.ArouterPath
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.event.RefreshUserInfoEvent
import com.melnovel.common.event.ToSquareEvent
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.mine.auth.AuthPopup
import com.melnovel.mine.dialog.AutoMessageDialog
import com.raltedor.arouter.core.RouterManager
import friend.callback.FriendListCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的 tab：我的资料（编辑资料）、好友/关注/粉丝数，以及钱包、等级、贵族、背包、商城、勋章、任务、邀请、粉丝团、师徒、
 * 我的房间、访客、老用户回归、我的认证、自动回复、设置的入口。
 */
class MineFragment : Fragment(R.layout.mine_tab) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Entries that open a screen by route path with nothing to pass; each id must exist in
        // mine_tab, since the findViewById result is used without a null check.
        val entries = mapOf(
            R.id.mineWallet to "/module_mine/MyWalletActivity",
            R.id.mineLevel to "/module_mine/MyLevelActivity",
            R.id.mineNoble to "/module_mine/NobleActivity",
            R.id.mineKnapsack to "/module_mine/KnapsackActivity",
            R.id.mineShop to "/module_mine/ShoppingActivity",
            R.id.mineTask to ArouterPath.APP_TASKACTIVITY,
            R.id.mineInvite to "/module_mine/MyInvitationCodeActivity",
            R.id.mineFansGroup to "/module_mine/MyFansGroupActivity",
            R.id.mineMaster to "/module_mine/MasterActivity",
            R.id.mineRooms to "/module_mine/MineRoomActivity",
            R.id.mineVisitor to "/module_found/VisitorActivity",
            R.id.mineSetting to "/module_mine/SetActivity"
        )
        entries.forEach { (id, path) ->
            view.findViewById<View>(id).setOnClickListener {
                RouterManager.getInstance().build(path).navigation(requireActivity())
            }
        }
        // 资料页、编辑资料与勋章页都打开本人的
        mapOf(
            R.id.mineHeader to "/module_mine/UserInfoActivity",
            R.id.btn_edit_my_info to "/module_mine/UpdateInfoActivity",
            R.id.mineMedal to "/module_mine/MyMedalActivity"
        ).forEach { (id, path) ->
            view.findViewById<View>(id).setOnClickListener {
                // Without cached user info the click does nothing; otherwise the user id,
                // converted with toInt, is passed as the userId extra.
                val userInfo = UserInfoCache.getCachedUserInfo() ?: return@setOnClickListener
                RouterManager.getInstance().build(path)
                    .withInt("userId", userInfo.userId.toInt())
                    .navigation(requireActivity())
            }
        }
        // 好友、关注、粉丝：打开消息 tab 的好友页
        listOf(R.id.mineFriends, R.id.mineFollows, R.id.mineFans).forEach { id ->
            view.findViewById<View>(id).setOnClickListener {
                EventBus.getDefault().post(ToSquareEvent(2, 1))
            }
        }
        // 老用户回归：先取回归信息与当前记录，再打开回归页
        view.findViewById<View>(R.id.mineOldUserBack).setOnClickListener {
            // The two requests run one after the other: current is asked for only once info has
            // arrived, and both go into the route extras. Each step is skipped when getInstance
            // gives null, and the activity is read again at the end because the fragment may be
            // detached by then, in which case nothing opens.
            AccountApi.getInstance()?.requestRecallInfo { info ->
                AccountApi.getInstance()?.requestRecallCurrent { current ->
                    val activity = activity ?: return@requestRecallCurrent
                    RouterManager.getInstance().build("/module_mine/OldUserBackActivity")
                        .withParcelable("data", info)
                        .withParcelable("current", current)
                        .navigation(activity)
                }
            }
        }
        view.findViewById<View>(R.id.mineAuth).setOnClickListener {
            XPopup.Builder(requireContext()).asCustom(AuthPopup(requireContext())).show()
        }
        view.findViewById<View>(R.id.mineAutoMessage).setOnClickListener {
            XPopup.Builder(requireContext()).asCustom(AutoMessageDialog(requireContext())).show()
        }
        // Registered here and unregistered in onDestroyView, so the subscription lasts as long as
        // the view that showUserInfo writes to.
        EventBusHelper.register(this)
    }

    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    /** My info was queried again (a sign-relation notice over IM): redraw it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: RefreshUserInfoEvent) = showUserInfo()

    override fun onResume() {
        super.onResume()
        // Redrawn on every resume, so changes to the cached user info made while another screen
        // was in front show on return.
        showUserInfo()
        UserApi.getInstance()?.getFriendNum(false, object : FriendListCallback {
            override fun onFriendNumChanged(entity: FriendNumEntity) {
                // The counts arrive asynchronously; if the view was destroyed meanwhile, the
                // answer is dropped.
                val root = view ?: return
                root.findViewById<TextView>(R.id.mineFriends).text = "好友 " + entity.friendCount
                root.findViewById<TextView>(R.id.mineFollows).text = "关注 " + entity.followCount
                root.findViewById<TextView>(R.id.mineFans).text = "粉丝 " + entity.fansCount
            }
        })
    }

    private fun showUserInfo() {
        // Returns when there is no view or no cached user info, and whatever was shown before
        // stays.
        val root = view ?: return
        val userInfo = UserInfoCache.getCachedUserInfo() ?: return
        ImageLoader2.loadCircle(context, userInfo.photo, imageView = root.findViewById<ImageView>(R.id.mineAvatar))
        root.findViewById<TextView>(R.id.mineName).text = userInfo.name
        root.findViewById<TextView>(R.id.mineUserId).text = "ID: " + userInfo.userId
        // Example: richLevel 5 and charmLevel 3 show as 财富 Lv.5  魅力 Lv.3.
        root.findViewById<TextView>(R.id.mineLevels).text =
            "财富 Lv." + userInfo.richLevel + "  魅力 Lv." + userInfo.charmLevel
    }
}
