/*
 * Wraps one non-null string given at construction, then stores it in a mutable, nullable property.
 */
package com.melnovel.common.event

class AccountDetailDataEvent(data: String) {
    var data: String? = data

}
