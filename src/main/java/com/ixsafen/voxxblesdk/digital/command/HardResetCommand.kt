/*
 * Declares HardResetCommand with no supertype and no members.
 */
package com.ixsafen.voxxblesdk.digital.command

class HardResetCommand
