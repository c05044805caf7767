/*
 * Binds settings rows to one of three layouts chosen by each entity's type. addItemViewType
 * returns the type, and onCreateBaseViewHolder maps 1 and 2 to their own layouts and any other
 * value to a default one. convert fills the icon and title and, for type 2, the subtitle and a
 * toggle whose changes go to the listener with the row position.
 */
package setting

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ToggleButton
import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.mine.entity.SetEntity
import com.MelnoVel.app.R

/**
 * 设置页面的列表适配器
 */
class SetAdapter(private val list: List<SetEntity>,private val toggleSelectListener: ToggleSelectListener) :
    BaseLoadMoreAdapter<SetEntity>() {


    interface ToggleSelectListener {
        fun onToggle(isChecked: Boolean, position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: SetEntity, i: Int) {
        // Rows of type 3 or above keep whatever their layout shows.
        if (item.type >= 3) {
            return
        }
        holder.getView<ImageView>(R.id.V5).setImageResource(item.iconId)
        holder.setTextSelected(R.id.Gf, item.title)
        if (item.type == 2) {
            // An empty subtitle hides its view.
            if (item.subTitle.isEmpty()) {
                holder.setGone(R.id.yf)
            } else {
                holder.setVisible(R.id.yf)
                holder.setTextSelected(R.id.yf, item.subTitle)
            }
            val toggle = holder.getView<ToggleButton>(R.id.ed)
            // Clearing the listener before setting isChecked stops a recycled toggle from
            // reporting the bound value as a user change.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = item.selected
            toggle.setOnCheckedChangeListener {  button, checked ->
               toggleSelectListener.onToggle(checked,i)
            }
        }
    }

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 1) {
            return BaseViewHolder.createFromLayout(parent, R.layout.s2)
        } else if (viewType == 2) {
            //带有开关
            return BaseViewHolder.createFromLayout(parent, R.layout.t2)
        }
        return BaseViewHolder.createFromLayout(parent, R.layout.W1)
    }

    override fun addItemViewType(i: Int): Int {
        // The type comes from the constructor's list by position, not from the item given to
        // convert.
        return list[i].type
    }
}
