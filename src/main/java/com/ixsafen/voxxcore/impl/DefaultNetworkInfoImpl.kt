/*
 * Reports whether the device has a usable network as an RxJava Single, combining the active
 * network's transport capabilities with an optional reachability probe. The Context is read from a
 * weak reference when isNetworkAvailable is called, but the checks run only when the Single is
 * subscribed. Probe results are shared across calls through a one-permit semaphore and two
 * volatile fields, so only one probe runs at a time and each result is reused for
 * DEFAULT_MAX_PING_AGE_S seconds.
 */
package com.ixsafen.voxxcore.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.ixsafen.voxxcore.provider.INetworkInfo
import io.reactivex.rxjava3.core.Single
import java.lang.ref.WeakReference
import java.net.Inet4Address
import java.time.Instant
import java.util.concurrent.Semaphore
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DefaultNetworkInfoImpl(context: Context) : INetworkInfo {
    /**
     * Held weakly so this instance does not keep the Context alive; once it is cleared,
     * isNetworkAvailable returns Single.just(false) without any checks.
     */
    private val context: WeakReference<Context?> = WeakReference(context)

    /**
     * One permit serialises the check-and-refresh of pingExpiration and pingCachedValue, so
     * concurrent subscribers never probe at the same time.
     */
    private val semaphore = Semaphore(1)
    private val maxPingAge = DEFAULT_MAX_PING_AGE_S.toDuration(DurationUnit.SECONDS)

    /**
     * Epoch milliseconds after which the cached probe result is stale; starting at 0 forces a
     * probe on the first call that asks for one.
     */
    @Volatile private var pingExpiration = 0L
    @Volatile private var pingCachedValue = false

    override fun isNetworkAvailable(shouldExecutePing: Boolean): Single<Boolean> =
        context.get()?.let { context ->
            Single.create { emitter ->
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // With no active network the Single emits false at once, skipping the capability
                // check and the probe.
                val activeNetwork: Network? = connectivityManager.activeNetwork
                if (activeNetwork == null) {
                    emitter.onSuccess(false)
                    return@create
                }

                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // Null capabilities give false through the == true comparison; only cellular,
                // ethernet or Wi-Fi transports count.
                val hasNetworkConnection = capabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                } == true

                // The ping result is cached until pingExpiration to avoid pinging on every call
                val hasInternetConnection = if (shouldExecutePing) {
                    // A second caller blocks here while a probe runs, then finds the expiration
                    // already renewed and reads the fresh cached value.
                    semaphore.acquire()
                    try {
                        if (pingExpiration < Instant.now().toEpochMilli()) {
                            // isReachable blocks the subscribing thread for up to PING_TIMEOUT ms;
                            // the expiry is taken after it returns, so a probe ending at time t is
                            // reused until t + 5000 ms.
                            pingCachedValue = Inet4Address.getByName(GOOGLE_DNS_IP).isReachable(PING_TIMEOUT)
                            pingExpiration = Instant.now().plusMillis(maxPingAge.inWholeMilliseconds).toEpochMilli()
                        }
                        pingCachedValue
                    } finally {
                        semaphore.release()
                    }
                } else {
                    // Without a probe, the transport check alone decides the result.
                    true
                }
                // The probe runs even when no transport matched, but the result is then false
                // anyway; Wi-Fi present with a failed probe also gives false.
                emitter.onSuccess(hasNetworkConnection && hasInternetConnection)
            }
        } ?: Single.just(false)

    companion object {
        const val GOOGLE_DNS_IP = "8.8.8.8"
        // Milliseconds, passed straight to isReachable.
        const val PING_TIMEOUT = 500
        const val DEFAULT_MAX_PING_AGE_S = 5L
    }
}
