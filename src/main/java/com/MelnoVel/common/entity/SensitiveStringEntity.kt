/*
 * Mutable pair: a result string and a boolean contain flag.
 */
package com.melnovel.common.entity

class SensitiveStringEntity {
    var result = ""
    var contain = false
}
