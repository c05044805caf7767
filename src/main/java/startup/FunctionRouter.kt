/*
 * Turns BaseManager function calls into screen openings, private IM messages, payments, popups and
 * bus events. invoke resolves a context, matches the FunType and reads the arguments by position
 * from the objects list, usually through toString followed by a parse. Screen openings go through
 * route, which needs an Activity found by activityOf. Messages go through send, and payments go
 * through pay or payBag by channel. Every branch returns Unit except the room task popup, which
 * returns what the popup's show gives back.
 */
package startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.constants.FunType
import app.core.RoomManager
import app.gift.request.ActivityStack
import app.json.GsonProvider
import app.preload.ForegroundServiceController
import app.task.RoomTaskPopup
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.DriftBottleAlert
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.ShareMomentMsgModel
import com.melnovel.common.entity.ShareRoom
import com.melnovel.common.entity.TaskGuideEntity
import com.melnovel.common.entity.moment.ShareMomentModel
import com.melnovel.common.event.BackToAppEvent
import com.raltedor.arouter.core.RouterManager
import core.AppContextHolder
import io.rong.imkit.biz.RongIMHelper
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage
import org.greenrobot.eventbus.EventBus
import com.lxj.xpopup.XPopup
import com.melnovel.room.utils.dialog.view.PkSelectUserDialogView
import session.SessionManager
import wallet.wxpay.AliPayManager
import wallet.wxpay.WxRechargePay
import java.math.BigDecimal

/**
 * The app's answer to BaseManager.callFunction: each FunType opens the screen or runs the action its
 * name gives. Screens open from the context the caller left in AppContextHolder, else from the app.
 */
class FunctionRouter(private val app: Application) : BaseManager.FunctionInterface {

