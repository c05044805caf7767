/*
 * Carries an Int code, an EcardDataEntity message, and a showAnim flag that defaults to false.
 */
package com.melnovel.common.event

import com.melnovel.common.entity.EcardDataEntity

class EcardDataEvent(var code: Int,var message: EcardDataEntity,var showAnim:Boolean = false)
