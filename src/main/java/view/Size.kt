/*
 * An immutable pair of integer width and height.
 */
package view

class Size(
    val width: Int,
    val height: Int
)
