/*
 * Runtime generic type that lets Gson parse a home page reply into ByMyHomePageEntity.
 */
package app.account.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.ByMyHomePageEntity
import com.google.gson.reflect.TypeToken

class HomePageTypeToken : TypeToken<BaseEntity<ByMyHomePageEntity>>()
