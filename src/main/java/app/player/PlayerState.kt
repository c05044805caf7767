/*
 * Lifecycle states for a player, from not prepared through release.
 */
package app.player

enum class PlayerState {
    NOT_PREPARED,
    PREPARED,
    STARTED,
    PAUSED,
    STOPPED,
    RELEASE
}
