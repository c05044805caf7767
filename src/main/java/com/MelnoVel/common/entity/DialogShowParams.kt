/*
 * Process-wide singleton holding one mutable limit that every reader shares, starting at 0.
 */
package com.melnovel.common.entity

object DialogShowParams {
    /**
     * 弹框时使用的参数上限
     */
    var upperLimit:Int = 0


}
