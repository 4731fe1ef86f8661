package com.ixsafen.voxxuishared.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxcore.util.extension.hideKeyboard
import com.ixsafen.voxxuishared.util.extension.findNavControllerOrNull
import java.lang.ref.WeakReference
import java.util.UUID
import timber.log.Timber

/**
 *  The BaseFragment abstract class extends the Fragment class from the androidx.fragment.app package.
 *  It is a foundational class that provides shared functionalities and operations for all fragments in the application.
 *
 *  This class streamlines the process of Fragment creation and management by automating common tasks
 *  such as setting up the view binding, managing the action bar, handling back navigation and keyboard interactions.
 *  In addition, it includes mechanisms for toolbar setup and configuration of the 'back' button.
 *
 *  @param B The class of the ViewBinding object to use for the fragment's root layout.
 */
abstract class BaseFragment<B :
ViewBinding> :
    Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; callers of getViewBinding must handle
     * null outside that window.
     */
    var viewBinding: B? = null
        @JvmName("viewBindingOrNull") get
        private set
    fun getViewBinding(): B? = viewBinding
    protected var currentToolbar: Toolbar? = null
        private set

    protected val fragmentId: UUID = UUID.randomUUID()
    /**
     * Setting the flag also updates the action bar's up button, so the visible back affordance
     * always matches it.
     */
    var allowNavigateBack: Boolean = true
        set(value) {
            field = value
            if (field)
                showBackButton()
            else
                hideBackButton()
        }


    open val appCompatActivity: AppCompatActivity?
        get() = (activity as? AppCompatActivity)

    abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = createViewBinding(inflater, container, savedInstanceState)
        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        return viewBinding!!.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every Toolbar in the inflated hierarchy is set up in turn; when there are several, the
        // last one visited becomes the support action bar and currentToolbar.
        view.allViews.forEach {
            (it as? Toolbar)?.let { toolbar ->
                setupToolbar(toolbar)
            }
        }
        appCompatActivity?.invalidateMenu()
        setupBackPressedInterceptor()
    }

    open fun setupBackPressedInterceptor() {
        val weakReference = WeakReference(this)
        // The callback starts enabled and is bound to the view lifecycle, so it is removed with
        // the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
            weakReference.get()?.handleOnBackPressedCallback(this)
        }
    }

    /**
     * This function handles the event of the user pressing the back button.
     * If the application is currently allowed to navigate back (allowNavigateBack is true),
     * it disables the callback, dispatches the back press to the activity, then re-enables the callback.
     *
     * Otherwise, it logs a message to indicate that back navigation is disabled.
     *
     */
    open fun handleOnBackPressedCallback(callback: OnBackPressedCallback) {
        if (allowNavigateBack) {
            // The callback is disabled before re-dispatching; otherwise the dispatcher would call
            // it again and loop.
            callback.isEnabled = false
            activity?.onBackPressedDispatcher?.onBackPressed()
            callback.isEnabled = true
        } else {
            Timber.i("Back is pressed but allowNavigateBack is set to false")
        }
    }

    open fun hideKeyboard() {
        appCompatActivity?.hideKeyboard()
    }

    open fun setupToolbar(toolbar: Toolbar) {
        currentToolbar = toolbar

        appCompatActivity?.apply {
            this.setSupportActionBar(toolbar)
            // The empty title keeps the activity label from showing in the toolbar.
            this.supportActionBar?.title = ""
        }

        toolbar.setNavigationOnClickListener {
            popBackStack()
        }
    }

    open fun hideBackButton() {
        appCompatActivity?.supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }
    }

    open fun showBackButton() {
        appCompatActivity?.supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        val weakReference = WeakReference(this)
        // Replaces the listener set in setupToolbar; the weak reference keeps the toolbar from
        // holding the fragment.
        currentToolbar?.setNavigationOnClickListener {
            weakReference.get()?.popBackStack()
        }
    }


    @CallSuper
    override fun onDestroyView() {
        // The action bar is detached before the binding is cleared, so the activity keeps no
        // toolbar from a destroyed view.
        appCompatActivity?.setSupportActionBar(null)
        viewBinding = null
        currentToolbar = null
        super.onDestroyView()
    }

    open fun popBackStack() {
        // Falls back to the system back dispatch when no NavController is found or it has nothing
        // to pop.
        if (!(findNavControllerOrNull()?.popBackStack() ?: false)) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    fun preventBackNavigation() {
        allowNavigateBack = false
    }

    fun allowBackNavigation() {
        allowNavigateBack = true
    }
}
