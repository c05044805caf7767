/*
 * Enumerates the two text directions, Ltr and Rtl.
 */
package text2

enum class TextDirection {
    Ltr,
    Rtl
}
