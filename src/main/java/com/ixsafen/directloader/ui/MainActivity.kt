/*
 * Hosts four tab root fragments in one content frame and switches between them from a bottom
 * navigation view. onCreate commits the home tab synchronously and selects its item while only a
 * logging listener is attached. It then installs the listener that routes each item to navigateTo.
 * navigateTo either offers to pop the visible tab back or, in one transaction, shows or adds the
 * chosen fragment and hides all others, so each tab keeps its state. Two use-case streams started
 * after injection live in disposables, which onDestroy clears.
 */
package com.ixsafen.directloader.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.ActivityMainBinding
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderdomain.usecase.GlobalSettingsUseCase
import com.ixsafen.directloaderdomain.usecase.HeartbeatUseCase
import com.ixsafen.directloaderrepository.model.UserModel
import com.ixsafen.directloaderviewmodel.MainViewModel
import com.ixsafen.voxxuishared.activity.BaseBluetoothViewModelActivity
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseNavigationFragment
import com.ixsafen.voxxuishared.fragment.DefaultNavigationFragment
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.hasBackStack
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import timber.log.Timber

/**
 * Main activity class.
 * Hosts a navigation view for main functionality.
 */
class MainActivity : BaseBluetoothViewModelActivity<ActivityMainBinding, MainViewModel, MainViewModel.NavigationEvent, MainViewModel.DataEvent, MainViewModel.ErrorEvent, MainViewModel.ValidationEvent, DefaultLoadingEvent>() {
    /**
     * Set by inject(); onInjectCompleted subscribes to listenAndUpdateSingletons() from it.
     */
    @Inject
    lateinit var globalSettingsUseCase: GlobalSettingsUseCase

    @Inject
    lateinit var heartbeatUseCase: HeartbeatUseCase

    /**
     * Assigned from the view model in onInjectCompleted; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var userLiveData: LiveData<UserModel>

    /**
     * Holds both subscriptions started in onInjectCompleted so onDestroy can stop them together.
     */
    private var disposables = CompositeDisposable()

    // Flag to prevent frequent and repetitive navigation.
    private val isNavigating = AtomicBoolean(false)

    /**
     * Each root fragment is created once on first use and then reused, so navigateTo and
     * showOrAddHidingOthers can find it in the fragment manager by identity.
     */
    private val homeFlashingRootFragment by lazy { DefaultNavigationFragment.newInstance(R.navigation.home_flashing_navigation) }

    private val newsRootFragment by lazy { DefaultNavigationFragment.newInstance(R.navigation.news_navigation) }

    private val toolsRootFragment by lazy { DefaultNavigationFragment.newInstance(R.navigation.tools_root_navigation) }

    private val settingsRootFragment by lazy { DefaultNavigationFragment.newInstance(R.navigation.settings_navigation) }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ActivityMainBinding.inflate(inflater, container, false)

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a binding onCreate stops here, with no tab shown and no listener installed.
        var binding = viewBinding ?: return

        // Only logs selections until the navigation listener below is installed.
        binding.navView.setOnItemSelectedListener { menuItem: MenuItem ->
            Timber.d(menuItem.title?.toString())
            return@setOnItemSelectedListener true
        }

