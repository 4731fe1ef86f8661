/*
 * Logging contract with warning, info, debug and error levels, each in three shapes: throwable
 * only, format message with args, or both. tag and category default to null so callers can skip
 * them and pass the rest by name. beginRegion and endRegion mark the start and end of a named
 * group of entries.
 */
package com.ixsafen.voxxcore.logger

interface IVoxxLogger {
    fun w(
        tag: String? = null,
        category: String? = null,
        t: Throwable,
    )

    fun w(
        tag: String? = null,
        category: String? = null,
        message: String,
        vararg args: Any?,
    )

    fun w(
        tag: String? = null,
        category: String? = null,
        t: Throwable,
        message: String,
        vararg args: Any?,
    )

    fun i(
        tag: String? = null,
        category: String? = null,
        t: Throwable,
    )

    fun i(
        tag: String? = null,
        category: String? = null,
        message: String,
        vararg args: Any?,
    )

    fun i(
        tag: String? = null,
        category: String? = null,
        t: Throwable,
        message: String,
        vararg args: Any?,
    )

    fun d(
        tag: String? = null,
        category: String? = null,
        t: Throwable,
    )

    fun d(
        tag: String? = null,
        category: String? = null,
        message: String,
        vararg args: Any?,
    )

    fun d(
        tag: String? = null,
        category: String? = null,
        t: Throwable,
        message: String,
        vararg args: Any?,
    )

    /**
     * The error overloads name the exception parameter throwable rather than t, which matters to
     * callers that pass it as a named argument.
     */
    fun e(
        tag: String? = null,
        category: String? = null,
        throwable: Throwable,
    )

    fun e(
        tag: String? = null,
        category: String? = null,
        message: String,
        vararg args: Any?,
    )

    fun e(
        tag: String? = null,
        category: String? = null,
        throwable: Throwable,
        message: String,
        vararg args: Any?,
    )

    fun beginRegion(name: String)

    fun endRegion()
}
