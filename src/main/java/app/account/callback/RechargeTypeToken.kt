/*
 * Runtime type that Gson uses to read a reply as BaseEntity<RechargeEntity>.
 */
package app.account.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RechargeEntity
import com.google.gson.reflect.TypeToken

class RechargeTypeToken : TypeToken<BaseEntity<RechargeEntity>>()
