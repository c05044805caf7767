/*
 * Keeps one shared, lazily created instance holding a fixed list of 18 emoji entries. Each entry
 * pairs a mipmap drawable id, that resource's name and a bracketed text token. The list is filled
 * once, in init, when getInstance first builds the instance. getEmojis hands out the live list, so
 * any change a caller makes is seen by every later caller.
 */
package app.gift.request

import com.melnovel.common.entity.EmojiEntity
import com.MelnoVel.app.R
import java.util.ArrayList

class EmojiManager {
    private val emojis: MutableList<EmojiEntity> = ArrayList()
    /**
     * Returns the backing list itself, so adding or removing entries changes the shared set.
     */
    fun getEmojis(): MutableList<EmojiEntity> {
        return emojis
    }

    /**
     * The order of the adds is the list order: index i holds img_expression_{i+1}, so index 0 is
     * img_expression_1 and index 17 is img_expression_18.
     */
    private fun loadEmojis() {
        emojis.add(EmojiEntity(R.mipmap.img_expression_1, "img_expression_1", "[难过]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_2, "img_expression_2", "[呲笑]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_3, "img_expression_3", "[发呆]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_4, "img_expression_4", "[汗颜]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_5, "img_expression_5", "[鼓掌]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_6, "img_expression_6", "[囧囧]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_7, "img_expression_7", "[惊吓]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_8, "img_expression_8", "[坏笑]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_9, "img_expression_9", "[惊讶]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_10, "img_expression_10", "[大哭]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_11, "img_expression_11", "[笑哭]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_12, "img_expression_12", "[头晕]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_13, "img_expression_13", "[亲亲]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_14, "img_expression_14", "[色色]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_15, "img_expression_15", "[偷笑]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_16, "img_expression_16", "[笑脸]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_17, "img_expression_17", "[失落]"))
        emojis.add(EmojiEntity(R.mipmap.img_expression_18, "img_expression_18", "[敲打]"))
    }

    companion object {
        private var instance: EmojiManager? = null
        /**
         * The first call constructs the instance, which runs init and loads the list; every later
         * call returns that same object.
         */
        fun getInstance(): EmojiManager {
            if (instance == null) {
                instance = EmojiManager()
            }
            return instance!!
        }
    }

    /**
     * emojis is declared above this block, so it is already created when loadEmojis adds to it.
     */
    init {
        loadEmojis()
    }
}
