/*
 * Declares callbacks a JS bridge can call on its host. Every member has a default, so implementers
 * override only what they need.
 */
package web.bridge

interface JsBridgeListener {
    fun getToken(): String = ""
    fun dismissLoading() {}
    fun onProgress(progress : Int) {}
    fun showConfirmDialog(title: String, content: String, btnText: String) {}
    fun enterRoom(roomId: String) {}
    fun onBackPressed2() {}
    fun getRoomId(): String = ""
    fun onClose() {}
    fun showMessage(message: String) {}
    fun showAlert(content : String){

    }
}
