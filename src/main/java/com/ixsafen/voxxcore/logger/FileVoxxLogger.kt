/*
 * Appends log lines to a UTF-8 text file at rootDirectory/directory/filename. Every level method
 * funnels into logMessage, which builds one line from a level prefix, a local timestamp, the
 * throwable's class and message, and the formatted text; writeLog then opens the file in append
 * mode, writes that line and closes it, so no stream stays open between calls. The tag and
 * category arguments are accepted but never written. Region methods write dash banners that frame
 * groups of lines, and write failures go to Timber instead of being thrown.
 */
package com.ixsafen.voxxcore.logger

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.truncate
import timber.log.Timber

class FileVoxxLogger(
    private val rootDirectory: String,
    private val directory: String,
    private val filename: String = "app-log.txt",
) : IVoxxLogger {
    private val dateFormatter =
        DateTimeFormatter
            .ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
            .withZone(ZoneId.systemDefault())

    private val dir = File(rootDirectory, directory)
    private val endRegionStr = "-".repeat(REGION_SIZE)

    /**
     * mkdir creates only the last level, so rootDirectory must already exist; its result is not
     * checked, and a missing directory surfaces later as an exception caught in writeLog.
     */
    init {
        if (!dir.exists()) {
            dir.mkdir()
        }
    }

    private enum class LogType(
        val prefix: String,
    ) {
        WARNING("W"),
        DEBUG("D"),
        INFO("I"),
        ERROR("E"),
    }

    override fun w(
        tag: String?,
        category: String?,
        t: Throwable,
    ) = logMessage(LogType.WARNING, t)

    override fun w(
        tag: String?,
        category: String?,
        message: String,
        vararg args: Any?,
    ) = logMessage(LogType.WARNING, null, message, *args)

    override fun w(
        tag: String?,
        category: String?,
        t: Throwable,
        message: String,
        vararg args: Any?,
    ) = logMessage(LogType.WARNING, t, message, *args)

    override fun i(
        tag: String?,
        category: String?,
        t: Throwable,
    ) = logMessage(LogType.INFO, t)

    override fun i(
        tag: String?,
        category: String?,
        message: String,
        vararg args: Any?,
    ) = logMessage(LogType.INFO, null, message, *args)

    override fun i(
        tag: String?,
        category: String?,
        t: Throwable,
        message: String,
        vararg args: Any?,
    ) = logMessage(LogType.INFO, t, message, *args)

    override fun d(
        tag: String?,
        category: String?,
        t: Throwable,
    ) = logMessage(LogType.DEBUG, t)

    override fun d(
        tag: String?,
        category: String?,
        message: String,
        vararg args: Any?,
    ) = logMessage(LogType.DEBUG, null, message, *args)

    override fun d(
        tag: String?,
        category: String?,
        t: Throwable,
        message: String,
        vararg args: Any?,
    ) = logMessage(LogType.DEBUG, t, message, *args)

    override fun e(
        tag: String?,
        category: String?,
        t: Throwable,
    ) = logMessage(LogType.ERROR, t)

    override fun e(
        tag: String?,
        category: String?,
        message: String,
        vararg args: Any?,
    ) = logMessage(LogType.ERROR, null, message, *args)

    override fun e(
        tag: String?,
        category: String?,
        t: Throwable,
        message: String,
        vararg args: Any?,
    ) = logMessage(LogType.ERROR, t, message, *args)

    override fun beginRegion(name: String) {
        // Example: a 4-character name gives (98 - 4) / 2 = 47 dashes on the left and 98 - 47 = 51
        // on the right. A name of 100 or more characters makes the left count negative, and repeat
        // then throws IllegalArgumentException.
        val leftDashCount = truncate(((REGION_SIZE - 2) - name.length) / 2f).toInt()
        writeLog("-".repeat(leftDashCount) + " " + name + " " + "-".repeat((REGION_SIZE - 2) - leftDashCount))
    }

    override fun endRegion() {
        writeLog(endRegionStr)
    }

    private fun logMessage(
        logType: LogType,
        t: Throwable?,
        message: String? = null,
        vararg args: Any?,
    ) {
        // The timestamp uses the system default zone with millisecond precision.
        var log = "[${logType.prefix}] [${dateFormatter.format(Instant.now())}]"
        t?.let { log += " - [${it::class.java.simpleName}] - ${it.message}" }
        // Blank messages are left out; formatting is applied only when args are given, so a
        // message containing % with no args is written unchanged.
        message?.let { if (it.isNotBlank()) log += " - ${formatMessage(it, *args)}" }
        writeLog(log)
    }

    private fun formatMessage(
        message: String,
        vararg args: Any?,
    ): String = if (args.isEmpty()) message else String.format(message, *args)

    private fun writeLog(text: String) {
        try {
            // The append flag keeps earlier lines; the file is reopened and closed for every line.
            val writer = OutputStreamWriter(FileOutputStream(File(dir, filename), true), Charsets.UTF_8)
            writer.append(text).append('\n')
            writer.flush()
            writer.close()
        } catch (e: Exception) {
            // Any exception, including a failed open, is logged and swallowed, so the caller never
            // sees a write failure.
            Timber.e(e, "Saving Log")
        }
    }

    companion object {
        private const val REGION_SIZE = 100
    }
}
