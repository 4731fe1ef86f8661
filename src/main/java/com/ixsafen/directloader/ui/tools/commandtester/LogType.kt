/*
 * Log levels with one-letter prefixes; fromPrefix throws NoSuchElementException for unmatched
 * prefixes.
 */
package com.ixsafen.directloader.ui.tools.commandtester

enum class LogType(val prefix: String) {
  WARNING("W"),
  DEBUG("D"),
  INFO("I"),
  ERROR("E");

  companion object {
    fun fromPrefix(prefix: String): LogType = entries.first { it.prefix == prefix }
  }
}
