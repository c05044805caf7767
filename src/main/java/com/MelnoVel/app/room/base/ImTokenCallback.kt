/*
 * Handles a token response by passing its token to AgoraManager's renewToken; a response with null
 * data is ignored.
 */
package com.MelnoVel.app.room.base

import app.agora.AgoraManager
import app.http.ResultCallback
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.IMTokenEntity

class ImTokenCallback : ResultCallback<BaseEntity<IMTokenEntity>>() {

    override fun onData(base: BaseEntity<IMTokenEntity>) {
        if (base.data == null) {
            return
        }
        AgoraManager.instanceLazy.renewToken(base.data!!.token)
    }
}
