/*
 * Gathers the app's screen route paths, each "/app/" followed by a screen name, as compile-time
 * constants in a companion object, so callers share one spelling instead of repeating literals.
 */
package com.melnovel.beans

class ArouterPath {
    companion object {

        const val APP_MAINTABACTIVITY = "/app/MainTabActivity"
        const val APP_BANDMOBILEACTIVITY = "/app/BandMobileActivity"
        const val APP_SMSCODEACTIVITY = "/app/SmsCodeActivity"
        const val APP_CONFIRMINFOACTIVITY = "/app/ConfirmInfoActivity"
        const val APP_WXPAYENTRYACTIVITY = "/app/WXPayEntryActivity"
        const val APP_LOGINACTIVITY = "/app/LoginActivity"
        const val APP_TASKACTIVITY = "/app/TaskActivity"
        const val APP_WXENTRYACTIVITY = "/app/WXEntryActivity"

    }
}
