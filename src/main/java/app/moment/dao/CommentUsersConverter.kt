package app.moment.dao

import app.json.GsonProvider
import com.google.gson.reflect.TypeToken
import com.melnovel.module_moment.model.MomentDBModel

/** Stores a moment record's comment users in one column as JSON, and reads them back. */
class CommentUsersConverter {
    fun commentUsersToString(users: List<MomentDBModel.UserInfo>?): String? =
        users?.let { GsonProvider.getGson().toJson(it) }

    fun stringToCommentUsers(json: String?): MutableList<MomentDBModel.UserInfo>? =
        json?.let {
            GsonProvider.getGson().fromJson(it, object : TypeToken<MutableList<MomentDBModel.UserInfo>>() {}.type)
        }
}
