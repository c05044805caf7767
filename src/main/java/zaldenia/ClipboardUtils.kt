package zaldenia

import android.content.ClipboardManager
import android.content.Context

/**
 * Reads the clipboard, where a shared invitation leaves its inviter code as "ddyy-code:<digits>".
 */
object ClipboardUtils {

    /** The clipboard's text, empty when it holds none. */
    @JvmStatic
    fun getClipboardContent(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(context)?.toString() ?: ""
    }

    @JvmStatic
    fun getClipboardText(context: Context): String = getClipboardContent(context)

    /** The inviter code the text carries, empty when it carries none. */
    @JvmStatic
    fun getGuaYouCode(content: String): String =
        if (CodePrefixHelper.isNumericCode(content)) CodePrefixHelper.stripPrefix(content) else ""
}
