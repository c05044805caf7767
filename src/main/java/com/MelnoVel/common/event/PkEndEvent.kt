/*
 * Holds one mutable PkResultEntity reference and adds no behavior.
 */
package com.melnovel.common.event

import com.melnovel.common.entity.PkResultEntity

class PkEndEvent(var data: PkResultEntity) {
}