    /**
     * Arguments are positional and unchecked. A missing index throws IndexOutOfBoundsException,
     * and text that is not a number throws NumberFormatException from toInt or toLong. FunTypes
     * not listed fall to the else branch and do nothing.
     */
    override fun invoke(actionType: FunType, objects: List<Any>?): Any {
        // With null objects the list is empty. Only branches that read no argument, or that use
        // getOrNull like the store's, then run without throwing.
        val args = objects ?: emptyList()
        // The Application stands in when AppContextHolder holds no current context. route can
        // still reach an Activity through activityOf's fallback to the top screen.
        val context = AppContextHolder.getCurrentContext() ?: app
        when (actionType) {
            FunType.FUN_TYPE_JUMP_TO_LOGIN -> logout(context)
            FunType.FUN_TYPE_JUMP_TO_REPORT_USER -> route(context, "/module_message/ReportUserActivity") {
                // For args ("3", 42) the screen gets type 3 as an Int and busObjId as the string
                // "42".
                putExtra("type", args[0].toString().toInt())
                putExtra("busObjId", args[1].toString())
            }
            // These three FunTypes enter a room the same way: args[0] given as "1001" or as 1001
            // both become room id 1001.
            FunType.FUN_TYPE_JUMP_TO_ROOM, FunType.FUN_TYPE_JUMP_TO_ROOM_SOURCE,
            FunType.FUN_TYPE_JUMP_TO_SHARE_GO_ROOM -> RoomManager.getInstance().enterRoom(args[0].toString().toInt())
            FunType.FUN_TYPE_JUMP_TO_ROOM_ACTIVITY -> route(context, "/app/RoomActivity") {
                // args[0] must already be a GetRoomInfoEntity or the cast throws. The Parcelable
                // cast makes putExtra take its Parcelable overload.
                putExtra("roomInfo", args[0] as GetRoomInfoEntity as Parcelable)
            }
            // Re-enters the room whose info RoomManager holds. When it holds no room info, nothing
            // happens.
            FunType.FUN_TYPE_REJOIN_TO_ROOM_ACTIVITY ->
                RoomManager.getInstance().roomInfo?.let { RoomManager.getInstance().enterRoom(it.roomId) }
            FunType.FUN_TYPE_JUMP_TO_STORE -> route(context, "/module_mine/ShoppingActivity") {
                // With no argument the screen gets 0.
                putExtra("selectPropTable", args.getOrNull(0)?.toString()?.toInt() ?: 0)
            }
            FunType.FUN_TYPE_JUMP_TO_RECHARGE -> route(context, "/module_mine/RechargeActivity") {}
            FunType.FUN_TYPE_JUMP_TO_PAYMENT -> pay(context, args)
            // Both FunTypes go to payBag. Only the festival one passes true, which selects the
            // type 5 WeChat call.
            FunType.FUN_TYPE_RECHARGE_JUMP_TO_PAYMENT, FunType.FUN_TYPE_FESTIVAL_JUMP_TO_PAYMENT ->
                payBag(context, args, actionType == FunType.FUN_TYPE_FESTIVAL_JUMP_TO_PAYMENT)
            FunType.FUN_TYPE_JUMP_TO_MESSAGE_MORE -> route(context, "/module_message/MessageMoreActivity") {
                putExtra("targetId", args[0].toString())
            }
            FunType.FUN_TYPE_JUMP_TO_GROUP_MESSAGE_MORE -> route(context, "/module_message/GroupMoreActivity") {
                putExtra("targetId", args[0].toString())
            }
            FunType.FUN_TYPE_JUMP_TO_SEND_MSG -> {
                // The message is sent first, then the private chat with args[0] opens.
                send(args[0].toString(), TextMessage.obtain(args[1].toString()))
                RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, args[0].toString())
            }
            // Unlike the branch above, this branch and the next send without opening a screen.
            FunType.FUN_TYPE_DRIFT_BOTTLE_TO_SEND_MSG -> send(args[0].toString(), TextMessage.obtain(args[1].toString()))
            FunType.FUN_TYPE_DRIFT_BOTTLE_ALERT_TO_SEND_MSG -> send(args[0].toString(), DriftBottleAlert.obtain(args[1].toString()))
            FunType.JUMP_TO_PRIVATE_CHAT ->
                RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, args[0].toString())
            FunType.FUN_TYPE_JUMP_TO_SHARE_ROOM -> {
                // args[1] is read as JSON into a ShareRoom. Gson's fromJson throws on malformed
                // JSON.
                send(args[0].toString(), GsonProvider.getGson().fromJson(args[1].toString(), ShareRoom::class.java))
                RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, args[0].toString())
            }
            FunType.JUMP_TO_SHARE_MOMENT -> {
                // args[3] holds the moment as JSON and args[0] is the recipient. args[1] and
                // args[2] become the message's last two values, and no screen opens.
                val moment = GsonProvider.getGson().fromJson(args[3].toString(), ShareMomentModel::class.java)
                send(args[0].toString(), ShareMomentMsgModel().obtain(moment.contentId, moment.content, moment.type,
                    moment.tags, moment.resourceUrls, args[1].toString(), args[2].toString()))
            }
            FunType.JUMP_TO_MOMENT_DETAIL -> route(context, "/module_moment/MomentDetailsActivity") {
                // The id is parsed as a Long here but as an Int for the piazza screen below.
                putExtra("contentId", args[0].toString().toLong())
            }
            FunType.FUN_TYPE_JUMP_TO_PIAZZA_DETAIL -> route(context, "/module_found/PiazzaDetailActivity") {
                putExtra("contentId", args[0].toString().toInt())
            }
            FunType.START_ROOM_SERVICE -> ForegroundServiceController.start()
            FunType.STOP_ROOM_SERVICE -> ForegroundServiceController.stop()
            // BackToAppEvent carries 1 for this FunType and 2 for the next one, and that number is
            // the only thing that tells the two events apart.
            FunType.FUN_TYPE_BACK_TO_APP -> EventBus.getDefault().post(BackToAppEvent(1))
            FunType.FUN_TYPE_APP_TO_BACK -> EventBus.getDefault().post(BackToAppEvent(2))
            // The task guide's panel goes over the room, the screen on top.
            FunType.FUN_TYPE_JUMP_TO_ROOM_TASK -> ActivityStack.getTopActivity().let {
                // The return leaves invoke at once with the shown popup, instead of reaching the
                // Unit at the end.
                return XPopup.Builder(it).asCustom(RoomTaskPopup(it, args[0] as TaskGuideEntity)).show()
            }
            // The popup is shown only when activityOf finds an Activity; otherwise nothing
            // happens.
            FunType.FUN_TYPE_JUMP_TO_ROOM_PK_SELECT_USER ->
                activityOf(context)?.let { XPopup.Builder(it).asCustom(PkSelectUserDialogView(it)).show() }
            else -> {}
        }
        return Unit
    }

    /** Ends the session; the login screen replaces every open screen. */
    private fun logout(context: Context) {
        SessionManager.getInstance().clear()
        route(context, "/app/LoginActivity", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) {}
    }

    /**
     * Opens a routed screen from the Activity the context belongs to, else from the screen on top (the
     * router starts screens from Activities only).
     */
    private fun route(context: Context, path: String, flags: Int = -1, extras: Intent.() -> Unit) {
        // When no Activity is found, even at the top of the stack, nothing opens and no error is
        // raised.
        val from = activityOf(context) ?: return
        // The extras block runs on a scratch Intent only to collect its extras. An empty block
        // leaves extras null, so an empty Bundle is passed instead.
        val bundle = Intent().apply(extras).extras ?: Bundle()
        RouterManager.getInstance().build(path).withBundle(bundle).withFlags(flags).navigation(from)
    }

    /** The Activity the context belongs to, else the screen on top. */
    private fun activityOf(context: Context): Activity? {
        var from: Context? = context
        // Walks down ContextWrapper layers. An Activity wrapped in a ContextThemeWrapper yields
        // the Activity. The Application unwraps to a base context that is not an Activity, so the
        // top screen is used.
        while (from is ContextWrapper && from !is Activity) from = from.baseContext
        // runCatching turns any exception from ActivityStack into null.
        return from as? Activity ?: runCatching { ActivityStack.getTopActivity() }.getOrNull()
    }

    /** A private message to userId, sent through the IM. */
    private fun send(userId: String, content: MessageContent) {
        RongIMHelper.getInstance().message(Message.obtain(userId, Conversation.ConversationType.PRIVATE, content))
            .sendMessage()
    }

    /**
     * A recharge paid outside the shell balance: (payment channel, amount, recharge type, noble type);
     * channel 1 is WeChat and 2 Alipay (PayMethodDialog), which pays from the caller's screen, else the one on top.
     */
    private fun pay(context: Context, args: List<Any>) {
        // The amount is parsed from its text, so "6.00" keeps two decimal places. Non-numeric text
        // throws NumberFormatException.
        val amount = BigDecimal(args[1].toString())
        val rechargeType = args[2].toString().toInt()
        val nobilityType = args[3].toString().toInt()
        // The channel is matched as text, so "1" and 1 both select WeChat. Any other channel does
        // nothing.
        when (args[0].toString()) {
            "1" -> WxRechargePay.instance!!.payNobilityRecharge(amount, rechargeType, nobilityType)
            "2" -> activityOf(context)?.let { AliPayManager.getInstance()!!.recharge(it, amount, rechargeType, nobilityType) }
        }
    }

    /**
     * A recharge bag: (payment channel, amount, bag id); a festival bag pays as recharge type 5, the
     * others as type 3.
     */
    private fun payBag(context: Context, args: List<Any>, festival: Boolean) {
        val amount = BigDecimal(args[1].toString())
        val bagId = args[2].toString().toInt()
        // Channel "2" makes the same Alipay call for festival and other bags; only the WeChat path
        // tells them apart.
        when (args[0].toString()) {
            "1" -> if (festival) WxRechargePay.instance!!.payBagRechargeFive(amount, bagId)
                   else WxRechargePay.instance!!.payBagRechargeThree(amount, bagId)
            "2" -> activityOf(context)?.let { AliPayManager.getInstance()!!.rechargeByBag(it, amount, bagId) }
        }
    }
}
