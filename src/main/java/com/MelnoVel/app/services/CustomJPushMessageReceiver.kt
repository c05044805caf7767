/*
 * Subclasses the JPush message receiver without overriding any behaviour.
 */
package com.MelnoVel.app.services

import cn.jpush.android.service.JPushMessageReceiver

class CustomJPushMessageReceiver : JPushMessageReceiver()
