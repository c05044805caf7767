package com.melnovel.common.entity

/**
 * Goods record whose parameters all have defaults, so a no-argument constructor exists.
 */
data class NobilityGoodsEntity(var goodId : Long = 0,var title : String? = null,var source : String? = null,var smallImg : String? = null,var useType : Long = 0,var typeId : Int = 0,var typeName : String? = null)
