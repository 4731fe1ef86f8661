/*
 * Declares an empty Fragment for the DS4 BLE card firmware update tool.
 */
package com.ixsafen.directloader.ui.tools.firmware

import androidx.fragment.app.Fragment

class ToolsDs4BleCardFirmwareUpdateFragment : Fragment()
