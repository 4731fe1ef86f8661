package com.ixsafen.directloader.util.extension

import com.ixsafen.directloader.util.DateTimeFormatUtils
import java.time.LocalDateTime

/**
 * Returns the datetime formatted with the default medium/short date-time formatter
 */
fun LocalDateTime.formattedAsMediumShort(): String =
    DateTimeFormatUtils.getDefaultMediumShortDateTimeFormatter().format(this)
