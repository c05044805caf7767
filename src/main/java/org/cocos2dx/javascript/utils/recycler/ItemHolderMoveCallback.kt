package org.cocos2dx.javascript.utils.recycler

/**
 * Item holder action callback.
 */
interface ItemHolderMoveCallback {

    /**
     * item holder move start callback.
     */
    fun onItemHolderMoveStart()

    /**
     * item holder move end callback.
     */
    fun onItemHolderMoveEnd()
}
