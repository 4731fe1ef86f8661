package com.ixsafen.voxxcore.util

/**
 * MIME types the app hands to pickers and web views; [value] is the type string.
 */
enum class MimeType(val value: String) {
    /**
     * Each value is the exact type string that pickers and web views receive.
     */
    APPLICATION_ZIP("application/zip"),
    TEXT_HTML("text/html"),
}
