/*
 * Shows a ranking of pairs, one ZendaVexRankEntity per row, binding the first two guests of each
 * row's list into mirrored first and second views. Magic gifts are queued per guest in
 * magicGiftList. distributeMagicGift adds a gift to each matching guest and refreshes the row. The
 * rebind reaches bindMagicGift, which plays the head of the queue. When it finishes, the gift is
 * dequeued and the row is refreshed again or finishListener is told, so the queue drains one gift
 * at a time. isMagicGiftPlaying on each guest keeps a rebind during playback from starting a
 * second animation.
 */
package room.adapter

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import callback.AnimationCallback
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.ZendaVexRankEntity
import com.melnovel.common.entity.ZendaVexRankGuestEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.BaseRoomKvEntity
import com.melnovel.common.view.ColorTextView
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import org.cocos2dx.javascript.utils.recycler.ItemMoveCallback
import com.MelnoVel.app.R
import java.math.BigDecimal
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * onClick fires on an avatar tap with the row position. avatarClickCallback fires on a love-value
 * tap, and only for guests with a positive userId.
 */
class ZendaVexRankAdapter(private var context: Context,
                            private val onClick: (position:Int, ZendaVexRankGuestEntity) -> Unit,
                            private val avatarClickCallback: ((guest:ZendaVexRankGuestEntity) -> Unit)?) :
    LayoutResAdapter<ZendaVexRankEntity>(R.layout.zendaVexRankItem), ItemMoveCallback
{
    /**
     * 动画播放完成监听器
     */
    var finishListener: RankAnimFinishListener ?=null
    // Once true, a finished magic animation hides its view instead of notifying or refreshing.
    // Within this class it is never cleared.
    private var recycled:Boolean=false

    // Binds the first guest's views: love value, click handlers, avatar with decoration or frame,
    // name, mic seat number tinted by gender, mic status and the magic-gift slot.
    private fun bindFirstGuest(holder: BaseViewHolder, first: ZendaVexRankGuestEntity, position: Int){

        val loveValueView = holder.getView<TextView>(R.id.loveValueFirst)
        // Unlike the score in the PK adapter, this rounds half down: 123456 becomes 12.3456, which
        // shows as "12.35万", and 125050 becomes 12.505, which shows as "12.50万".
        val loveValue:String=if (first.loveValue > 9999) {
            BigDecimal(first.loveValue).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString() + "万"
        } else {
            first.loveValue.toString()
        }
        loveValueView.text=loveValue
        val decorSvgaFirst = holder.getView<SVGAImageView>(R.id.decorSvgaFirst)
        val avatarFirst = holder.getView<ImageView>(R.id.avatarFirst)

        avatarFirst.clickWithTrigger {
            onClick.invoke(position, first)
        }

        // Handlers are re-registered on every bind, so they always capture the guest and position
        // of the latest binding.
        loveValueView.clickWithTrigger {
            if (first.userId>0){
                avatarClickCallback?.invoke(first)
            }
        }

        // The frame starts hidden and is shown only when a photo exists but no SVGA decoration
        // does.
        val avatarFrame = holder.getView<ImageView>(R.id.avatarFrameFirst)
        avatarFrame.setGone()

        if (first.photo.isNullOrBlank()) {
            avatarFirst.setImageResource(R.drawable.defaultAvatar)
        }else{
            ImageLoader2.loadCircle(context,first.photo,imageView = avatarFirst)

            //有头像挂件的情况
            if (!first.avatarDecoration.isNullOrBlank()){
                decorSvgaFirst.setVisible()
                SvgaLoader.getInstance().with(context).load(first.avatarDecoration)
                    .into(decorSvgaFirst)
            }else{
                decorSvgaFirst.setInvisible()
                avatarFrame.setVisible()
            }
        }

        val nameView = holder.getView<ColorTextView>(R.id.nameFirst)
        nameView.applyTextStyle(first.userName, first.privilegeNickname)
        val micPositionView = holder.getView<TextView>(R.id.micPositionFirst)
        micPositionView.text = first.micPosition.toString()
        // Gender 1 uses the male background, any other positive value uses the female one, and
        // zero or negative uses the unknown one.
        if (first.gender>0){
            if (first.gender==1){
                micPositionView.setBackgroundResource(R.drawable.genderMale)
            }else{
                micPositionView.setBackgroundResource(R.drawable.genderFemale)
            }
        }else{
            micPositionView.setBackgroundResource(R.drawable.genderUnknown)
        }
        val micStatusView = holder.getView<ImageView>(R.id.micStatusFirst)

        // Same mapping as the PK seat: -1 hides the icon, 0 shows idle and anything else shows
        // active.
        if (first.micStatus==-1){
            micStatusView.setInvisible()
        }else{
            micStatusView.setVisible()
            if (first.micStatus==0){
                micStatusView.setImageResource(R.drawable.micIdle)
            }else{
                micStatusView.setImageResource(R.drawable.micActive)
            }
        }

        val svgMagic=holder.getView<SVGAImageView>(R.id.magicSvgaFirst)
        bindMagicGift(first,svgMagic,position)
    }

    // Mirrors bindFirstGuest exactly, using the second set of view ids, so a change to one side
    // usually needs the same change here.
    private fun bindSecondGuest(holder: BaseViewHolder, second: ZendaVexRankGuestEntity, position: Int){
        val loveValueView = holder.getView<TextView>(R.id.loveValueSecond)
        val loveValue:String=if (second.loveValue > 9999) {
            BigDecimal(second.loveValue).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString() + "万"
        } else {
            second.loveValue.toString()
        }
        loveValueView.text=loveValue
        val decorSvgaSecond = holder.getView<SVGAImageView>(R.id.decorSvgaSecond)
        val avatarSecond = holder.getView<ImageView>(R.id.avatarSecond)

        avatarSecond.clickWithTrigger {
            onClick.invoke(position, second)
        }

        loveValueView.clickWithTrigger {
            if (second.userId>0){
                avatarClickCallback?.invoke(second)
            }
        }

        val avatarFrame = holder.getView<ImageView>(R.id.avatarFrameSecond)
        avatarFrame.setGone()

        if (second.photo.isNullOrBlank()) {
            avatarSecond.setImageResource(R.drawable.defaultAvatar)
        }else{
            ImageLoader2.loadCircle(context,second.photo,imageView = avatarSecond)

            //有头像挂件的情况
            if (!second.avatarDecoration.isNullOrBlank()){
                decorSvgaSecond.setVisible()
                SvgaLoader.getInstance().with(context).load(second.avatarDecoration)
                    .into(decorSvgaSecond)
            }else{
                decorSvgaSecond.setInvisible()
                avatarFrame.setVisible()
            }
        }

        val nameView = holder.getView<ColorTextView>(R.id.nameSecond)
        nameView.applyTextStyle(second.userName, second.privilegeNickname)
        val micPositionView = holder.getView<TextView>(R.id.micPositionSecond)
        micPositionView.text = second.micPosition.toString()

        if (second.gender>0){
            if (second.gender==1){
                micPositionView.setBackgroundResource(R.drawable.genderMale)
            }else{
                micPositionView.setBackgroundResource(R.drawable.genderFemale)
            }
        }else{
            micPositionView.setBackgroundResource(R.drawable.genderUnknown)
        }

        val micStatusView = holder.getView<ImageView>(R.id.micStatusSecond)
        if (second.micStatus==-1){
            micStatusView.setInvisible()
        }else{
            micStatusView.setVisible()
            if (second.micStatus==0){
                micStatusView.setImageResource(R.drawable.micIdle)
            }else{
                micStatusView.setImageResource(R.drawable.micActive)
            }
        }

        val svgMagic=holder.getView<SVGAImageView>(R.id.magicSvgaSecond)
        bindMagicGift(second,svgMagic,position)
    }

    // Call this when the hosting list is torn down, so late animation callbacks stop triggering
    // notifications on this adapter.
    fun markRecycled() {
        this.recycled = true
    }

    override fun convert(holder: BaseViewHolder, item: ZendaVexRankEntity, position: Int)
    {
        val rankGuestList = item.list
        // Rows without guests keep whatever the reused holder last showed. Otherwise the code
        // reads indexes 0 and 1 below, so each row is expected to hold two guests.
        if (rankGuestList.isNullOrEmpty()){
            return
        }
        holder.setTextSelected(R.id.rankText,item.rank.toString())

        val scoreView = holder.getView<SVGAImageView>(R.id.matchSvga)
        // The score uses a "w" suffix and half-down rounding at two decimals, for example 45678
        // shows as "4.57w".
        val scoreText:String=if (item.score>9999){
            BigDecimal(item.score).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString()+"w"
        }else{
            item.score.toString()
        }

        // The match animation plays once per trigger. isPlaying is set right after scheduling, so
        // a rebind within the 4.5 seconds skips it. The delayed task hides the view and clears
        // isPlaying only if the Activity still exists.
        if (item.playAnimator && !item.isPlaying){
            scoreView.setVisible()
            SvgaLoader.getInstance().with(context)
                .loadAsset("file:///android_asset/room_zendavex_matecircle.svga")
                .into(scoreView)
            scoreView.postDelayed({
                if (!(context as Activity).isDestroyed){
                    scoreView.setInvisible()
                    item.isPlaying=false
                }

            },4500)

            item.isPlaying=true
        }

        holder.setTextSelected(R.id.scoreText,"心动值:"+scoreText)

        // Both guests are bound with the row position, which playMagicGift later uses to refresh
        // or report this row.
        bindFirstGuest(holder,rankGuestList[0],position)
        bindSecondGuest(holder,rankGuestList[1],position)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        //do nothing
    }


    // Returns at once if this guest already has an animation running. Otherwise it marks the guest
    // busy, loads the gift's magicEffect and installs a callback that advances the queue.
    fun playMagicGift(iv: SVGAImageView, entity: RoomGiftDataEntity, guestInfo: BaseRoomKvEntity,
                              i: Int){
        if (guestInfo.isMagicGiftPlaying){
            return
        }
        guestInfo.isMagicGiftPlaying=true
        SvgaLoader.getInstance().with(iv.context).load(entity.magicEffect).into(iv)
        // When the animation finishes, the cache is cleared, the gift that played is removed and
        // the busy flag is reset. The next rebind of the row then starts the next queued gift.
        iv.setCallback(object :AnimationCallback(){
            override fun onFinished() {
                super.onFinished()
                SVGACache.clearCache()
                guestInfo.magicGiftList.remove(entity)
                guestInfo.isMagicGiftPlaying=false
                // A set finishListener takes over the follow-up. Without one, the row is refreshed
                // directly, which calls bindMagicGift again for the remaining queue.
                if (recycled){
                    iv.setGone()
                }else{
                    if (finishListener!=null){
                        finishListener?.onFinish(i)
                    }else{
                        refreshItemAt(i,guestInfo)
                    }
                }
            }
        })
    }

    /**
     * 分发魔法礼物
     */
    fun distributeMagicGift(entity:RoomGiftDataEntity, receiverInfo:RoomGiftRecieverEntity)
    {
        // Nothing is distributed when the adapter holds no rows.
        val allItem = allItem
        if (allItem.isEmpty())
        {
            return
        }
        //打平排行榜列表
        val flattenList=ArrayList<ZendaVexRankGuestEntity>()
        allItem.forEach {
            // Rows with a null list are skipped.
            it.list?.let { list -> flattenList.addAll(list) } }

        //获取收礼人列表
        val receiverSet = receiverInfo.recieverUserId!!.map { it!!.toLong() }.toSet()
        //获取排行榜列表中是收礼人的列表
        val acceptList=ArrayList<ZendaVexRankGuestEntity>()
        // Guests are matched by userId against the receiver ids converted to Long. For example,
        // receivers [7, 9] match guest 7 in row 0 and guest 9 in row 2.
        flattenList.forEach {
            if (receiverSet.contains(it.userId))
            {
                acceptList.add(it)
            }
        }
        //将礼物盒播放效果分发出去
        acceptList.forEach {
            // The index passed on is the position of the adapter row that holds the guest.
            val indexOfFirst = allItem.indexOfFirst { row -> row.list?.any { guest -> guest.userId == it.userId } == true }
            // A guest not found in any row gets nothing queued. The lookup scans all rows from the
            // top, so a userId shown in several rows resolves to the first of those rows.
            if (indexOfFirst!=-1)
            {
                // The gift is queued before the refresh, so the rebind sees a non-empty queue and
                // starts playback if the guest is idle.
                it.magicGiftList.add(entity)
                refreshItemAt(indexOfFirst,it)
            }
        }
    }


    // Only the position is used. It triggers a full rebind without a payload.
    fun refreshItemAt(i: Int, item: BaseRoomKvEntity) {
        notifyItemChanged(i)
    }

    // Plays the guest's oldest queued gift without removing it. The gift is removed only when its
    // animation finishes.
    fun bindMagicGift(
        item: BaseRoomKvEntity,
        ivSvgMagic: SVGAImageView,
        i: Int
    ) {
        if (item.magicGiftList.isNotEmpty()) {
            if (item.userId > 0) {
                ivSvgMagic.setVisible()
                playMagicGift(
                    ivSvgMagic, item.magicGiftList.peek()!!, item, i
                )
            } else {
                ivSvgMagic.setGone()
                item.magicGiftList.clear()
                item.isMagicGiftPlaying=false
            }
        } else {
            ivSvgMagic.setGone()
        }
    }
}
