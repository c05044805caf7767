/*
 * Pairs display text with an integer type; both properties are reassignable.
 */
package com.melnovel.common.entity

class NobleDataTypeBean(var nobleText: String, var nobleType: Int) {


}
