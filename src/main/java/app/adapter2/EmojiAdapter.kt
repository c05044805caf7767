/*
 * Shows emoji images in item_emoji rows and forwards taps: convert puts each EmojiEntity's
 * drawable resource on iv_emoji and routes clicks on it to the OnEmojiClickListener given to the
 * constructor.
 */
package app.adapter2

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.EmojiEntity

class EmojiAdapter(context: Context, listener: OnEmojiClickListener) : LayoutResAdapter<EmojiEntity>(R.layout.item_emoji) {
    private val listener: EmojiAdapter.OnEmojiClickListener

    init {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: EmojiEntity, position: Int) {
        helper?.getView<ImageView>(R.id.iv_emoji)?.setImageResource(item.resId)
        // A new click listener is set on each bind, so a recycled view reports the item and
        // position it was last bound with.
        helper?.getView<ImageView>(R.id.iv_emoji)?.setOnClickListener(View.OnClickListener {
            listener?.onEmojiClick(item, position)
        })
    }

    interface OnEmojiClickListener {
        fun onEmojiClick(emoji: EmojiEntity, position: Int)
    }
}
