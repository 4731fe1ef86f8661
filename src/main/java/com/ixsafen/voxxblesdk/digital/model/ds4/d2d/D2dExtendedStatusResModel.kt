/*
 * Wraps a three-byte extended status payload and exposes each of its 24 bits as a named boolean
 * flag. The constructor checks the length and keeps its own copy of the bytes, and every flag
 * getter reads that copy on each access. The engine outcome helpers combine the running flag with
 * the engine-state-changed flag, and isPanicOn merges two panic bits. Equality and hashing follow
 * the byte content. On a wrong length the companion's from logs an error and returns null instead
 * of throwing.
 */
package com.ixsafen.voxxblesdk.digital.model.ds4.d2d

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import com.ixsafen.voxxbyteutils.ext.isBitSet
import com.ixsafen.voxxbyteutils.ext.printableString

import timber.log.Timber

open class D2dExtendedStatusResModel(
    data: ByteArray
): IVoxxDigitalBleCommandResponse {

    val data: ByteArray

    init {
        // Both alternatives test for three bytes, so any other length throws
        // IllegalArgumentException with the actual size and the printable bytes in the message.
        require((data.size == EXTENDED_STATUS_DATA_SIZE) || (data.size == 3)) {
            "ExtendedStatus Data must have a size of $EXTENDED_STATUS_DATA_SIZE. Actual: " +
                "${data.size} - ${data.printableString()}"
        }

        // Because the bytes are copied, later changes to the caller's array do not alter the flags
        // read here.
        this.data = data.copyOf()
    }

    // Bit 1 of byte 1
    val isLocked get() = data[0].isBitSet(0)

    // Bit 2 of byte 1
    val isArmed get() = data[0].isBitSet(1)

    // Bit 3 of byte 1
    val isIgnitionOn get() = data[0].isBitSet(2)

    // Bit 4 of byte 1
    val isParkingLightOn get() = data[0].isBitSet(3)

    // Bit 5 of byte 1
    val isSirenOn get() = data[0].isBitSet(4)

    // Bit 6 of byte 1
    val isValetModeActivated get() = data[0].isBitSet(5)

    // Bit 7 of byte 1
    val isRemoteStarterRunning get() = data[0].isBitSet(6)

    // Bit 8 of byte 1
    val isPagingOrCarFindOrPanicOn get() = data[0].isBitSet(7)

    // Bit 1 of byte 2
    val isDoorTriggerOpen get() = data[1].isBitSet(0)

    // Bit 2 of byte 2
    val isTrunkTriggerOpen get() = data[1].isBitSet(1)

    // Bit 3 of byte 2
    val isHoodTriggerOpen get() = data[1].isBitSet(2)

    // Bit 4 of byte 2
    val isWarnAwayTriggered get() = data[1].isBitSet(3)

    // Bit 5 of byte 2
    val isShockSensorTriggered get() = data[1].isBitSet(4)

    // Bit 6 of byte 2
    val isReadyModeOn get() = data[1].isBitSet(5)

    // Bit 7 of byte 2
    val isReservedForFuture1Set get() = data[1].isBitSet(6)

    // Bit 8 of byte 2
    val isReservedForFuture2Set get() = data[1].isBitSet(7)

    // Bit 1 of byte 3
    val isDtcCodePresent get() = data[2].isBitSet(0)

    // Bit 2 of byte 3
    val isAlertConditionPresent get() = data[2].isBitSet(1)

    // Bit 3 of byte 3
    val hasEngineStateChanged get() = data[2].isBitSet(2)

    // Bit 4 of byte 3
    val hasPanicStateChanged get() = data[2].isBitSet(3)

    // Bit 5 of byte 3
    val isRemoteStarterArmed get() = data[2].isBitSet(4)

    // Bit 6 of byte 3
    val isRemoteStarterAlarmTriggered get() = data[2].isBitSet(5)

    // Bit 7 of byte 3
    val isRemoteStarterPanicOn get() = data[2].isBitSet(6)

    // Bit 8 of byte 3
    val hasSupportStateChanged get() = data[2].isBitSet(7)

    /**
     * These four helpers read bit 7 of byte 1 (running) against bit 3 of byte 3 (changed). Running
     * 1 and changed 1 means started, 0 and 1 means stopped, 0 and 0 means start failed, and 1 and
     * 0 means stop failed, so exactly one helper is true for any payload.
     */
    fun hasEngineStarted() = isRemoteStarterRunning && hasEngineStateChanged

    fun hasEngineStartFailed() = !isRemoteStarterRunning && !hasEngineStateChanged

    fun hasEngineStopped() = !isRemoteStarterRunning && hasEngineStateChanged

    fun hasEngineStopFailed() = isRemoteStarterRunning && !hasEngineStateChanged

    /**
     * True when either the top flag of byte 1 or the remote starter panic bit in byte 3 is set.
     */
    val isPanicOn get() = this.isPagingOrCarFindOrPanicOn || this.isRemoteStarterPanicOn

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass of this open class never
        // equals a base instance, even when the bytes are identical.
        if (javaClass != other?.javaClass) return false

        other as D2dExtendedStatusResModel

        // Compares the array contents rather than the array identity, which matches the
        // content-based hashCode below.
        return data.contentEquals(other.data)
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    /**
     * Shows only six of the flags and formats them with the default locale.
     */
    override fun toString(): String =
        String.format("Armed %b, Locked %b, Running %b, Trunk Open %b, Panic On %b, Engine State Changed: %b",
            isArmed, isLocked, isRemoteStarterRunning, isTrunkTriggerOpen, isPanicOn, hasEngineStateChanged)

    @Suppress("unused")
    companion object {
        const val EXTENDED_STATUS_DATA_SIZE = 3

        fun from(data: ByteArray): D2dExtendedStatusResModel? {
            Timber.d("Process Ext Status got ${data.size}")

            // Unlike the constructor, a wrong length here is logged through Timber as an error and
            // gives null instead of an exception.
            if (data.size != EXTENDED_STATUS_DATA_SIZE) {
                Timber.e(
                    IllegalArgumentException(
                        String.format(
                            "Payload data length should equal %s, got [%s].",
                            EXTENDED_STATUS_DATA_SIZE,
                            data.size
                        )
                    )
                )
                return null
            } else {
                return D2dExtendedStatusResModel(data)
            }
        }

        fun empty() : D2dExtendedStatusResModel {
            val emptyData = ByteArray(EXTENDED_STATUS_DATA_SIZE) { 0 }
            // The array always has three bytes, so from cannot return null here. With every bit
            // clear, all flags are false and hasEngineStartFailed() returns true.
            return this.from(emptyData)!!
        }
    }

}
