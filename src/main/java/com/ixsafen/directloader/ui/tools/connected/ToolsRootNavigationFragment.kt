/*
 * Hosts the tools navigation graph inside the shared navigation root layout, with an empty view
 * model and no events of its own. It supplies the graph id and the inflated root binding, and
 * inject hands the fragment to the Dagger component from getDaggerComponent.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.BaseDirectLoaderNavigationRootFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.voxxuishared.databinding.FragmentSharedNavigationRootBinding
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.EmptyViewModel

class ToolsRootNavigationFragment :
    BaseDirectLoaderNavigationRootFragment<FragmentSharedNavigationRootBinding, EmptyViewModel, EmptyViewModel.NavigationEvent, EmptyViewModel.DataEvent, EmptyViewModel.ErrorEvent, EmptyViewModel.ValidationEvent, DefaultLoadingEvent>() {
  override val graphId: Int = R.navigation.tools_root_navigation

  /**
   * Passing false for attachToParent leaves the fragment to attach the returned root view itself.
   */
  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) =
      FragmentSharedNavigationRootBinding.inflate(inflater, container, false)

  override fun inject() {
    getDaggerComponent().inject(this)
  }
}
