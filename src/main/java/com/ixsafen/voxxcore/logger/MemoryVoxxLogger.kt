/*
 * Collects log lines in an in-memory StringBuilder and mirrors each leveled entry to Timber.
 * logMessage builds the same line shape as the file logger, sends it to the Timber method of the
 * matching level with the throwable attached, then appends it to the buffer; region banners go
 * only to the buffer. The companion's shared instance is one process-wide logger, though the
 * public constructor also allows separate instances. Readers take text from log and empty it with
 * clearLog.
 */
package com.ixsafen.voxxcore.logger

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.truncate
import timber.log.Timber

class MemoryVoxxLogger : IVoxxLogger {
    companion object {
        private const val REGION_SIZE = 100

        /**
         * Created once, together with the companion object.
         */
        val shared = MemoryVoxxLogger()
    }

    private val dateFormatter =
        DateTimeFormatter
            .ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
            .withZone(ZoneId.systemDefault())

    /**
     * Public and unbounded: it grows until clearLog is called; entry appends synchronize on it.
     */
    val log = StringBuilder()

    private val endRegionStr = "-".repeat(REGION_SIZE)

    private enum class LogType(
        val prefix: String,
    ) {
        WARNING("W"),
        DEBUG("D"),
        INFO("I"),
        ERROR("E"),
    }

    /**
     * Drops all buffered text; logging continues into the same builder afterwards.
     */
    fun clearLog() {
        log.clear()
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
        // Same centring as the file logger: a 4-character name gives 47 dashes left and 51 right,
        // and 100 or more characters make repeat throw.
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
        // This local String shadows the log property, so inside logMessage log is the line being
        // built and only writeLog touches the buffer.
        var log = "[${logType.prefix}] [${dateFormatter.format(Instant.now())}]"
        t?.let { log += " - [${it::class.java.simpleName}] - ${it.message}" }
        message?.let { if (it.isNotBlank()) log += " - ${formatMessage(it, *args)}" }

        // Timber receives the throwable itself and a line prefixed with XPTO, while the buffer
        // keeps only the class name and message and no prefix.
        when (logType) {
            LogType.WARNING -> Timber.w(t, "XPTO - $log")
            LogType.DEBUG -> Timber.d(t, "XPTO - $log")
            LogType.INFO -> Timber.i(t, "XPTO - $log")
            LogType.ERROR -> Timber.e(t, "XPTO - $log")
        }

        writeLog(log)
    }

    private fun formatMessage(
        message: String,
        vararg args: Any?,
    ): String = if (args.isEmpty()) message else String.format(message, *args)

    private fun writeLog(text: String) {
        // Locking on the builder keeps lines from concurrent callers whole; appendLine adds the
        // line break.
        synchronized(log) { log.appendLine(text) }
    }
}
