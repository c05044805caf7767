/*
 * One user-info callback with an empty default body; Java callers see ParseException as checked.
 */
package app.account

import com.melnovel.common.entity.UserInfoEntity
import java.text.ParseException

interface UserInfoView2 {
    @Throws(ParseException::class)
    fun queryUserInfoById(data: UserInfoEntity) {}
}
