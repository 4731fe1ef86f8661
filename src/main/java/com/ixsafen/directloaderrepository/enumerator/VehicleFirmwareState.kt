/*
 * Pairs firmware states with integer codes and turns codes back into entries.
 */
package com.ixsafen.directloaderrepository.enumerator

enum class VehicleFirmwareState(
    val code: Int,
) {
    PUBLISHED(1),
    INTERNAL(2),
    BETA(3),
    ALPHA(4),
    ENGINEERING(7),
    UNKNOWN(0);

    companion object {
        /**
         * Returns null for a code with no entry, such as 5, while code 0 gives UNKNOWN rather than
         * null.
         */
        fun from(code: Int): VehicleFirmwareState? {
            return entries.firstOrNull {
                it.code == code
            }
        }
    }
}
