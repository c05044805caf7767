package player

import com.google.android.exoplayer2.Player

/** A screen that hears the shared audio player's events (`PlayerManager.setListener`); each event does nothing unless the screen overrides it. */
interface PlayerEventListener : Player.EventListener
