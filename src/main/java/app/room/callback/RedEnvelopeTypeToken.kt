/*
 * Captures BaseEntity<RedEnvelopeEntity> as a full generic Type so Gson can parse red-envelope
 * responses.
 */
package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RedEnvelopeEntity
import com.google.gson.reflect.TypeToken

class RedEnvelopeTypeToken : TypeToken<BaseEntity<RedEnvelopeEntity>>()
