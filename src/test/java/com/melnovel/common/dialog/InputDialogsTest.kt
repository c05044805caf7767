/*
 * Drives two input dialogs the way a user would, inside a Robolectric activity. Each test shows a
 * dialog and binds its generated layout through root. It then types with backend.type, taps
 * through tap, and checks what the listener received and whether the dialog is still showing. The
 * listeners only append to local lists, so each list counts the callbacks and keeps their
 * arguments. tap waits 600 ms of real time before each tap and idles the main looper after it, so
 * every tap counts and its effects have run before the next assertion.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.binding4.FormDialogBinding
import app.binding4.InputFormBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.raltedor.toolkit.ToolkitManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The input dialogs other areas open (bind an email, enter a number with a note), used as a person would. */
@RunWith(RobolectricTestRunner::class)
class InputDialogsTest {
    /**
     * Built when the test instance is created; JUnit creates one instance per test method, so each
     * test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    // The application sets the toolkit up at start (MelnoVelApplication); the toasts need it.
    @Before
    fun initToolkit() = ToolkitManager.init(RuntimeEnvironment.getApplication())

    /**
     * Moves the paused main looper one second ahead, running work the dialog posted, such as a
     * dismiss or a toast.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    /**
     * The first child of the window's content frame is the dialog's inflated layout, which the
     * generated binding classes bind to.
     */
    private fun root(dialog: Dialog) = dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    // Buttons ignore a tap that follows the previous one within half a second of wall time.
    private fun tap(view: View) = Thread.sleep(600).also { backend.tap(view); idle() }

    @Test
    fun anEmailIsBoundOnlyOnceItIsWellFormedAndTrimmed() {
        val bound = ArrayList<String?>()
        val dialog = BindEmailDialog(activity, title = "绑定邮箱", confirm = "确定",
            bindEmailListener = object : BindEmailDialog.BindEmailListener {
                override fun onEmailBound(email: String?) { bound.add(email) }
            })
        dialog.show()
        val form = FormDialogBinding.bind(root(dialog))
        assertEquals("绑定邮箱", form.textView.text.toString())
        assertEquals("确定", form.shapeTextView2.text.toString())

        backend.type(form.shapeEditText, "someone@")
        // Eight characters are counted against a limit of 30, and the address is still malformed,
        // so the tap below changes nothing.
        assertEquals("8/30", form.textView3.text.toString())
        tap(form.shapeTextView2)
        assertTrue(bound.isEmpty())
        assertTrue(dialog.isShowing)

        // The leading and trailing spaces are dropped before the address reaches the listener,
        // which is then called exactly once.
        backend.type(form.shapeEditText, "  someone@example.com ")
        tap(form.shapeTextView2)
        assertEquals(listOf<String?>("someone@example.com"), bound)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aNumberDialogHandsOnItsValueWithTheTextAndIgnoresAnEmptyText() {
        val inputs = ArrayList<Pair<Int, String>>()
        val dialog = NumberInputDialog(activity, 520, object : NumberInputDialog.InputListener {
            override fun onInput(value: Int, text: String) { inputs.add(value to text) }
        })
        dialog.show()
        val form = InputFormBinding.bind(root(dialog))
        assertEquals("520", form.textView.text.toString())

        // With the note still empty, the tap is ignored and nothing is handed on.
        tap(form.shapeLinearLayout)
        assertTrue(inputs.isEmpty())
        backend.type(form.editText, "生日快乐")
        // Four characters are counted against a limit of 50.
        assertEquals("4/50", form.textView2.text.toString())
        tap(form.shapeLinearLayout)
        // The value given to the constructor comes back unchanged, paired with the typed note.
        assertEquals(listOf(520 to "生日快乐"), inputs)
        assertFalse(dialog.isShowing)
    }
}
