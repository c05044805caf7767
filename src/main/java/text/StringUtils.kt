/*
 * Declares the public string and character-sequence extensions for matching, searching, slicing,
 * splitting, indentation trimming, number parsing and appending. Every function passes its
 * receiver and arguments on to StringMatching, StringSearch, StringSlicing, Indent, NumberParser
 * or Appending, so results, edge cases and exceptions come from those objects. Only the default
 * arguments are set here: ignoreCase is false, forward searches start at 0, backward ones at
 * lastIndex, limit is 0, and missingDelimiterValue is the receiver itself.
 */
package text

import java.io.IOException

// Entry points for the string helpers; each one forwards to the part that holds its logic.

public fun String.endsWith(suffix: String, ignoreCase: Boolean = false): Boolean =
    StringMatching.endsWith(this, suffix, ignoreCase)

/**
 * Overload for a Char delimiter; the one at the end of the file takes a String delimiter, and the
 * argument's type picks between them.
 */
public fun String.substringBeforeLast(delimiter: Char, missingDelimiterValue: String = this): String =
    StringSearch.substringBeforeLast(this, delimiter, missingDelimiterValue)

public fun String.startsWith(
    prefix: String,
    startIndex: Int,
    ignoreCase: Boolean = false,
): Boolean =
    StringMatching.startsWith(this, prefix, startIndex, ignoreCase)

public fun String.startsWith(prefix: String, ignoreCase: Boolean = false): Boolean =
    StringMatching.startsWith(this, prefix, ignoreCase)

/**
 * For a String receiver with a String prefix, Kotlin picks the more specific String overload
 * above, which goes to StringMatching; this one, which goes to StringSearch, serves other
 * CharSequence types.
 */
public fun CharSequence.startsWith(prefix: CharSequence, ignoreCase: Boolean = false): Boolean =
    StringSearch.startsWith(this, prefix, ignoreCase)

public fun String.substringAfterChar(delimiter: Char, missingDelimiterValue: String = this): String =
    StringSearch.substringAfterChar(this, delimiter, missingDelimiterValue)

public operator fun CharSequence.contains(other: CharSequence, ignoreCase: Boolean = false): Boolean =
    StringSearch.contains(this, other, ignoreCase)

public operator fun CharSequence.contains(char: Char, ignoreCase: Boolean = false): Boolean =
    StringSearch.contains(this, char, ignoreCase)

/**
 * A getter with no backing field, so every read calls StringSlicing.lines again; keep the result
 * in a local when it is read more than once.
 */
public val CharSequence.lines: List<String>
    get() = StringSlicing.lines(this)

public fun CharSequence.trim(): CharSequence = StringSearch.trim(this)

public fun String.drop(n: Int): String = StringSlicing.drop(this, n)

public fun CharSequence.indexOfChar(char: Char, startIndex: Int = 0, ignoreCase: Boolean = false): Int =
    StringSearch.indexOfChar(this, char, startIndex, ignoreCase)

public fun CharSequence.indexOfString(string: String, startIndex: Int = 0, ignoreCase: Boolean = false): Int =
    StringSearch.indexOfString(this, string, startIndex, ignoreCase)

/**
 * With an empty receiver, the default startIndex is lastIndex, which is -1; the string overload
 * below uses the same default.
 */
public fun CharSequence.lastIndexOfChar(char: Char, startIndex: Int = this.lastIndex, ignoreCase: Boolean = false): Int =
    StringSearch.lastIndexOfChar(this, char, startIndex, ignoreCase)

public fun CharSequence.lastIndexOfString(string: String, startIndex: Int = this.lastIndex, ignoreCase: Boolean = false): Int =
    StringSearch.lastIndexOfString(this, string, startIndex, ignoreCase)

@Throws(IOException::class)
public fun Appendable.appendElement(element: Any?, transform: ((Any?) -> CharSequence)?) {
    Appending.appendElement(this, element, transform)
}

public fun String.trimIndent(): String = Indent.trimIndent(this)

public fun String.removeSuffix(suffix: CharSequence): String =
    StringSearch.removeSuffix(this, suffix)

/**
 * Unlike trimIndent, this has no default, so callers must always name the margin prefix.
 */
public fun String.trimMargin(marginPrefix: String): String =
    Indent.trimMargin(this, marginPrefix)

public fun String.removePrefix(prefix: CharSequence): String {
    return StringSearch.removePrefix(this, prefix)
}

public fun String.toIntOrNull(): Int? = NumberParser.parseInt(this)

public fun String.removeSurrounding(delimiter: CharSequence): String {
    return StringSearch.removeSurrounding(this, delimiter)
}

public fun String.toLongOrNull(): Long? = NumberParser.parseLong(this)

/**
 * The delimiters are arrays rather than varargs, so callers pass arrayOf(...) here and
 * charArrayOf(...) to splitChars.
 */
public fun CharSequence.splitStrings(delimiters: Array<String>, ignoreCase: Boolean = false, limit: Int = 0): List<String> =
    StringSearch.splitStrings(this, delimiters, ignoreCase, limit)

public fun CharSequence.splitChars(delimiters: CharArray, ignoreCase: Boolean = false, limit: Int = 0): List<String> =
    StringSearch.splitChars(this, delimiters, ignoreCase, limit)

public fun CharSequence.take(n: Int): String = StringMatching.take(this, n)

public fun String.replaceChar(oldChar: Char, newChar: Char, ignoreCase: Boolean = false): String =
    StringMatching.replaceChar(this, oldChar, newChar, ignoreCase)

public fun String.substringBeforeChar(delimiter: Char, missingDelimiterValue: String = this): String =
    StringSearch.substringBeforeChar(this, delimiter, missingDelimiterValue)

public fun String.replaceString(oldValue: String, newValue: String, ignoreCase: Boolean = false): String =
    StringMatching.replaceString(this, oldValue, newValue, ignoreCase)

public fun String.substringBeforeString(delimiter: String, missingDelimiterValue: String = this): String =
    StringSearch.substringBeforeString(this, delimiter, missingDelimiterValue)

public fun CharSequence.isBlank(): Boolean = StringMatching.isBlank(this)

/**
 * The receiver is nullable, so this can be called on a null String without a safe call.
 */
public fun String?.equalsNullable(other: String?, ignoreCase: Boolean = false): Boolean =
    StringMatching.equalsNullable(this, other, ignoreCase)

public fun String.regionMatches(
    thisOffset: Int,
    other: String,
    otherOffset: Int,
    length: Int,
    ignoreCase: Boolean = false,
): Boolean =
    StringMatching.regionMatches(this, thisOffset, other, otherOffset, length, ignoreCase)

/**
 * An extension on String.Companion, so callers write String.CASE_INSENSITIVE_ORDER; the getter
 * runs on each access and passes the companion object itself.
 */
public val String.Companion.CASE_INSENSITIVE_ORDER: Comparator<String>
    get() = StringMatching.caseInsensitiveOrder(this)

public fun String.substringAfterString(delimiter: String, missingDelimiterValue: String = this): String =
    StringSearch.substringAfterString(this, delimiter, missingDelimiterValue)

public fun String.substringBeforeLast(delimiter: String, missingDelimiterValue: String = this): String =
    StringSearch.substringBeforeLast(this, delimiter, missingDelimiterValue)
