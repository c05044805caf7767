/*
 * Runtime generic type for a BaseEntity carrying an InviterInfoEntity payload, read by Gson.
 */
package app.account.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.mine.entity.InviterInfoEntity
import com.google.gson.reflect.TypeToken

class InviterInfoTypeToken : TypeToken<BaseEntity<InviterInfoEntity>>()
