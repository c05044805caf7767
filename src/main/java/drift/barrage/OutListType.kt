/*
 * Gives Gson the full generic type of the sent-bottle list response, which erasure would otherwise
 * hide.
 */
package drift.barrage

import com.melnovel.common.entity.BaseEntity
import com.melnovel.home.entity.SalvageBottleEntity
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class OutListType :
    TypeToken<BaseEntity<ArrayList<SalvageBottleEntity>>>()
