/*
 * Recognises strings carrying the ddyy-code: marker and extracts the text after it.
 */
package zaldenia

import java.util.regex.Pattern

class CodePrefixHelper {
    companion object {

        /**
         * Without the marker, the whole string is returned unchanged.
         */
        fun stripPrefix(code: String): String = code.substringAfter("ddyy-code:")

        fun isNumericCode(input: String?): Boolean {
            if (input.isNullOrEmpty()) return false
            if (!input.contains("ddyy-code:")) return false
            // Only the text after the first marker is checked. ddyy-code:123 passes, but
            // ddyy-code: alone or ddyy-code:12a fails.
            return Pattern.matches("^[0-9]+$", input.substringAfter("ddyy-code:"))
        }

    }
}
