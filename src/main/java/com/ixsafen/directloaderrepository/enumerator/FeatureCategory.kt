/*
 * Pairs each feature category with a numeric id and turns ids back into entries.
 */
package com.ixsafen.directloaderrepository.enumerator

@Suppress("EnumEntryName")
enum class FeatureCategory(
    val id: Int
) {
    SECURITY(0),
    REMOTE_STARTER(1),
    SYSTEM(2),
    SENSE_CONFIG(4),
    SPECIAL(5),
    DATA_CONFIGURATION(7),
    RSR_OPTIONS(8),
    CONVENIENCE(9),
    ENGINE_CONTROL(10),
    ADVANCED(12),
    PROGRAMMABLE_INPUTS_OUTPUTS(14),
    PROGRAMMABLE_AUX_OPTIONS(15),
    THREE_X_LOCK_START(16);

    companion object {
        /**
         * The ids have gaps, so an id such as 3 or 6 matches nothing and first throws
         * NoSuchElementException instead of returning null.
         */
        fun from(id: Int) = entries.first { it.id == id }
    }
}
