/*
 * Carries the nine arguments of the device scan screen between navigation destinations by writing
 * them to, and reading them back from, either a Bundle or a SavedStateHandle. Each field is stored
 * under a string key equal to its property name. The two writers store every field
 * unconditionally. The two companion readers check the keys in constructor order and throw
 * IllegalArgumentException at the first one that is missing. A key rename must therefore be
 * applied in all four methods at once, or a round trip through one container will fail. The three
 * titles may legally be null, while the array and the primitives may not.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because deviceNamePrefix is an Array, the generated equals and hashCode compare it by reference.
 * Two instances holding different arrays with the same prefixes are therefore unequal.
 */
data class ToolsDeviceScanFragmentArgs(
    val destinationAfterConnectedId: Int,
    val deviceNamePrefix: Array<String>,
    val shouldLoadDeviceInfo: Boolean,
    val navigationId: Int,
    val shouldDisplayPairingInstructions: Boolean,
    val shouldIdentifyModule: Boolean,
    val mainPageTitle: String?,
    val scanPageTitle: String?,
    val connectPageTitle: String?
) : NavArgs {
    /**
     * Writes all nine fields, so the result always satisfies every containsKey check in
     * fromBundle. A null title is stored as a null mapping under its key, so the key still counts
     * as present when read back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("destinationAfterConnectedId", this.destinationAfterConnectedId)
        // A null-free array is guaranteed by the non-null property type, which is what fromBundle
        // later insists on.
        result.putStringArray("deviceNamePrefix", this.deviceNamePrefix)
        result.putBoolean("shouldLoadDeviceInfo", this.shouldLoadDeviceInfo)
        result.putInt("navigationId", this.navigationId)
        result.putBoolean("shouldDisplayPairingInstructions", this.shouldDisplayPairingInstructions)
        result.putBoolean("shouldIdentifyModule", this.shouldIdentifyModule)
        result.putString("mainPageTitle", this.mainPageTitle)
        result.putString("scanPageTitle", this.scanPageTitle)
        result.putString("connectPageTitle", this.connectPageTitle)
        return result
    }

    /**
     * Mirrors toBundle key for key, using the indexing set operator. Primitives are stored boxed,
     * which is why fromSavedStateHandle reads them back as nullable types.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["destinationAfterConnectedId"] = this.destinationAfterConnectedId
        result["deviceNamePrefix"] = this.deviceNamePrefix
        result["shouldLoadDeviceInfo"] = this.shouldLoadDeviceInfo
        result["navigationId"] = this.navigationId
        result["shouldDisplayPairingInstructions"] = this.shouldDisplayPairingInstructions
        result["shouldIdentifyModule"] = this.shouldIdentifyModule
        // Assigning null still records the key, so the later contains check for a title passes and
        // the title reads back as null.
        result["mainPageTitle"] = this.mainPageTitle
        result["scanPageTitle"] = this.scanPageTitle
        result["connectPageTitle"] = this.connectPageTitle
        return result
    }

    /**
     * The readers are the only place that enforces presence, so an instance built directly through
     * the constructor skips all of these checks.
     */
    companion object {
        /**
         * JvmStatic exposes the reader as a static method, so Java callers can use it without
         * going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ToolsDeviceScanFragmentArgs {
            // The class loader is set before any value is read, so any unparcelling the Bundle
            // performs during the reads below uses this class's loader.
            bundle.setClassLoader(ToolsDeviceScanFragmentArgs::class.java.getClassLoader())
            // Checks run one key at a time in declaration order. For example, a Bundle holding
            // every key except navigationId passes the first three checks, then throws with the
            // navigationId message, even though the later keys are present.
            if (!bundle.containsKey("destinationAfterConnectedId")) {
                throw IllegalArgumentException(
                    "Required argument \"destinationAfterConnectedId\" is missing and does not have an android:defaultValue"
                )
            } else {
                // getInt returns 0 for an absent key, so without the containsKey check above a
                // missing destination would pass silently as id 0.
                val destinationAfterConnectedId = bundle.getInt("destinationAfterConnectedId")
                if (!bundle.containsKey("deviceNamePrefix")) {
                    throw IllegalArgumentException(
                        "Required argument \"deviceNamePrefix\" is missing and does not have an android:defaultValue"
                    )
                } else {
                    // The key can be present yet mapped to null, for example after putStringArray
                    // with null. That case passes containsKey and is rejected here with a separate
                    // null-value message.
                    val deviceNamePrefix = bundle.getStringArray("deviceNamePrefix")
                        ?: throw IllegalArgumentException(
                            "Argument \"deviceNamePrefix\" is marked as non-null but was passed a null value."
                        )
                    if (!bundle.containsKey("shouldLoadDeviceInfo")) {
                        throw IllegalArgumentException(
                            "Required argument \"shouldLoadDeviceInfo\" is missing and does not have an android:defaultValue"
                        )
                    } else {
                        // Like getInt, getBoolean falls back to false on an absent key, so
                        // presence is established first to tell a stored false from a missing one.
                        val shouldLoadDeviceInfo = bundle.getBoolean("shouldLoadDeviceInfo")
                        if (!bundle.containsKey("navigationId")) {
                            throw IllegalArgumentException(
                                "Required argument \"navigationId\" is missing and does not have an android:defaultValue"
                            )
                        } else {
                            val navigationId = bundle.getInt("navigationId")
                            if (!bundle.containsKey("shouldDisplayPairingInstructions")) {
                                throw IllegalArgumentException(
                                    "Required argument \"shouldDisplayPairingInstructions\" is missing and does not have an android:defaultValue"
                                )
                            } else {
                                val shouldDisplayPairingInstructions = bundle.getBoolean("shouldDisplayPairingInstructions")
                                if (!bundle.containsKey("shouldIdentifyModule")) {
                                    throw IllegalArgumentException(
                                        "Required argument \"shouldIdentifyModule\" is missing and does not have an android:defaultValue"
                                    )
                                } else {
                                    val shouldIdentifyModule = bundle.getBoolean("shouldIdentifyModule")
                                    if (!bundle.containsKey("mainPageTitle")) {
                                        throw IllegalArgumentException(
                                            "Required argument \"mainPageTitle\" is missing and does not have an android:defaultValue"
                                        )
                                    } else {
                                        // Titles still require their key to exist, but a null
                                        // value is accepted and passed through without any further
                                        // check.
                                        val mainPageTitle = bundle.getString("mainPageTitle")
                                        if (!bundle.containsKey("scanPageTitle")) {
                                            throw IllegalArgumentException(
                                                "Required argument \"scanPageTitle\" is missing and does not have an android:defaultValue"
                                            )
                                        } else {
                                            // Same rule as mainPageTitle: the key must be present,
                                            // but its value may be null.
                                            val scanPageTitle = bundle.getString("scanPageTitle")
                                            if (!bundle.containsKey("connectPageTitle")) {
                                                throw IllegalArgumentException(
                                                    "Required argument \"connectPageTitle\" is missing and does not have an android:defaultValue"
                                                )
                                            } else {
                                                // connectPageTitle is read directly into the
                                                // constructor call. It follows the same
                                                // present-but-nullable rule as the other two titles.
                                                return ToolsDeviceScanFragmentArgs(
                                                    destinationAfterConnectedId,
                                                    deviceNamePrefix,
                                                    shouldLoadDeviceInfo,
                                                    navigationId,
                                                    shouldDisplayPairingInstructions,
                                                    shouldIdentifyModule,
                                                    mainPageTitle,
                                                    scanPageTitle,
                                                    bundle.getString("connectPageTitle")
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Follows the same key order as fromBundle. Here, though, get returns a nullable boxed
         * value, so each primitive needs a null check as well as the contains check.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ToolsDeviceScanFragmentArgs {
            if (!savedStateHandle.contains("destinationAfterConnectedId")) {
                throw IllegalArgumentException(
                    "Required argument \"destinationAfterConnectedId\" is missing and does not have an android:defaultValue"
                )
            } else {
                // A key that exists but holds null passes contains and is caught by the elvis. For
                // example, a handle where this key maps to null throws the "does not support null
                // values" message, not the "missing" one.
                val destinationAfterConnectedId = savedStateHandle.get<Int>("destinationAfterConnectedId")
                    ?: throw IllegalArgumentException(
                        "Argument \"destinationAfterConnectedId\" of type integer does not support null values"
                    )
                if (!savedStateHandle.contains("deviceNamePrefix")) {
                    throw IllegalArgumentException(
                        "Required argument \"deviceNamePrefix\" is missing and does not have an android:defaultValue"
                    )
                } else {
                    // Fails when the stored value is null. The typed get performs no runtime check
                    // of the element type.
                    val deviceNamePrefix = savedStateHandle.get<Array<String>>("deviceNamePrefix")
                        ?: throw IllegalArgumentException("Argument \"deviceNamePrefix\" is marked as non-null but was passed a null value")
                    if (!savedStateHandle.contains("shouldLoadDeviceInfo")) {
                        throw IllegalArgumentException(
                            "Required argument \"shouldLoadDeviceInfo\" is missing and does not have an android:defaultValue"
                        )
                    } else {
                        // A stored null would otherwise have to be unboxed into the non-null
                        // Boolean constructor parameter, so it is rejected here first.
                        val shouldLoadDeviceInfo = savedStateHandle.get<Boolean>("shouldLoadDeviceInfo")
                            ?: throw IllegalArgumentException(
                                "Argument \"shouldLoadDeviceInfo\" of type boolean does not support null values"
                            )
                        if (!savedStateHandle.contains("navigationId")) {
                            throw IllegalArgumentException(
                                "Required argument \"navigationId\" is missing and does not have an android:defaultValue"
                            )
                        } else {
                            // navigationId goes through the same presence check followed by a null
                            // check as destinationAfterConnectedId.
                            val navigationId = savedStateHandle.get<Int>("navigationId")
                                ?: throw IllegalArgumentException(
                                    "Argument \"navigationId\" of type integer does not support null values"
                                )
                            if (!savedStateHandle.contains("shouldDisplayPairingInstructions")) {
                                throw IllegalArgumentException(
                                    "Required argument \"shouldDisplayPairingInstructions\" is missing and does not have an android:defaultValue"
                                )
                            } else {
                                // The remaining two booleans reuse the presence-then-null pattern
                                // of shouldLoadDeviceInfo.
                                val shouldDisplayPairingInstructions = savedStateHandle.get<Boolean>("shouldDisplayPairingInstructions")
                                    ?: throw IllegalArgumentException(
                                        "Argument \"shouldDisplayPairingInstructions\" of type boolean does not support null values"
                                    )
                                if (!savedStateHandle.contains("shouldIdentifyModule")) {
                                    throw IllegalArgumentException(
                                        "Required argument \"shouldIdentifyModule\" is missing and does not have an android:defaultValue"
                                    )
                                } else {
                                    val shouldIdentifyModule = savedStateHandle.get<Boolean>("shouldIdentifyModule")
                                        ?: throw IllegalArgumentException(
                                            "Argument \"shouldIdentifyModule\" of type boolean does not support null values"
                                        )
                                    if (!savedStateHandle.contains("mainPageTitle")) {
                                        throw IllegalArgumentException(
                                            "Required argument \"mainPageTitle\" is missing and does not have an android:defaultValue"
                                        )
                                    } else {
                                        // No elvis follows, because a null title is valid. Only
                                        // absence of the key is an error.
                                        val mainPageTitle = savedStateHandle.get<String>("mainPageTitle")
                                        if (!savedStateHandle.contains("scanPageTitle")) {
                                            throw IllegalArgumentException(
                                                "Required argument \"scanPageTitle\" is missing and does not have an android:defaultValue"
                                            )
                                        } else {
                                            // Same present-but-nullable handling as mainPageTitle.
                                            val scanPageTitle = savedStateHandle.get<String>("scanPageTitle")
                                            if (!savedStateHandle.contains("connectPageTitle")) {
                                                throw IllegalArgumentException(
                                                    "Required argument \"connectPageTitle\" is missing and does not have an android:defaultValue"
                                                )
                                            } else {
                                                // Reaching this point means all nine keys exist and
                                                // the six non-null fields hold values. The last
                                                // title is fetched inline, with null allowed.
                                                return ToolsDeviceScanFragmentArgs(
                                                    destinationAfterConnectedId,
                                                    deviceNamePrefix,
                                                    shouldLoadDeviceInfo,
                                                    navigationId,
                                                    shouldDisplayPairingInstructions,
                                                    shouldIdentifyModule,
                                                    mainPageTitle,
                                                    scanPageTitle,
                                                    savedStateHandle.get<String>("connectPageTitle")
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
