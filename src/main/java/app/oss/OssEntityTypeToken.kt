/*
 * Gson type token for parsing a BaseEntity wrapping an OSSEntity.
 */
package app.oss

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.OSSEntity
import com.google.gson.reflect.TypeToken

internal class OssEntityTypeToken : TypeToken<BaseEntity<OSSEntity?>?>() {}
