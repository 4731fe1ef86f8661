/*
 * prepare puts the log into the editor and wires the cancel and share buttons. It is called from
 * onViewCreated, showNow and both show overloads. It does nothing until the view binding exists,
 * so on a fresh fragment the calls from show return at once and onViewCreated does the work.
 * Sharing writes a header followed by the log to the app's external documents directory,
 * overwrites any earlier file with the same name, and hands a FileProvider URI to a chooser.
 */
package com.ixsafen.directloader.popup

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager

import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.PopupTextLogBinding
import com.ixsafen.voxxcore.util.extension.toLocalDateTime

import java.io.File
import java.io.FileWriter
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale

import timber.log.Timber

/**
 * Full-screen dialog that shows a log and can export it to a file and share it. The log, file name
 * and share title are kept in the fragment arguments, so the popup that Android recreates (after a
 * rotation, say) through the no-argument constructor shows the same log.
 */
class TextLogPopup() : DialogFragment(R.layout.popup_text_log) {

    constructor(
        log: String,
        filename: String = "log.txt",
        @StringRes shareTitleResId: Int = R.string.share
    ) : this() {
        // These keys must match the getters below. The share title is stored as its Int resource
        // id.
        arguments = bundleOf("log" to log, "filename" to filename, "shareTitleResId" to shareTitleResId)
    }

    /**
     * Read anew on every access. orEmpty turns a missing key into an empty string, but
     * requireArguments still throws if no arguments were set, as when only the no-argument
     * constructor is used.
     */
    private val log: String get() = requireArguments().getString("log").orEmpty()
    private val filename: String get() = requireArguments().getString("filename").orEmpty()
    /**
     * getInt returns 0 when the key is absent.
     */
    @get:StringRes private val shareTitleResId: Int get() = requireArguments().getInt("shareTitleResId")

    // view binding

    private lateinit var viewBinding: PopupTextLogBinding

    // lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = PopupTextLogBinding.bind(view)
        prepare()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)

        // Only runs when a view exists once super has returned.
        view?.also {
            viewBinding = PopupTextLogBinding.bind(it)

            // onViewCreated has bound the view and wired the buttons already; doing it again here
            // is harmless.
            prepare()

            // Removes the window background and stretches the window to fill the screen in both
            // directions.
            dialog?.window?.also { window ->
                window.setBackgroundDrawable(null)

                val layoutParams = WindowManager.LayoutParams().apply {
                    copyFrom(window.attributes)
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }

                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    private fun prepare() {
        // Guards the calls from show, which can run before onViewCreated has set the binding.
        if (!::viewBinding.isInitialized) return

        viewBinding.apply {
            logEditText.setText(log)

            cancelButton.setOnClickListener {
                dismiss()
            }

            shareButton.setOnClickListener {
                // dismiss comes first. share then reads the context itself and returns early if
                // the fragment no longer has one.
                dismiss()
                share()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        prepare()

        super.show(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        prepare()

        return super.show(transaction, tag)
    }

    // export & share

    private fun share() {
        // Without an attached context nothing is written or shared.
        val context = this.context ?: return

        try {
            val dateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            val file =
                File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), filename)

            val instant = Instant.now()
            // The pattern gives the date, then the 24-hour time to the second, in the default
            // locale.
            val dateTime = dateTimeFormatter.format(instant.toLocalDateTime())

            // false overwrites any earlier export. The header is the time, a build label line, a
            // separator line and two blank lines, then the log.
            FileWriter(file, false).apply {
                write("$dateTime\n")
                write("release\n")
                write("2024.2.1 (52)\n")
                write("------------------------------\n")
                write("\n")
                write("\n")
                write(log)
                flush()
                close()
            }

            // The authority is the package name plus ".provider", which has to match the authority
            // of a FileProvider the app declares. If it doesn't, getUriForFile throws and the
            // catch below logs the failure.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider",
                file
            )

            // The read grant lets the chosen app open the file. The email-style MIME type decides
            // which apps the chooser offers.
            Intent(Intent.ACTION_SEND)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setType("vnd.android.cursor.dir/email")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_SUBJECT, filename)
                .also {
                    context.startActivity(Intent.createChooser(it, context.getString(shareTitleResId)))
                }

        } catch (e: Exception) {
            // Any failure in writing or sharing is only logged, and the user sees no message.
            Timber.e(e, "exporting log")
        }
    }
}
