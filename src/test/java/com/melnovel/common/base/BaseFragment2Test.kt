/*
 * Runs a minimal BaseFragment2 subclass through a real fragment transaction and records the order
 * of its hooks. Screen logs whether its layout's title view exists when initView runs. It then
 * logs "data" and registers a subscription in initData. Destroying the hosting activity must
 * unsubscribe that subscription, which ties the fragment's requests to its lifetime.
 */
package com.melnovel.common.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.MelnoVel.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rx.subscriptions.BooleanSubscription

/** A room fragment is built from its layout, then set up and loaded; its requests end with it. */
@RunWith(RobolectricTestRunner::class)
class BaseFragment2Test {
    /**
     * Uses the dialog_tip layout; initView looks up its tv_title view to prove the layout is
     * inflated before initView is called.
     */
    class Screen : BaseFragment2() {
        val steps = ArrayList<String>()
        val request: BooleanSubscription = BooleanSubscription.create()
        override fun getLayoutResId() = R.layout.dialog_tip
        override fun initView(savedInstanceState: Bundle?) {
            steps.add("view:" + (requireView().findViewById<android.view.View>(R.id.tv_title) != null))
        }
        override fun initData() {
            steps.add("data")
            // Hands the request to the base class; the test expects it to be unsubscribed once the
            // host is destroyed.
            addSubscription(request)
        }
    }

    @Test
    fun theLayoutIsShownThenSetUpThenLoadedAndItsRequestsEndWithIt() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val screen = Screen()
        // commitNow runs the transaction synchronously, so both hooks have run by the next
        // assertion without idling the looper.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        assertEquals(listOf("view:true", "data"), screen.steps)
        // hostContext must be the hosting activity itself, not a copy or the application.
        assertSame(controller.get(), screen.hostContext)
        assertNotNull(screen.view)
        controller.destroy()
        assertTrue(screen.request.isUnsubscribed)
    }
}
