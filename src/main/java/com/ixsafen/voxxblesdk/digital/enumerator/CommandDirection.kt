/*
 * Two-valued flag for whether a command is one-way or two-way.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

enum class CommandDirection {
    ONE_WAY,
    TWO_WAYS
}
