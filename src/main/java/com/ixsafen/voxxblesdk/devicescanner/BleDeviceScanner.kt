package com.ixsafen.voxxblesdk.devicescanner

import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.scan.ScanResult
import com.polidea.rxandroidble3.scan.ScanSettings

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

/**
 * Scans with the client and keeps the results that pass [deviceFilterFactory].
 *
 * Android stops reporting results to an app that starts more than five scans within 30 seconds,
 * so each scan start is counted: a start that would be the sixth in that window waits until the
 * oldest counted start is 30 seconds old.
 *
 * @param rxBleClient Client that runs the scan
 * @param deviceFilterFactory Decides which results pass a filter
 */
class BleDeviceScanner(
    private val rxBleClient: RxBleClient,
    private val deviceFilterFactory: IBleDeviceScannerFilterFactory
) : IBleDeviceScanner {

    private var scanMode: Int = ScanSettings.SCAN_MODE_BALANCED

    /**
     * Sets the scan mode of the next scans, one of the ScanSettings.SCAN_MODE_ values.
     */
    fun setScanMode(scanMode: Int) {
        // Read when a scan is subscribed, so scans already running keep their mode.
        this.scanMode = scanMode
    }

    /**
     * Scans until disposed; the scan starts on subscription, once a start is free.
     */
    override fun scan(filter: BleDeviceScannerFilter): Observable<ScanResult> {
        // defer makes each subscription read scanMode and reserve its start when subscribed, not
        // when scan() is called, so an unsubscribed Observable takes no slot.
        return Observable.defer {
            rxBleClient.scanBleDevices(ScanSettings.Builder().setScanMode(scanMode).build())
                .filter { deviceFilterFactory.applyFilter(it, filter) }
                .delaySubscription(reserveScanStart(), TimeUnit.NANOSECONDS)
        }
    }

    /**
     * Kept in the companion so every scanner instance shares one count, as the limit applies to
     * the whole app.
     */
    companion object {
        private const val MAX_SCANS_PER_WINDOW = 5
        private val SCAN_WINDOW_NS = TimeUnit.SECONDS.toNanos(30)

        /**
         * Start times (System.nanoTime) of the scans counted in the current window, oldest first;
         * a reserved start may lie in the future.
         */
        private val scanStartTimes = ArrayDeque<Long>()

        /**
         * Every second drops the counted starts older than the window and emits how many are left.
         */
        val autoReleaseScanCounterObservable: Observable<Int> = Observable
            .interval(1, TimeUnit.SECONDS)
            .map {
                // The deque is shared with reserveScanStart, so every access holds its lock.
                synchronized(scanStartTimes) {
                    releaseExpired(System.nanoTime())
                    // Includes reserved starts that still lie in the future.
                    scanStartTimes.size
                }
            }

        private fun releaseExpired(now: Long) {
            // Entries stay in ascending order, so it is enough to stop at the first young one. A
            // start exactly 30 s old is released, and future starts give a negative age and stay.
            while (scanStartTimes.isNotEmpty() && now - scanStartTimes.first() >= SCAN_WINDOW_NS) {
                scanStartTimes.removeFirst()
            }
        }

        /**
         * Counts one more start and returns how long (ns) it must wait.
         */
        private fun reserveScanStart(): Long = synchronized(scanStartTimes) {
            val now = System.nanoTime()
            releaseExpired(now)
            val startAt = if (scanStartTimes.size < MAX_SCANS_PER_WINDOW) {
                now
            } else {
                // The start five places back is the one whose expiry frees a slot. Example: starts
                // at 0, 2, 4, 6 and 8 s mean a request at 10 s starts at 30 s, and a request at 11
                // s starts at 32 s.
                maxOf(now, scanStartTimes[scanStartTimes.size - MAX_SCANS_PER_WINDOW] + SCAN_WINDOW_NS)
            }
            scanStartTimes.addLast(startAt)
            // 0 when a slot is free now.
            startAt - now
        }
    }
}
