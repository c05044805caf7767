/*
 * Holds one song record as mutable properties. createAt, defaultIcon, maxProgress, playing and
 * progress can be set by any caller. Every other property has a private setter, so outside code
 * can only read it, and it stays null unless it is set within the class.
 */
package com.melnovel.mine.entity

import java.math.BigDecimal

class MineSingEntity{
        var createAt: String = ""
            public set

        var defaultIcon: Int = 0
            public set

    var flat: Long? = null
        public get
        private set

    var id: Long? = null
        public get
        private set

    var maxProgress:Int = 0
        public set

    var negative: Long? = null
        public get
        private set

    var pkStatus: Long? = null
        public get
        private set

    var playing: Boolean = false
        public set

    var poster: String? = null
        public get
        private set

    var praiseCount: Long? = null
        public get
        private set

    var progress: Int = 0
        public set

    var rewardCount: Long? = null
        public get
        private set

    var singer: String? = null
        public get
        private set

    /**
     * BigDecimal holds the income exactly, without binary floating-point rounding.
     */
    var songIncome: BigDecimal? = null
        public get
        private set

    var songName: String? = null
        public get
        private set

    var soundLength: Long? = null
        public get
        private set

    var soundUrl: String? = null
        public get
        private set

    var win: Long? = null
        public get
        private set
}
