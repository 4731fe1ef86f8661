/*
 * A UUID counts as empty when it equals UUIDExt.empty(), with both halves zero.
 */
@file:JvmName("UUIDExtKt")

package com.ixsafen.voxxcore.util.extension

import java.util.UUID

val UUID.isEmpty: Boolean get() = this == UUIDExt.empty()
