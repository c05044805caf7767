/*
 * Mutable date-time parts kept as strings, each field reassignable after construction.
 */
package com.melnovel.mine.entity

data class DatePickEntity(
    var year: String,
    var month: String,
    var day: String,
    var hour: String,
    var minute: String

)
