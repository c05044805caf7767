package app.account2

/**
 * Told when AccountApi.sendSmsCode has sent the SMS code.
 */
interface SendCodeCallback {
    fun onSuccess()
}
