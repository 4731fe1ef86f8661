/*
 * Shows a port choice screen whose two item views each push a D2dSystemPort into a PublishSubject.
 * The subscription made in onBindViewModelEvents throttles those clicks and navigates to the
 * analog black screen, passing the chosen port's value as the integer whiteD2dPort. That
 * subscription is held in a CompositeDisposable, which onDestroy clears. No view model method is
 * called from this file; the choice goes straight into navigation.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingDsFamilyPortConfigurationAnalogWhiteBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyPortConfigurationAnalogWhiteViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

class FlashingDsFamilyPortConfigurationAnalogWhiteFragment : FlashingBaseConnectedFragment<FragmentFlashingDsFamilyPortConfigurationAnalogWhiteBinding, FlashingDsFamilyPortConfigurationAnalogWhiteViewModel, FlashingDsFamilyPortConfigurationAnalogWhiteViewModel.NavigationEvent, FlashingDsFamilyPortConfigurationAnalogWhiteViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingDsFamilyPortConfigurationAnalogWhiteViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override val pageTitle: Int = R.string.port_configuration

    /**
     * Clicks and the navigation subscriber meet only through this subject, and a PublishSubject
     * does not replay, so a click emitted before onBindViewModelEvents subscribes is lost.
     */
    private var _subject = PublishSubject.create<D2dSystemPort>()
    private val _disposables: CompositeDisposable = CompositeDisposable()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentFlashingDsFamilyPortConfigurationAnalogWhiteBinding {
        return FragmentFlashingDsFamilyPortConfigurationAnalogWhiteBinding
            .inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding the method returns early and neither item gets a listener.
        with(viewBinding ?: return) {

            d2dPort0x01ItemView.setOnClickListener {
                _subject.onNext(D2dSystemPort.SMART_START)
            }

            d2dPort0x05ItemView.setOnClickListener {
                _subject.onNext(D2dSystemPort.EXTERNAL_BYPASS)
            }
        }
    }

    override fun onBindViewModelEvents() {
        super.onBindViewModelEvents()

        // Only the first port in a burst of taps passes the throttle, so a quick double tap, or
        // taps on both items, leads to one navigation rather than several.
        _subject.throttleFirstForUserClick()
            .subscribe {
                findNavController().navigate(
                    FlashingDsFamilyPortConfigurationAnalogWhiteFragmentDirections
                        .actionFlashingDsFamilyPortConfigurationAnalogWhiteFragmentToFlashingDsFamilyPortConfigurationAnalogBlackFragment(
                            whiteD2dPort = it.value.toInt()
                        )
                )
            }
            .addTo(_disposables)
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the click subscription so it can no longer navigate once the fragment is
        // destroyed.
        _disposables.clear()
    }
}
