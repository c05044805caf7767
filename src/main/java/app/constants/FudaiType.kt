package app.constants

//福袋的类型
enum  class FudaiType(val value:Int) {
    /**
     * value holds the id of each grade, and the three ids run consecutively from 100045.
     */
    FUDAI_TYPE_PUTONG(100045),//普通福袋
    FUDAI_TYPE_JINGPIN(100046),//精品福袋
    FUDAI_TYPE_JIPIN(100047),//极品福袋
}
