package dorvovia.app1111.auth

import com.android1111.api.data.JobData.ExtensionData

/**
 * What the token renewal reports when it cannot renew.
 */
interface ReLoginCallback {
    /** The server refused the account; extensionData holds its title and message. */
    fun onAccountSuspended(extensionData: ExtensionData)

    /** The renewal failed for another reason; message is the server's. */
    fun onLoginFailed(message: String)
}
