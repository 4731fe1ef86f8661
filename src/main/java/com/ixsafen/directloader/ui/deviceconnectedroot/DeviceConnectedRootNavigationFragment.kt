/*
 * Abstract root fragment for the screens shown while a device is connected. It reads the device
 * name and MAC address from its arguments, hands them to the view model's load, and hosts a
 * toolbar, a device info panel and a process-info strip. Device info comes from a parent
 * connection-host fragment's live data when one exists, otherwise from the view model. When that
 * info has a new firmware version, a "1" badge is placed on the info icon and removed again when
 * the version goes away or the view is destroyed. Subclasses decide where the info icon navigates.
 */
package com.ixsafen.directloader.ui.deviceconnectedroot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.window.core.layout.WindowHeightSizeClass
import com.google.android.material.badge.BadgeDrawable
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedDeviceConnectedRootNavigationBinding
import com.ixsafen.directloader.ui.BaseConnectionHostRootNavigationFragment
import com.ixsafen.directloader.ui.BaseDirectLoaderNavigationRootFragment
import com.ixsafen.directloader.ui.MainActivity
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.directloader.util.extension.setupDeviceInfoPanel
import com.ixsafen.directloaderviewmodel.DeviceConnectedNavigationRootViewModel
import com.ixsafen.directloaderviewmodel.DeviceConnectedNavigationRootViewModel.DataEvent
import com.ixsafen.directloaderviewmodel.DeviceConnectedNavigationRootViewModel.ErrorEvent
import com.ixsafen.directloaderviewmodel.DeviceConnectedNavigationRootViewModel.NavigationEvent
import com.ixsafen.directloaderviewmodel.DeviceConnectedNavigationRootViewModel.ValidationEvent
import com.ixsafen.voxxuishared.BadgeUtils
import com.ixsafen.voxxuishared.util.extension.getHeightWindowSizeClass
import com.ixsafen.voxxuishared.util.extension.getParentFragmentTypedOrNull
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

/**
 * Base root fragment for when showing screens to users when connected to a device.
 */
