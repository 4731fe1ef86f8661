/*
 * Shows the peripherals a bus scan finds on the connected device, grouped under configurable and
 * non-configurable headings, and routes the user either to sensor configuration or back to the
 * family main screen. The view model drives the screen through data events (Initializing,
 * InitializingDone, Peripherals, Done), loading events, error events and a remaining-time LiveData
 * that feeds the scanning toast's countdown. The view model is loaded only once the root
 * connection host has a current connection. The didLoadViewModel flag decides whether the done
 * button starts enabled, whether the toast is shown, and whether onStop stops the scan. Back
 * navigation is blocked, so the done button and the error dialogs are the ways off this screen.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentFlashingDsFamilyBusScannerBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.BusPeripheralCategory
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyBusScannerViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxbyteutils.ext.toHexString
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultTryAgainButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.info
import com.ixsafen.voxxuishared.util.extension.runOnUiThread
import java.lang.ref.WeakReference

class FlashingDsFamilyBusScannerFragment :
    FlashingBaseConnectedFragment<FragmentFlashingDsFamilyBusScannerBinding, FlashingDsFamilyBusScannerViewModel, FlashingDsFamilyBusScannerViewModel.NavigationEvent, FlashingDsFamilyBusScannerViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingDsFamilyBusScannerViewModel.ValidationEvent, FlashingDsFamilyBusScannerViewModel.LoadingEvent>() {

    override val pageTitle: Int = R.string.sensors

    /**
     * Lazy on the fragment rather than the view, so the same adapter instance is reattached
     * whenever the view is recreated.
     */
    val adapter: ItemSelectionAdapter by lazy { ItemSelectionAdapter() }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentFlashingDsFamilyBusScannerBinding {
        // Passes false because the fragment machinery attaches the root view to the container
        // itself.
        return FragmentFlashingDsFamilyBusScannerBinding.inflate(
            inflater, container, false
        )
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun loadViewModel() {
        // With no current connection, neither the connection is set nor super.loadViewModel is
        // called, so the view model stays unloaded.
        this.flashingRootConnectionHostFragment?.currentConnection?.let {
            this.viewModel.connection = it
            super.loadViewModel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.viewBinding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.configureDefaultSpacingItemDecoration()
        binding.recyclerView.adapter = adapter
        // Swipe refresh starts disabled and is only re-enabled by DataEvent.Done, so a rescan
        // cannot be requested while a scan is still running.
        binding.swipeToRefreshLayout.isEnabled = false

        // If the view model was not loaded yet, the button stays disabled until onInjectCompleted
        // enables it.
        binding.doneButton.isEnabled = didLoadViewModel.get()
        hideBackButton()
        preventBackNavigation()

        // Listeners capture a weak reference, so the adapter and view callbacks do not keep the
        // fragment alive.
        val weakFragment = WeakReference(this)
        adapter.setOnItemClickListener { item ->
            val model = item.model ?: return@setOnItemClickListener
            val selectedPeripheral = model as? BusPeripheralModel ?: return@setOnItemClickListener
            val fragment = weakFragment.get() ?: return@setOnItemClickListener
            // The choice is an exact match on the peripheral name. Only "DEI-NGSS" is passed to
            // configureSensor; every other name gets an info dialog saying no options exist for
            // that name.
            when (selectedPeripheral.name) {
                "DEI-NGSS" -> {
                    weakFragment.get()?.viewModel?.configureSensor(selectedPeripheral)
                }

                else -> {
                    VoxxAlertDialog.Builder(fragment.requireContext()).info()
                        .setMessage(fragment.getString(R.string.no_options_available_for_fmt, selectedPeripheral.name))
                        .defaultOkButton().configure().show()
                }
            }
        }

        binding.swipeToRefreshLayout.setOnRefreshListener {
            // Disabling refresh before calling load means another swipe cannot start a second scan
            // until Done re-enables it. The spinner is cleared at once, so it does not stay up for
            // the length of the scan.
            binding.swipeToRefreshLayout.isEnabled = false
            weakFragment.get()?.viewModel?.load()
            binding.swipeToRefreshLayout.isRefreshing = false
        }

        binding.doneButton.setOnClickListener {
            weakFragment.get()?.viewModel?.done()
        }

        // The toast is shown only while the view model has not loaded yet. If it has already
        // loaded, the scan state is restored through the data events instead.
        binding.scanningToast.visibility = if (didLoadViewModel.get()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.scanningToast.setText(R.string.initializing)
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()
        // Posted to the UI thread because it touches a view. Uses a null-safe binding because the
        // view may already be gone.
        runOnUiThread {
            this@FlashingDsFamilyBusScannerFragment.viewBinding?.doneButton?.isEnabled = true
        }
    }

    override fun handleNavigationEvent(event: FlashingDsFamilyBusScannerViewModel.NavigationEvent): Boolean {
        when (event) {
            is FlashingDsFamilyBusScannerViewModel.NavigationEvent.Sensor8504dConfiguration -> {
                // The peripheral UUID is passed as a hex string argument, together with whether
                // more than one sensor was found.
                val action =
                    FlashingDsFamilyBusScannerFragmentDirections.actionFlashingDsFamilyBusScannerFragmentToFlashingDsFamilySensor8504dConfigurationFragment(
                        event.busPeripheralModel.uuid.toHexString(), event.hasMultipleSensors
                    )
                findNavController().navigate(action)
            }

            is FlashingDsFamilyBusScannerViewModel.NavigationEvent.Done -> {
                val action =
                    FlashingDsFamilyBusScannerFragmentDirections.actionFlashingDsFamilyBusScannerFragmentToFlashingDsFamilyMainFragment()
                findNavController().navigate(action)
            }
        }
        // Every navigation event counts as handled.
        return true
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
        val weakFragment = WeakReference(this)
        // Bound to the view lifecycle, so countdown updates stop when the view is destroyed.
        // Updates after InitializingDone keep the toast's countdown current.
        this.viewModel.remainingTimeLiveData.observe(this.viewLifecycleOwner) {
            val fragment = weakFragment.get() ?: return@observe
            val binding = fragment.viewBinding ?: return@observe
            binding.scanningToast.showCountdown(it)
        }
    }

    override fun handleDataEvent(event: FlashingDsFamilyBusScannerViewModel.DataEvent): Boolean {
        // Without a binding the event is reported as not handled.
        val binding = this.viewBinding ?: return false

        when (event) {
            is FlashingDsFamilyBusScannerViewModel.DataEvent.Initializing -> {
                // Initializing clears the list and the "no sensors" message and shows the toast
                // without a countdown, resetting any earlier scan's display.
                adapter.submitList(emptyList())
                binding.scanningToast.hideCountdown()
                binding.scanningToast.visibility = View.VISIBLE
                binding.scanningToast.setText(R.string.initializing)
                binding.noSensorsFoundTextView.visibility = View.GONE
            }

            is FlashingDsFamilyBusScannerViewModel.DataEvent.InitializingDone -> {
                binding.scanningToast.setText(R.string.scanning_device_bus)
                // The countdown starts at maxScanCountdown. Later values arrive through
                // remainingTimeLiveData.
                binding.scanningToast.showCountdown(event.maxScanCountdown)
            }

            is FlashingDsFamilyBusScannerViewModel.DataEvent.Peripherals -> {
                binding.noSensorsFoundTextView.visibility = View.GONE
                val adapterItems = mutableListOf<ItemSelectionAdapter.AdapterItem>()
                // Looked up once and reused for every 8504d row.
                val default8504Sensor = getString(R.string.sensor_8504d_item_title)

                binding.swipeToRefreshLayout.isRefreshing = false
                binding.swipeToRefreshLayout.requestLayout()

                // Each category adds one title row and then one row per model, in the map's
                // iteration order. For example, Sensor→[a, b] plus another category→[c] gives:
                // configurable title, a, b, non-configurable title, c, which is five rows. A
                // category with an empty list still adds its title.
                event.map.forEach { (category, models) ->
                    val isSensor = category is BusPeripheralCategory.Sensor
                    val title = if (isSensor) {
                        getString(R.string.configurable)
                    } else {
                        getString(R.string.non_configurable)
                    }
                    adapterItems.add(ItemSelectionAdapter.AdapterItem.Title.Default(title))
                    adapterItems.addAll(models.map { model ->
                        ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(
                            model = model,
                            title = if (model.isSensor8504d) {
                                default8504Sensor
                            } else {
                                model.name
                            },
                            subTitle = model.uuid.printableString(),
                            isSelected = false,
                        )
                    })
                }
                // The whole list is replaced on each event, so every Peripherals event must carry
                // the complete map, not just new finds.
                adapter.submitList(adapterItems)
            }

            is FlashingDsFamilyBusScannerViewModel.DataEvent.Done -> {
                binding.swipeToRefreshLayout.isEnabled = true
                binding.scanningToast.visibility = View.GONE
                // itemCount includes title rows, so the "no sensors" message appears only when the
                // submitted list had no categories at all.
                binding.noSensorsFoundTextView.visibility = if (adapter.itemCount == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // Shared error events handled by the base class take priority over the cases below.
        if (super.handleErrorEvent(event)) return true
        return when (event) {
            is FlashingDsFamilyBusScannerViewModel.ErrorEvent.Initializing -> {
                // OK pops this screen off the back stack, leaving the scanner after an
                // initialization failure.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton({ _, _ ->
                        findNavController().popBackStack()
                    }).configure().show()
                false
            }

            is FlashingDsFamilyBusScannerViewModel.ErrorEvent.Scanning -> {
                // Same handling as the initialization failure: OK pops this screen.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton({ _, _ ->
                        findNavController().popBackStack()
                    }).configure().show()
                false
            }

            is FlashingDsFamilyBusScannerViewModel.ErrorEvent.Finalizing -> {
                // Try again calls done again to retry reverting the port configuration. Cancel
                // only closes the dialog and leaves the user on this screen.
                val fragment = WeakReference(this)

                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_reverting_port_configuration_try_again_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultTryAgainButton({ _, _ ->
                        fragment.get()?.viewModel?.done()
                    })
                    .defaultCancelButton()
                    .configure()
                    .show()

                false
            }

            else -> false
        }
    }

    override fun handleLoadingEvent(event: FlashingDsFamilyBusScannerViewModel.LoadingEvent): Boolean {
        when (event) {
            FlashingDsFamilyBusScannerViewModel.LoadingEvent.NoEvent -> {
                // NO-OP
            }

            is FlashingDsFamilyBusScannerViewModel.LoadingEvent.DefaultLoading -> {
                if (event.isLoading) {
                    // Loading is shown on the root navigation fragment, not in this layout.
                    flashingRootNavigationFragment?.showLoading()
                } else {
                    flashingRootNavigationFragment?.hideLoading()
                }
            }

            is FlashingDsFamilyBusScannerViewModel.LoadingEvent.StoppedScanning -> {
                // Once scanning stops, the toast and its countdown are hidden.
                this.viewBinding?.scanningToast?.visibility = View.GONE
            }
        }
        return true
    }

    override fun onStop() {
        // stopScanning is called only when the view model was loaded. Otherwise its connection was
        // never assigned. The scan is stopped before the base class handles onStop.
        if (this.didLoadViewModel.get()) {
            this.viewModel.stopScanning()
        }
        super.onStop()
    }
}
