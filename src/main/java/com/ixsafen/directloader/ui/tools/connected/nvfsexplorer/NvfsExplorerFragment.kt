/*
 * Shows the NVFS variables of the connected device as a list, with a share button and a copy-all
 * button at the end, and offers per-variable actions through a long-press popup. The sequence is
 * inject, then onInjectCompleted hands the current connection to the view model, then
 * loadViewModel loads the data. Data events rebuild the adapter list from the returned variable
 * map. Reloads come from swipe-to-refresh, from a fragment result under KEY_RELOAD_DATA, and from
 * onStart once the first load has happened. Copy-all and share both read adapter.currentList, so
 * they export whatever list was last submitted.
 */
package com.ixsafen.directloader.ui.tools.connected.nvfsexplorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentNvfsExplorerBinding
import com.ixsafen.directloader.popup.tools.nvfsexplorer.NvfsExplorerPopup
import com.ixsafen.directloader.ui.tools.connected.BaseToolConnectedViewModelFragment
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.adapter.NvfsExplorerAdapter
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.adapter.NvfsExplorerAdapter.AdapterItem
import com.ixsafen.directloader.util.ShareUtils
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.tools.connected.nvfs.NvfsExplorerViewModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxcore.util.extension.iso8601LocalString
import com.ixsafen.voxxcore.util.extension.toLocalDateTime
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.ClipboardUtils
import com.ixsafen.voxxuishared.util.DefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.info
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import timber.log.Timber
import java.lang.ref.WeakReference
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale

