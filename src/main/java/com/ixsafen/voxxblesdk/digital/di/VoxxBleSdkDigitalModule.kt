/*
 * Wires the digital use cases into Dagger, handing out one instance of each per singleton-scoped
 * component. The two whitelist use cases and the test-mode use case are built with no arguments.
 * The sensitivity and report use cases each take the test-mode use case as a parameter, so Dagger
 * builds it first and both receive the same scoped instance.
 */
package com.ixsafen.voxxblesdk.digital.di

import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistDeleteTrustedDeviceUseCase
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistDeleteTrustedDeviceUseCaseImpl
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistRenameTrustedDeviceUseCase
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistRenameTrustedDeviceUseCaseImpl
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dReportUseCase
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dReportUseCaseImpl
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dSensitivityUseCase
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dSensitivityUseCaseImpl
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCase
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCaseImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class VoxxBleSdkDigitalModule {
    @Singleton
    @Provides
    fun provideDs4WhitelistDeleteTrustedDeviceUseCase(): Ds4WhitelistDeleteTrustedDeviceUseCase {
        return Ds4WhitelistDeleteTrustedDeviceUseCaseImpl()
    }

    @Singleton
    @Provides
    fun provideDs4WhitelistRenameTrustedDeviceUseCase(): Ds4WhitelistRenameTrustedDeviceUseCase {
        return Ds4WhitelistRenameTrustedDeviceUseCaseImpl()
    }

    @Singleton
    @Provides
    fun provideUpdateSensor8504dTestModeUseCase(): UpdateSensor8504dTestModeUseCase {
        return UpdateSensor8504dTestModeUseCaseImpl()
    }

    /**
     * Dagger fills this parameter from provideUpdateSensor8504dTestModeUseCase, so the returned
     * use case works through the shared test-mode instance rather than a private one.
     */
    @Singleton
    @Provides
    fun provideUpdateSensor8504dSensitivityUseCase(
        updateSensor8504dTestModeUseCase: UpdateSensor8504dTestModeUseCase,
    ): UpdateSensor8504dSensitivityUseCase {
        return UpdateSensor8504dSensitivityUseCaseImpl(updateSensor8504dTestModeUseCase)
    }

    /**
     * Gets the same scoped test-mode instance as the sensitivity provider, so both use cases act
     * on one test-mode object.
     */
    @Singleton
    @Provides
    fun provideUpdateSensor8504dReportUseCase(
        updateSensor8504dTestModeUseCase: UpdateSensor8504dTestModeUseCase,
    ): UpdateSensor8504dReportUseCase {
        return UpdateSensor8504dReportUseCaseImpl(updateSensor8504dTestModeUseCase)
    }
}
