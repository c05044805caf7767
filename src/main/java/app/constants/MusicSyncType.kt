package app.constants

/**
 * Codes 1 to 9 carry sync or setting messages, and 99 means the receiving side is ready to play.
 */
enum class MusicSyncType(val code:Int){
    MUSIC_INFO_SYNC(1),//播放歌曲信息同步，声音大小，伴奏模式，播放状态
    MUSIC_LYRIC_SYNC(2),//歌词同步
    MUSIC_POSITION_SYNC(3),//歌曲播放位置同步
    MUSIC_PLAY_LIST_SYNC(4),//播放列表同步
    MUSIC_SET_VOICEPITCH(5),//神秘音
    MUSIC_SET_LINESCORE(6),//分数
    MUSIC_SET_MUSICACC(7),//伴奏
    MUSIC_SET_PLAYSTATE(8),//播放暂停状态
    MUSIC_PREPARE_PERCENT(9),//歌曲准备阶段进度 回调给K歌端进度
    MUSIC_PLAY_SUCCESS(99),//接收端歌曲准备好 开始播放前的回调

}
