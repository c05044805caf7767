package app.room.callback

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftPanelEntity
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * 功能描述：请求礼物面板返回类型
 *
 */
class GiftPanelResultType : TypeToken<BaseEntity<ArrayList<GiftPanelEntity>>>()
