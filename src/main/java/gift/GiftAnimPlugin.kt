package gift

import android.content.Context
import com.ss.ugc.android.alpha_player.player.IMediaPlayer

/**
 * The media player that MP4View hands to the alpha-video controller for gift animations; the
 * controller decodes and draws through it in the view's context.
 */
class GiftAnimPlugin(val context: Context) : IMediaPlayer
