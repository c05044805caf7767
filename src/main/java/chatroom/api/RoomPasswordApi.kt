package chatroom.api

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomPasswordEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import rx.Observable

/**
 * 房间密码相关接口
 */
interface RoomPasswordApi {

    /**
     * 查询房间密码
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/chatroom/queryRoomPassword")
    fun queryRoomPassword(@Body body: RequestBody): Observable<BaseEntity<RoomPasswordEntity>>

    /**
     * 修改房间密码
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/chatroom/modifyRoomPassword")
    fun modifyRoomPassword(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * 检查能否进入房间
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/chatroom/checkGoRoom")
    fun checkGoRoom(@Body body: RequestBody): Observable<BaseEntity<String>>
}
