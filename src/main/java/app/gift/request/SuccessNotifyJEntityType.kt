/*
 * Gives Gson the runtime type BaseEntity<Any> for SuccessNotifyJCallback's parsing.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity

class SuccessNotifyJEntityType : com.google.gson.reflect.TypeToken< BaseEntity<Any> >()
