/*
 * Empty marker supertype under which dashboard section models are grouped.
 */
package com.ixsafen.directloaderrepository.model.dashboard

interface DashboardSectionModel
