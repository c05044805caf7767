/*
 * Single-method listener with no default body, so each implementer must supply onSuccess.
 */
package app.room.callback

/**
 * 成功的回调
 */
interface SuccessCallback {

    fun onSuccess()
}
