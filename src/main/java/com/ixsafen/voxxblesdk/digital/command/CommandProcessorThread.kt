package com.ixsafen.voxxblesdk.digital.command

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** Class stores the threads used for the operations relevant to commands
 */
object CommandProcessorThread {
    /**
     * Writes and reads each run on their own single new thread, so writes are serialised apart
     * from reads; command work shares the computation pool.
     */
    val writeScheduler: Scheduler = Schedulers.newThread()
    val readScheduler: Scheduler = Schedulers.newThread()
    val commandScheduler: Scheduler = Schedulers.computation()
}
