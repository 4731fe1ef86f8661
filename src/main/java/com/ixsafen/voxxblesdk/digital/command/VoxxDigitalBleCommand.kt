/*
 * Default timeouts in seconds; only the short and very short values are visible outside this file.
 */
package com.ixsafen.voxxblesdk.digital.command

private const val DEFAULT_WRITE_TIMEOUT_S = 5L
private const val DEFAULT_COMMAND_TIMEOUT_S = 10L
const val DEFAULT_COMMAND_TIMEOUT_SHORT_S = 3L
const val DEFAULT_COMMAND_TIMEOUT_VERY_SHORT_S = 2L
