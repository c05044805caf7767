package app.gift.request

import com.melnovel.common.entity.BaseEntity

/**
 * 通用的有返回值，类型为Object
 */
class ObjectResultType : com.google.gson.reflect.TypeToken< BaseEntity<Any> >()
