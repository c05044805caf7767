package zaldenia

import android.content.ClipboardManager
import android.content.Context

/**
 * Reads the clipboard and picks the invite code out of text shared as "ddyy-code:<digits>".
 */
object ClipboardUtils {

    /** The clipboard's first item as text, or "" when it holds none. */
    fun getClipboardContent(context: Context): String {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return ""
        val clip = manager.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(context)?.toString() ?: ""
    }

    /** The digits after the "ddyy-code:" prefix, or "" when the text is not such a code. */
    fun getGuaYouCode(content: String?): String =
        if (CodePrefixHelper.isNumericCode(content)) CodePrefixHelper.stripPrefix(content!!) else ""
}