class NvfsExplorerFragment : BaseToolConnectedViewModelFragment<
        FragmentNvfsExplorerBinding,
        NvfsExplorerViewModel,
        NvfsExplorerViewModel.NavigationEvent,
        NvfsExplorerViewModel.DataEvent,
        NvfsExplorerViewModel.ErrorEvent,
        NvfsExplorerViewModel.ValidationEvent,
        DefaultLoadingEvent,
        >() {

    override val pageTitle: String get() = context?.getString(R.string.nvfs_explorer)
        .orEmpty()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentNvfsExplorerBinding = FragmentNvfsExplorerBinding.inflate(inflater, container, false)

    override fun inject() {
        getDaggerComponent()
            .inject(this)
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()

        // If the host root fragment has no current connection, this returns early and
        // viewModel.currentConnection keeps whatever value it already had.
        val connection = connectedDeviceRootNavigationFragment.getToolsConnectionHostRootFragment().currentConnection ?: return
        viewModel.currentConnection = connection
    }

    override fun loadViewModel() {
        viewModel.load(connectedDeviceModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is registered in onCreate, not onViewCreated, so it outlives view
        // recreation. A result posted with KEY_RELOAD_DATA on the parent FragmentManager triggers
        // refresh, but it is ignored until the first load has run.
        setFragmentResultListener(KEY_RELOAD_DATA) { _, _ ->
            if (didLoadViewModel.get().not()) {
                return@setFragmentResultListener
            }
            viewModel.refresh()
        }
    }

    override fun onStart() {
        super.onStart()

        // Reload the data when coming back to this screen, once the view model has loaded.
        if (didLoadViewModel.get().not()) {
            return
        }
        // This calls load again rather than refresh. Returning to this screen, for example from
        // the detail or new-entry destinations, reloads the data from connectedDeviceModel.
        viewModel.load(connectedDeviceModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getViewBinding() ?: return
        // Every listener below resolves the fragment through this weak reference, so callbacks
        // held by the adapter or popup never keep the fragment alive. Once the fragment is gone,
        // those callbacks do nothing.
        val weakReferenceThis = WeakReference(this)

        // The adapter is lazy and owned by the fragment, not the view, so a recreated view gets
        // the same adapter with its last submitted list.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(DefaultSpacingItemDecoration(requireContext()))

        binding.swipeToRefreshLayout.setOnRefreshListener {
            val fragment = weakReferenceThis.get() ?: return@setOnRefreshListener
            fragment.viewModel.refresh()
        }

        binding.newEntryImageView.setOnClickListener {
            val fragment = weakReferenceThis.get() ?: return@setOnClickListener
            val directions = NvfsExplorerFragmentDirections.actionNvfsExplorerFragmentToToolsNvfsExplorerNewEntryFragment()
            fragment.findNavController()
                .navigate(directions)
        }

        adapter.setOnNvfsVariableItemClickListener onNvfsVariableItemClickListener@{ item ->
            val fragment = weakReferenceThis.get() ?: return@onNvfsVariableItemClickListener
            fragment.navigateToDetails(item)
        }

        // Item button

        adapter.setOnItemButtonClickListener onItemButtonClickListener@{ item ->
            val fragment = weakReferenceThis.get() ?: return@onItemButtonClickListener

            // Button items are matched against the two lazily created instances that
            // handleDataEvent appended. Any other button item falls through and does nothing.
            when {
                item == copyAllToClipboardButtonItem -> {
                    fragment.copyAllToClipboard()
                }
                item == shareButtonItem -> {
                    fragment.shareNvfsLog()
                }
            }
        }

        // NVFS variable long click

        adapter.setOnNvfsVariableItemLongClickListener onNvfsVariableItemLongClickListener@{ item ->
            val fragment = weakReferenceThis.get() ?: return@onNvfsVariableItemLongClickListener
            val context = fragment.context ?: return@onNvfsVariableItemLongClickListener
            // Each popup callback resolves the fragment and its context again, because the popup
            // can outlive the moment of the long press.
            val popup = NvfsExplorerPopup(
                context = context,
                nvfsVariable = item,
                onEditClickListener = {
                    val fragment = weakReferenceThis.get() ?: return@NvfsExplorerPopup
                    fragment.navigateToDetails(it)
                },
                onShowValueAsStringClickListener = { nvfsVariable ->
                    val fragment = weakReferenceThis.get() ?: return@NvfsExplorerPopup
                    val context = fragment.context ?: return@NvfsExplorerPopup

                    VoxxAlertDialog.Builder(context)
                        .info()
                        .setMessage(nvfsVariable.data.toString(Charsets.US_ASCII))
                        .defaultOkButton()
                        .configure()
                        .show()
                },
                onCopyClickListener = { nvfsVariable ->
                    val fragment = weakReferenceThis.get() ?: return@NvfsExplorerPopup
                    val context = fragment.context ?: return@NvfsExplorerPopup

                    ClipboardUtils.putString(nvfsVariable.variableName + "\n" + nvfsVariable.dataString)
                    Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT)
                        .show()
                },
                onCopyValueClickListener = { nvfsVariable ->
                    val fragment = weakReferenceThis.get() ?: return@NvfsExplorerPopup
                    val context = fragment.context ?: return@NvfsExplorerPopup

                    ClipboardUtils.putString(nvfsVariable.dataString)
                    Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT)
                        .show()
                },
                onDeleteClickListener = { nvfsVariableModel ->
                    val fragment = weakReferenceThis.get() ?: return@NvfsExplorerPopup
                    val fragmentContext = fragment.context ?: return@NvfsExplorerPopup
                    val variable = NvfsVariable.from(nvfsVariableModel.variableName)

                    // Variable is read only
                    if (variable?.isReadOnly == true) {
                        // The variable is null when NvfsVariable.from does not recognise the name.
                        // Such names skip this check and go straight to the delete confirmation.
                        VoxxAlertDialog.Builder(fragmentContext)
                            .error()
                            .setMessage(R.string.the_variable_x_is_readonly_fmt, nvfsVariableModel.variableName)
                            .configure()
                            .defaultOkButton()
                            .show()
                        // Read-only variables stop here, so no confirmation is shown and the view
                        // model is never asked to delete them.
                        return@NvfsExplorerPopup
                    }

                    // Otherwise, display the confirmation to delete the variable.
                    VoxxAlertDialog.Builder(context)
                        .confirmation()
                        .setMessage(R.string.delete_nvfs_variable_confirmation_message)
                        .defaultYesButton { _, _ ->
                            val fragment = weakReferenceThis.get() ?: return@defaultYesButton
                            // The view model is only asked to delete after the user taps Yes.
                            // Tapping Cancel leaves the variable untouched.
                            fragment.viewModel?.deleteVariable(nvfsVariableModel.variableName)
                        }
                        .defaultCancelButton()
                        .configure()
                        .show()
                },
            )
            popup.show()
        }
    }

    /**
     * Only the variable name travels as the navigation argument; the data shown in this list is
     * not passed along.
     */
    private fun navigateToDetails(entry: AdapterItem.NvfsVariable) {
        findNavController().navigate(NvfsExplorerFragmentDirections.actionNvfsExplorerFragmentToNvfsEntryDetailFragment(variableName = entry.variableName))
    }

    /**
     * Stops the refresh spinner and turns the variable map into adapter items sorted by
     * NvfsVariable's default comparator. A name whose entry or value is null gets an empty byte
     * array instead of being dropped. For example, a map with three names yields five items: three
     * variables, then share, then copy-all. Returns true for the Variables event.
     */
    override fun handleDataEvent(event: NvfsExplorerViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)

        return when (event) {
            is NvfsExplorerViewModel.DataEvent.Variables -> {
                getViewBinding()?.swipeToRefreshLayout?.isRefreshing = false
                // Sorting the keys makes the list order independent of the map's iteration order.
                val nvfsItems = event.variables.keys
                    .sortedWith(NvfsVariable.defaultSortingComparator())
                    .map { variableName ->
                        val data = event.variables[variableName]?.value ?: ByteArray(0)
                        AdapterItem.NvfsVariable(variableName, data)
                    }

                // The list to pass to the adapter has the variable items followed by the share and copy all to clipboard buttons.
                val list = nvfsItems + listOf(shareButtonItem, copyAllToClipboardButtonItem)
                adapter.submitList(list)
                true
            }
        }
    }

    override fun handleErrorEvent(event: NvfsExplorerViewModel.ErrorEvent): Boolean {
        super.handleErrorEvent(event)
        // When the fragment is detached, this returns false before stopping the spinner or showing
        // anything.
        val context = context ?: return false
        getViewBinding()?.swipeToRefreshLayout?.isRefreshing = false

        // The trailing toString makes this when an expression, so Kotlin requires it to cover
        // every ErrorEvent subtype. A new subtype will not build until it is handled here.
        when (event) {
            is NvfsExplorerViewModel.ErrorEvent.NoConnectedDeviceData -> {
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(R.string.device_not_connected_message)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
            is NvfsExplorerViewModel.ErrorEvent.DeletingVariable -> {
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage("*Error Deleting Variable")
                    .defaultOkButton()
                    .configure()
                    .show()
            }
            is NvfsExplorerViewModel.ErrorEvent.ReadingVariables -> {
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage("*Error Reading Variables")
                    .defaultOkButton()
                    .configure()
                    .show()
            }
        }.toString()

        return true
    }

    /**
     * This follows the error handler's pattern: it returns false when detached, and otherwise
     * stops the spinner and shows an alert chosen by an exhaustive when expression.
     */
    override fun handleValidationEvent(event: NvfsExplorerViewModel.ValidationEvent): Boolean {
        val context = context ?: return false
        getViewBinding()?.swipeToRefreshLayout?.isRefreshing = false

        when (event) {
            is NvfsExplorerViewModel.ValidationEvent.DeleteNotSupportedForBitwriter -> {
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage("*Delete Operation is not supported for Bitwriter")
                    .defaultOkButton()
                    .configure()
                    .show()
            }
        }.toString()

        return true
    }

    // region Adapter and its Items

    private val adapter: NvfsExplorerAdapter by lazy {
        // This single instance backs the RecyclerView and is also the data source that
        // copyAllToClipboard and shareNvfsLog read.
        NvfsExplorerAdapter()
    }

    /**
     * Button item to copy all data to clipboard.
     */
    private val copyAllToClipboardButtonItem: AdapterItem.Button by lazy {
        // Created lazily because getString needs an attached fragment. The same instance is reused
        // in every submitted list, so the check in the button click listener keeps matching it.
        AdapterItem.Button(
            text = getString(R.string.copy_all_to_clipboard),
        )
    }

    /**
     * Share button that allows user to share nvfs explorer log.
     */
    private val shareButtonItem: AdapterItem.Button by lazy {
        // Like copyAllToClipboardButtonItem, this instance is created once and compared against
        // clicked items to pick the share action.
        AdapterItem.Button(
            text = getString(R.string.share),
        )
    }

    // endregion

    private fun copyAllToClipboard() {
        // Builds two lines per variable: the name, then its data passed through printableString.
        // Two variables give four lines. With no variables, an empty string is copied and the
        // toast still appears.
        val clipboardStringBuilder = StringBuilder()
        // Button items are filtered out, so only variables shown in the last submitted list are
        // copied.
        val nvfsEntryItems = adapter.currentList.filterIsInstance<AdapterItem.NvfsVariable>()

        //region Copy to clipboard

        nvfsEntryItems.forEach { nvfsItem ->
            clipboardStringBuilder.append(nvfsItem.variableName)
                .append('\n')
            clipboardStringBuilder.append(nvfsItem.data.printableString())
                .append('\n')
        }

        val clipboardString = clipboardStringBuilder.toString()
        ClipboardUtils.putString(clipboardString)
        Toast.makeText(requireContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT)
            .show()

        //endregion
    }

    /**
     * Returns silently when the fragment is detached. Otherwise it writes a header (title, local
     * ISO-8601 time, device name, platform, entry count), then two lines per variable, and closes
     * with a line of dashes.
     */
    private fun shareNvfsLog() {
        val context = context ?: return

        val nvfsEntries = adapter.currentList.filterIsInstance<AdapterItem.NvfsVariable>()
        val logBuilder = StringBuilder()

        //region create log

        logBuilder.append(getString(R.string.nvfs_explorer)).append('\n')
        // The header time is taken separately from the filename timestamp below, so the two can
        // differ by the time spent building the log.
        logBuilder.append(Instant.now().iso8601LocalString()).append('\n')
        logBuilder.append("Device: ${connectedDeviceModel.deviceName}").append('\n')
        logBuilder.append("Device Platform: ${connectedDeviceModel.deviceInfoModel.platform.name}").append('\n')
        logBuilder.append("Total Entries: ${nvfsEntries.size}").append("\nEntries:\n\n")

        // Log entries
        nvfsEntries.forEach { nvfsEntry ->
            logBuilder.append("${nvfsEntry.variableName} - ${nvfsEntry.dataString}").append('\n')
            val asciiData = nvfsEntry.data.toString(Charsets.US_ASCII)
            // The second line is indented with spaces matching the name's length, so both " - "
            // separators line up. For a three-letter name it starts with three spaces followed by
            // " - " and then the ASCII decoding.
            logBuilder.append("${"".padEnd(nvfsEntry.variableName.length)} - $asciiData")
                .append("\n\n")
        }

        logBuilder.append("".padEnd(PAD_LINE_SEPARATOR, '-'))
            .append('\n')

        //endregion

        try {
            // The filename timestamp uses local time with the pattern yyyyMMdd_HHmmss, so two
            // shares within the same second produce the same filename.
            val formatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss", Locale.getDefault())
            val now = Instant.now()
            val nowLocalDateTime = now.toLocalDateTime()
            val nowString = formatter.format(nowLocalDateTime)
            val filename = "directloader_nvfs_explorer_log_$nowString.txt"
            val logStringContent = logBuilder.toString()
            ShareUtils.shareText(context, logStringContent, filename, "Share Nvfs Explorer Log")
        } catch (e: Exception) {
            // Any failure while formatting or sharing is only logged; the user gets no message.
            Timber.e(e, "exporting log")
        }
    }

    companion object {
        /**
         * This key is public so other screens can post a fragment result with it and make this
         * list refresh.
         */
        const val KEY_RELOAD_DATA = "EXTRA_RELOAD_DATA"
        /**
         * The number of dashes in the line that closes the shared log.
         */
        private const val PAD_LINE_SEPARATOR = 100
    }
}
