package com.ixsafen.directloaderpersistence.sharedpreferences

/**
 * Responsible for holding application shared preferences data
 */
interface AppSharedPreferences {

    /**
     * @return the url to Voxx's Soap api saved with [putSoapApiUrl], or null
     */
    fun getSoapApiUrl(): String?

    /**
     * @return the url to Voxx's Json api saved with [putJsonApiUrl], or null
     */
    fun getJsonApiUrl(): String?

    /**
     * Saves a string that represents the url to Voxx soap api; null removes it
     */
    fun putSoapApiUrl(url: String?)

    /**
     * Saves a string that represents the url to Voxx json api; null removes it
     */
    fun putJsonApiUrl(url: String?)
}
