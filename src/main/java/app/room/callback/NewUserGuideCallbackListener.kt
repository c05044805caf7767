/*
 * Listener that receives one NewUserGuideEntity for the new-user guide.
 */
package app.room.callback

import com.melnovel.common.entity.NewUserGuideEntity

interface NewUserGuideCallbackListener {
    fun onNewUserGuide(data:NewUserGuideEntity)
}
