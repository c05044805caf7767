/*
 * Shows a fixed list of guests and binds each row's avatar, name and selection background. The
 * adapter never changes isSelect itself, so a caller that picks a new guest must update the
 * entries and refresh. The one listener set through setOnItemClickListener is called from every
 * bound row.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.entity.RoomKv.GuestInfo

/**
 * The guests on mic to pick one from (the abnormal-feedback speaker picker): avatar and name, the
 * picked one (isSelect) highlighted; a tap reports the guest and its position.
 */
class GuestSelectAdapter(private val users: List<GuestInfo>) : RecyclerView.Adapter<GuestSelectAdapter.Holder>() {

    fun interface OnItemClickListener {
        fun onItemClick(guestInfo: GuestInfo, position: Int)
    }

    /**
     * Null until setOnItemClickListener is called; taps made before then do nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val label: TextView = view.findViewById(R.id.tv_mic_label)
        val item: View = view.findViewById(R.id.rl_guest_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_guest_info, parent, false))

    override fun getItemCount() = users.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val guest = users[position]
        ImageLoader2.loadCircle(holder.itemView.context, guest.photo, imageView = holder.avatar)
        holder.label.text = guest.name
        // Resource 0 clears the background, so a recycled row that showed an earlier pick loses
        // its highlight.
        holder.item.setBackgroundResource(if (guest.isSelect) R.drawable.bg_guest_selected else 0)
        // adapterPosition is read when the tap happens, not when the row is bound, so it follows
        // later moves. It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { listener?.onItemClick(guest, holder.adapterPosition) }
    }
}
