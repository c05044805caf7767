/*
 * Abstract subclass of the RTC engine event handler that adds no members of its own.
 */
package app.agora.events

import io.agora.rtc2.IRtcEngineEventHandler

abstract class RtcEventAdapter : IRtcEngineEventHandler()
