/*
 * Groups a typed label category with its selectable tag entries.
 */
package com.melnovel.common.entity

data class LabelListEntity(val type :Int,val typeName :String, val labelInfos :List<SelectTagEntity>)
