/*
 * Builds the two navigation actions that leave the NVFS explorer screen. One opens the entry
 * detail screen and carries the chosen variable name as an argument; the other opens the new-entry
 * screen with no arguments. The private constructor leaves the companion factories as the only
 * entry point.
 */
package com.ixsafen.directloader.ui.tools.connected.nvfsexplorer

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class NvfsExplorerFragmentDirections private constructor() {
  private data class ActionNvfsExplorerFragmentToNvfsEntryDetailFragment(
    public val variableName: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nvfsExplorerFragment_to_nvfsEntryDetailFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so no two reads share one mutable arguments object.
        val result = Bundle()
        result.putString("variableName", this.variableName)
        return result
      }
  }

  public companion object {
    public fun actionNvfsExplorerFragmentToNvfsEntryDetailFragment(variableName: String):
        NavDirections = ActionNvfsExplorerFragmentToNvfsEntryDetailFragment(variableName)


    public fun actionNvfsExplorerFragmentToToolsNvfsExplorerNewEntryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nvfsExplorerFragment_to_toolsNvfsExplorerNewEntryFragment)
  }
}
