/*
 * Defines device-name match rules and parses them from a comma-separated pattern string. Each
 * comma piece is trimmed, and leading or trailing '*' picks the variant: "*ab*, X*, cd" yields
 * Contains("ab"), StartsWith("X") and Exactly("cd"). Each rule's value is also trimmed when it is
 * built. For the four value-carrying variants, equality compares the variant and the value.
 */
package com.ixsafen.voxxblesdk.devicescanner

sealed class DeviceNameFilter(value: String) {
    /**
     * Trimming both ends makes " abc " and "abc" equal rules.
     */
    val value = value.trimStart().trimEnd()

    data object Null : DeviceNameFilter("")
    data object NotNull : DeviceNameFilter("")
    class StartsWith(value: String) : DeviceNameFilter(value) {
        override fun equals(other: Any?): Boolean {
            if (other !is StartsWith) return false
            return value == other.value
        }

        override fun hashCode(): Int {
            // The hash uses only the class. This stays consistent with equals, but every
            // StartsWith rule lands in the same hash bucket.
            return javaClass.hashCode()
        }
    }

    class EndsWith(value: String) : DeviceNameFilter(value) {
        override fun equals(other: Any?): Boolean {
            if (other !is EndsWith) return false
            return value == other.value
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    class Contains(value: String) : DeviceNameFilter(value) {
        override fun equals(other: Any?): Boolean {
            if (other !is Contains) return false
            return value == other.value
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    class Exactly(value: String) : DeviceNameFilter(value) {
        override fun equals(other: Any?): Boolean {
            if (other !is Exactly) return false
            return value == other.value
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    companion object {
        fun parse(string: String): List<DeviceNameFilter> {
            return string.split(",")
                .map { it.trim() }
                .map {
                    when {
                        // This case is checked first so that "*x*" becomes Contains and not
                        // EndsWith. A lone "*" becomes Contains(""), which matches any name. An
                        // empty piece, such as one left by a trailing comma, becomes Exactly("").
                        // Parsing never yields Null or NotNull.
                        it.startsWith("*") && it.endsWith("*") -> Contains(
                            it.removePrefix("*").removeSuffix("*")
                        )

                        it.startsWith("*") -> EndsWith(it.removePrefix("*"))
                        it.endsWith("*") -> StartsWith(it.removeSuffix("*"))
                        else -> Exactly(it)
                    }
                }

        }
    }
}
