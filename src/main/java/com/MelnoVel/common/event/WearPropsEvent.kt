package com.melnovel.common.event

import com.melnovel.common.entity.KnapsackEntity

/**
 * 佩戴道具
 */
class WearPropsEvent(var knapsackEntity: KnapsackEntity? = null,var index: Int = 0) {
}
