package com.melnovel.app.room

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.constants.RoomType
import app.core.RoomManager
import app.gift.request.ActivityStack
import backend.BackendServer
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.lxj.xpopup.core.BasePopupView
import com.melnovel.common.base.BaseManager
import com.melnovel.home.SignedInUser
import core.AppContextHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import startup.FunctionRouter
import java.time.Duration
import java.util.Collections

/**
 * What the room tests start from: the app's router and room manager set up as the main screen leaves them, entering a
 * room through the room manager as a tap on it in a list does, and the room screen's own controls.
 */
object RoomVisit {
    /** The room screens entered and not yet left: one left open stays on the EventBus and the IM for later tests. */
    private val entered = ArrayList<ActivityController<RoomActivity>>()

    /** Lets the answers that came in land, then closes the popups shown and the room screens entered, as leaving the room does. */
    fun leave() {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        entered.forEach { if (!it.get().isDestroyed) it.destroy() }
        entered.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** As the main screen does at start: the router and the room manager, which hears the rooms' key-values. */
    fun prepare() {
        leave()
        val app = RuntimeEnvironment.getApplication()
        BaseManager.getInstance().init(app, FunctionRouter(app))
        RoomManager.getInstance().init(app)
        RoomManager.getInstance().roomInfo = null
    }

    /** Enters the room as a tap on it in a list does, and opens the room screen the manager asks for. */
    fun enter(roomId: Int): RoomActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the app's screens do when they open, and the room list when a room is tapped.
        ActivityStack.pushActivity(caller)
        AppContextHolder.setCurrentContext(caller)
        RoomManager.getInstance().enterRoom(roomId)
        var started: Intent? = null
        waitFor(50) { started = shadowOf(caller).nextStartedActivity; started != null }
        return open(started)
    }

    /** Opens the room screen the Intent names, to be closed by [leave]. */
    fun open(started: Intent?): RoomActivity {
        val screen = Robolectric.buildActivity(RoomActivity::class.java, started).setup()
        entered.add(screen)
        shadowOf(Looper.getMainLooper()).idle()
        return screen.get()
    }

    /** Recreates the room screen as a rotation does, and answers the new one. */
    fun recreate(screen: RoomActivity): RoomActivity {
        val rebuilt = entered.single { it.get() === screen }.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return rebuilt.get()
    }

    /** Adds a room of this type to the backend and enters it. */
    fun enterNew(name: String, type: RoomType = RoomType.ROOM_TYPE_CHAT): RoomActivity {
        val room = BackendServer.addRoom(name, type.id.toLong(), type.roomName)
        prepare()
        return enter((room["roomId"] as Number).toInt())
    }

    /** Has the backend keep the parameters of each call of this path, answering it the data given. */
    fun record(path: String, answer: Any?): MutableList<Map<String, String>> {
        val calls = Collections.synchronizedList(ArrayList<Map<String, String>>())
        BackendServer.on(path) { call -> calls.add(call.params.mapValues { it.value.asString }); answer }
        return calls
    }

    /** The popup of this type once it shows, its show animation run. */
    fun <T : BasePopupView> awaitPopup(type: Class<T>): T {
        var popup: T? = null
        waitFor(50) { popup = SignedInUser.findInDialogs(type); popup?.isShow == true }
        settle()
        return popup!!
    }

    /** Lets a popup's show or dismiss animation run to its end. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Taps the view showing this text in the dialogs shown (its list entry where it is one), once it is there. */
    fun tapText(text: String) {
        var shown: View? = null
        waitFor(50) { shown = SignedInUser.findInDialogs(text); shown?.isShown == true }
        settle()
        var entry: View = shown!!
        while (entry.id != R.id.itemView1 && entry.parent is View && !entry.hasOnClickListeners()) entry = entry.parent as View
        tap(entry)
    }

    /** Opens the room's more-functions sheet with its more button and taps the entry of this title there. */
    fun openFunction(screen: RoomActivity, title: String) {
        tap(RoomActivity.getBinding(screen).ivMore)
        tapText(title)
    }
}
