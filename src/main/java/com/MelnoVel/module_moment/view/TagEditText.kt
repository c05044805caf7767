package com.melnovel.module_moment.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.callback.ValueListener

/**
 * The moment text editor: a tag is a "#" followed by the word it heads. addTag starts one at the
 * cursor; tags lists the tag words in the text and validText is the text without them. The listener
 * hears the text length after each change.
 */
class TagEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var listener: ValueListener? = null

    val tags: List<String>
        get() = TAG.findAll(text ?: "").map { it.groupValues[1] }.toList()

    val validText: String
        get() = TAG.replace(text ?: "", "").trim()

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener?.onValueChanged(s?.length ?: 0)
            }
        })
    }

    fun setListener(listener: ValueListener) {
        this.listener = listener
    }

    fun addTag() {
        val at = selectionStart.coerceAtLeast(0)
        text?.insert(at, "#")
    }

    private companion object {
        val TAG = Regex("#(\\S+)")
    }
}
