/*
 * Reads and writes the two API URL strings in a private SharedPreferences file, reaching it
 * through a weakly held Context on every call. Getters return null when the key is absent or the
 * context is gone. Setters store a non-null URL or remove the key when given null.
 */
package com.ixsafen.directloaderpersistence.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference

/**
 * Responsible for holding application shared preferences data
 *
 * The implementation of [AppSharedPreferences]. Shared preferences are kept unencrypted.
 *
 * @param context in which the shared preferences will be retrieved from
 */
class AppSharedPreferencesImpl(context: Context) : AppSharedPreferences {

    companion object {
        const val SHARED_PREFERENCES_NAME = ""

        const val SOAP_API_KEY = "SoapApiUrl"
        const val JSON_API_KEY = "JsonApiUrl"
    }

    /**
     * Held weakly so this object does not keep the context alive; once the context is collected,
     * every read yields null and every write is dropped.
     */
    private val contextRef = WeakReference(context)

    private fun getSharedPreferences(): SharedPreferences? {
        return contextRef.get()?.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    override fun getSoapApiUrl(): String? {
        return getSharedPreferences()?.getString(SOAP_API_KEY, null)
    }

    override fun getJsonApiUrl(): String? {
        return getSharedPreferences()?.getString(JSON_API_KEY, null)
    }

    override fun putSoapApiUrl(url: String?) {
        val sharedPreferences = getSharedPreferences() ?: return
        if (url == null) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a following get already sees the change.
            sharedPreferences.edit().remove(SOAP_API_KEY).apply()
        } else {
            sharedPreferences.edit().putString(SOAP_API_KEY, url).apply()
        }
    }

    override fun putJsonApiUrl(url: String?) {
        val sharedPreferences = getSharedPreferences() ?: return
        if (url == null) {
            sharedPreferences.edit().remove(JSON_API_KEY).apply()
        } else {
            sharedPreferences.edit().putString(JSON_API_KEY, url).apply()
        }
    }
}
