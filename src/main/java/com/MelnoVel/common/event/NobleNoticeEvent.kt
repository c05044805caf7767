/*
 * Carries one read-only MainNoticeMsgType notice, fixed at construction.
 */
package com.melnovel.common.event

import com.melnovel.common.entity.MainNoticeMsgType

class NobleNoticeEvent(val notice: MainNoticeMsgType) {
}
