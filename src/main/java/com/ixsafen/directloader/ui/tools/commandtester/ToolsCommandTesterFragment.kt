/*
 * A screen for sending a test command over a digital BLE connection and showing the outcome in a
 * text field. A fragment result listener receives a chosen device's name and MAC address and
 * passes them to the view model. loadViewModel passes deviceType to the view model. sendCommand
 * times an NVFS dump command with a StopWatch and reports success, elapsed time or the error
 * through addResultText, which moves the work onto the UI thread.
 */
package com.ixsafen.directloader.ui.tools.commandtester

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import com.polidea.rxandroidble3.RxBleClient
import com.ixsafen.directloader.databinding.FragmentToolsCommandTesterBinding
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderviewmodel.ToolsCommandTesterViewModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDumpCommand
import com.ixsafen.voxxblesdk.enumerator.DeviceType
import com.ixsafen.voxxblesdk.util.extension.elapsedText
import com.ixsafen.voxxcore.StopWatch
import com.ixsafen.voxxcore.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.fragment.BaseBluetoothViewModelFragment
import com.ixsafen.voxxuishared.util.extension.runOnUiThread
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class ToolsCommandTesterFragment : BaseBluetoothViewModelFragment<FragmentToolsCommandTesterBinding, ToolsCommandTesterViewModel, ToolsCommandTesterViewModel.NavigationEvent, ToolsCommandTesterViewModel.DataEvent, ToolsCommandTesterViewModel.ErrorEvent, ToolsCommandTesterViewModel.ValidationEvent, DefaultLoadingEvent>() {

  @Inject
  lateinit var rxBleClient: RxBleClient

  /**
   * While this is null, the call chain in sendCommand yields null: nothing is sent, nothing is
   * printed, and no subscription is made.
   */
  private var currentConnection: VoxxDigitalBleConnection? = null

  private lateinit var deviceType: DeviceType

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentToolsCommandTesterBinding {
    return FragmentToolsCommandTesterBinding.inflate(inflater, container, false)
  }

  override fun inject() {
    daggerComponent.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun loadViewModel() {
    viewModel.load(deviceType)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Returning early here also skips registering the device result listener.
    if (viewBinding == null) return

    // The listener fires only for this request key, so the when has a single branch. A missing
    // name or address is saved as an empty string.
    setFragmentResultListener("KEY_SELECTED_DEVICE") { key, bundle ->
      Timber.d("Value received for key: $key")
      when (key) {
        "KEY_SELECTED_DEVICE" -> {
          val deviceName = bundle.getString("KEY_DEVICE_NAME")
          val deviceMacAddress = bundle.getString("KEY_DEVICE_MAC_ADDRESS")
          viewModel.saveDevice(deviceName.orEmpty(), deviceMacAddress.orEmpty())
        }
      }
    }
  }

  /**
   * The base class sees the event first. AvailableCommands is then marked as handled without
   * changing this screen's views.
   */
  override fun handleDataEvent(event: ToolsCommandTesterViewModel.DataEvent): Boolean {
    super.handleDataEvent(event)
    return when (event) {
      is ToolsCommandTesterViewModel.DataEvent.AvailableCommands -> {
        true
      }
    }
  }

  override fun onBindViewModelLiveData() {
    super.onBindViewModelLiveData()
  }

  /**
   * Each call appends one line ending in a newline. Any throwable raised while scheduling the work
   * is swallowed, so a failed append is silent.
   */
  internal fun addResultText(text: String) {
    try {
      runOnUiThread {
        val finalText = "$text\n"
        viewBinding?.resultEditText?.run {
          append(finalText)
          // Queues a redraw after the append has been applied.
          post {
            invalidate()
          }
        }
      }
    } catch (_: Throwable) {
    }
  }

  private fun sendCommand() {
    val watch = StopWatch()
    watch.start()
    val command = NvfsDumpCommand(true)
    // observeOn moves results onto the io scheduler, so addResultText must hop back to the UI
    // thread before touching the EditText. Only Done results are reported; other result types are
    // ignored.
    val disposable = currentConnection?.sendCommand(command)
      ?.observeOn(Schedulers.io())
      ?.subscribeOn(AndroidSchedulers.mainThread())
      ?.subscribe({ result ->
        if (result is VoxxDigitalBleConnection.CommandResult.Done) {
          // The watch is stopped only on success, so the error branch reports no execution time.
          watch.stop()
          addResultText("Command Success - $result")
          addResultText("Execution Time: ${watch.elapsed.elapsedText}")
        }
      }, {
        // The error text spans two lines: the exception's simple class name, then its message.
        addResultText("Command Error: ${it.javaClass.simpleName}\n${it.message}")
      })
    // The subscription is tied to the view lifecycle owner, not to the fragment's own lifecycle.
    disposable?.attachToLifecycle(viewLifecycleOwner)
  }
}
