package deviceid

/**
 * The answer of an asynchronous device id lookup (DeviceIdProvider.getOaid).
 */
interface AIPartnerListener {
    fun onSuccess(result: String)

    fun onError(error: Exception)
}
