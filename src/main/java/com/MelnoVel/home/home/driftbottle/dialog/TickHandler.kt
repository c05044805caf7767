/*
 * Handler that, once it gets a message with this fixed what code, reposts it to itself every 100
 * ms.
 */
package com.melnovel.home.home.driftbottle.dialog

import android.os.Handler
import android.os.Message

class TickHandler : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 2023111318) {
            sendEmptyMessageDelayed(2023111318, 100)
        }
    }
}
