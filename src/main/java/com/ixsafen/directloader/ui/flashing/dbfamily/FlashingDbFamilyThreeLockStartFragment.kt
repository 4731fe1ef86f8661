package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingDbFamilyThreeLockStartBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyThreeLockStartViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

class FlashingDbFamilyThreeLockStartFragment : FlashingBaseConnectedFragment<FragmentFlashingDbFamilyThreeLockStartBinding, FlashingDbFamilyThreeLockStartViewModel, FlashingDbFamilyThreeLockStartViewModel.NavigationEvent, FlashingDbFamilyThreeLockStartViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingDbFamilyThreeLockStartViewModel.ValidationEvent, DefaultLoadingEvent>() {

	/////////////////////////////////////////////////////////////
	// PRIVATE VARIALBES
	/////////////////////////////////////////////////////////////

	/**
	 * The instance of Safe NavArgs from the navigation components library
	 */
	private val args: FlashingDbFamilyThreeLockStartFragmentArgs by navArgs()

	/////////////////////////////////////////////////////////////
	// ACTIVITY OVERRIDE METHODS
	/////////////////////////////////////////////////////////////

	/**
	 * The ID resource for the standard back button toolbar page title.
	 */
	@StringRes
	override val pageTitle: Int = R.string.three_x_lock_start

	/////////////////////////////////////////////////////////////
	// FRAGMENT OVERRIDE METHODS
	/////////////////////////////////////////////////////////////

	/**
	 * Invoked by onCreateView before the view is created
	 */
	override fun inject() {
		getDaggerComponent().inject(this)
	}

	/**
	 * Invoked when injection for the given android component is complete
	 */
	override fun onInjectCompleted() {
		super.onInjectCompleted()
		// Runs only after injection so viewModel exists. The nav argument is false when the caller
		// omits it.
		viewModel.shouldDismissOnNext = args.shouldDismissOnNext
	}

	/**
	 * Creates and gets the fragments view binding
	 *
	 * @param inflater The layout inflater for the parent
	 * @param container The parent view that this view will be applied to
	 * @param savedInstanceState A bundle representing previous state if available
	 * @return Returns the fragments view binding
	 */
	override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentFlashingDbFamilyThreeLockStartBinding =
		FragmentFlashingDbFamilyThreeLockStartBinding.inflate(inflater, container, false)

	/**
	 * Invoked when view has been created and is ready for binding
	 *
	 * @param view this fragments view
	 * @param savedInstanceState A bundle representing previous state if available
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Get the view binding
		val viewBinding = viewBinding ?: return

		// Stop the loading animation
		handleLoadingEvent(DefaultLoadingEvent.stopLoading())

		// Handle when the feature selector switch is toggled
		viewBinding.enabledFeatureView.setOnCheckedChangeListener { _, isChecked ->
			viewModel.saveEnabledSelection(isChecked)
		}

		// Handle when the next button is clicked
		viewBinding.nextButton.setOnClickListener {
			viewModel.navigateNext()
		}

		// Handle when the three times lock feature value is selected
		viewBinding.threeXLockStartFeatureSelectorView.setOnClickListener {
			// Clicks do nothing until the threeXLockStart observer has stored a non-null feature.
			val threeXLockStartFeature = threeXLockStartFeature ?: return@setOnClickListener
			val direction = FlashingDbFamilyThreeLockStartFragmentDirections.actionFlashingDbFamilyThreeLockStartFragmentToFlashingDbFamilyFeatureConfigurationFeatureValuesFragment(
				threeXLockStartFeature.featureId,
				threeXLockStartFeature.publicName
			)
			findNavController().navigate(direction)
		}
	}

	/**
	 * Binds view model live data objects to the UI
	 */
	override fun onBindViewModelLiveData() {
		super.onBindViewModelLiveData()

		// Either half of the pair may be null. A null feature gives an empty title, and a null
		// value shows the n/a string.
		viewModel.threeXLockStart.observe(viewLifecycleOwner) { (feature, featureValue) ->

			// Get the view binding
			val viewBinding = viewBinding ?: return@observe

			// Handle when the three times lock feature value changes
			viewBinding.threeXLockStartFeatureSelectorView.setTitleText(feature?.publicName ?: "")
			viewBinding.threeXLockStartFeatureSelectorView.setValueText(featureValue?.publicName ?: getString(R.string.n_a))
			// Cached for the selector click handler, which needs this feature's id and public name
			// to open the values screen.
			threeXLockStartFeature = feature
		}

		viewModel.isThreeXLockStartEnabled.observe(viewLifecycleOwner) {

			// Get the view binding
			val viewBinding = viewBinding ?: return@observe

			// Handle when the enabled feature changes
			viewBinding.enabledFeatureView.isChecked = (it == true)
			// Skips the switch's toggle animation, so a state pushed from the view model appears
			// at once instead of animating.
			viewBinding.enabledFeatureView.jumpDrawablesToCurrentState()
			// A null value counts as disabled and hides the value selector along with the
			// unchecked switch.
			viewBinding.threeXLockStartFeatureSelectorView.isVisible = (it == true)
			// The content becomes visible only once the first enabled state arrives, so the switch
			// is never shown before its real position is known.
			viewBinding.contentLayout.isVisible = true
		}
	}

	/**
	 * Handle [ViewModelNavigationEvent] objects
	 *
	 * @param event Object representing the navigation data event being passed from the view-model
	 */
	override fun handleNavigationEvent(event: FlashingDbFamilyThreeLockStartViewModel.NavigationEvent): Boolean {
		super.handleNavigationEvent(event)
		when (event) {
			is FlashingDbFamilyThreeLockStartViewModel.NavigationEvent.D2dTypeSelection -> {
				val direction = FlashingDbFamilyThreeLockStartFragmentDirections.actionFlashingDbFamilyThreeLockStartFragmentToFlashingDbFamilyD2dTypeSelectionFragment(false)
				findNavController().navigate(direction)
			}
			is FlashingDbFamilyThreeLockStartViewModel.NavigationEvent.Dismiss -> popBackStack()
		}
		// Every event is reported as handled, including Dismiss after the back stack pops.
		return true
	}

	/**
	 * Called when the view previously created by onCreateView has been detached from the fragment.
	 * The next time the fragment needs to be displayed, a new view will be created.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		// Cleared with the view, so a recreated view ignores selector clicks until the observer
		// supplies the feature again.
		threeXLockStartFeature = null
	}

	/////////////////////////////////////////////////////////////
	// PRIVATE STATE
	/////////////////////////////////////////////////////////////

	private var threeXLockStartFeature: FirmwareFeatureModel? = null
}
