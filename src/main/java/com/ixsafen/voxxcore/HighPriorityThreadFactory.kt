package com.ixsafen.voxxcore

import java.util.UUID
import java.util.concurrent.ThreadFactory

/**
 * A custom thread factory to create threads with maximum priority.
 */
class HighPriorityThreadFactory : ThreadFactory {
    companion object {
        const val HIGH_PRIORITY_THREAD_NAME_PREFIX = "HighPriority-"
    }

    override fun newThread(runnable: Runnable): Thread {
        // A random UUID suffix keeps each thread name unique for this factory.
        val thread = Thread(runnable, "$HIGH_PRIORITY_THREAD_NAME_PREFIX${UUID.randomUUID()}")
        thread.priority = Thread.MAX_PRIORITY
        return thread
    }
}
