/*
 * Each call builds a new formatter. The first uses a fixed pattern with the default locale read at
 * call time. The second uses a localized style with a medium date and a short time.
 */
package com.ixsafen.directloader.util

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

object DateTimeFormatUtils {
    private const val DEFAULT_FORMAT = "yyyy-MM-dd HH:mm a"

    fun getFullDateTimeFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(DEFAULT_FORMAT, Locale.getDefault())
    }

    fun getDefaultMediumShortDateTimeFormatter(): DateTimeFormatter {
        return DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
    }
}
