package com.ixsafen.directloaderdomain.util

/**
 * Groups string constants shared across the domain layer so that they are not repeated as
 * literals.
 */
object Constants {
    /**
     * This Object holds a list of Strings with names that will be used in the injection of some dependencies.
     */
    data object DI {
        /**
         * The value equals the constant's own name, so it can be used directly as a qualifier key
         * for dependency injection.
         */
        const val DIRECTECHS_MOBILE_WEBVIEW_URL = "DIRECTECHS_MOBILE_WEBVIEW_URL"
    }
}
