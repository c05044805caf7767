package com.melnovel.mine.knapsack

import backend.row
import backend.tap
import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.find
import backend.waitFor
import com.MelnoVel.app.R
import com.melnovel.mine.MineScreens.open
import com.melnovel.mine.MineScreens.record
import com.melnovel.mine.MineScreens.root
import com.melnovel.mine.MineScreens.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The backpack: a chat bubble of the user's pack is worn, the server receives it and the row shows it worn. */
@RunWith(RobolectricTestRunner::class)
class KnapsackActivityTest {

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun wearingAChatBubbleSendsItAndTheRowOffersToTakeItOff() {
        signIn()
        BackendServer.on("wallet/user/goods/queryGoodsCategoryList") { listOf(mapOf("id" to 3, "title" to "聊天气泡", "adorn" to 1)) }
        BackendServer.on("user/user/pack/queryMyPack") { call ->
            if (call.params["typeId"]?.asString == "3") listOf(mapOf("id" to 501, "goodsId" to 88, "goodsType" to 3, "title" to "星河气泡",
                "inUse" to 0, "expiredTime" to -1, "source" to "", "smallImg" to "https://cdn.example/bubble.png")) else emptyList<Any>()
        }
        val wears = record("user/user/pack/wearProps")

        val screen = open<Activity>("/module_mine/KnapsackActivity")
        var list: RecyclerView? = null
        waitFor { list = find(root(screen), RecyclerView::class.java); (list?.adapter?.itemCount ?: 0) > 0 }
        val button = row(list!!, 0).findViewById<TextView>(R.id.btn_action)
        assertEquals("立即佩戴", button.text.toString())

        tap(button)
        waitFor { wears.isNotEmpty() && row(list!!, 0).findViewById<TextView>(R.id.btn_action).text.toString() == "取消佩戴" }
        assertEquals(listOf("501"), wears.map { it["userPackId"]!!.asString })
        assertEquals("取消佩戴", row(list!!, 0).findViewById<TextView>(R.id.btn_action).text.toString())
    }
}
