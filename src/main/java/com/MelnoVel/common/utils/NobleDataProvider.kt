/*
 * Builds fixed lists of display entries: noble perks, rank titles keyed by multiples of ten,
 * report reasons and notice accounts. Each call allocates new entry objects with every flag false,
 * so a caller can toggle selection without affecting other callers.
 */
package com.melnovel.common.utils

import com.melnovel.common.entity.NobleDataBean
import com.melnovel.common.entity.NobleDataTypeBean
import com.melnovel.common.entity.ReportUserEntity

object NobleDataProvider {

    /**
     * Perk values run from 10 to 100 in steps of ten, but the list order below is not sorted by
     * value.
     */
    fun getNobleList(): MutableList<NobleDataBean> {
        val types = mutableListOf<NobleDataBean>()
        val t1 = NobleDataBean("贵族勋章",10, false)
        val t2 = NobleDataBean("聊天专属气泡",20, false)
        val t3 = NobleDataBean("专属头像框",30, false)
        val t4 = NobleDataBean("专属座驾",40, false)
        val t5 = NobleDataBean("进场飘屏",50, false)
        val t6 = NobleDataBean("贵族礼物",60, false)
        val t7 = NobleDataBean("防禁言",70, false)
        val t8= NobleDataBean("防拉黑",80, false)
        val t9 = NobleDataBean("防踢",90, false)
        val t10= NobleDataBean("敬请期待",100, false)

        types.add(t1)
        types.add(t2)
        types.add(t3)
        types.add(t4)
        types.add(t5)
        types.add(t6)
        // t8 goes in before t7, so the order reads 贵族礼物 (60), 防拉黑 (80), 防禁言 (70), 防踢 (90).
        types.add(t8)
        types.add(t7)
        types.add(t9)
        types.add(t10)
        return types
    }

    /**
     * Any id outside 10 to 70, or not a multiple of ten in that range, returns "". For example, 0
     * and 80 both return "".
     */
    fun getNobleTitle(id: Int): String {
        return when(id){
            10 -> "骑士"
            20 -> "子爵"
            30 -> "伯爵"
            40 -> "公爵"
            50 -> "亲王"
            60 -> "国王"
            70 -> "帝王"
            else -> ""
        }
    }

    /**
     * This uses the same id and name pairs as getNobleTitle, so a change to one needs the same
     * change in the other.
     */
    fun getNobleTypeList(): MutableList<NobleDataTypeBean> {
        val types = mutableListOf<NobleDataTypeBean>()
        val t1 = NobleDataTypeBean("骑士",10)
        val t2 = NobleDataTypeBean("子爵",20)
        val t3 = NobleDataTypeBean("伯爵",30)
        val t4 = NobleDataTypeBean("公爵",40)
        val t5 = NobleDataTypeBean("亲王",50)
        val t6 = NobleDataTypeBean("国王",60)
        val t7 = NobleDataTypeBean("帝王",70)
        types.add(t1)
        types.add(t2)
        types.add(t3)
        types.add(t4)
        types.add(t5)
        types.add(t6)
        types.add(t7)
        return types
    }

    fun getReportUserList(to:Int = 0): MutableList<ReportUserEntity> {
        val types = mutableListOf<ReportUserEntity>()
        val t1 = ReportUserEntity(1,"推销广告", false)
        val t2 = ReportUserEntity(2,"淫秽色情", false)
        val t3 = ReportUserEntity(3,"人身攻击", false)
        val t4 = ReportUserEntity(4,"虚假信息", false)
        val t5 = ReportUserEntity(5,"有害信息", false)
        val t6 = ReportUserEntity(6,"其他", false)
        val t7 = ReportUserEntity(7,"拖欠薪资", false)
        // When to is 4, the list holds only entry 7. Any other value, including the default 0,
        // gives entries 1 to 6.
        if (to == 4){
            types.add(t7)
        }else{
            types.add(t1)
            types.add(t2)
            types.add(t3)
            types.add(t4)
            types.add(t5)
            types.add(t6)
        }

        return types
    }


    /**
     * The notice accounts of the messages tab, by the ids and names ChatEventManager gives them,
     * unselected.
     */
    fun getNoticeList(): MutableList<ReportUserEntity> = mutableListOf(
        ReportUserEntity(2501, "系统通知", false), ReportUserEntity(2502, "互动通知", false),
        ReportUserEntity(2503, "钱包通知", false), ReportUserEntity(2504, "邀请通知", false),
        ReportUserEntity(2506, "贺卡通知", false))
}
