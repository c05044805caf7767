/*
 * Binds love log records: the sender's avatar cropped to a circle, the sender's name coloured by
 * gender, the time and the note. A note holding the {remoteName} placeholder gets the remote
 * user's name put in its place, and that name is coloured by the remote user's gender through
 * KeyWordUtils. Any other note is shown as plain text. Images load through Glide with the
 * constructor context.
 */
package com.melnovel.mine.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.utils.KeyWordUtils
import com.melnovel.mine.R
import com.melnovel.mine.entity.LoveLogRecordEntity
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

class LoveLogAdapter(private val context: Context, private var listData: List<LoveLogRecordEntity>) :
    BaseAdapter<LoveLogRecordEntity>(R.layout.item_love_log) {
    override fun convert(helper: BaseViewHolder, item: LoveLogRecordEntity) {
        super.convert(helper, item)
        val options = RequestOptions.circleCropTransform()
        Glide.with(context).load(item.sendPhoto).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(helper.getView<ImageView>(R.id.my_photo))
        helper.setText(R.id.tv_user_name, item.sendName)
        // The initial value covers any sendGender other than 1 or 2, so codes outside 0–2 also get
        // color_boy.
        var color = ContextCompat.getColor(context, R.color.color_boy)
        when (item.sendGender) {
            0 -> {
                color = ContextCompat.getColor(context, R.color.color_boy)
            }
            1 -> {
                color = ContextCompat.getColor(context, R.color.color_male)
            }
            2 -> {
                color = ContextCompat.getColor(context, R.color.color_girl)
            }
        }
        helper.setTextColor(R.id.tv_user_name, color)
        helper.setText(R.id.tv_time, item.createdAt)
        //先处理标签替换
        val note = item.note
        // The match is exact and case-sensitive, so only the literal text {remoteName} triggers
        // the substitution.
        if (note.contains("{remoteName}")) {
            var color_render = Color.parseColor("#333333")//"#333333"
            //替换文本
            var noteText = item.note.replace("{remoteName}", " " + item.remoteName + " ")
            val spannableText = SpannableString(noteText)

            //文字标签替换
            when (item.remoteGender) {
                1 -> {
                    color_render = Color.parseColor("#648DFF")
                }
                2 -> {
                    color_render = Color.parseColor("#FD56B6")
                }
            }
            // The highlight is applied to the already substituted text, so the name passed here
            // must be the same remoteName that was inserted.
            val ss: SpannableString = KeyWordUtils.highlightAllOccurrences(
                spannableText,
                item.remoteName,
                color_render,
                true
            )
            helper.setText(R.id.tv_content, ss)
        } else {
            // Without the placeholder no span is built, so the note keeps the text view's own
            // colour.
            helper.setText(R.id.tv_content, note)
        }
    }

}
