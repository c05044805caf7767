/*
 * Fills group member rows that each have a selection checkbox, and reports every user toggle to
 * the SelectChangeListener given at construction. The checked state is read from item.isSelect on
 * bind, while each toggle is recorded in selectedMap under the userId and passed to the listener
 * with the row's current layout position.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.MelnoVel.app.R
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.GroupMemberEntity

class GroupMemberAdapter2(
    private val context: Context,
    dataSelectChangeListener: SelectChangeListener
) : LayoutResAdapter<GroupMemberEntity>(R.layout.groupMemberItem) {

    private var selectListener: SelectChangeListener? = dataSelectChangeListener

    private var selectedMap = hashMapOf<String, Boolean>()

    override fun convert(holder: BaseViewHolder, item: GroupMemberEntity, position: Int) {
        if (!item.userName.isNullOrBlank()) {
            holder.setTextSelected(R.id.tvNickname, item.userName!!)
        } else {
            holder.setTextSelected(R.id.tvNickname, "")
        }
        var tv_user_id = holder.getView<TextView>(R.id.tvUserId)
        if (!item.userId.isNullOrBlank()) {
            tv_user_id.text = "ID："+item.userId
        } else {
            tv_user_id.text = ""
        }
        val avatar = holder.getView<ImageView>(R.id.ivAvatar)
        ImageLoader2.loadCircle(context, item.photo, -1, -1, avatar)
        val checkBox = holder.getView<CheckBox>(R.id.cbSelect)
        // Role 1 hides the checkbox with INVISIBLE, which keeps its space in the row; the change
        // listener is still attached.
        if (item.role == 1) {
            checkBox.visibility = View.INVISIBLE
        } else {
            checkBox.visibility = View.VISIBLE
        }
        // Removing the listener before setting isChecked stops this set, on a reused row, from
        // firing the callback of the previous item.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isSelect
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            selectedMap[item.userId!!] = isChecked
            selectListener?.onSelectChanged(isChecked, item.userId, item, holder.layoutPosition)
        }
    }

    interface SelectChangeListener {
        fun onSelectChanged(isSelected: Boolean, userId: String?, member: GroupMemberEntity, position: Int)
    }
}
