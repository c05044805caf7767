/*
 * Subclasses the JPush common service without overriding any behaviour.
 */
package com.MelnoVel.app.services

import cn.jpush.android.service.JCommonService

class CustomPushService : JCommonService()
