/*
 * Mutable holder pairing a numeric id with a title; adorn defaults to 1.
 */
package com.melnovel.common.entity

class GoodsTableEntity(var id: Int, var title: String, var adorn: Int = 1)
