/*
 * Builds the row list in a fixed order. Each couple section goes through addCouples, which always
 * adds a title row and then either one empty row or one row per couple. Each intimate relation
 * then adds exactly one title row and one members row. For example, no heart-beat couples, two
 * love-planet couples and one relation give 2 + 3 + 2 = 7 rows.
 */
package zaldenia

import com.melnovel.mine.entity.IntimacyItemEntity
import com.melnovel.mine.entity.IntimacyListEntity

/**
 * Flattens a user's relations into the rows of the intimacy list (MyIntimacyAdapter view types:
 * 1 section title, 2 empty section, 3 couple card, 4 relation members): the heart-beat couples
 * (heartBeatType 1), the love-planet couples (heartBeatType 2, titled "恋爱星语"), then each
 * intimate relation with its members.
 */
object IntimacyMapper {

    /**
     * These values are written into each row's type field and must match the view types the list
     * adapter reads.
     */
    private const val TITLE = 1
    private const val EMPTY = 2
    private const val COUPLE = 3
    private const val MEMBERS = 4

    @JvmStatic
    fun convert(data: IntimacyListEntity): MutableList<IntimacyItemEntity> {
        val rows = mutableListOf<IntimacyItemEntity>()
        addCouples(rows, "心动连线", 1, data.heartbeatList)
        addCouples(rows, "恋爱星语", 2, data.zendaVexList)
        // A null relation list adds no rows at all, unlike a null couple list, which still gets a
        // title row and an empty row.
        data.intimateActionList?.forEach { action ->
            val members = action.userList ?: emptyList()
            rows.add(IntimacyItemEntity().apply {
                type = TITLE
                relationId = action.relationId
                relationName = action.relationName
                // The title shows more only when the relation has members; a null userList counts
                // as empty here.
                isShowMore = members.isNotEmpty()
            })
            // The members row is added even when the relation has no members, in which case it
            // carries an empty actions list.
            rows.add(IntimacyItemEntity().apply {
                type = MEMBERS
                relationId = action.relationId
                relationName = action.relationName
                relationUserCount = action.relationUserCount
                userRelationId = action.userRelationId
                hideState = action.hideState
                relationHideDayStr = action.relationHideDayStr
                isNeedUseHideCard = action.isNeedUseHideCard
                actions = members
            })
        }
        return rows
    }

    @JvmStatic
    fun toItemList(data: IntimacyListEntity): MutableList<IntimacyItemEntity> = convert(data)

    private fun addCouples(rows: MutableList<IntimacyItemEntity>, title: String, heartBeatType: Int, couples: List<IntimacyListEntity.ZendaVex>?) {
        rows.add(IntimacyItemEntity().apply {
            type = TITLE
            relationName = title
            this.heartBeatType = heartBeatType
        })
        // Null and empty are treated alike: both produce one empty row tagged with the section's
        // heartBeatType.
        if (couples.isNullOrEmpty()) {
            rows.add(IntimacyItemEntity().apply {
                type = EMPTY
                this.heartBeatType = heartBeatType
            })
            return
        }
        couples.forEach { couple ->
            rows.add(IntimacyItemEntity().apply {
                type = COUPLE
                this.heartBeatType = heartBeatType
                relationId = couple.relationId
                relationName = couple.relationName
                relationIcon = couple.relationIcon
                relationDayStr = couple.relationDayStr
                relationHideDayStr = couple.relationHideDayStr
                relationUserCount = couple.relationUserCount
                userRelationId = couple.userRelationId
                hideState = couple.hideState
                isNeedUseHideCard = couple.isNeedUseHideCard
                experiencePoints = couple.experiencePoints
                frameIcon = couple.frameIcon
                isHalf = couple.isHalf
                mySelf = couple.userBasicVO
                otherUser = couple.remoteBasicVO
                // userId falls back to 0 when the own-user object is null.
                userId = couple.userBasicVO?.userId ?: 0
            })
        }
    }
}
