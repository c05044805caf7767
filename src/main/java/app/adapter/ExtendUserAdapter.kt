/*
 * Fills one list row per ExtendEntity: an avatar with an optional animated frame, name, age,
 * gender badge, optional constellation, hometown and grade, a room or greet button, an album
 * strip, a voice clip card and piazza content. For the voice card it reads PlayerManager's current
 * URL and position to show the time left on the clip that is playing. Every section sets its views
 * visible or hidden on each bind, because RecyclerView reuses row holders and would otherwise show
 * values left from an earlier item.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.PositionType
import com.MelnoVel.app.R
import app.image.ImageLoader2
import app.image.ImageUtils
import app.media.PlayerManager
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.ExtendEntity
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.RoomTypeUtils
import com.melnovel.common.utils.TimeFormatUtils
import com.melnovel.common.view.SingerGradeSmallView
import com.hjq.shape.layout.ShapeLinearLayout
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * Keeps the context for resources, image loading and photo previews; each bind creates fresh
 * PhotoAdapter instances instead of keeping one.
 */
class ExtendUserAdapter(val context: Context) : LayoutResAdapter<ExtendEntity>(R.layout.extendUserItem) {

    override fun convert(holder: BaseViewHolder, item: ExtendEntity, position: Int) {
        val ivPrivateChat = holder.getView<ImageView>(R.id.ivPrivateChat)
        val avatarImageView = holder.getView<ImageView>(R.id.ivAvatar)
        val ivRoom = holder.getView<ImageView>(R.id.ivRoom)
        val tvRoomName = holder.getView<TextView>(R.id.tvRoomName)
        //头像框
        val decorationSvg = holder.getView<SVGAImageView>(R.id.svgaImageView)
        ImageLoader2.loadCircle(context, item.avatar, imageView = avatarImageView)
        // A null or blank decoration hides the frame view; otherwise the SVGA frame is loaded from
        // the decoration URL into the view.
        if (item.decoration.isNullOrBlank()) {
            decorationSvg.setInvisible()
        } else {
            decorationSvg.setVisible()
            SvgaLoader.instance().with(context).loadUrl(item.decoration).into(decorationSvg)
        }

        holder.setText2(R.id.tvName, item.name);
        // 性别
        val ll_sex = holder.getView<ShapeLinearLayout>(R.id.llSex)
        val iv_sex = holder.getView<ImageView>(R.id.ivSex)
        holder.setTextSelected(R.id.tvAge, "" + item.age)

        val tv_age = holder.getView<TextView>(R.id.tvConstellation)
        // Constellation and hometown are each hidden when null or blank, and otherwise get a "· "
        // prefix, so a hometown X shows as "· X".
        if (item.constellation.isNullOrBlank()) {
            tv_age.setGone()
        } else {
            tv_age.text = "· " + item.constellation
            tv_age.setVisible()
        }
        val tv_location = holder.getView<TextView>(R.id.tvLocation)
        if (item.hometown.isNullOrBlank()) {
            tv_location.setGone()
        } else {
            tv_location.text = "· " + item.hometown
            tv_location.setVisible()
        }
        // The badge colour only reaches the view once intoBackground is called; gender 2 picks the
        // female colour and icon, while 1 and every other value, such as 0, pick the male ones.
        val shape = ll_sex.getShapeDrawableBuilder()
        val color1 = context.resources.getColor(R.color.colorFemale);
        val color2 = context.resources.getColor(R.color.colorMale);
        when (item.gender) {
            2 -> {
                shape.setSolidColor(color1)
                iv_sex.setImageResource(R.drawable.genderFemale)
            }
            1 -> {
                shape.setSolidColor(color2)
                iv_sex.setImageResource(R.drawable.genderMale)
            }
            else -> {
                shape.setSolidColor(color2)
                iv_sex.setImageResource(R.drawable.genderMale)
            }
        }
        shape.intoBackground()
        //主播等级
        val rising_star_level_small_view =
            holder.getView<SingerGradeSmallView>(R.id.risingStarLevelSmallView)
        // The grade view depends only on imageSmall being present; a risingStarLevel without a
        // small image keeps the view hidden.
        if (item.imageSmall.isNullOrBlank()) {
            rising_star_level_small_view.setGone()
        } else {
            rising_star_level_small_view.setGrade(item.risingStarLevel, item.imageSmall)
            rising_star_level_small_view.setVisible()
        }

        // A non-blank gameId marks the user as in a room; gameId must parse as a Long, or toLong
        // throws. The room name and icon come from RoomTypeUtils, and the pulse animation starts
        // on ivRoom.
        if (!item.gameId.isNullOrBlank()) {
            tvRoomName.text = RoomTypeUtils.getRoomTypeName(item.gameId!!.toLong())
            RoomTypeUtils.bindRoomType(item.gameId!!.toLong(), tvRoomName, ivRoom)
            AppUtils.startPulseAnimation(ivRoom)


            // While in a room, the room icon shows only when the user has no avatar decoration.
            if (item.decoration.isNullOrBlank()) {
                ivRoom.setVisible()
            } else {
                ivRoom.setGone()
            }
            tvRoomName.setVisible()
            // In a room, the chat button shows the room icon instead of a greet icon.
            ivPrivateChat.setImageResource(R.drawable.roomIcon)
        } else {
            if (item.decoration.isNullOrBlank()) {
                ivRoom.setVisible()
            } else {
                ivRoom.setGone()
            }
            // A greet of 1 selects the greet icon; any other value, such as 0, selects the default
            // icon.
            if (item.greet == 1) {
                ivPrivateChat.setImageResource(R.drawable.greetIcon)
            } else {
                ivPrivateChat.setImageResource(R.drawable.greetDefault)
            }
            // Outside a room, the room name and the room icon both end up hidden.
            tvRoomName.setGone()
            ivRoom.setGone()
        }
        //相册
        val photoLayout = holder.getView<View>(R.id.layoutPhoto)
        val rvPhoto = photoLayout.findViewById<RecyclerView>(R.id.rvPhoto)
        val photoList = item.photoList
        // Album: a null list and an empty list both hide the layout. Otherwise a new PhotoAdapter
        // is attached on each bind, and tapping a photo opens the preview over the whole photoList
        // at the tapped position.
        if (photoList == null) {
            photoLayout.setGone()
        } else if (photoList.size == 0) {
            photoLayout.setGone()
        } else {
            val photoAdapter = PhotoAdapter(context)
            rvPhoto.setAdapter(photoAdapter)
            photoLayout.setVisible()
            photoAdapter.setItem(photoList)
            photoAdapter.setOnItemClickListener(object :
                OnItemClickListener<String> {
                override fun onItemClick(
                    view: View,
                    itemTme: String,
                    position: Int
                ) {
                    AppUtils.previewImageViews(context, item.photoList!!, position, view)
                }
            })
        }
        //语音
        val soundLayout = holder.getView<View>(R.id.layoutSound)
        val ivSoundAnim = soundLayout.findViewById<ImageView>(R.id.imgBolang)
        val tvSoundTime = soundLayout.findViewById<TextView>(R.id.tvSoundTime)
        val tvSoundName = soundLayout.findViewById<TextView>(R.id.tvSoundName)
        val soundPlayBtn = soundLayout.findViewById<ImageView>(R.id.ivSoundPlay)
        val soundSvg = soundLayout.findViewById<SVGAImageView>(R.id.svgaImageView)
        // The voice card appears only when happySoundSingSongVO is present.
        val happySoundSingSongVO = item.happySoundSingSongVO
        if (happySoundSingSongVO == null) {
            soundLayout.setGone()
        } else {
            soundLayout.setVisible()
            tvSoundName.text = happySoundSingSongVO.songName
            // PlayerManager must return a non-null position here, or the !! throws; the position
            // is read even when another clip is loaded.
            val duration = PlayerManager.getInstance()?.getCurrentPosition()!!
            var url = PlayerManager.getInstance()?.getUrl()
            // With no current URL, or a URL for a different clip, the full soundLength*1000 is
            // shown. When the player holds this clip, the remainder is shown: soundLength 30 and
            // position 12000 give 18000.
            if (url.isNullOrBlank()){
                tvSoundTime.text = TimeFormatUtils.formatDuration(happySoundSingSongVO.soundLength * 1000)
            }else if (url == happySoundSingSongVO.soundUrl) {
                var totalDura = item.happySoundSingSongVO!!.soundLength * 1000 - duration
                tvSoundTime.text = TimeFormatUtils.formatDuration(totalDura.toInt())
            } else {
                tvSoundTime.text = TimeFormatUtils.formatDuration(happySoundSingSongVO.soundLength * 1000)
            }
            // The item's playing flag, not the player, chooses the icons: playing shows the pause
            // icon and the animated wave asset in place of the static wave image.
            if (item.playing) {
                soundPlayBtn.setImageResource(R.drawable.pauseIcon)
                ivSoundAnim.setGone()
                SvgaLoader.instance().with(context)
                    .loadAsset("file:///android_asset/sing_v2_bolang.svga").into(soundSvg)
                soundSvg.setVisible()
            } else {
                soundPlayBtn.setImageResource(R.drawable.playIcon)
                ivSoundAnim.setVisible()
                soundSvg.setGone()
            }
        }

        val pictureLayout = holder.getView<View>(R.id.layoutPicture)
        val piazzaBean = item.happySoundPiazzaContent
        // The picture layout starts hidden on every bind, and only piazzaType 3 shows it, with the
        // cover loaded at 10f corners.
        pictureLayout.setGone()
        if (piazzaBean == null) {
            pictureLayout.setGone()
        } else if (piazzaBean.piazzaType == 3) {
            pictureLayout.setVisible()
            val userImg = holder.getView<ImageView>(R.id.ivCover)
            ImageUtils.loadWithCorners(
                context,
                piazzaBean.coverUrl,
                PositionType.ALL,
                10F,
                userImg
            )

        } else if (piazzaBean.piazzaType == 1 || piazzaBean.piazzaType == 2) {
            // Types 1 and 2 split pictureUrl on commas, so "a.jpg,b.jpg" gives two entries, and an
            // empty string still gives one empty entry. The list goes into the album list and
            // layout through a new PhotoAdapter that takes the place of any album adapter set
            // above.
            val picStr = piazzaBean.pictureUrl
            val picArr = picStr.split(",")
            val picList = ArrayList<String>()
            for (pic in picArr) {
                val urlPath = pic
                picList.add(urlPath)
            }
            val photoAdapter = PhotoAdapter(context)
            rvPhoto.setAdapter(photoAdapter)
            photoLayout.setVisible()
            photoAdapter.setItem(picList)
            photoAdapter.setOnItemClickListener(object :
                OnItemClickListener<String> {
                override fun onItemClick(
                    view: View,
                    itemTme: String,
                    position: Int
                ) {
                    // The preview here uses the split piazza list, not photoList.
                    AppUtils.previewImageViews(context, picList, position, view)
                }
            })
        }

    }
}
