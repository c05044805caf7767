package com.melnovel.common.entity.RoomKv

import java.io.Serializable

/**
 * The lottery marquee room KV. Its subscriber only logs it, so it holds no fields of its own.
 */
class LotteryMarqueeKv : Serializable
