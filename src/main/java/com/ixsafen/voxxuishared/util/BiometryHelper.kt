package com.ixsafen.voxxuishared.util

import android.content.Context

import androidx.biometric.BiometricManager

/**
 * Object containing helper methods for any type of biometrics
 */
object BiometryHelper {

    /**
     * Allows strong biometrics or the device PIN, pattern or password, so a device without
     * biometric hardware can still pass.
     */
    const val DEFAULT_AUTHENTICATORS =
        BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL

    /**
     * Check if user is able to login with biometric credentials or simply with password
     * Returns false when requested biometric authentication is not possible (for example because it is not enabled or at least one finger is not registered or no biometric hardware present)
     *
     * @param [context] used for getting the [BiometricManager]/[Context]
     * @param [authenticators] to query for
     */
    fun canAuthenticate(context: Context, authenticators: Int = DEFAULT_AUTHENTICATORS): Boolean =
        BiometricManager.from(context).canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS
}
