/*
 * Holds a zodiac code and a correctness flag; twelve string constants define the codes.
 */
package com.melnovel.common.entity

data class LuckZodiacEntity(val zodiac: String, val isCorrect: Boolean) {


    /**
     * Codes are strings "1" to "12", so compare them as text, not as integers.
     */
    companion object {
        const val ZODIAC_MOUSE = "1"
        const val ZODIAC_COW = "2"
        const val ZODIAC_TIGER = "3"
        const val ZODIAC_RABBIT = "4"
        const val ZODIAC_DRAGON = "5"
        const val ZODIAC_SNAKE = "6"
        const val ZODIAC_HOUSE = "7"
        const val ZODIAC_SHEEP = "8"
        const val ZODIAC_MONKEY = "9"
        const val ZODIAC_CHICKEN = "10"
        const val ZODIAC_DOG = "11"
        const val ZODIAC_PIG = "12"
    }

}
