package com.melnovel.room.dialog.undercover

/**
 谁是卧底游戏监听
 */
interface UndercoverGameListener {

    /**
     * 开始游戏
     */
    fun start()

    /**
     * 下一轮
     */
    fun onNextRound()

    /**
     * 结束当前轮
     */
    fun end()

    /**
     * 投票目标用户id
     */
    fun onPlayerVoted(id: String)

    /**
     * 词语分配
     */
    fun onWordAssigned(word: String)

    /**
     * 关闭
     */
    fun close()
}
