/*
 * Callback receiving the adapter position whose magic-gift animation finished.
 */
package room.adapter

interface RankAnimFinishListener {
    fun onFinish(position:Int):Unit
}
