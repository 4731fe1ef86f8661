/*
 * Known-devices screen: a toolbar with an info icon above a list of devices fed by the view model.
 * Each DeviceInfoList data event replaces the adapter's list. A row's checkbox change is passed to
 * the view model as the new compatibility mode setting. A delete tap asks for confirmation before
 * the view model deletes the device. Every callback reaches the fragment through a weak reference
 * and stops quietly if the fragment or its context is gone.
 */
package com.ixsafen.directloader.ui.settings.knowndevices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedToolbarRecyclerViewBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.settings.KnownDevicesViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.info
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

class KnownDevicesFragment : BaseDirectLoaderViewModelFragment<FragmentSharedToolbarRecyclerViewBinding,
        KnownDevicesViewModel,
        KnownDevicesViewModel.NavigationEvent,
        KnownDevicesViewModel.DataEvent,
        KnownDevicesViewModel.ErrorEvent,
        KnownDevicesViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    /**
     * Created on first use and kept for the fragment's lifetime, so the same adapter is
     * reattached, with fresh listeners, whenever the view is recreated.
     */
    private val adapter: KnownDevicesAdapter by lazy { KnownDevicesAdapter() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedToolbarRecyclerViewBinding {
        return FragmentSharedToolbarRecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, nothing below is set up, including the toolbar and the adapter
        // listeners.
        val binding = viewBinding ?: return
        val weakRef = WeakReference(this)

        binding.toolbar.title = getString(R.string.known_devices)
        // If the drawable cannot be loaded, the tint step is skipped and null is passed to the
        // toolbar.
        binding.toolbar.setRightIcon(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_info,
                context?.theme
            )?.apply {
                setTint(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.primary,
                        context?.theme
                    )
                )
            }
        )

        binding.toolbar.setOnRightIconClick {
            val self = weakRef.get() ?: return@setOnRightIconClick
            val context = self.context ?: return@setOnRightIconClick

            VoxxAlertDialog.Builder(context).info()
                .setMessage(R.string.bluetooth_compatibility_mode_info_message)
                .defaultOkButton()
                .configure()
                .show()
        }

        // Rows read the adapter's listeners at event time, so setting them after attaching the
        // adapter is enough.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.configureDefaultSpacingItemDecoration()
        binding.recyclerView.adapter = adapter

        adapter.setOnBleCompatibilityCheckedChanged { model, isChecked ->
            val self = weakRef.get() ?: return@setOnBleCompatibilityCheckedChanged
            self.viewModel.updateShouldUseBluetoothCompatibilityMode(model, isChecked)
        }

        adapter.setOnDeleteItemClickListener { model ->
            val self = weakRef.get() ?: return@setOnDeleteItemClickListener
            val context = self.context ?: return@setOnDeleteItemClickListener

            // Only the Yes button calls delete, and the model captured from the row at tap time is
            // the one deleted.
            VoxxAlertDialog.Builder(context).confirmation()
                .setMessage(R.string.delete_known_device_confirmation_message)
                .defaultYesButton { _, _ ->
                    self.viewModel.delete(model)
                }
                .defaultCancelButton()
                .configure()
                .show()
        }
    }

    override fun handleDataEvent(event: KnownDevicesViewModel.DataEvent): Boolean {
        when (event) {
            is KnownDevicesViewModel.DataEvent.DeviceInfoList -> {
                // Each emitted list replaces the current one through the adapter's diff, so only
                // the positions that differ are notified.
                adapter.submitList(event.list)
            }
        }
        return true
    }

}
