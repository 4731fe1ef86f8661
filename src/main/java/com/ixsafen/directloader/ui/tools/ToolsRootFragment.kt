/*
 * Shows the tools dashboard as a grid of buttons and turns taps on them into navigation.
 * onViewCreated wires the RecyclerView and the click listeners. A tap goes to onItemClicked, which
 * resolves the item's group and then its exact entry and calls the matching navigate method on the
 * view model. The fragment calls NavController only inside handleNavigationEvent, which builds the
 * Safe Args action for each event. The list contents arrive only through handleDataEvent, so the
 * grid stays empty until an Items event is delivered.
 */
package com.ixsafen.directloader.ui.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.dashboard.DefaultDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.DefaultDashboardLayoutManager
import com.ixsafen.directloader.databinding.FragmentToolsRootBinding
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.defaultMediumItemSpanCount
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardItemModel
import com.ixsafen.directloaderviewmodel.ToolsRootViewModel
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalDeviceType
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.DefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

import java.lang.ref.WeakReference

/**
 * The type parameters bind the binding class, the view model and its navigation, data, error,
 * validation and loading event types, so each handle override below takes these exact event
 * classes.
 */
class ToolsRootFragment : BaseViewModelFragment<
        FragmentToolsRootBinding, ToolsRootViewModel,
        ToolsRootViewModel.NavigationEvent,
        ToolsRootViewModel.DataEvent,
        ToolsRootViewModel.ErrorEvent,
        ToolsRootViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    /**
     * The adapter is created lazily once per fragment instance, so it is the same object across
     * onViewCreated calls and keeps the last submitted list.
     */
    private val adapter by lazy { DefaultDashboardAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the base class has no binding at this point, nothing is wired: no layout manager,
        // adapter or listeners.
        val binding = viewBinding ?: return
        with(binding) {
            // Uses a grid whose column count comes from defaultMediumItemSpanCount; that count and
            // the spacing decoration both read the current Context.
            val gridLayoutManager = DefaultDashboardLayoutManager(requireContext(), defaultMediumItemSpanCount)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.addItemDecoration(DefaultSpacingItemDecoration(requireContext()))
            recyclerView.adapter = adapter
            // the listeners hold the fragment weakly so the adapter does not keep it alive
            val weakRef = WeakReference(this@ToolsRootFragment)
            // The listeners are set again on every onViewCreated on the same lazily created
            // adapter, so the newest registration is what the adapter holds.
            adapter.setOnButtonItemClickListener click@{
                // If the fragment has already been collected, the tap is dropped without any
                // action.
                val target = weakRef.get() ?: return@click
                // Items whose model is not a ToolsDashboardItemModel are ignored, so the adapter
                // can hold other dashboard item kinds without crashing these handlers.
                val model = it.model as? ToolsDashboardItemModel
                    ?: return@click
                target.onItemClicked(model)
            }
            adapter.setOnButtonItemLongPressClickListener longPress@{
                val target = weakRef.get() ?: return@longPress
                val model = it.model as? ToolsDashboardItemModel
                    ?: return@longPress
                target.onItemLongPressClicked(model)
            }
        }
    }

    private fun onItemLongPressClicked(
        model: ToolsDashboardItemModel
    ) {
        when (model) {
            else -> {
                /** no behavior implemented **/
            }
        }
    }

    /**
     * Dispatches in two levels: first the group subtype (Scanner, Devices, DevicesAdvanced,
     * Firmware), then the exact object inside it. For example, Devices.Ds4 leads to
     * viewModel.navigateToDevicesDs4(). No navigation is performed here.
     */
    private fun onItemClicked(
        model: ToolsDashboardItemModel
    ) {
        when (model) {
            is ToolsDashboardItemModel.Scanner -> {
                when (model) {
                    ToolsDashboardItemModel.Scanner.BleScanner -> {
                        viewModel.navigateToBleScanner()
                    }
                }
            }
            is ToolsDashboardItemModel.Devices -> {
                when (model) {
                    ToolsDashboardItemModel.Devices.DirectLoader -> {
                        viewModel.navigateToDevicesDirectLoader()
                    }
                    ToolsDashboardItemModel.Devices.Ds4 -> {
                        viewModel.navigateToDevicesDs4()
                    }
                }
            }
            is ToolsDashboardItemModel.DevicesAdvanced -> {
                when (model) {
                    ToolsDashboardItemModel.DevicesAdvanced.DirectLoader -> {
                        viewModel.navigateToDevicesAdvancedDirectLoader()
                    }
                    ToolsDashboardItemModel.DevicesAdvanced.Ds4 -> {
                        viewModel.navigateToDevicesAdvancedDs4()
                    }
                }
            }
            is ToolsDashboardItemModel.Firmware -> {
                when (model) {
                    ToolsDashboardItemModel.Firmware.DirectLoaderNordic -> {
                        viewModel.navigateToFirmwareDirectLoaderNordic()
                    }
                    ToolsDashboardItemModel.Firmware.DirectLoaderNpx -> {
                        viewModel.navigateToFirmwareDirectLoaderNpx()
                    }
                    ToolsDashboardItemModel.Firmware.Ds4Nordic -> {
                        viewModel.navigateToFirmwareDs4Nordic()
                    }
                }
            }
            is ToolsDashboardItemModel.Troubleshooting, is ToolsDashboardItemModel.DangerZone -> {
                //TODO implement behavior for item :$model
            }
            else -> {
                // For any model outside the listed groups, an error dialog names the model. The
                // dialog is passed this fragment through attachToLifecycle.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage("Not Implemented for : $model")
                    .defaultOkButton()
                    .configure()
                    .show()
                    .attachToLifecycle(this)
            }
        }
    }

    override fun inject() {
        // Requests member injection for this fragment from the Dagger component returned by
        // getDaggerComponent.
        getDaggerComponent().inject(this)
    }

    /**
     * The binding is inflated with attachToParent set to false, because the fragment framework
     * adds the returned view to the container itself.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentToolsRootBinding.inflate(inflater, container, false)

    /**
     * This is a when expression with no else, so the compiler requires every NavigationEvent
     * subtype to be covered, and a new subtype will not compile until it gets a branch. Every
     * branch returns true, including DangerZone and Troubleshooting, which do not navigate.
     */
    override fun handleNavigationEvent(event: ToolsRootViewModel.NavigationEvent): Boolean =
        when (event) {
            is ToolsRootViewModel.NavigationEvent.BleScanner -> {
                findNavController().navigate(
                    ToolsRootFragmentDirections.actionToolsRootFragmentToToolsBleScannerFragment()
                )
                true
            }
            is ToolsRootViewModel.NavigationEvent.DeviceAdvanced -> {
                when (event) {
                    is ToolsRootViewModel.NavigationEvent.DeviceAdvanced.DirectLoader -> {
                        // All four Device and DeviceAdvanced branches open the same connection
                        // host action with positional arguments. The advanced variants use
                        // toolsDeviceAdvancedMainFragment and tools_device_advanced_navigation and
                        // set the third and sixth flags to true. The plain variants use
                        // toolsDeviceMainFragment and tools_device_navigation and set those flags
                        // to false. Within each pair, DirectLoader passes the DIRECTLOADER prefix
                        // with the fifth flag false, while Ds4 passes the SYSTEM prefix with that
                        // flag true.
                        val action = ToolsRootFragmentDirections.actionToolsRootFragmentToToolsConnectionHostFragment(
                            R.id.toolsDeviceAdvancedMainFragment,
                            arrayOf(DigitalDeviceType.DIRECTLOADER.prefix),
                            true,
                            R.navigation.tools_device_advanced_navigation,
                            false,
                            true,
                            null,
                            null,
                            null
                        )
                        findNavController().navigate(action)
                        true
                    }
                    is ToolsRootViewModel.NavigationEvent.DeviceAdvanced.Ds4 -> {
                        val action = ToolsRootFragmentDirections.actionToolsRootFragmentToToolsConnectionHostFragment(
                            R.id.toolsDeviceAdvancedMainFragment,
                            arrayOf(DigitalDeviceType.SYSTEM.prefix),
                            true,
                            R.navigation.tools_device_advanced_navigation,
                            true,
                            true,
                            null,
                            null,
                            null
                        )
                        findNavController().navigate(action)
                        true
                    }
                }
            }
            is ToolsRootViewModel.NavigationEvent.DangerZone -> {
                true
            }
            is ToolsRootViewModel.NavigationEvent.Device -> {
                when (event) {
                    // These branches match the Device objects by equality, not with is, so
                    // Device.DirectLoader and Device.Ds4 are compared as single instances.
                    ToolsRootViewModel.NavigationEvent.Device.DirectLoader -> {
                        val action =
                            ToolsRootFragmentDirections.actionToolsRootFragmentToToolsConnectionHostFragment(
                                R.id.toolsDeviceMainFragment,
                                arrayOf(DigitalDeviceType.DIRECTLOADER.prefix),
                                false,
                                R.navigation.tools_device_navigation,
                                false,
                                false,
                                null,
                                null,
                                null
                            )
                        findNavController().navigate(action)
                        true
                    }
                    ToolsRootViewModel.NavigationEvent.Device.Ds4 -> {
                        val action =
                            ToolsRootFragmentDirections.actionToolsRootFragmentToToolsConnectionHostFragment(
                                R.id.toolsDeviceMainFragment,
                                arrayOf(DigitalDeviceType.SYSTEM.prefix),
                                false,
                                R.navigation.tools_device_navigation,
                                true,
                                false,
                                null,
                                null,
                                null
                            )
                        findNavController().navigate(action)
                        true
                    }
                }
            }
            is ToolsRootViewModel.NavigationEvent.Firmware -> {
                when (event) {
                    is ToolsRootViewModel.NavigationEvent.Firmware.DirectLoaderNordic -> {
                        // The DirectLoader firmware routes use the device scan fragment instead of
                        // the connection host. It takes one prefix string rather than an array,
                        // plus a string resource id that is passed unresolved.
                        val action =
                            ToolsRootFragmentDirections.actionToolsRootFragmentToToolsFirmwareUpdateDirectLoaderDeviceScanFragment(
                                R.id.toolsFirmwareUpdateDirectLoaderNordicFragment,
                                DigitalDeviceType.DIRECTLOADER.prefix,
                                R.string.nordic_firmware_update
                            )
                        findNavController().navigate(action)
                        true
                    }
                    is ToolsRootViewModel.NavigationEvent.Firmware.DirectLoaderNpx -> {
                        val action =
                            ToolsRootFragmentDirections.actionToolsRootFragmentToToolsFirmwareUpdateDirectLoaderDeviceScanFragment(
                                R.id.toolsFirmwareUpdateDirectLoaderNpxFragment,
                                DigitalDeviceType.DIRECTLOADER.prefix,
                                R.string.npx_firmware_update
                            )
                        findNavController().navigate(action)
                        true
                    }
                    is ToolsRootViewModel.NavigationEvent.Firmware.Ds4Nordic -> {
                        // Ds4 Nordic firmware goes through the connection host with the SYSTEM
                        // prefix and the firmware update graph. Unlike the scan fragment routes,
                        // it passes the text already resolved with getString as the last argument.
                        val action =
                            ToolsRootFragmentDirections.actionToolsRootFragmentToToolsConnectionHostFragment(
                                R.id.toolsFirmwareUpdateDs4NordicFragment,
                                arrayOf(DigitalDeviceType.SYSTEM.prefix),
                                false,
                                R.navigation.tools_firmware_update_navigation,
                                false,
                                false,
                                null,
                                null,
                                getString(R.string.ds4_nordic)
                            )
                        findNavController().navigate(action)
                        true
                    }
                    is ToolsRootViewModel.NavigationEvent.Firmware.Ds4Ek -> {
                        // Ds4Ek reuses the DirectLoader scan fragment action but passes the DS4EK
                        // prefix and its own destination and string ids. No dashboard item in
                        // onItemClicked calls a method that leads here.
                        val action =
                            ToolsRootFragmentDirections.actionToolsRootFragmentToToolsFirmwareUpdateDirectLoaderDeviceScanFragment(
                                R.id.toolsFirmwareUpdateDs4EkFragmentFragment,
                                DigitalDeviceType.DS4EK.prefix,
                                R.string.ds4ek_nordic
                            )
                        findNavController().navigate(action)
                        true
                    }
                }
            }
            is ToolsRootViewModel.NavigationEvent.Troubleshooting -> {
                true
            }
        }

    override fun handleDataEvent(
        event: ToolsRootViewModel.DataEvent
    ): Boolean {
        // The base implementation runs first, then the event is handled here regardless of what
        // the base returned.
        super.handleDataEvent(event)
        // DataEvent has only the Items case in this exhaustive when, so each data event replaces
        // the adapter's list with the converted items and is reported as handled.
        return when (event) {
            is ToolsRootViewModel.DataEvent.Items -> {
                // createAdapterItems turns the repository item models into adapter items. Their
                // model property is what the click listeners later cast back to
                // ToolsDashboardItemModel.
                adapter.submitList(
                    DefaultDashboardAdapter.createAdapterItems(event.items)
                )
                true
            }
        }
    }
}
