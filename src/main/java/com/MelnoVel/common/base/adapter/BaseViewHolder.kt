/*
 * Caches item views by id, so repeated binds skip findViewById. Each setter finds its view through
 * getView, changes it and returns the holder, so calls can be chained. createFromLayout inflates
 * an item layout with the parent's context; if that throws, it logs the layout's resource name and
 * inflates again with the top activity's inflater.
 */
package com.melnovel.common.base.adapter

import app.gift.request.ActivityStack
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltedor.toolkit.log.LogUtils
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class BaseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    /**
     * Maps a view id to the view found for it. It is filled lazily by getView and created empty in
     * init.
     */
    private val views: SparseArray<View>
    fun setEnabled2(id: Int, enable: Boolean): BaseViewHolder {
        val btn = getView<View>(id)
        btn.isEnabled = enable
        return this
    }

    fun setGone(id: Int): BaseViewHolder {
        val btn = getView<View>(id)
        btn.setGone()
        return this
    }

    fun setVisible(id: Int): BaseViewHolder {
        val btn = getView<View>(id)
        btn.setVisible()
        return this
    }

    fun setImageResource2(id: Int, resId: Int): BaseViewHolder {
        val btn = getView<ImageView>(id)
        btn.setImageResource(resId)
        return this
    }

    fun setText2(id: Int, text: String?): BaseViewHolder {
        val btn = getView<TextView>(id)
        btn.text = text
        return this
    }

    /**
     * isSelected defaults to false, so a call that leaves it out clears any earlier selection on
     * the reused view.
     */
    fun setTextSelected(id: Int, text: String, isSelected: Boolean = false): BaseViewHolder {
        val btn = getView<TextView>(id)
        btn.apply {
            this.text = text
            this.isSelected = isSelected
        }

        return this
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails where the caller uses the
     * result. An id that is not found is stored as null, so each later call searches again.
     */
    fun <T : View> getView(id: Int): T {
        var view = views[id]
        if (null == view) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }




    fun setInvisible(id: Int): BaseViewHolder {
        val btn = getView<View>(id)
        btn.setInvisible()
        return this
    }

    companion object ViewHolderFactory {
        fun create(view: View): BaseViewHolder {
            return BaseViewHolder(view)
        }

        fun createFromLayout(parent: ViewGroup, layoutId: Int): BaseViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself. The parent
            // only supplies layout params.
            val view = try {
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            } catch (e: Exception) {
                // If this second inflation also throws, the exception reaches the caller.
                LogUtils.e("BaseViewHolder", "layoutId:" + ActivityStack.Companion.getTopActivity().resources.getResourceEntryName(layoutId))
                ActivityStack.Companion.getTopActivity().layoutInflater.inflate(layoutId, parent, false)
            }
            return create(view)
        }


    }

    init {
        this.views = SparseArray()
    }
}
