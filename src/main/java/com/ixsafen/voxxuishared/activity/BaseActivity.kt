/*
 * Inflates the subclass's view binding in onCreate, makes its root the content view, and clears
 * the reference in onDestroy, so viewBinding is null before onCreate and after onDestroy.
 */
package com.ixsafen.voxxuishared.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    private var _viewBinding: B? = null
    val viewBinding: B?
        get() = _viewBinding

    abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(this)
        _viewBinding = createViewBinding(
            layoutInflater,
            null,
            savedInstanceState
        )
        setContentView(requireNotNull(_viewBinding).root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference here keeps the binding's views from being held past destruction.
        _viewBinding = null
    }
}
