/*
 * A centered update prompt. setUpdateInfo only stores the text and force flag; they are written to
 * the views in onWindowVisibilityChanged, so they must be set before the popup shows. The subtitle
 * row confirms and the title row cancels. A forced update relabels the confirm row and hides the
 * cancel row.
 */
package com.melnovel.common.version

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import app.binding4.TextRowBinding
import com.MelnoVel.app.R

class VersionCheckView(
    context: Context,
    private val selectListener: SelectListener
) : CenterPopupView(context), View.OnClickListener {

    private lateinit var binding: TextRowBinding
    private var content: String = ""
    private var title:String = ""
    private var forceUpdate: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.versionCheckView
    }

    /**
     * Only title and subtitle have click handlers, so every click reports to the listener and then
     * dismisses.
     */
    override fun onClick(view: View?) {
        if (view === binding.subtitle) {
            selectListener.onConfirm()
        } else if (view === binding.title) {
            selectListener.onCancel()
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        binding = TextRowBinding.bind(this.popupImplView)
    }

    override fun onShow() {
        binding.title.setOnClickListener(this)
        binding.subtitle.setOnClickListener(this)
        super.onShow()
    }

    @SuppressLint("SetTextI18n")
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (title.length == 0) {
            binding.note.setVisibility(GONE)
        } else {
            binding.note.text = title
            binding.note.setVisibility(VISIBLE)
        }

        binding.detail.setText(content)

        // When the update is not forced, the layout's own labels and the cancel row are left as
        // they are.
        if (forceUpdate) {
            binding.subtitle.setText("立即更新")
            binding.title.setVisibility(GONE)
        }
    }

    /**
     * Only stores the values; they take effect at the next visibility change.
     */
    fun setUpdateInfo(content: String, title: String, forceUpdate: Boolean) {
        this.content = content
        this.title = title
        this.forceUpdate = forceUpdate
    }

    interface SelectListener {
        fun onConfirm()
        /**
         * Cancel handling is optional and does nothing by default.
         */
        fun onCancel() {}
    }
}
