/*
 * Maps free-text failure messages to failure types by keyword.
 */
package com.ixsafen.directloaderapi.enum_

enum class Key2GoAllowProceedFailureType(val keyword: String) {
    ACCESS_DENIED("access denied"),
    KEY_TYPE_NOT_FOUND("key-type"),
    LOG_NOT_FOUND("no valid log found"),
    SERVER_ERROR("");

    companion object {
        /**
         * Keywords are tried in declaration order, ignoring case, and the first one the message
         * contains wins: "Access Denied by rule" gives ACCESS_DENIED. With no match the result is
         * SERVER_ERROR.
         */
        fun from(message: String): Key2GoAllowProceedFailureType {
            return entries.firstOrNull {
                message.contains(it.keyword, ignoreCase = true)
            } ?: SERVER_ERROR
        }
    }
}
