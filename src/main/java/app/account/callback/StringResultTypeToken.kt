/*
 * Runtime type that Gson uses to read a reply whose data is a string.
 */
package app.account.callback

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class StringResultTypeToken : TypeToken<BaseEntity<String>>()
