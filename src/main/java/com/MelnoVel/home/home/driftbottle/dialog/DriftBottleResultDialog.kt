/*
 * Shows a centered popup for a salvaged drift bottle: it fills the profile, text, image and
 * voice-note views from the SalvageBottleEntity passed in, and lets the user open the sender's
 * profile, preview the image, play the voice note or start a private chat. The popup sets itself
 * as the listener on the shared PlayerManager in beforeShow and clears that listener in
 * beforeDismiss, so player callbacks reach it only while it is shown. playState is shared by the
 * play row, the two image taps and onPlayerStateChanged, and each of them updates the play icon
 * and swaps the static and animated wave views to match it. binding is set in onCreate, which must
 * run before beforeShow or any callback touches the views.
 */
package com.melnovel.home.home.driftbottle.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.raltedor.arouter.core.RouterManager
import com.google.gson.reflect.TypeToken
import com.melnovel.beans.ImageBean
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.BaseEntity
import com.melnovel.home.R
import com.melnovel.home.entity.SalvageBottleEntity
import com.melnovel.home.home.driftbottle.DriftBottleImagePreviewActivity
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.lxj.xpopup.core.CenterPopupView
import ui.binding.GiftPanelBinding
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import app.constants.FunType
import app.http2.RequestClient
import app.http2.RequestParams2
import app.image.ImageLoader2
import app.json.GsonProvider
import app.media.PlayerManager
import app.callback3.RequestCallback2
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

@SuppressLint("ViewConstructor")
class DriftBottleResultDialog(context: Context,data: SalvageBottleEntity) : CenterPopupView(context),Player.EventListener{

    /**
     * Holds the bottle being shown; init replaces this default instance with the constructor
     * argument before any view code reads it.
     */
    private var bottle: SalvageBottleEntity = SalvageBottleEntity()

    init {
        bottle = data
    }

    private lateinit var binding: GiftPanelBinding
    /**
     * Started when the player reports STATE_READY; TickHandler then keeps reposting the message to
     * itself.
     */
    private val tickHandler = TickHandler()

    override fun getImplLayoutId(): Int {
        return R.layout.drift_bottle_result_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = GiftPanelBinding.bind(popupImplView)

    }

    /**
     * Resets playState to stopped and detaches the listener, so a dismissed popup no longer reacts
     * to events from the shared player.
     */
    override fun beforeDismiss() {
        super.beforeDismiss()
        playState = 0
        PlayerManager.getInstance()?.pause()
        PlayerManager.getInstance()?.setListener(null)
    }

