package app.res

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.image.ImageLoader2
import app.social.api.UserApi
import com.MelnoVel.app.R
import com.melnovel.beans.ArouterPath
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.event.RefreshUserInfoEvent
import com.melnovel.common.event.ToSquareEvent
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.UserInfoCache
import com.raltedor.arouter.core.RouterManager
import friend.callback.FriendListCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的 tab：我的资料、好友/关注/粉丝数，以及钱包、等级、贵族、背包、商城、勋章、任务、邀请、粉丝团、师徒、
 * 我的房间、访客、设置的入口。
 */
class MineFragment : Fragment(R.layout.mine_tab) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        // 资料页与勋章页都打开本人的
        mapOf(R.id.mineHeader to "/module_mine/UserInfoActivity", R.id.mineMedal to "/module_mine/MyMedalActivity").forEach { (id, path) ->
            view.findViewById<View>(id).setOnClickListener {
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
        showUserInfo()
        UserApi.getInstance()?.getFriendNum(false, object : FriendListCallback {
            override fun onFriendNumChanged(entity: FriendNumEntity) {
                val root = view ?: return
                root.findViewById<TextView>(R.id.mineFriends).text = "好友 " + entity.friendCount
                root.findViewById<TextView>(R.id.mineFollows).text = "关注 " + entity.followCount
                root.findViewById<TextView>(R.id.mineFans).text = "粉丝 " + entity.fansCount
            }
        })
    }

    private fun showUserInfo() {
        val root = view ?: return
        val userInfo = UserInfoCache.getCachedUserInfo() ?: return
        ImageLoader2.loadCircle(context, userInfo.photo, imageView = root.findViewById<ImageView>(R.id.mineAvatar))
        root.findViewById<TextView>(R.id.mineName).text = userInfo.name
        root.findViewById<TextView>(R.id.mineUserId).text = "ID: " + userInfo.userId
        root.findViewById<TextView>(R.id.mineLevels).text =
            "财富 Lv." + userInfo.richLevel + "  魅力 Lv." + userInfo.charmLevel
    }
}
