package brasavel.mimo.activity

import sun.brasavel.base.util.LoginUtils

/**
 * Cloud session of the logged-in account. Signing in hands back the session token of the account
 * that just logged in (the access token the log-in stored); the client id names the app's client.
 */
object FirestoreManager {
    var clientId: String? = null
        private set

    fun singIn(clientId: String): String {
        this.clientId = clientId
        return LoginUtils.instance.getAccessToken() ?: ""
    }
}
