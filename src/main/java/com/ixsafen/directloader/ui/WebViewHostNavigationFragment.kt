/*
 * Supplies a connection-host navigation base class with the web view graph, the nav host id, its
 * own view binding and Dagger injection, and shows titles in its toolbar.
 */
package com.ixsafen.directloader.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentWebViewHostNavBinding
import com.ixsafen.directloader.util.extension.getDaggerComponent

class WebViewHostNavigationFragment : BaseConnectionHostRootNavigationFragment<FragmentWebViewHostNavBinding>() {

    override val graphId = R.navigation.web_view_navigation

    override val navHostId = R.id.root_nav_host

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentWebViewHostNavBinding.inflate(inflater, container, false)

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * Does nothing when the binding is null.
     */
    override fun setTitle(text: String?) {
        viewBinding?.toolbar?.title = text
    }
}
