/*
 * Builds Navigation directions from the tools root screen to three destinations: a scanner that
 * takes no arguments, a device scan screen and a connection host. The constructor is private, so
 * the companion factory functions are the only way to get these objects. Each result's actionId
 * selects the navigation action. Its arguments getter packs the fields into a Bundle under fixed
 * string keys, and the receiving screen must read those same keys.
 */
package com.ixsafen.directloader.ui.tools

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class ToolsRootFragmentDirections private constructor() {
  companion object {
    /**
     * No arguments are needed, so ActionOnlyNavDirections carries only the action id and an empty
     * argument Bundle.
     */
    fun actionToolsRootFragmentToToolsBleScannerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_toolsRootFragment_to_toolsBleScannerFragment)

    fun actionToolsRootFragmentToToolsFirmwareUpdateDirectLoaderDeviceScanFragment(
      destinationIdAfterSelected: Int,
      deviceType: String,
      titleResId: Int,
    ): NavDirections = ActionToolsRootFragmentToToolsFirmwareUpdateDirectLoaderDeviceScanFragment(destinationIdAfterSelected,
        deviceType, titleResId)

    fun actionToolsRootFragmentToToolsConnectionHostFragment(
      destinationAfterConnectedId: Int,
      deviceNamePrefix: Array<String>,
      shouldLoadDeviceInfo: Boolean,
      navigationId: Int,
      shouldDisplayPairingInstructions: Boolean,
      shouldIdentifyModule: Boolean,
      scanPageTitle: String?,
      connectPageTitle: String?,
      mainPageTitle: String?,
    ): NavDirections = ActionToolsRootFragmentToToolsConnectionHostFragment(destinationAfterConnectedId,
        deviceNamePrefix, shouldLoadDeviceInfo, navigationId, shouldDisplayPairingInstructions,
        shouldIdentifyModule, scanPageTitle, connectPageTitle, mainPageTitle)
  }

  /**
   * As a data class, two instances with the same three values are equal and share a hash code.
   */
  private data class ActionToolsRootFragmentToToolsFirmwareUpdateDirectLoaderDeviceScanFragment(
    val destinationIdAfterSelected: Int,
    val deviceType: String,
    val titleResId: Int,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_toolsRootFragment_to_toolsFirmwareUpdateDirectLoaderDeviceScanFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so editing one returned Bundle does not change
        // the directions object or later reads.
        val result = Bundle()
        result.putInt("destinationIdAfterSelected", this.destinationIdAfterSelected)
        result.putString("deviceType", this.deviceType)
        result.putInt("titleResId", this.titleResId)
        return result
      }
  }

  /**
   * The generated equals and hashCode compare deviceNamePrefix by array reference, not by
   * contents, so two instances built from separate but identical arrays are not equal.
   */
  private data class ActionToolsRootFragmentToToolsConnectionHostFragment(
    val destinationAfterConnectedId: Int,
    val deviceNamePrefix: Array<String>,
    val shouldLoadDeviceInfo: Boolean,
    val navigationId: Int,
    val shouldDisplayPairingInstructions: Boolean,
    val shouldIdentifyModule: Boolean,
    val scanPageTitle: String?,
    val connectPageTitle: String?,
    val mainPageTitle: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_toolsRootFragment_to_toolsConnectionHostFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("destinationAfterConnectedId", this.destinationAfterConnectedId)
        result.putStringArray("deviceNamePrefix", this.deviceNamePrefix)
        result.putBoolean("shouldLoadDeviceInfo", this.shouldLoadDeviceInfo)
        result.putInt("navigationId", this.navigationId)
        result.putBoolean("shouldDisplayPairingInstructions", this.shouldDisplayPairingInstructions)
        result.putBoolean("shouldIdentifyModule", this.shouldIdentifyModule)
        // A null title is still stored under its key with a null value, so the key is present even
        // when no title was given.
        result.putString("scanPageTitle", this.scanPageTitle)
        result.putString("connectPageTitle", this.connectPageTitle)
        result.putString("mainPageTitle", this.mainPageTitle)
        return result
      }
  }
}
