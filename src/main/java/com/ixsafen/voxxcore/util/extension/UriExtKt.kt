/*
 * Compares a Uri's scheme with the file and content schemes. A null scheme matches neither.
 */
@file:JvmName("UriExtKt")

package com.ixsafen.voxxcore.util.extension

import android.content.ContentResolver
import android.net.Uri

fun Uri.isLocalFile() = scheme == ContentResolver.SCHEME_FILE

fun Uri.isContent() = scheme == ContentResolver.SCHEME_CONTENT
