/*
 * Pairs an Int code with an EcardDataEntity message, without EcardDataEvent's animation flag.
 */
package com.melnovel.common.event

import com.melnovel.common.entity.EcardDataEntity

class EcardDialogEvent(var code: Int,var message:EcardDataEntity )
