/*
 * Lets a view holder react when a drag on it starts and ends.
 */
package itemdrag

interface ItemHolderMoveListener {

    fun onItemHolderMoveStart()

    fun onItemHolderMoveEnd()
}
