/*
 * Wraps a set of apprentice-related server endpoints, one method per endpoint. Each method builds
 * a RequestParams2 for its path, adds its arguments and sends it through the shared RequestClient
 * with an anonymous RequestCallback2. In that callback, onFinished dismisses the loading dialog,
 * and requestSuccess parses the JSON with Gson into a BaseEntity of that call's payload type. A
 * success code hands the payload to one method of the MasterCallback passed in; any other outcome
 * shows the server's msg as a toast and leaves the listener uncalled. Callers reach the class
 * through the lazily created companion instance.
 */
package app.apprentice

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.mine.entity.MasterAwardEntity
import com.melnovel.mine.entity.MasterEntity
import com.melnovel.mine.entity.StudentDetailEntity
import com.melnovel.mine.entity.StudentEntity
import com.melnovel.mine.entity.TaskAwardEntity
import com.google.gson.reflect.TypeToken

/**
 * Keeps no fields; results travel back only through the MasterCallback given to each call.
 */
class ApprenticeApi {
    /**
     * 取消师徒关系
     */
    fun cancelRelation(
        remoteId: Int,
        listener: MasterCallback,
    ) {
        // Sends remoteId as the only parameter; the reply is read just for its code, so its data
        // is never used.
        var params = RequestParams2("user/user/userRelation/cancleRelation", false)
        params.addParam("remoteId", remoteId)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            object : RequestCallback2 {
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    // An anonymous TypeToken subclass keeps the generic argument at run time, so
                    // Gson can build BaseEntity<Any>; a plain class literal would lose T to
                    // erasure.
                    val type =
                        object : TypeToken<BaseEntity<Any>>() {}.type
                    val entity =
                        GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, type)
                    // Only the code is compared here, so a success reply with or without data
                    // still calls onCleared.
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        listener.onCleared()
                    } else {
                        ToastUtils.show(entity.msg)
                    }
                }
            },
        )
    }

    /**
     * 查询师傅的提奖金
     */
    fun loadMasterAward(listener: MasterCallback) {
        var params = RequestParams2("wallet/master/award/income", false)
        RequestClient.getInstance().request(
            true,
            true,
            params,
            object : RequestCallback2 {
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type =
                        object : TypeToken<BaseEntity<MasterAwardEntity>>() {}.type
                    val entity =
                        GsonProvider.getGson().fromJson<BaseEntity<MasterAwardEntity>>(
                            result,
                            type,
                        )
                    val data = entity.data
                    // Unlike cancelRelation, a success code with null data falls to the else
                    // branch and shows entity.msg; copying data into a local val lets the smart
                    // cast treat it as non-null.
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && data != null) {
                        listener.onMasterAward(data)
                    } else {
                        ToastUtils.show(entity.msg)
                    }
                }
            },
        )
    }

    /**
     * 徒弟列表
     */
    fun pageStudents(
        pageNum: Int,
        pageSize: Int,
        listener: MasterCallback,
    ) {
        // pageNum and pageSize are forwarded unchanged, with no range check on this side.
        var params = RequestParams2("user/user/userRelation/pageStudent", false)
        params.addParam("pageNum", pageNum)
        params.addParam("pageSize", pageSize)

        RequestClient.getInstance().request(
            true,
            true,
            params,
            object : RequestCallback2 {
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type =
                        object : TypeToken<BaseEntity<List<StudentEntity>>>() {}.type
                    val entity =
                        GsonProvider.getGson()
                            .fromJson<BaseEntity<List<StudentEntity>>>(result, type)
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        // A success reply with null data becomes an empty list, so an empty page
                        // reaches onStudentList instead of producing a toast.
                        listener.onStudentList(entity.data ?: emptyList())
                    } else {
                        ToastUtils.show(entity.msg)
                    }
                }
            },
        )
    }

    /**
     * 查询师傅
     */
    fun queryTeacher(listener: MasterCallback) {
        // No parameters are added; the request is defined by its path alone.
        var params = RequestParams2("user/user/userRelation/queryTeacher", false)

        RequestClient.getInstance().request(
            true,
            true,
            params,
            object : RequestCallback2 {
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<MasterEntity>>() {}.type
                    val entity =
                        GsonProvider.getGson()
                            .fromJson<BaseEntity<MasterEntity>>(result, type)
                    val data = entity.data
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && data != null) {
                        listener.onMaster(data)
                    } else {
                        ToastUtils.show(entity.msg)
                    }
                }
            },
        )
    }

    /**
     * 领取徒弟完成的任务薪资。
     */
    fun receiveApprenticeTaskAward(
        remoteId: Int,
        day: Int,
        listener: MasterCallback,
    ) {
        var params =
            RequestParams2("wallet/user/account/receiveApprenticeTaskAward", false)
        params.addParam("remoteId", remoteId)
        params.addParam("day", day)
        // This call and loadTaskDetail pass false as the second flag to request, where the four
        // calls above pass true.
        RequestClient.getInstance().request(
            true,
            false,
            params,
            object : RequestCallback2 {
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type =
                        object : TypeToken<BaseEntity<TaskAwardEntity>>() {}.type
                    val entity =
                        GsonProvider.getGson()
                            .fromJson<BaseEntity<TaskAwardEntity>>(result, type)
                    val data = entity.data
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && data != null) {
                        // Only the amount field of TaskAwardEntity reaches the listener; the rest
                        // of the payload is dropped.
                        listener.onAmount(data.amount)
                    } else {
                        ToastUtils.show(entity.msg)
                    }
                }
            },
        )
    }

    /**
     * 查询徒弟的任务概况
     */
    fun loadTaskDetail(
        remoteId: Long,
        listener: MasterCallback,
    ) {
        var params = RequestParams2("user/task/selectMasterTaskDetail", false)
        // remoteId is a Long here, while cancelRelation and receiveApprenticeTaskAward take an Int
        // under the same parameter name.
        params.addParam("remoteId", remoteId)
        RequestClient.getInstance().request(
            true,
            false,
            params,
            object : RequestCallback2 {
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type =
                        object : TypeToken<BaseEntity<StudentDetailEntity>>() {}.type
                    val entity =
                        GsonProvider.getGson()
                            .fromJson<BaseEntity<StudentDetailEntity>>(result, type)
                    val data = entity.data
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && data != null) {
                        listener.onStudentDetail(data)
                    } else {
                        ToastUtils.show(entity.msg)
                    }
                }
            },
        )
    }

    companion object {
        private var instance: ApprenticeApi? = null

        /**
         * Creates an ApprenticeApi on the first call and returns that same object on every later
         * call.
         */
        fun getInstance(): ApprenticeApi? {
            if (instance == null) {
                instance = ApprenticeApi()
            }
            return instance
        }
    }
}
