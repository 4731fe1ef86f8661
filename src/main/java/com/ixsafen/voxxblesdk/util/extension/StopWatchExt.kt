package com.ixsafen.voxxblesdk.util.extension

import com.ixsafen.voxxcore.StopWatch

import kotlin.time.Duration

/**
 * The time the stop watch has measured so far, as [StopWatch.elapsed].
 */
fun StopWatch.getElapsed(): Duration = elapsed
