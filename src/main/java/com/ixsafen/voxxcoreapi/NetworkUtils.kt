/*
 * Looks up the device's IPv4 address as an RxJava Maybe, using a context that is held only weakly.
 * Call setup first; otherwise the Maybe fails with ContextDisposed. getConnectivityManager either
 * returns a manager or reports the reason on the emitter and returns null, and getNetworkIpAddress
 * then stops without emitting anything more.
 */
package com.ixsafen.voxxcoreapi

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter

import java.lang.ref.WeakReference

object NetworkUtils {

    /**
     * Because the reference is weak, the stored context can still be collected, and later lookups
     * then fail with ContextDisposed.
     */
    var context:  WeakReference<Context?> = WeakReference(null)

    private fun getConnectivityManager(emitter: MaybeEmitter<String>): ConnectivityManager? {
        return context.get()?.let { context ->

            // find out if we have permission
            if(context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED) {
                emitter.onError(NetworkException.NotEnoughPermissions())
                // This returns from getConnectivityManager itself, so the ContextDisposed fallback
                // below is skipped and only one error is emitted.
                return null
            }

            // get the connectivity manager
            return@let (
                context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as? ConnectivityManager)
                ?: run {
                emitter.onError(NetworkException.UnableToRetrieveConnectivityManager())
                return null
            }
        } ?: run {
            emitter.onError(NetworkException.ContextDisposed())
            null
        }
    }

    /**
     * Emits the current device network IPv4 address
     * using this will require the following permissions:
     * Manifest.permission.ACCESS_NETWORK_STATE
     * */
    fun getNetworkIpAddress(): Maybe<String> {
        return Maybe.create { emitter ->
            val connectivityManager = getConnectivityManager(emitter) ?: return@create

            val linkProperties = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
            val ipv4Address = linkProperties?.linkAddresses?.firstOrNull {
                it.address.hostAddress?.contains(".") == true
            }

            // If there is no active network or no IPv4 address, the Maybe completes empty instead
            // of failing.
            ipv4Address?.let { it ->
                emitter.onSuccess(it.address.hostAddress ?: "")
            } ?: run {
                // complete without a value
                emitter.onComplete()
            }
        }
    }

    /**
     * Init the network utils with a context
     * */
    fun setup(context: Context) {
        this.context = WeakReference(context)
    }
}
