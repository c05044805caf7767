package zaldenia

import com.melnovel.mine.entity.InviteConvertEntity
import com.melnovel.mine.entity.InviteDetailEntity

/**
 * Turns invite income records into the income-detail rows (MyIncomeDetailAdapter view type 2, a
 * dated amount).
 */
object InviteDetailMapper {

    private const val RECORD = 2

    @JvmStatic
    fun convert(details: List<InviteDetailEntity>?): MutableList<InviteConvertEntity> =
        details.orEmpty().mapTo(mutableListOf()) { detail ->
            InviteConvertEntity().apply {
                id = detail.id
                amount = detail.amount
                income = detail.income
                createAt = detail.createAt
                type = RECORD
            }
        }
}
