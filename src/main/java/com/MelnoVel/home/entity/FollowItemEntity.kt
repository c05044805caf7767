/*
 * Describes one row in a multi-type list, and the adapter reads itemType, which returns type, to
 * choose the row's layout. The row holds room counts, a cover, game ids and names, PK and
 * red-packet flags, and nested users, all defaulting to zero, empty or preset codes.
 */
package com.melnovel.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melnovel.common.entity.FollowUserRoomVOList

data class FollowItemEntity (
        val type: Int = 2,
        var title: String = "",
        val roomId: Long = 0,
        val name: String = "", //房间名称
        val onlineCount: Long = 0,
        val gameId: Long = 0,
        val isPk: Int = 2,  // 2没有pk状态 0 粉组 1 彩组
        val isRoomPk: Int = 0,  //0.未pk  1敲门pk2 红蓝pk
        val heat: Long = 0,
        val coverImage: String = "",
        val gameType: Int = -1,
        val gameSecondIcon: String = "", //游戏图标
        val followUserList: MutableList<FollowUserRoomVOList> = ArrayList(),
        val sudGameId: String = "",
        val sudGameName: String = "",
        val sooFunGameId: String = "",
        val sooFunGameName: String = "",
        val showOnlineCount: Boolean = true,
        val roomBorder: String = "",
        var redPacketExists: Int = 0, //0 没有红包  1 有红包
        val beastsFlag: Int = 0,
): MultiItemEntity{
	/**
	 * With the default type of 2, this yields FollowEntity.TYPE_ROOM.
	 */
	override val itemType: Int
		get() = type
}
