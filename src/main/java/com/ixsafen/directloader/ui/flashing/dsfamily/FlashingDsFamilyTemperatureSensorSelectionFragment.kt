/*
 * Shows temperature sensor options as a grid of selectable image items and forwards clicks to the
 * view model. The view model sends an Options data event, which is mapped into adapter items with
 * the selected option marked, and a click on an item calls updateSelected with that item's model.
 * A RemoteBrandSelection navigation event moves on to the remote brand selection screen. The
 * adapter is shared between these paths and is set up when the view is created.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.getDefaultLargeItemSpanCount
import com.ixsafen.directloaderrepository.model.NvfsVariableOptionModel
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyTemperatureSensorSelectionViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.model.ImageSource
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

class FlashingDsFamilyTemperatureSensorSelectionFragment : FlashingBaseConnectedFragment<
    FragmentSharedRecyclerViewBinding,
    FlashingDsFamilyTemperatureSensorSelectionViewModel,
    FlashingDsFamilyTemperatureSensorSelectionViewModel.NavigationEvent,
    FlashingDsFamilyTemperatureSensorSelectionViewModel.DataEvent,
    FlashingSharedBaseViewModelErrorEvent,
    FlashingDsFamilyTemperatureSensorSelectionViewModel.ValidationEvent,
    DefaultLoadingEvent
    >() {
  @StringRes
  override val pageTitle: Int = R.string.temperature_sensor

  // Created on first use and kept for the fragment's lifetime, so a recreated view reattaches the
  // same adapter and its current list.
  private val adapter by lazy {
    ItemSelectionAdapter()
  }


  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): FragmentSharedRecyclerViewBinding =
    FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

  override fun inject() {
    getDaggerComponent().inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // If no binding is available, the grid and click listener are not set up.
    val binding = viewBinding ?: return

    // Column count comes from getDefaultLargeItemSpanCount, so each item spans one column of that
    // many.
    val gridLayoutManager = GridLayoutManager(requireContext(), getDefaultLargeItemSpanCount())
    binding.recyclerView.adapter = adapter
    binding.recyclerView.layoutManager = gridLayoutManager

    binding.recyclerView.configureDefaultSpacingItemDecoration()

    // The listener only holds the fragment weakly
    val fragmentReference = WeakReference(this)
    adapter.setOnItemClickListener { item ->
      val fragment = fragmentReference.get()
      if (fragment != null) {
        // Assumes each item's model is an NvfsVariableOptionModel; an item carrying any other
        // model would throw ClassCastException at this cast.
        val model = item.model as NvfsVariableOptionModel

        // Update the selected sensor when an item was clicked
        fragment.viewModel.updateSelected(model)
      }
    }
  }

  // Calls the base handler first and then rebuilds the whole list from the event; it always
  // returns true.
  override fun handleDataEvent(event: FlashingDsFamilyTemperatureSensorSelectionViewModel.DataEvent): Boolean {
    super.handleDataEvent(event)

    when (event) {
      is FlashingDsFamilyTemperatureSensorSelectionViewModel.DataEvent.Options -> {
        // Marks an option selected when its valueDecimal equals event.selectedValue: with options
        // valued 0, 1 and 2 and selectedValue 1, only the second is marked; if no value matches,
        // none are, and equal values would all be marked.
        val items = event.options.map { option ->
          ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelectionImage(
            option,
            option.text,
            isSelected = option.valueDecimal == event.selectedValue,
            imageSource = ImageSource.Url(option.imageUrl)
          )
        }

        // submitList replaces the adapter's contents with the new list, which carries the updated
        // selection flags.
        adapter.submitList(items)
      }
    }

    return true
  }

  // RemoteBrandSelection is the only case matched; the result is always true after the base
  // handler has run.
  override fun handleNavigationEvent(event: FlashingDsFamilyTemperatureSensorSelectionViewModel.NavigationEvent): Boolean {
    super.handleNavigationEvent(event)

    when (event) {
      is FlashingDsFamilyTemperatureSensorSelectionViewModel.NavigationEvent.RemoteBrandSelection -> {
        findNavController().navigate(
          FlashingDsFamilyTemperatureSensorSelectionFragmentDirections.actionFlashingDsFamilyTemperatureSensorSelectionFragmentToFlashingDsFamilyRemoteBrandSelectionFragment()
        )
      }
    }

    return true
  }
}
