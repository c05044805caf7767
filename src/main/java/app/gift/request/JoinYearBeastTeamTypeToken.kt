/*
 * Gives Gson the runtime type BaseEntity<JoinYearBeastTeam>, used by JoinYearBeastTeamCallback.
 */
package app.gift.request

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.year.JoinYearBeastTeam
import com.google.gson.reflect.TypeToken

class JoinYearBeastTeamTypeToken : TypeToken<BaseEntity<JoinYearBeastTeam>>() {
}
