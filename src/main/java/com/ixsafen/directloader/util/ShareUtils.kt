package com.ixsafen.directloader.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares text content with other apps as a file attachment.
 */
object ShareUtils {

    /**
     * Writes [text] to [filename] in the app's cache directory and opens the system chooser with
     * [chooserTitle] to send it. The file is handed out through the app's FileProvider
     * (authority: package name plus ".provider"), with a read grant for the receiving app. A
     * failure to write or to resolve the URI is thrown to the caller.
     */
    fun shareText(context: Context, text: String, filename: String, chooserTitle: String) {
        // A file with the same name in the cache directory is overwritten, so sharing twice sends
        // the latest text.
        val file = File(context.cacheDir, filename)
        file.writeText(text)

        // FileProvider throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            file
        )

        // The filename also serves as the subject line.
        Intent(Intent.ACTION_SEND)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_SUBJECT, filename)
            .also {
                context.startActivity(Intent.createChooser(it, chooserTitle))
            }
    }
}
