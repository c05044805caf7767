/*
 * Lets an adapter learn that a dragged item changed position.
 */
package org.cocos2dx.javascript.utils.recycler

/**
 * 从原来的位置移动到目标位置
 */
interface ItemMoveCallback {
    fun onItemMove(from: Int, to: Int)
}
