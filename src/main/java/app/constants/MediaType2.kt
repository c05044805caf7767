/*
 * Item media kinds, each with the integer code carried in type.
 */
package app.constants

//条目数据类型
enum class MediaType2(val type: Int){
IMAGE(1),
IMAGE_AND_VOICE(2),
VIDEO(3),
COVER(4),
VOICE(5),
}
