/*
 * Implements IVoxxLogger by turning each warning, info, debug or error call into one line. That
 * line goes to Timber at the matching level and also to the callback given in the constructor. All
 * twelve level overloads funnel into logMessage, which joins the non-blank context parts and the
 * message with " - ". Region begin and end write dashed separator lines to the callback only,
 * never to Timber.
 */
package com.ixsafen.directloader.ui.tools.commandtester

import com.ixsafen.directloader.DirectLoaderApplication
import com.ixsafen.voxxcore.logger.IVoxxLogger
import com.ixsafen.voxxcore.util.AppUtils
import timber.log.Timber

/**
 * The callback is invoked synchronously on whatever thread called the logger.
 */
class CommandTestLogger(private val log: (String) -> Unit) : IVoxxLogger {

  override fun beginRegion(name: String) {
    log("-------------$name---------------")
  }

  override fun endRegion() {
    log("--------------")
  }

  override fun w(tag: String?, category: String?, t: Throwable) = logMessage(tag, category, LogType.WARNING, t, null)

  override fun w(tag: String?, category: String?, message: String, vararg args: Any?) = logMessage(tag, category, LogType.WARNING, null, message, *args)

  override fun w(tag: String?, category: String?, t: Throwable, message: String, vararg args: Any?) = logMessage(tag, category, LogType.WARNING, t, message, *args)

  override fun i(tag: String?, category: String?, t: Throwable) = logMessage(tag, category, LogType.INFO, t, null)

  override fun i(tag: String?, category: String?, message: String, vararg args: Any?) = logMessage(tag, category, LogType.INFO, null, message, *args)

  override fun i(tag: String?, category: String?, t: Throwable, message: String, vararg args: Any?) = logMessage(tag, category, LogType.INFO, t, message, *args)

  override fun d(tag: String?, category: String?, t: Throwable) = logMessage(tag, category, LogType.DEBUG, t, null)

  override fun d(tag: String?, category: String?, message: String, vararg args: Any?) = logMessage(tag, category, LogType.DEBUG, null, message, *args)

  override fun d(tag: String?, category: String?, t: Throwable, message: String, vararg args: Any?) = logMessage(tag, category, LogType.DEBUG, t, message, *args)

  override fun e(tag: String?, category: String?, t: Throwable) = logMessage(tag, category, LogType.ERROR, t, null)

  override fun e(tag: String?, category: String?, message: String, vararg args: Any?) = logMessage(tag, category, LogType.ERROR, null, message, *args)

  override fun e(tag: String?, category: String?, t: Throwable, message: String, vararg args: Any?) = logMessage(tag, category, LogType.ERROR, t, message, *args)

  /**
   * Uses printf-style formatting when arguments are given; a message whose placeholders do not
   * match them throws here. Without arguments the message is used as is.
   */
  private fun formatMessage(message: String, args: Array<out Any?>): String = if (args.isEmpty()) message else String.format(message, *args)

  /**
   * With no current activity, tag "BLE", a blank category, message "sent %d" and argument 3 give
   * "Tag: [BLE] - Message: sent 3". Throwable-only overloads pass a null message. The throwable
   * reaches Timber but is never included in the text sent to the callback.
   */
  private fun logMessage(tag: String?, category: String?, logType: LogType, t: Throwable?, message: String?, vararg args: Any?) {
    // The activity is looked up afresh on every call. When none is found, both the activity and
    // fragment parts are omitted.
    val activity = AppUtils.getActivity(DirectLoaderApplication.applicationContext.get())
    val activityName = activity?.javaClass?.simpleName
    val fragmentName = activity?.let { AppUtils.getActiveFragment(it)?.javaClass?.simpleName }
    val logParams = mutableListOf<String>().apply {
      if (!tag.isNullOrBlank()) add("Tag: [$tag]")
      if (!category.isNullOrBlank()) add("Category: [$category]")
      if (!activityName.isNullOrBlank()) add("Activity: [$activity]")
      if (!fragmentName.isNullOrBlank()) add("Fragment: [$fragmentName]")
      if (!message.isNullOrBlank()) add("Message: ${formatMessage(message, args)}")
    }

    when (logType) {
      LogType.DEBUG -> Timber.d(t, logParams.joinToString(" - "))
      LogType.ERROR -> Timber.e(t, logParams.joinToString(" - "))
      LogType.WARNING -> Timber.w(t, logParams.joinToString(" - "))
      LogType.INFO -> Timber.i(t, logParams.joinToString(" - "))
    }
    // The callback receives the same joined text as Timber. When every part is blank, that text is
    // an empty string, and it is still delivered.
    log(logParams.joinToString(" - "))
  }
}
