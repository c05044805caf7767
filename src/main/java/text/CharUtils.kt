package text

/**
 * Returns `true` if this character is equal to the [other] character, optionally ignoring character case.
 *
 * @param ignoreCase `true` to ignore character case when comparing characters.
 */
public fun Char.charsEqual(other: Char, ignoreCase: Boolean): Boolean =
    if (ignoreCase) this.uppercaseChar() == other.uppercaseChar() || this.uppercaseChar().lowercaseChar() == other.uppercaseChar().lowercaseChar()
    else this == other
