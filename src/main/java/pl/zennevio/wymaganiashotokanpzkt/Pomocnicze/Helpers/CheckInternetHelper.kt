/*
 * Answers whether the device has an active network that declares internet capability, using
 * ConnectivityManager.
 */
package pl.zennevio.wymaganiashotokanpzkt.Pomocnicze.Helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object CheckInternetHelper {

    /**
     * True when the active network can reach the internet.
     */
    fun checkForInternet(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // The capability is what the network declares, not proof that a request will get through.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
