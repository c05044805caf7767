/*
 * Bottom-anchored karaoke control panel built on the AgoraManager singleton. It offers music
 * play/pause, a switch between original and accompaniment through a caller callback, song
 * skipping, one of four voice effect presets and two volume sliders. onCreate inflates the binding
 * and then runs setupViews, which reads the current Agora state and saved MmkvStore values and
 * wires every control. Changes are written back under currentMixIndex, recordVolume and
 * soundVolume, so the next opening restores them. The constructor flags choose which sections are
 * visible and which play icon appears first.
 */
package com.melnovel.room.dialog

import app.song.adapter.SoundMixAdapter
import app.agora.AgoraManager
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.binding.PlayerControlsBinding
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.SoundMixEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.clickWithTrigger
import com.MelnoVel.app.R
import app.rtc.AudioMixingTrack
import app.json.setGone
import app.json.setVisible

/** 点歌弹窗 */
class SongPickDialog(context: Context, private var trackVisible: Boolean,  private var songCutVisible: Boolean = false,  private var micEnabled: Boolean = false) :
    Dialog(context, R.style.songPickDialog),
    SeekBar.OnSeekBarChangeListener {

    /**
     * True while the original track is active; each mute button tap flips it.
     */
    private var original = false

    private var soundMixList: MutableList<SoundMixEntity> = mutableListOf()

    /**
     * Receives 1 when switching to accompaniment and 0 when switching to original. It must be set
     * before the mute button is tapped, because the click invokes it without an initialization
     * check.
     */
    private lateinit var ktvOriginal: (Int) -> Unit

    private lateinit var ktvSongCut: () -> Unit

    /**
     * A value of -1 means no preset is selected; any other value is an index into soundMixList.
     */
    private var selectedIndex = -1

    private lateinit var binding: PlayerControlsBinding

    private var adapter: SoundMixAdapter? = null



    /**
     * 初始化视图
     */
    private fun setupViews() {
        val agoraManager = AgoraManager.getInstance()

        // This slider follows the mic state that Agora reports, independently of the micEnabled
        // flag, which only decides the play/pause icon.
        if (!agoraManager.isMicEnabled) {
            binding.progressSeekBar.isEnabled = false
        }

        original = agoraManager.audioTrackIndex == AudioMixingTrack.ORIGINAL.value
        if (micEnabled) {
            binding.playButton.setImageResource(R.drawable.pauseIcon)
        } else {
            binding.playButton.setImageResource(R.drawable.playIcon)
        }
        if (trackVisible) {
            binding.trackLayout.setVisible()
        } else {
            binding.trackLayout.setGone()
        }
        if (songCutVisible) {
            binding.songCut.setVisible()
            binding.bottomSetting.setVisible()
        } else {
            binding.songCut.setGone()
            binding.bottomSetting.setGone()
        }
        // After creation, micEnabled tracks the play state. A tap while playing pauses the music
        // and shows the play icon; a tap while paused resumes it.
        binding.playButton.clickWithTrigger {
            if (micEnabled) {
                binding.playButton.setImageResource(R.drawable.playIcon)
                micEnabled = false
                AgoraManager.getInstance().pauseMusic()
            } else {
                binding.playButton.setImageResource(R.drawable.pauseIcon)
                micEnabled = true
                AgoraManager.getInstance().resumeMusic()
            }
        }
        if (original) {
            binding.muteButton.setImageResource(R.drawable.originalIcon)
        } else {
            binding.muteButton.setImageResource(R.drawable.accompanimentIcon)
        }
        binding.muteButton.clickWithTrigger {
            if (original) {
                binding.muteButton.setImageResource(R.drawable.accompanimentIcon)
                ktvOriginal.invoke(1)
                original = false
            } else {
                binding.muteButton.setImageResource(R.drawable.originalIcon)
                ktvOriginal.invoke(0)
                original = true
            }
        }

        binding.songCut.clickWithTrigger {
            // The song-cut callback is optional, so a tap before it is set does nothing.
            if (::ktvSongCut.isInitialized) {
                ktvSongCut.invoke()
            }
        }
        // Four presets, each holding an Agora effect preset id, a label and an icon, all
        // unselected at first.
        soundMixList.add(
            SoundMixEntity(
                33620224,
                "KTV",
                R.drawable.ktvIcon,
                false,
                null
            )
        )
        soundMixList.add(
            SoundMixEntity(
                33620480,
                "演唱会",
                R.drawable.concertIcon,
                false,
                null
            )
        )
        soundMixList.add(
            SoundMixEntity(
                33620736,
                "录音棚",
                R.drawable.studioIcon,
                false,
                null
            )
        )
        soundMixList.add(
            SoundMixEntity(
                33620992,
                "留声机",
                R.drawable.phonographIcon,
                false,
                null
            )
        )

        // Restores the last preset. For example, a stored 2 marks the third entry selected and
        // reapplies its id to Agora, while the default -1 leaves every entry unselected.
        selectedIndex = MmkvStore.getIntOrDefault("currentMixIndex", -1)
        if(selectedIndex>-1) {
            soundMixList[selectedIndex].selected = true
            agoraManager.setAudioEffectPreset(soundMixList[selectedIndex].id)
        }
        adapter = SoundMixAdapter()

        adapter!!.setOnItemClickListener(object : OnItemClickListener<SoundMixEntity> {
            override fun onItemClick(view: View, item: SoundMixEntity, position: Int) {
                // Tapping the selected item turns effects off: it applies preset 0 and stores -1.
                // Tapping any other item clears every flag first, so at most one stays selected.
                if (soundMixList[position].selected) {
                    selectedIndex = -1
                    soundMixList[position].selected = false
                    MmkvStore.putInt("currentMixIndex", selectedIndex)
                    AgoraManager.getInstance().setAudioEffectPreset(0)
                } else {
                    for (i in soundMixList) {
                        i.selected = false
                    }
                    selectedIndex = position
                    soundMixList[position].selected = true
                    MmkvStore.putInt("currentMixIndex", position)
                    AgoraManager.getInstance().setAudioEffectPreset(soundMixList[selectedIndex].id)
                }
                // A full refresh is used because both the previously selected item and the new one
                // changed.
                adapter!!.notifyDataSetChanged()
            }
        })
        adapter!!.setItem(soundMixList)

        binding.list.adapter = adapter
        // The defaults of 200 and 45 apply until the user has moved a slider.
        val recordVolume = MmkvStore.getIntOrDefault("recordVolume", 200)
        val soundVolume = MmkvStore.getIntOrDefault("soundVolume", 45)
        binding.progressSeekBar.progress = recordVolume
        // The listener is attached after the progress is set, so restoring saved values neither
        // writes them back nor calls Agora.
        binding.progressSeekBar.setOnSeekBarChangeListener(this)

        binding.volumeSeekBar.progress = soundVolume
        binding.volumeSeekBar.setOnSeekBarChangeListener(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews, which reaches every view through it.
        binding = PlayerControlsBinding.inflate(layoutInflater)
        this.setContentView(binding.root)
        this.setupViews()
    }

    /**
     * 拖拽进度条
     *
     * @param seekBar  SeekBar
     * @param progress 进度
     * @param fromUser 是否点击
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Runs for user and programmatic changes alike. The recording slider sets the recording
        // signal volume. The volume slider sets playout volume to the progress and published
        // signal volume to four times it, so 45 gives 45 and 180.
        if (seekBar?.id == R.id.progressSeekBar) {
            MmkvStore.putInt("recordVolume", progress)
            AgoraManager.getInstance().adjustRecordingSignalVolume(progress)
        } else if (seekBar?.id == R.id.volumeSeekBar) {
            MmkvStore.putInt("soundVolume", progress)
            AgoraManager.getInstance().adjustPlayoutVolume(progress)
            AgoraManager.getInstance().adjustPublishSignalVolume(progress * 4)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun show() {
        // Once shown, the window is anchored to the bottom at full width, with its height fitting
        // the content.
        super.show()
        val window = this.getWindow()
        val layoutParams = window!!.getAttributes()
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(layoutParams)
    }



    fun setKtvOriginalCallback(ktvOriginalListen: (Int) -> Unit) {
        this.ktvOriginal = ktvOriginalListen
    }

    fun setKtvSongCutCallback(ktvSongCutListen: () -> Unit) {
        this.ktvSongCut = ktvSongCutListen
    }
}
