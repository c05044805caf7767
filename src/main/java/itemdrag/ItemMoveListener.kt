/*
 * Lets an adapter receive each position change reported during a drag.
 */
package itemdrag

interface ItemMoveListener {

    fun onItemMove(fromPosition: Int, toPosition: Int)
}
