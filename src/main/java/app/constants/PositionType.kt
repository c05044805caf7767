package app.constants

/**
 * 定位位置类型
 */
enum class PositionType {
    /**
     * ALL covers the whole screen; the other constants name each corner or edge they cover.
     */
    ALL,//全屏
    TOP_LEFT,//左上角
    TOP_RIGHT,//右上角
    BOTTOM_LEFT,//左下角
    BOTTOM_RIGHT,//右下角
    TOP,//顶部
    BOTTOM,//底部
    LEFT,//左边
    RIGHT,//右边
    TOP_LEFT_BOTTOM_RIGHT,//左上和右下
    TOP_RIGHT_BOTTOM_LEFT,//右上和左下
    TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,//左上 右上 右下
    TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT,//右上 右下 左下
}
