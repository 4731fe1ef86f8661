/*
 * Empty marker supertype, so any dashboard item model can be handled uniformly.
 */
package com.ixsafen.directloaderrepository.model.dashboard

interface DashboardItemModel
