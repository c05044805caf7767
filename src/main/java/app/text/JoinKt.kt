/*
 * Joins list elements into a String with a separator, prefix, postfix and an optional element
 * limit with a truncation marker. join supplies a StringBuilder, joinToBuffer walks the list and
 * decides when to stop, and appendElement chooses how each element is written.
 */
package app.text

private fun <T> appendElement(
    appendable: Appendable,
    element: T,
    transform: ((T) -> CharSequence)?
) {
    // A transform takes priority over the element's own type. A null element goes through
    // append(null), which Appendable writes as "null".
    when {
        transform != null -> appendable.append(transform(element))
        element == null -> appendable.append(null)
        element is CharSequence -> appendable.append(element)
        element is Char -> appendable.append(element)
        else -> appendable.append(element.toString())
    }
}
private fun <T, A : Appendable> joinToBuffer(
    list: List<T>,
    buffer: A,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?
): A {
    buffer.append(prefix)
    var count = 0
    for (index in list.indices) {
        val element = list[index]
        // The separator is written before the limit is checked. With limit 2 and [a, b, c], the
        // output is "a, b, ...": the third separator precedes the marker.
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            appendElement(buffer, element, transform)
        } else break
    }
    // This holds only when the loop broke early. With limit -1, or a list no longer than the
    // limit, no marker is added; limit 0 with [a] gives "...".
    if (limit in 0 until count) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}
fun <T> join(
    list: List<T>,
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    return joinToBuffer(
        list,
        StringBuilder(),
        separator,
        prefix,
        postfix,
        limit,
        truncated,
        transform
    ).toString()
}
