/*
 * Runs BannerNavigationHelper.navigateBanner for three banner types from a signed-in user. Type 2
 * starts WebActivity, whose WebView loads the banner link with the user's token appended. Type 3
 * starts the festival page, which fills in the name and bag list from a stubbed backend response.
 * Type 4 reads a JSON link from MainTabActivity and makes the app request info for the given app
 * id. Each test starts from a new signed-in user and a plain caller activity, and
 * SignedInUser.stop tears both down afterwards.
 */
package com.melnovel.common.utils.web

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding4.WebViewBinding
import backend.BackendServer
import com.MelnoVel.app.R
import com.MelnoVel.app.main.MainTabActivity
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.banner.BannerItem
import com.melnovel.home.SignedInUser
import com.melnovel.room.template.FestivalTemplateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A tapped home banner opens its H5 page in WebActivity (signed with the user's token) or, for a
 * festival banner, the festival theme page with the server's festival bags.
 */
@RunWith(RobolectricTestRunner::class)
class BannerLinksTest {
    private lateinit var me: SignedInUser
    private lateinit var home: FragmentActivity

    @Before
    fun signIn() {
        me = SignedInUser("13800138071", "小鹿")
        home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stop() = SignedInUser.stop()

    @Test
    fun aWebBannerOpensItsPageWithTheUsersTokenInWebActivity() {
        // bannerType "2" selects the web page path, with the page address in androidLink.
        BannerNavigationHelper.getInstance().navigateBanner(home, BannerItem(bannerId = 5, androidLink = "https://h5.example/act?id=3", bannerType = "2"))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)

        val page = Robolectric.buildActivity(WebActivity::class.java, started).setup().get()
        // The page's content root is the generated WebView layout; its WebView's last loaded
        // address is what the banner produced.
        val web = WebViewBinding.bind(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).webView
        // The link already has a query, so the token is joined with an ampersand.
        assertEquals("https://h5.example/act?id=3&access_token=${me.token}", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aFestivalBannerOpensTheFestivalPageListingTheServersBags() {
        // A stubbed festival config with two bags; its name and bag count are what the page must
        // show.
        BackendServer.on("wallet/common/bag/config/select") {
            mapOf("configName" to "中秋福袋", "startDate" to "09-15", "endDate" to "09-18",
                "bags" to listOf(mapOf("bagId" to 1, "bagName" to "月饼袋", "bagPrice" to 100, "bagRebatePrice" to 66),
                    mapOf("bagId" to 2, "bagName" to "玉兔袋", "bagPrice" to 520, "bagRebatePrice" to 388)))
        }
        // bannerType "3" needs no link; the festival data comes from the config request above.
        BannerNavigationHelper.getInstance().navigateBanner(home, BannerItem(bannerId = 6, bannerType = "3"))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(FestivalTemplateActivity::class.java.name, started.component!!.className)

        val page = Robolectric.buildActivity(FestivalTemplateActivity::class.java, started).setup().get()
        val name = page.findViewById<TextView>(R.id.count_text)
        // The config request is answered asynchronously, so the test waits for the name before
        // checking the list.
        SignedInUser.waitFor { name.text.toString() == "中秋福袋" }
        assertEquals("中秋福袋", name.text.toString())
        // Two bags in the response give two rows.
        assertEquals(2, page.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    /** Skip 18 of a banner (a mini program) opens its H5 game over the main screen, which asks for that app. */
    @Test
    fun aMiniProgramBannerOpensItsGameAskingForItsApp() {
        val asked = ArrayList<String>()
        // Records the app id of each info request and answers with no data.
        BackendServer.on("wallet/sooFun/getAppInfo") { call -> asked.add(call.s("appId")); null }
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup()
        // bannerType "4" reads the skip from the JSON link: skipWay 5, skipModule 18 and the app
        // id under params.
        BannerNavigationHelper.getInstance().navigateBanner(main.get(), BannerItem(bannerType = "4",
            androidLink = """{"skipWay":5,"skipModule":18,"params":{"appId":"g7"}}"""))
        // The app info request is made asynchronously after navigation, so the test waits for it.
        SignedInUser.waitFor { asked.isNotEmpty() }
        main.destroy()
        assertEquals(listOf("g7"), asked)
    }
}