    // 0 = stopped, 1 = playing, 2 = paused
    private var playState = 0
    @SuppressLint("MissingPermission")
    override fun beforeShow() {
        super.beforeShow()


        // Only gives the animated wave view its content; the view is made visible only while
        // playState is 1.
        Glide.with(this).load("file:///android_asset/drift_bottle_wave.svga").into(binding.svgaWave)

        // Pairs with setListener(null) in beforeDismiss; onPlayerStateChanged depends on this
        // registration.
        PlayerManager.getInstance()?.setListener(this)

        binding.layoutRecorded.clickWithTrigger {
            playPlaying()
        }

        binding.giftIcon.clickWithTrigger{
            dismiss()
        }

        binding.nameView.text = bottle.userName

        // With an empty photo, the sticker view gets no image and no tap action.
        if(bottle.photo.isNotEmpty()){
            ImageLoader2.loadImage(context,bottle.photo, -1, -1, binding.stickerIcon)
            binding.stickerIcon.clickWithTrigger {
                // Stops playback and resets the UI to stopped before leaving; with playState 0,
                // the next tap on the play row starts the URL again instead of resuming.
                PlayerManager.getInstance()?.pause()
                playState = 0
                binding.badgeIcon.setImageResource(R.mipmap.en_input_panel_guide_play)
                binding.ivWave.setVisible()
                binding.svgaWave.setGone()

                RouterManager.getInstance()
                    .build("/module_mine/UserInfoActivity")
                    .withInt("userId", bottle.userId.toInt())
                    .navigation(context)
            }
        }

        binding.ageText.text = bottle.age.toString()

        // Gender 1 selects the male style; any other value, including 0, gets the female style.
        if(bottle.gender.toInt()==1) {
            binding.ageText.setBackgroundResource(R.drawable.input_panel_guide_male)
            binding.ageText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.en_input_panel_guide_male, 0,0,0)
        }else{
            binding.ageText.setBackgroundResource(R.drawable.input_panel_guide_female)
            binding.ageText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.en_input_panel_guide_female, 0,0,0)
        }

        // Null or blank hides the view; visibility is set in both branches so it never depends on
        // the layout's default.
        val constellation = bottle.constellation
        if(constellation.isNullOrBlank()){
            binding.constellationText.setGone()
        }else{
            binding.constellationText.setVisible()
            binding.constellationText.text = bottle.constellation
        }

        val hometown = bottle.hometown
        if(hometown.isNullOrBlank()){
            binding.addressText.setGone()
        }else{
            binding.addressText.setVisible()
            binding.addressText.text = bottle.hometown
        }

        // Uses isEmpty, not isNullOrBlank, so text made only of whitespace is still shown,
        // together with its divider line.
        if(bottle.content.isEmpty()){
            binding.ivLine.setGone()
            binding.tvContent.setGone()
        }else{
            binding.ivLine.setVisible()
            binding.tvContent.setVisible()
            binding.tvContent.text = bottle.content
        }

        val imgUrl = bottle.imgUrl
        if(imgUrl.isNullOrBlank()){
            binding.ivPhoto.setGone()
        }else{
            binding.ivPhoto.setVisible()
            ImageLoader2.loadRounded(context,bottle.imgUrl, -1, -1, 10f, -1, null, binding.ivPhoto)
        }

        // Stops playback the same way as the sticker tap, then opens a preview list holding the
        // single image at index 0.
        binding.ivPhoto.clickWithTrigger {
            PlayerManager.getInstance()?.pause()
            playState = 0
            binding.badgeIcon.setImageResource(R.mipmap.en_input_panel_guide_play)
            binding.ivWave.setVisible()
            binding.svgaWave.setGone()

            val imgMessages2 = arrayListOf<ImageBean>()
            imgMessages2.addAll(listOf(ImageBean(imagePath = bottle.imgUrl, sourceImagePath = bottle.imgUrl)))
            DriftBottleImagePreviewActivity.start(activity as FragmentActivity, imgMessages2, 0,false)
        }


        // A null or blank sound URL hides the play row; this is what keeps the !! in playPlaying
        // from being reached without a URL.
        val soundUrl = bottle.soundUrl

        if(soundUrl.isNullOrBlank()){
            binding.layoutRecorded.setGone()
        }else{
            binding.layoutRecorded.setVisible()
            // Shows the length followed by a double quote; for example, soundLength 12 is shown as
            // 12".
            binding.timeView.text = "${bottle.soundLength}\""
        }

        // Sends the fixed greeting through BaseManager, posts the chat record, opens the private
        // conversation with the sender and then closes the popup.
        binding.avatarIcon.clickWithTrigger {
            BaseManager.getInstance()
                .callFunction(
                    FunType.FUN_TYPE_DRIFT_BOTTLE_TO_SEND_MSG, listOf(
                        bottle.userId.toString(),
                        "Hi~你的漂流瓶被我捞到啦，让我们开始聊天吧！"
                    )
                )
            //drift/bottle/saveChatRecord
            saveChatRecord()
            RouteUtils.routeToConversationActivity(
                context,
                Conversation.ConversationType.PRIVATE,
                bottle.userId.toString()
            )
            dismiss()
        }
    }

    /**
     * Cycles playState 0 → 1 → 2 → 1: stopped starts the URL, playing pauses and paused resumes.
     * Besides beforeDismiss, STATE_ENDED and the two image taps return it to 0. Each branch sets
     * the icon and swaps the wave views so they match the new state.
     */
    private fun playPlaying(){
        if(playState==0) {
            // Reached only through layoutRecorded, which is visible only when soundUrl is not
            // blank.
            PlayerManager.getInstance()?.play(bottle.soundUrl!!, false)
            playState = 1
            binding.badgeIcon.setImageResource(R.mipmap.en_input_panel_guide_pause)
            binding.ivWave.setGone()
            binding.svgaWave.setVisible()
        }else if(playState==1){
            PlayerManager.getInstance()?.pause()
            playState = 2
            binding.badgeIcon.setImageResource(R.mipmap.en_input_panel_guide_play)
            binding.ivWave.setVisible()
            binding.svgaWave.setGone()
        }else if(playState==2){
            PlayerManager.getInstance()?.resume()
            playState = 1
            binding.badgeIcon.setImageResource(R.mipmap.en_input_panel_guide_pause)
            binding.ivWave.setGone()
            binding.svgaWave.setVisible()
        }
    }

    /**
     * This override and the other empty Player callbacks only forward to the defaults;
     * onPlayerStateChanged is the only one that adds behavior.
     */
    override fun onTracksChanged(
        trackGroups: TrackGroupArray?,
        trackSelections: TrackSelectionArray?
    ) {
        super.onTracksChanged(trackGroups, trackSelections)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
        super.onTimelineChanged(timeline, manifest, reason)
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
    }

    /**
     * Only the ended and ready states are handled; buffering and idle leave the UI as it is.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        when (playbackState) {
            Player.STATE_ENDED -> {
                // At the end of the clip the state returns to stopped, so the next tap calls
                // play() from the start instead of resume().
                playState = 0
                binding.badgeIcon.setImageResource(R.mipmap.en_input_panel_guide_play)
                binding.ivWave.setVisible()
                binding.svgaWave.setGone()
            }

            Player.STATE_READY -> {
                // Starts TickHandler's 100 ms repeat each time the player becomes ready.
                tickHandler.sendEmptyMessageDelayed(2023111318, 100)
            }

        }
    }

    override fun onPlayerError(error: ExoPlaybackException?) {
        super.onPlayerError(error)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    /**
     * Posts to the save endpoint with no parameters beyond the path; the two true flags are passed
     * to RequestClient as they are.
     */
    private fun saveChatRecord(){
        val requestParams2 = RequestParams2("chatroom/drift/bottle/saveChatRecord", false)
        RequestClient.getInstance().request(true,true,requestParams2,ResultCallback())
    }

    /**
     * Uses a TypeToken so that Gson keeps the generic BaseEntity<String> type when it parses the
     * response.
     */
    private class ResultCallback:RequestCallback2 {
        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val object3 = object : TypeToken<BaseEntity<String>>() {}.type
            val dataBean = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, object3)
        }
    }

}
