/*
 * Checks the ranking screens against the test backend, whose rank-list handler ranks five seeded
 * users and records every rankType it is asked for. RankFragment, RankingActivity, MedalFragment
 * and MedalRankFragment are each driven in a Robolectric activity. Each test waits until the
 * server's answer reaches the views before reading text views and adapters. Extra handlers added
 * inside single tests cover the medal endpoints. One of them holds back a reload until the test
 * has read the screen.
 */
package app.medal

import backend.tap
import backend.waitFor
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melnovel.home.home.ranking.RankingActivity
import app.rank2.MedalUserAdapter
import app.rank2.RankListAdapter
import backend.BackendServer
import backend.TestBackend
import com.MelnoVel.app.R
import com.melnovel.common.utils.MmkvStore
import com.raltedor.toolkit.ToolkitManager
import core.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The wealth ranking: the tab shows the server's ranking of its users, the first three on the
 * podium and the rest in the list below, with the viewer's own place at the bottom; another tab asks for its
 * own rank type. The medal ranking keeps its podium when the screen turns.
 */
@RunWith(RobolectricTestRunner::class)
class RankFragmentTest {
    /**
     * Filled from the backend's handler thread under its own lock. The asserts read it only after
     * waitFor has seen the answer land.
     */
    private val askedTypes = ArrayList<Int>()

    @Before
    fun startBackend() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        TestBackend.start()
        // The server holds five users; each rank type ranks them by the wealth it holds for them.
        val names = listOf("阿星", "小鹿", "北风", "青柠", "木子")
        val ids = names.mapIndexed { i, name -> BackendServer.addUser("1380013800$i", name) }
        BackendServer.on("chatroom/home/rank/list") { call ->
            val rankType = call.params["rankType"]!!.asInt
            synchronized(askedTypes) { askedTypes.add(rankType) }
            // Rank type 5 keeps the seeded order, with 阿星 first. Any other type reverses it, with
            // 木子 first, which is how the second tab's switch shows up on the podium.
            val order = if (rankType == 5) names.indices.toList() else names.indices.reversed()
            var previous = 0
            val users = order.mapIndexed { place, i ->
                val score = 50_000 - place * 7_000
                // gapToPrevScore is the previous row's score minus this one, and 0 for first
                // place. With 7000 steps, every later place gets 7000, the 距上7000 shown on the
                // podium.
                val row = mapOf(
                    "userId" to ids[i], "userName" to names[i], "name" to names[i], "rank" to place + 1,
                    "score" to score, "gapToPrevScore" to (if (place == 0) 0 else previous - score),
                    "photo" to "", "gameId" to 0, "privilegeNickname" to 0, "privilegeHideRanking" to 0
                )
                // Updated only after the row is built, so the gap above was taken from the score
                // of the place before.
                previous = score
                row
            }
            // rankUserVO is the viewer, with rank 0, which the page shows as 未上榜.
            mapOf(
                "rankUserVO" to mapOf("rank" to 0, "score" to 0, "userName" to "我", "photo" to ""),
                "rankUserVOList" to users
            )
        }
        // Points the stored host that requests are sent to at the local backend's port.
        MmkvStore.putString("_SERVER_HOST", "http://127.0.0.1:" + TestBackend.port())
        ToolkitManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun theTabShowsTheServersRankingOnThePodiumAndInTheList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RankFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        val rows = view.findViewById<RecyclerView>(R.id.sports_xiadanlong_list).adapter as RankListAdapter
        waitFor(0) { rows.allItem.isNotEmpty() }

        // First place in the centre, second and third beside it, with their gap to the place above.
        assertEquals("阿星", view.findViewById<TextView>(R.id.xiadanlong_xiaonan).text.toString())
        assertEquals("小鹿", view.findViewById<TextView>(R.id.xiadanlong_zongshu).text.toString())
        assertEquals("北风", view.findViewById<TextView>(R.id.xiadanlong_yingli).text.toString())
        assertEquals("距上7000", view.findViewById<TextView>(R.id.bet_x_txt).text.toString())
        // Fourth place on is in the list; the viewer, not on the ranking, is told so.
        assertEquals(listOf("青柠", "木子"), rows.allItem.map { it.userName })
        assertEquals("未上榜", view.findViewById<TextView>(R.id.game_title_text).text.toString())
        // Only one rank request so far: the page's first load asks for type 5 once.
        assertEquals(listOf(5), askedTypes)

