package gift

import android.content.Context
import com.ss.ugc.android.alpha_player.player.IMediaPlayer

/**
 * The media player a gift animation view hands to the alpha player's controller; it plays in the
 * context of the view that made it.
 */
class GiftAnimPlugin(val context: Context) : IMediaPlayer
