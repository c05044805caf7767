/*
 * Checks how ColorTextView colours a name. With a nonzero second argument, applyTextStyle puts a
 * shader on the paint; calling it again with entityWrapper 0 keeps the text, drops the shader and
 * restores the blue set at construction. setNickname with 0 and a colour resource uses that
 * colour, and setStyledText with 0 keeps the view's own blue and leaves it visible.
 */
package com.melnovel.common.view

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.MelnoVel.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A name is drawn in a gradient for a privileged nickname, else in the given colour or the layout's own. */
@RunWith(RobolectricTestRunner::class)
class ColorTextViewTest {
    /**
     * Built anew for each test, since JUnit makes a fresh instance per test. It is given blue text
     * and 200 by 40 bounds; the assertions expect the blue to return once no style applies.
     */
    private val name = ColorTextView(RuntimeEnvironment.getApplication()).apply {
        setTextColor(Color.BLUE)
        layout(0, 0, 200, 40)
    }

    @Test
    fun aPrivilegedNicknameIsDrawnInAGradientAndLosesItWhenThePrivilegeEnds() {
        name.applyTextStyle("星辰", 1)
        assertEquals("星辰", name.text.toString())
        assertNotNull(name.paint.shader)

        name.applyTextStyle(entityWrapper = 0)
        assertEquals("星辰", name.text.toString())
        assertNull(name.paint.shader)
        assertEquals(Color.BLUE, name.currentTextColor)
    }

    @Test
    fun aPlainNameTakesTheColourItIsGiven() {
        name.setNickname("小雨", 0, R.color.nickname_default)
        assertNull(name.paint.shader)
        assertEquals(ContextCompat.getColor(name.context, R.color.nickname_default), name.currentTextColor)

        ColorTextView.setStyledText(name, "虚位以待", 0)
        assertEquals("虚位以待", name.text.toString())
        assertEquals(Color.BLUE, name.currentTextColor)
        assertEquals(View.VISIBLE, name.visibility)
    }
}
