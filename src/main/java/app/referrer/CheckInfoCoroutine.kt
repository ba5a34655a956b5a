/*
 * Looks up IP information through safeApiCall and, when the lookup succeeds, stores the returned
 * country code in the "snap_edit" preferences. It then connects the install referrer client. The
 * listener either saves the referrer string or calls the no-argument saveReferrer, and it ends the
 * connection in both of its callbacks. The referrer connection starts only after the IP lookup has
 * finished, whether that lookup succeeded or not.
 */
package app.referrer

import android.content.Context
import app.network.safeApiCall
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.IpInfoModel

class CheckInfoCoroutine(private val application: IxveLioApplication) {
    suspend fun invokeSuspend() {

        // Any result other than Success is ignored, and any COUNTRY_CODE stored earlier is left
        // unchanged.
        val result = safeApiCall {
            IpInfoFetchCoroutine(application).invoke()
        }
        if (result is CustomResult.Success) {
            result.data.country.also {
                // apply() writes the preference in the background and does not report write
                // failures.
                IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .edit()
                    .putString("COUNTRY_CODE", it).apply()
            }
        }
        // The connection result is delivered to the listener asynchronously, not to this method.
        application.installReferrerClient.startConnection(InstallReferrerListener(application))
    }

    class IpInfoFetchCoroutine(private val application: IxveLioApplication) {
        suspend operator fun invoke(): IpInfoModel {
            return application.registrationApi.getIpInfo()
        }
    }

    class InstallReferrerListener(private val application: IxveLioApplication) :
        InstallReferrerStateListener {


        /**
         * A response code other than the three listed records nothing but still ends the
         * connection.
         */
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> try {
                    val referrerResponse2 = application.installReferrerClient.installReferrer
                    val referrerResponse: String = referrerResponse2.installReferrer
                    application.saveReferrer(referrerResponse)
                }
                catch (e: Exception) {
                    application.saveReferrer()
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                    application.saveReferrer()
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                    application.saveReferrer()
            }

            // Disconnect now that the referrer client is no longer needed.
            application.installReferrerClient.endConnection()
        }

        /**
         * A dropped service connection is handled like a failed setup.
         */
        override fun onInstallReferrerServiceDisconnected() {
            application.saveReferrer()

            // Disconnect the referrer client.
            application.installReferrerClient.endConnection()
        }
    }
}