        // Initially show home flashing pages.
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentFrameLayout, homeFlashingRootFragment)
            .setPrimaryNavigationFragment(homeFlashingRootFragment)
            .commitNow()

        // Select the initial item before the navigation listener is installed.
        binding.navView.selectedItemId = R.id.navigation_home_flashing

        val activity = this
        // Every path returns true, so the view marks the item as selected even when isNavigating
        // skips the switch or the id matches no case.
        binding.navView.setOnItemSelectedListener { menuItem: MenuItem ->
            // Not allow navigation during switching.
            if (activity.isNavigating.get()) {
                // If the view reports the selection made by setSelectedNavItem inside navigateTo,
                // the flag is still true, so this returns instead of navigating again.
                return@setOnItemSelectedListener true
            }
            when (menuItem.itemId) {
                R.id.navigation_home_flashing -> {
                    activity.navigateToHomeFlashing()
                }
                R.id.navigation_news -> {
                    activity.navigateToNews()
                }
                R.id.navigation_tools -> {
                    activity.navigateToTools()
                }
                R.id.navigation_settings -> {
                    activity.navigateToSettings()
                }
            }
            return@setOnItemSelectedListener true
        }
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()

        heartbeatUseCase.heartBeatSynchronize()
            .subscribe()
            .addTo(disposables)

        globalSettingsUseCase.listenAndUpdateSingletons()
            .subscribe()
            .addTo(disposables)

        userLiveData = viewModel.userLiveData
    }

    /**
     * Adds the fragment on first use and only shows it afterwards, then hides every other managed
     * fragment. Example: the first News tap adds news and hides home; a later Home tap shows home
     * again and hides news, keeping its pages.
     */
    private fun FragmentTransaction.showOrAddHidingOthers(fragment: Fragment): FragmentTransaction {
        if (supportFragmentManager.fragments.any { it == fragment }) {
            show(fragment)
        } else {
            add(R.id.contentFrameLayout, fragment)
        }
        supportFragmentManager.fragments.filter { it != fragment }
            .forEach { hide(it) }
        return this
    }

    /**
     * Skips the assignment when the item is already selected, so an equal id triggers no further
     * selection.
     */
    private fun setSelectedNavItem(resId: Int) {
        val binding = viewBinding ?: return
        if (binding.navView.selectedItemId == resId) {
            return
        }
        binding.navView.selectedItemId = resId
    }

    private fun navigateTo(fragment: Fragment, resId: Int, fragmentTitleId: Int) {
        // The first fragment that is not hidden counts as the current tab; the cast yields null
        // for any other fragment type.
        val navFragment = supportFragmentManager.fragments.firstOrNull { it.isHidden.not() } as? BaseNavigationFragment<*, *, *, *, *, *, *>
        // Reselecting the visible tab while its child navigation has a back stack does not switch
        // tabs. Example: on News with a detail page open, tapping News asks for confirmation
        // naming News, and Yes pops the top entry.
        if (navFragment == fragment && navFragment?.childNavController?.hasBackStack == true) {

            val message = getString(R.string.navigate_tab_bar_initial_page_confirmation_message, getString(fragmentTitleId))

            VoxxAlertDialog.Builder(this)
                .setMessage(message)
                .defaultYesButton { dialog, _ ->
                    navFragment.childNavController.popBackStack()
                }
                .defaultCancelButton()
                .configure()
                .show()

            // Returning here leaves fragments and the selected item unchanged, whether or not the
            // user confirms.
            return
        }

        // Raised around the transaction and the menu update so that selection callbacks during
        // this switch are ignored.
        isNavigating.set(true)

        supportFragmentManager.beginTransaction()
            .showOrAddHidingOthers(fragment)
            .setPrimaryNavigationFragment(fragment)
            .commit()

        setSelectedNavItem(resId)

        isNavigating.set(false)
    }

    /**
     * Switch to home flashing fragment.
     */
    fun navigateToHomeFlashing() {
        navigateTo(homeFlashingRootFragment, R.id.navigation_home_flashing, R.string.home)
    }

    /**
     * Switch to news fragment.
     */
    fun navigateToNews() {
        navigateTo(newsRootFragment, R.id.navigation_news, R.string.news)
    }

    /**
     * Switch to tools fragment.
     */
    fun navigateToTools() {
        navigateTo(toolsRootFragment, R.id.navigation_tools, R.string.tools)
    }

    /**
     * Switch to settings fragment.
     */
    fun navigateToSettings() {
        navigateTo(settingsRootFragment, R.id.navigation_settings, R.string.settings)
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
    }

    /**
     * Login is the only case handled; every event is reported as handled.
     */
    override fun handleNavigationEvent(event: MainViewModel.NavigationEvent): Boolean {
        when (event) {
            is MainViewModel.NavigationEvent.Login -> {
                Toast.makeText(applicationContext, R.string.your_session_has_expired, Toast.LENGTH_LONG)
                    .show()

                // Opens the login destination of AnonymousActivity with flags meant to clear the
                // existing task, and finish() then closes this activity.
                val intent = AnonymousActivity.createIntent(this, R.id.loginFragment)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)

                finish()
            }
        }

        return true
    }

    /**
     * Both loading methods do nothing when the binding is null.
     */
    fun showLoading() {
        viewBinding?.loadingView?.isVisible = true
    }

    fun hideLoading() {
        viewBinding?.loadingView?.isVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