abstract class DeviceConnectedRootNavigationFragment :
    BaseDirectLoaderNavigationRootFragment<
        FragmentSharedDeviceConnectedRootNavigationBinding,
        DeviceConnectedNavigationRootViewModel,
        NavigationEvent,
        DataEvent,
        ErrorEvent,
        ValidationEvent,
        DefaultLoadingEvent
        >() {

    // Comes from the "deviceMacAddress" argument in onCreate and is an empty string when the
    // arguments or the key are missing; the private setter means only this class assigns it.
    lateinit var deviceMacAddress: String
        private set

    override val navHostId = R.id.root_nav_host

    lateinit var deviceName: String
        private set

    // The badge currently attached to the info icon, or null when there is none. It is kept so
    // that each new emission, the no-firmware case and onDestroyView can detach it.
    private var infoBadgeDrawable: BadgeDrawable? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSharedDeviceConnectedRootNavigationBinding.inflate(inflater, container, false)

    // Both lateinit fields are assigned before super.onCreate, so they are initialized if the base
    // class reads them during its own onCreate; reading an unassigned lateinit property throws.
    override fun onCreate(savedInstanceState: Bundle?) {
        deviceName = arguments?.getString("deviceName", "") ?: ""
        deviceMacAddress = arguments?.getString("deviceMacAddress", "") ?: ""
        super.onCreate(savedInstanceState)
    }

    // Passes the argument values unchanged, which includes empty strings when the arguments were
    // absent.
    override fun loadViewModel() {
        viewModel.load(
            deviceMacAddress = deviceMacAddress,
            deviceName = deviceName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the current processInfoVisibility to the freshly inflated view.
        showOrHideProcessInfo()
        defaultDirectloaderToolbarConfiguration()
        viewBinding?.infoImageView?.setOnClickListener {
            navigateToDeviceInfo()
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
        // Preferring the parent host's live data lets this fragment show the same device info as
        // its host; this fragment's own view model is used only when no such parent exists.
        val deviceInfoLiveData = getParentFragmentTypedOrNull<BaseConnectionHostRootNavigationFragment<*>>()?.deviceInfoLiveData
            ?: viewModel.deviceInfo
        deviceInfoLiveData.observe(viewLifecycleOwner) { deviceInfoModel ->
            val context = context ?: return@observe
            // Emissions that arrive while the context or binding is gone are skipped rather than
            // failing.
            val viewBinding = viewBinding ?: return@observe
            setupDeviceInfoPanel(
                deviceName = deviceInfoModel?.deviceName,
                deviceAlias = deviceInfoModel?.deviceAlias,
            )
            if (deviceInfoModel?.bleNewFirmwareVersion != null) {
                // Detaching the old badge first stops repeated firmware emissions from stacking
                // badges on the icon.
                BadgeUtils.detachBadgeDrawable(infoBadgeDrawable, viewBinding.infoImageView)
                infoBadgeDrawable = BadgeDrawable.create(context).also { badge ->
                    badge.number = 1
                    badge.isVisible = true
                    badge.badgeGravity = BadgeDrawable.TOP_START
                    viewBinding.infoImageView.apply {
                        // Attaching is deferred to the next global layout so the icon has its
                        // bounds. The listener removes itself after its first call. If the
                        // captured observer is no longer alive, the view's current observer is
                        // used instead, because removing a listener from a dead observer throws
                        // IllegalStateException.
                        viewTreeObserver.let { observer ->
                            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    BadgeUtils.attachBadgeDrawable(badge, viewBinding.infoImageView)
                                    when {
                                        observer.isAlive -> observer.removeOnGlobalLayoutListener(this)
                                        else -> this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    }
                                }
                            })
                        }
                    }
                }
            } else {
                // With no pending firmware version, the badge is removed and the reference
                // cleared.
                BadgeUtils.detachBadgeDrawable(infoBadgeDrawable, viewBinding.infoImageView)
                infoBadgeDrawable = null
            }
        }
    }

    abstract fun navigateToDeviceInfo()

    // Does nothing when the host activity is not a MainActivity; the same holds for hideLoading.
    fun showLoading() {
        (activity as? MainActivity)?.showLoading()
    }

    fun hideLoading() {
        (activity as? MainActivity)?.hideLoading()
    }

    override fun hideBackButton() {
        viewBinding?.toolbar?.showBackButton = false
    }

    override fun showBackButton() {
        viewBinding?.toolbar?.showBackButton = true
    }

    enum class ProcessInfoVisibilityType {
        ALWAYS_VISIBLE,
        AUTO,
        HIDDEN
    }

    // Defaults to HIDDEN; assigning a value re-evaluates the strip at once.
    open var processInfoVisibility = ProcessInfoVisibilityType.HIDDEN
        set(value) {
            field = value
            showOrHideProcessInfo()
        }

    open fun showOrHideProcessInfo() {
        val context = context ?: return
        // Blank or missing text hides the strip whatever the mode. A null binding also lands here,
        // and then hideProcessInfo changes nothing.
        when (viewBinding?.processInfoTextView?.text.isNullOrBlank()) {
            true -> hideProcessInfo()
            else -> {
                when (processInfoVisibility) {
                    ProcessInfoVisibilityType.HIDDEN -> hideProcessInfo()
                    ProcessInfoVisibilityType.ALWAYS_VISIBLE -> showProcessInfo()
                    ProcessInfoVisibilityType.AUTO -> {
                        // In AUTO mode, a compact window height (for example a phone in landscape)
                        // hides the strip, while a medium or expanded height shows it.
                        when (context.getHeightWindowSizeClass()) {
                            WindowHeightSizeClass.COMPACT -> hideProcessInfo()
                            else -> showProcessInfo()
                        }
                    }
                }
            }
        }
    }

    open fun showProcessInfo() {
        viewBinding?.run {
            processInfoLayout.isVisible = true
            // The device layout's background switches together with the strip, using the level-3
            // color when the strip is shown and the main content color when it is hidden.
            deviceLayout.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.top_level_3_background)
            )
        }
    }

    open fun hideProcessInfo() {
        viewBinding?.run {
            processInfoLayout.isVisible = false
            deviceLayout.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.main_content_background)
            )
        }
    }

    // Setting the text does not re-run showOrHideProcessInfo, so visibility stays as last computed
    // until that method or the processInfoVisibility setter runs.
    fun updateProcessInfo(text: String?) {
        viewBinding?.run {
            processInfoTextView.text = text
        }
    }

    fun showDeviceInfoButton() {
        viewBinding?.infoImageView?.isVisible = true
    }

    fun hideDeviceInfoButton() {
        viewBinding?.infoImageView?.isVisible = false
    }

    override fun onDestroyView() {
        // The badge is detached before super.onDestroyView, while the binding still holds the
        // icon.
        viewBinding?.infoImageView?.let { BadgeUtils.detachBadgeDrawable(infoBadgeDrawable, it) }
        infoBadgeDrawable = null
        super.onDestroyView()
    }
}
