/*
 * Describes one welfare item, either a level reward or a physical gift, for a list adapter that
 * shows several item types.
 */
package com.melnovel.mine.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class WelfareConvertEntity(
    val id: Long = 0,//id
    val level: Int = 0,// 等级
    val giveFlag: Int = 0, //领取标识:0-未领取，1-已领取
    val smallImg: String = "", //图片
    val title: String = "", //标题
    val typeName: String = "", //礼物类型
    val type: Int = 0, //0：等级：1：实物礼物
) : MultiItemEntity {
    companion object {
        const val LEVEL: Int = 0
        const val GIFT: Int = 1
    }

    /**
     * The type field selects the view type, so it should match LEVEL (0) or GIFT (1).
     */
    override val itemType: Int get() = type

}
