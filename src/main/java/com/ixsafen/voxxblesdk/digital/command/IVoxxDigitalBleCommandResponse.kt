/*
 * Marker interface that bounds each command's response type; it declares no members.
 */
package com.ixsafen.voxxblesdk.digital.command

interface IVoxxDigitalBleCommandResponse
