/*
 * Maps an API status code to SUCCESS or FAILED, ignoring case, so "Success" gives SUCCESS and any
 * other code gives FAILED.
 */
package com.ixsafen.directloaderapi.enum_

enum class Key2GoAllowProceedStatus(val apiCode: String) {
    SUCCESS("success"),
    FAILED("fail");

    companion object {
        fun from(code: String): Key2GoAllowProceedStatus {
            return entries.firstOrNull { it.apiCode.equals(code, ignoreCase = true) } ?: FAILED
        }
    }
}
