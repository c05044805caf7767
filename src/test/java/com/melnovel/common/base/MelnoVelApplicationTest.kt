package com.melnovel.common.base

import com.raltedor.toolkit.show.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The app's base readies the toolkit before any screen: a toast shown at once is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MelnoVelApplication::class)
class MelnoVelApplicationTest {
    @Test
    fun aToastShownBeforeAnyScreenAppears() {
        ToastUtils.show("网络异常")
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast())
    }
}
