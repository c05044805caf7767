/*
 * Carries a nullable UserInfoEntity and an optional photo string that defaults to null.
 */
package com.melnovel.common.event

import com.melnovel.common.entity.UserInfoEntity

class InviteOnMicEvent(var user: UserInfoEntity?,var photo: String? = null) {}
