/*
 * A key and value pair; both default to empty strings.
 */
package com.melnovel.common.entity

data class KVDataEntity( // kv键值对
    var key: String = "",
    var value: String = ""
)
