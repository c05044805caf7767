/*
 * Binds each CreateRoomEntity to a room-type tag in the item layout. convert picks a color by
 * gameId and passes it to applyStyle with the selection flag. applyStyle sets the ShapeTextView's
 * text, fill and stroke, then rebuilds its background. Only the custom type passes a two-color
 * gradient, which is shown only when the tag is selected.
 */
package app.room.adapter2

import android.content.Context
import android.graphics.Color
import app.constants.RoomType
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.CreateRoomEntity
import com.hjq.shape.view.ShapeTextView

/**
 * compact defaults to true, which keeps the tag's inflated size; false makes every bind apply the
 * roomTagWidth and roomTagHeight dimensions.
 */
class CreateRoomAdapter(
    private val context: Context,
    private val compact: Boolean = true
) : LayoutResAdapter<CreateRoomEntity>(R.layout.itemCreateRoom) {

    override fun convert(
        holder: BaseViewHolder,
        item: CreateRoomEntity,
        position: Int
    ) {
        val roomTag = holder.getView<ShapeTextView>(R.id.tvRoomTag)
        roomTag.text = item.name

        // Colors are resolved on every bind; a gameId matching none of the branches below falls to
        // initColor.
        val initColor = context.getColor(R.color.roomTypeDefault)
        val signColor = context.getColor(R.color.roomTypeSign)
        val chatColor = context.getColor(R.color.roomTypeChat)
        val musicColor = context.getColor(R.color.roomTypeMusic)
        val ktvColor = context.getColor(R.color.roomTypeKtv)
        val husbandColor = context.getColor(R.color.roomTypeHusband)
        val customColor = context.getColor(R.color.roomTypeCustom)
        val vipExclusiveColor = Color.parseColor("#CE72FF")

        // The selection flag is item.state == 1. Example: a ROOM_TYPE_CHAT gameId with state 1
        // gets a chatColor fill and stroke with tagSelectedText text; with state 0 it gets a
        // tagSelectedText fill with chatColor text and stroke.
        when (item.gameId) {
            RoomType.ROOM_TYPE_SIGN.id -> applyStyle(item.state == 1, roomTag, signColor)
            RoomType.ROOM_TYPE_CHAT.id -> applyStyle(item.state == 1, roomTag, chatColor)
            RoomType.ROOM_TYPE_KTV.id -> applyStyle(item.state == 1, roomTag, ktvColor)
            // Anchor rooms take a fixed literal color rather than a resource color, so this tag
            // does not change with resource configuration.
            RoomType.ROOM_TYPE_ANCHOR.id -> applyStyle(
                item.state == 1,
                roomTag,
                vipExclusiveColor
            )

            // applyStyle uses this gradient only when the tag is selected; otherwise customColor
            // applies, as for the other types.
            RoomType.ROOM_TYPE_CUSTOM.id -> {
                applyStyle(
                    item.state == 1,
                    roomTag,
                    customColor,
                    intArrayOf(
                        context.getColor(R.color.customGradientStart),
                        context.getColor(R.color.customGradientEnd)
                    )
                )
            }

            else -> applyStyle(item.state == 1, roomTag, initColor)
        }
        // Views are recycled, so a non-compact adapter sets width, height and text size on every
        // bind. Reassigning layoutParams makes the view request a new layout, and the float
        // textSize setter is in sp.
        if (!compact) {
            val layoutParams = roomTag.layoutParams
            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.roomTagWidth)
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.roomTagHeight)
            roomTag.layoutParams = layoutParams
            roomTag.textSize = 12f
        }
    }

    /**
     * 标签选中/未选中数据动态处理
     *
     * @param normalColorRes 标签颜色
     * @param selectedGradientRes 选中渐变色数字
     */
    fun applyStyle(
        isSelect: Boolean,
        textView: ShapeTextView,
        normalColorRes: Int,
        selectedGradientRes: IntArray? = null
    ) {
        // normalColorRes holds a resolved color int, not a resource id, since convert passes
        // getColor results. Builder changes reach the view only when intoBackground runs at the
        // end.
        val viewDrawableRoom = textView.shapeDrawableBuilder
        val colorFFFFFF = context.getColor(R.color.tagSelectedText)
        if (isSelect) {
            textView.setTextColor(colorFFFFFF)
            // With a gradient, the stroke is set transparent so only the gradient fill shows, and
            // normalColorRes goes unused.
            if (selectedGradientRes != null) {
                viewDrawableRoom.setSolidGradientColors(selectedGradientRes)
                viewDrawableRoom.setStrokeColor(Color.TRANSPARENT)
                viewDrawableRoom.setSolidGradientOrientation(315)
            } else {
                viewDrawableRoom.setSolidColor(normalColorRes)
                viewDrawableRoom.setStrokeColor(normalColorRes)
            }
        } else {
            // Against the solid selected state, the fill and text colors swap between normalColorRes
            // and tagSelectedText; the stroke keeps normalColorRes.
            viewDrawableRoom.setStrokeColor(normalColorRes)
            viewDrawableRoom.setSolidColor(colorFFFFFF)
            textView.setTextColor(normalColorRes)
        }
        viewDrawableRoom.intoBackground()
    }
}
