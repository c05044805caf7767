package com.melnovel.room.dialog.anchorRoom

import album.MyJoinedFansGroupAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.RoomType
import app.core.RoomManager
import app.mine.fragment.JoinedFansGroupFragment
import backend.BackendServer
import backend.find
import backend.tap
import backend.waitFor
import com.MelnoVel.app.R
import com.MelnoVel.app.room.base.RoomActivity
import com.google.android.material.tabs.TabLayout
import com.melnovel.app.room.RoomVisit
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.home.SignedInUser
import com.melnovel.mine.MineScreens
import com.melnovel.mine.activity.MyFansGroupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Anchor room fans group: following an anchor room from the top bar offers its fans group, whose join price
 * comes from the server, and confirming it joins the room's fans group, which the user's fans groups then list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class JoinFansDialogTest {

    @After
    fun tearDown() {
        RoomVisit.leave()
        BackendServer.stop()
    }

    @Test
    fun confirmingTheServerPriceJoinsTheRoomsFansGroup() {
        SignedInUser("13800138133", "小鹿")
        RoomVisit.record("chatroom/broadcast/queryJoinFansGroupInfo", mapOf("fansGroupMemberCount" to 5, "userName" to "Lily", "photo" to ""))
        RoomVisit.record("chatroom/broadcast/queryJoinFansGroupDiamond", mapOf("discountDiamondNum" to 66, "diamondNum" to 99))
        val screen = RoomVisit.enterNew("星光个播", RoomType.ROOM_TYPE_ANCHOR)

        tap(RoomActivity.getBinding(screen).ivFollow)
        val dialog = RoomVisit.awaitPopup(JoinFansDialog::class.java)
        val price = dialog.findViewById<TextView>(R.id.tvJoinPrice)
        val members = dialog.findViewById<TextView>(R.id.tvMemberCount)
        // The price and the member count come from two requests.
        waitFor { price.text.toString() == "加入粉丝团66贝壳" && members.text.isNotEmpty() }
        assertEquals("加入粉丝团66贝壳", price.text.toString())
        assertEquals("团成员  4", members.text.toString())

        tap(dialog.findViewById<View>(R.id.ivJoin))
        val confirm = RoomVisit.awaitPopup(PublishDialogView::class.java)
        tap(confirm.findViewById<View>(R.id.X))
        waitFor { dialog.isDismiss }
        assertTrue(RoomManager.getInstance().isFansGroupFlag)

        // The user's fans groups (Mine, 我的粉团), on the tab of those joined, list the room's.
        val mine = MineScreens.open<MyFansGroupActivity>("/module_mine/MyFansGroupActivity")
        tap(find(MineScreens.root(mine), TabLayout::class.java)!!.getTabAt(1)!!.view)
        var joined: RecyclerView? = null
        waitFor {
            joined = mine.supportFragmentManager.fragments.filterIsInstance<JoinedFansGroupFragment>().firstOrNull()?.view
                ?.let { find(it, RecyclerView::class.java) }
            (joined?.adapter?.itemCount ?: 0) > 0
        }
        assertEquals(listOf(RoomActivity.getRoomInfo(screen)!!.roomId.toLong()), (joined!!.adapter as MyJoinedFansGroupAdapter).allItem.map { it.roomId })
    }
}