        // The second tab asks for rank type 6 and shows that ranking instead.
        tap(view.findViewById<RadioButton>(R.id.live_radio))
        // The list holds places four and five of the reversed order, which are 小鹿 and then 阿星.
        waitFor(0) { rows.allItem.map { it.userName } == listOf("小鹿", "阿星") }

        assertEquals(listOf(5, 6), askedTypes)
        assertEquals("木子", view.findViewById<TextView>(R.id.xiadanlong_xiaonan).text.toString())
        assertEquals(listOf("小鹿", "阿星"), rows.allItem.map { it.userName })
    }

    @Test
    fun theRankingScreenOpensOnTheWealthTabWithTheServersRanking() {
        val screen = Robolectric.buildActivity(RankingActivity::class.java).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        // Tab titles in order. The wealth tab comes first, and the wait below shows it loads
        // without a tap.
        assertEquals(listOf("财富榜", "热度榜", "勋章榜", "勋章达人"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        waitFor(0) { screen.findViewById<TextView>(R.id.xiadanlong_xiaonan)?.text?.toString() == "阿星" }

        assertEquals("阿星", screen.findViewById<TextView>(R.id.xiadanlong_xiaonan).text.toString())
        // Only the first recorded request is checked to be type 5. Any later requests are not
        // asserted.
        assertEquals(5, askedTypes.first())
    }

    @Test
    fun aMedalWhoseGiftsHaveNoSendersShowsThreeEmptySeatsForEach() {
        // The talent endpoint returns two gifts with no sender entries of their own, and the
        // wealth ranking returns an empty userRankList.
        val gift = { name: String -> mapOf("giftId" to 1, "giftName" to name, "giftIcon" to "") }
        BackendServer.on("wallet/random/gift/collection/queryTalentTops") {
            mapOf("createdAt" to "", "goodsImg" to "", "goodsLevel" to 1, "goodsName" to "", "name" to "", "photo" to "",
                "userId" to 0, "giftUserList" to listOf(gift("玫瑰"), gift("星星")))
        }
        BackendServer.on("wallet/random/gift/collection/wealthRanking") {
            mapOf("myRank" to mapOf("rank" to 0, "score" to 0, "name" to "我", "photo" to ""), "userRankList" to emptyList<Any>())
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MedalFragment(7)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        val left = view.findViewById<RecyclerView>(R.id.rvLeftGift).adapter as MedalUserAdapter
        val right = view.findViewById<RecyclerView>(R.id.rvRightGift).adapter as MedalUserAdapter
        // Only the right adapter is awaited. The asserts then expect each side to hold three
        // entries even though no gift lists any sender.
        waitFor(0) { right.allItem.isNotEmpty() }

        assertEquals("玫瑰", view.findViewById<TextView>(R.id.tvLeftGiftName).text.toString())
        assertEquals(3, left.allItem.size)
        assertEquals(3, right.allItem.size)
    }

    @Test
    fun theMedalPodiumKeepsTheTopThreeWhenTheScreenTurns() {
        val names = listOf("阿星", "小鹿", "北风", "青柠", "木子")
        val asked = AtomicInteger()
        // Released only after afterTurning is read. The 10-second await bounds the handler's wait
        // if the test fails before countDown.
        val reload = CountDownLatch(1)
        BackendServer.on("wallet/random/gift/collection/ranking") {
            // the turned screen's own reload is answered only after its podium is read
            if (asked.getAndIncrement() > 0) reload.await(10, TimeUnit.SECONDS)
            mapOf("myRank" to mapOf("rank" to 0, "score" to 0, "name" to "我", "photo" to ""),
                "userRankList" to names.mapIndexed { i, name -> mapOf("userId" to i + 1, "name" to name, "rank" to i + 1, "score" to 500 - i * 100, "photo" to "") })
        }
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, MedalRankFragment()).commitNow()
        val first = { screen.get().findViewById<TextView>(R.id.firstName)?.text?.toString() }
        waitFor(0) { first() == "阿星" }

        screen.recreate()
        // Read before the reload can be answered, so 阿星 here can only come from state the fragment
        // kept across recreate, not from a fresh response.
        val afterTurning = first()
        // Lets the held handler return, so the backend thread is not left blocked when stopBackend
        // runs.
        reload.countDown()

        assertEquals("阿星", afterTurning)
    }
}
