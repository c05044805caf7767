/*
 * Binds a PK result user row in the same way as PkResultRedUserAdapter, except that the gender
 * icon sits to the right of the name and nothing is logged.
 */
package room.adapter

import android.content.Context
import android.widget.TextView
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.PkResultUserInfoEntity
import com.melnovel.common.utils.DeviceUtils2
import com.MelnoVel.app.R

class PkResultUserAdapter(private var context: Context) :
    LayoutResAdapter<PkResultUserInfoEntity>(R.layout.item_pk_result_user){
    /**
     * The gender icon size, converted once from 8dp into pixels.
     */
    private var iconSize = DeviceUtils2.dpToPx(context, 8f)
    override fun convert(

        holder: BaseViewHolder,
        item: PkResultUserInfoEntity,
        position: Int
    ) {
        ImageLoader2.loadCircle(context, item.photo, imageView = holder.getView(R.id.iv_pk_user_avatar))
        holder.getView<TextView>(R.id.tv_pk_user_score).text = item.score.toString()
        val name = holder.getView<TextView>(R.id.tv_pk_user_name)
        name.text = item.userName
        // Gender 1 gives the male icon and any other positive value gives the female icon.
        // Otherwise the drawables are cleared so that a recycled row loses its old icon.
        if (item.gender > 0) {
            val drawable = if (item.gender == 1) {
                context.getDrawable(R.mipmap.ic_gender_male)
            } else {
                context.getDrawable(R.mipmap.ic_gender_female)
            }
            // The bounds must be set before setCompoundDrawables can show the icon. The third slot
            // places the icon on the right.
            drawable!!.setBounds(0, 0, iconSize, iconSize)
            name.setCompoundDrawables(null, null, drawable, null)
        } else {
            name.setCompoundDrawables(null, null, null, null)
        }
    }
}
