/*
 * Task reward kinds; code runs from 0 to 6, with DEFAULT as 0.
 */
package app.constants

enum class TaskGiftType(val code:Int){
    DEFAULT(0),
    TASK_GIFT_REDPACKET(1),
    TASK_GIFT_GIFT(2),
    TASK_GIFT_GUADOU(3),
    TASK_GIFT_KEDOU(4),
    TASK_GIFT_EXP(5),
    TASK_GIFT_TWO(6),
}
