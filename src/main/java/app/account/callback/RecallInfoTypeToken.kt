/*
 * Lets Gson deserialize a reply into a BaseEntity with a RecallInfoEntity payload.
 */
package app.account.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RecallInfoEntity
import com.google.gson.reflect.TypeToken

class RecallInfoTypeToken : TypeToken<BaseEntity<RecallInfoEntity>>()
