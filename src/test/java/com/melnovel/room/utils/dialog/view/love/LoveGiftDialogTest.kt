package com.melnovel.room.utils.dialog.view.love

import backend.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.json.GsonProvider
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.room.beans.LoveResEntity
import com.raltedor.toolkit.ToolkitManager
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import core.AppContextHolder
import ixvidor.DialogLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Love-declaration gifts (job 120): the server's confession gift is offered, and the declaration the sender types goes out with it. */
@RunWith(RobolectricTestRunner::class)
class LoveGiftDialogTest {
    private lateinit var server: HttpServer

    private fun answer(exchange: HttpExchange, json: String) = TestBackend.json(exchange, json.toByteArray())

    @Before
    fun startServer() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        server = TestBackend.own()
        server.createContext("/chatroom/chatroom/panel/queryConfessionGift") {
            answer(it, """{"code":200,"success":true,"msg":"","data":[{"giftId":31,"giftName":"告白气球","price":520,"currencyType":1,""" +
                """"isCustomize":1,"defaultContent":"","loveChatBubble":""}]}""")
        }
        server.createContext("/wallet/confession/latest") {
            answer(it, """{"code":200,"success":true,"msg":"","data":{"sendName":"Tom","remoteName":"Amy","sendGender":1,"remoteGender":2}}""")
        }
        server.start()
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun findPopup(view: View): LoveGiftDialog? {
        if (view is LoveGiftDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findPopup(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theTypedDeclarationIsSentWithTheOfferedGiftAndAnEmptyOneIsRefused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sent = ArrayList<LoveResEntity>()
        val anchor = GsonProvider.getGson().fromJson("""{"name":"Amy","gender":2,"avatar":""}""", UserInfoEntity::class.java)
        DialogLauncher.showLoveGift(activity, anchor, emptyList()) { sent.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = findPopup(ShadowDialog.getLatestDialog().window!!.decorView)!!
        val price = dialog.findViewById<TextView>(R.id.tvPrice)
        waitFor { price.text.toString() == "520贝壳" }
        assertEquals("520贝壳", price.text.toString())
        assertEquals("Amy", dialog.findViewById<TextView>(R.id.tvUserName).text.toString())
        val content = dialog.findViewById<EditText>(R.id.etContent)
        assertEquals(View.VISIBLE, content.visibility)

        dialog.findViewById<View>(R.id.llSend).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入爱的宣言内容", ShadowToast.getTextOfLatestToast())
        assertTrue(sent.isEmpty())

        content.setText("月色真美")
        Thread.sleep(600)
        dialog.findViewById<View>(R.id.llSend).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(31L, sent.single().gift.giftId)
        assertEquals("月色真美", sent.single().content)
    }
}
