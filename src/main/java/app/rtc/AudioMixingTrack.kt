/*
 * Selects an audio track by integer value: 0 for the original and 1 for the accompaniment.
 */
package app.rtc

enum class AudioMixingTrack(val value: Int) {
	ORIGINAL(0),
	/**
	 * 伴奏。
	 */
	ACCOMPANIMENT(1);
}
