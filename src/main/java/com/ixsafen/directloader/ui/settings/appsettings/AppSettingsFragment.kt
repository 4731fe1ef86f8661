/*
 * Shows and edits the app settings: the default device name with an erase action, a sensor scan
 * duration slider, and unit choices for distance, temperature and tire pressure. Listeners
 * attached in onViewCreated push user changes into AppSettingsViewModel. The observer registered
 * in onBindViewModelLiveData writes each emitted settings snapshot back into the widgets and then
 * reveals the content. Data and error events from the view model are answered with a toast or an
 * error dialog. The known devices screen is reached through the generated navigation directions.
 */
package com.ixsafen.directloader.ui.settings.appsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentAppSettingsBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.settings.AppSettingsViewModel
import com.ixsafen.voxxcore.enumerator.DistanceUnit
import com.ixsafen.voxxcore.enumerator.TemperatureUnit
import com.ixsafen.voxxcore.enumerator.TirePressureUnit
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

/**
 * The type arguments tie the base fragment to this screen's binding, view model and event types.
 */
class AppSettingsFragment
    : BaseDirectLoaderViewModelFragment<FragmentAppSettingsBinding, AppSettingsViewModel, AppSettingsViewModel.NavigationEvent, AppSettingsViewModel.DataEvent, AppSettingsViewModel.ErrorEvent, AppSettingsViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAppSettingsBinding {
        return FragmentAppSettingsBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only while the binding exists; if it is null, nothing is wired.
        viewBinding?.let { viewBinding ->
            val weakThis = WeakReference(this)
            // Erasing needs confirmation: only the Yes button calls
            // eraseDefaultDirectLoaderDevice, and Cancel just closes the dialog.
            viewBinding.eraseDefaultDirectLoaderImageView.setOnClickListener {
                weakThis.get()?.context?.also { context ->
                    VoxxAlertDialog.Builder(context)
                        .confirmation()
                        .setMessage(R.string.erase_default_directloader_confirmation_message)
                        .defaultYesButton { _, _ ->
                            weakThis.get()?.viewModel?.eraseDefaultDirectLoaderDevice()
                        }
                        .defaultCancelButton()
                        .configure()
                        .show()
                }
            }
            // Navigates with the action id from AppSettingsFragmentDirections, passing no
            // arguments.
            viewBinding.knownDevicesSettingsItem.setOnClickListener {
                findNavController().navigate(AppSettingsFragmentDirections.actionAppSettingsFragmentToKnownDevicesFragment())
            }
            // A change reaches the view model only when it is flagged fromUser and not fromTouch.
            // The float is truncated by toInt, so 12.7 is sent as 12.
            viewBinding.slider.setOnChangeListener { _, value, fromUser, fromTouch ->
                if (fromUser && !fromTouch) {
                    viewModel.updateSensorScannerDuration(value.toInt())
                }
            }
            // The unit follows the miles button alone: any state other than miles checked maps to
            // kilometers. Setting isChecked in the observer also fires this listener, which sends
            // the unit just shown back to the view model.
            viewBinding.distanceRadioGroup.setOnCheckedChangeListener { _, _ ->
                val distanceUnit =
                    if (viewBinding.milesRadioButton.isChecked) DistanceUnit.MILE else DistanceUnit.KILOMETER
                viewModel.updateDistanceUnitSubject(distanceUnit)
            }
            // Only fahrenheit checked gives FAHRENHEIT; every other state gives CELSIUS.
            viewBinding.temperatureRadioGroup.setOnCheckedChangeListener { _, _ ->
                val temperatureUnit =
                    if (viewBinding.fahrenheitRadioButton.isChecked) TemperatureUnit.FAHRENHEIT else TemperatureUnit.CELSIUS
                viewModel.updateTemperatureUnitSubject(temperatureUnit)
            }
            // Only psi checked gives PSI; every other state gives KPA.
            viewBinding.tirePressureRadioGroup.setOnCheckedChangeListener { _, _ ->
                val tirePressureUnit =
                    if (viewBinding.psiRadioButton.isChecked) TirePressureUnit.PSI else TirePressureUnit.KPA
                viewModel.updateTirePressureUnitSubject(tirePressureUnit)
            }
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
        val weakThis = WeakReference(this)
        // The observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.appSettingsLiveData.observe(viewLifecycleOwner) { appSettings ->
            weakThis.get()?.viewBinding?.also { viewBinding ->
                viewBinding.defaultDirectLoaderTextView.text =
                    if (appSettings.selectedDirectLoaderName.isNullOrBlank()) {
                        getString(R.string.none)
                    } else {
                        appSettings.selectedDirectLoaderName
                    }
                viewBinding.eraseDefaultDirectLoaderImageView.isEnabled =
                    !appSettings.selectedDirectLoaderName.isNullOrBlank()
                // The stored duration is an integer, while the slider takes a float.
                viewBinding.slider.value = appSettings.sensorScannerDuration.toFloat()
                // Both buttons of each pair are set from the enum, so the pair always matches the
                // snapshot.
                viewBinding.milesRadioButton.isChecked = appSettings.distanceUnit == DistanceUnit.MILE
                viewBinding.kilometersRadioButton.isChecked =
                    appSettings.distanceUnit == DistanceUnit.KILOMETER
                // Skips the check-state animation, so the restored selection shows at once.
                viewBinding.milesRadioButton.jumpDrawablesToCurrentState()
                viewBinding.kilometersRadioButton.jumpDrawablesToCurrentState()
                viewBinding.celsiusRadioButton.isChecked =
                    appSettings.temperatureUnit == TemperatureUnit.CELSIUS
                viewBinding.fahrenheitRadioButton.isChecked =
                    appSettings.temperatureUnit == TemperatureUnit.FAHRENHEIT
                viewBinding.celsiusRadioButton.jumpDrawablesToCurrentState()
                viewBinding.fahrenheitRadioButton.jumpDrawablesToCurrentState()
                viewBinding.psiRadioButton.isChecked =
                    appSettings.tirePressureUnit == TirePressureUnit.PSI
                viewBinding.kpaRadioButton.isChecked =
                    appSettings.tirePressureUnit == TirePressureUnit.KPA
                viewBinding.psiRadioButton.jumpDrawablesToCurrentState()
                viewBinding.kpaRadioButton.jumpDrawablesToCurrentState()
                // The content becomes visible once a settings snapshot has been applied.
                viewBinding.contentLayout.isVisible = true
            }
        }
    }

    // The only data event is a successful erase, answered with a short success toast.
    override fun handleDataEvent(event: AppSettingsViewModel.DataEvent) = when(event) {
        is AppSettingsViewModel.DataEvent.DefaultDirectLoaderErased -> {
            Toast.makeText(requireContext(), R.string.success, Toast.LENGTH_SHORT).show()
            true
        }
    }

    // Every error shows the generic message with the event's throwable, and each branch returns
    // true.
    override fun handleErrorEvent(event: AppSettingsViewModel.ErrorEvent) = when(event) {
        is AppSettingsViewModel.ErrorEvent.Loading -> {
            VoxxAlertDialog.Builder(requireContext())
                .error()
                .setMessage(R.string.generic_error_message)
                .setDebugAdditionalMessageIfNeeded(event.throwable)
                .defaultOkButton { _, _ ->
                    popBackStack()
                }
                .configure()
                .show()
            true
        }
        is AppSettingsViewModel.ErrorEvent.ErasingDefaultDirectLoader -> {
            VoxxAlertDialog.Builder(requireContext())
                .error()
                .setMessage(R.string.generic_error_message)
                .setDebugAdditionalMessageIfNeeded(event.throwable)
                .defaultOkButton()
                .configure()
                .show()
            true
        }
        is AppSettingsViewModel.ErrorEvent.UpdatingSensorDuration -> {
            VoxxAlertDialog.Builder(requireContext())
                .error()
                .setMessage(R.string.generic_error_message)
                .setDebugAdditionalMessageIfNeeded(event.throwable)
                .defaultOkButton()
                .configure()
                .show()
            true
        }
        is AppSettingsViewModel.ErrorEvent.UpdatingUnitOfMeasurement -> {
            VoxxAlertDialog.Builder(requireContext())
                .error()
                .setMessage(R.string.generic_error_message)
                .setDebugAdditionalMessageIfNeeded(event.throwable)
                .defaultOkButton()
                .configure()
                .show()
            true
        }
    }
}
