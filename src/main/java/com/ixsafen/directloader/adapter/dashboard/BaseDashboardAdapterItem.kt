/*
 * Contract for every adapter entry; the diff in submitList calls both comparison methods on
 * old-list items.
 */
package com.ixsafen.directloader.adapter.dashboard

import java.util.UUID

interface BaseDashboardAdapterItem {
    val id: UUID
    val model: Any?
    
    fun areItemsTheSame(other: BaseDashboardAdapterItem): Boolean
    fun areContentsTheSame(other: BaseDashboardAdapterItem): Boolean
}
