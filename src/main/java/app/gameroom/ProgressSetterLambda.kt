/*
 * Function object that passes its integer argument to the Agora manager as the audio track to
 * select.
 */
package app.gameroom

import app.agora.AgoraManager

private object ProgressSetterLambda : Function1<Int, Unit> {
    override fun invoke(event: Int) {
        AgoraManager.getInstanceLazy().selectAudioTrack(event)
    }
}
