/*
 * Draws one indicator dot per ImageBean. The dot shows the highlighted icon when the bean's
 * selected flag is set and the plain icon otherwise. The selection state lives only in the shared
 * list, so the caller must update the flags and notify the adapter to move the highlight.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melnovel.beans.ImageBean
import app.R

/**
 * 描述：图片指示器适配器，选中项显示高亮图标。
 */
class ImageIndicatorAdapter(
    private val mContext: Context,
    private val list: MutableList<ImageBean>
) : RecyclerView.Adapter<ImageIndicatorAdapter.IndicatorViewHolder>() {

    /**
     * Both branches set an icon, so a reused holder never keeps the previous dot's state.
     */
    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        val bean = list[position]
        if (bean.selected){
            holder.imageView.setImageResource(R.mipmap.group_icon_jdt)

        }else{
            holder.imageView.setImageResource(R.mipmap.group_icon_jdbbj)

        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_view_point, parent, false)
        return IndicatorViewHolder(view)
    }




    /**
     * The count follows the live list, so items added or removed show up after a notify call.
     */
    override fun getItemCount(): Int = list.size

    inner class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivImg)
    }
}
