/*
 * Lets Gson deserialize a reply into a BaseEntity with a RecallRecordEntity payload.
 */
package app.account.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.mine.entity.RecallRecordEntity
import com.google.gson.reflect.TypeToken

class RecallRecordTypeToken : TypeToken<BaseEntity<RecallRecordEntity>>()
