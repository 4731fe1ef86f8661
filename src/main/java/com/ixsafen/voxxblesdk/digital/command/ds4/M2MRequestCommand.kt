/*
 * Declares an empty internal class, M2MRequestCommand, with no body.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4

internal class M2MRequestCommand
