/*
 * Wires the digital installer's use cases into a Dagger object graph. Each provider binds a
 * use-case interface to a concrete implementation and passes in the collaborators that
 * implementation needs. Dagger resolves requests by return type, so asking for a high-level use
 * case such as the firmware flash pulls in its whole chain: OS-state change, NVFS dump and loader
 * power cycling. Bindings marked @Singleton are built once per component, and the rest are built
 * fresh at every injection point. Context, RxBleClient, BleSettingsRepository and
 * NvfsSignatureProvider come from the surrounding component rather than from this module.
 */
package com.ixsafen.voxxblesdk.digital.installer.di

import android.content.Context

import com.polidea.rxandroidble3.RxBleClient
import com.ixsafen.voxxblesdk.DefaultVoxxBleLogger
import com.ixsafen.voxxblesdk.IVoxxBleLogger
import com.ixsafen.voxxblesdk.digital.installer.provider.NvfsSignatureProvider
import com.ixsafen.voxxblesdk.digital.installer.repository.BleSettingsRepository
import com.ixsafen.voxxblesdk.digital.installer.usecase.AutomaticScanBusUseCaseInitializeFactory
import com.ixsafen.voxxblesdk.digital.installer.usecase.BitwriterEraseAllUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.BitwriterEraseAllUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.BleDoneUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.BleDoneUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectAndDumpNvfsUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectAndDumpNvfsUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.DefaultScanBusUseCaseInitializeFactory
import com.ixsafen.voxxblesdk.digital.installer.usecase.DeleteNvfsEntryUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.DeleteNvfsEntryUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderScanBusUseCaseInitializeFactory
import com.ixsafen.voxxblesdk.digital.installer.usecase.Ds4NordicDfuUpdateUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.Ds4NordicDfuUpdateUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.ForceOsScanBusUseCaseInitializeFactory
import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.NvfsDumpUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.NvfsDumpUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.PowerCycleDirectLoaderUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.PowerCycleDirectLoaderUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.ReadSensor8504dDataUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ReadSensor8504dDataUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.ScanBusUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ScanBusUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCaseImpl
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCaseImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class VoxxBleSdkDigitalInstallerModule {

    /**
     * Dagger matches bindings by return type, not method name, so this serves every
     * WriteNvfsUseCase request. The single instance is the one FlashDigitalSystemUseCase receives.
     */
    @Provides
    @Singleton
    fun provideWriteNvfsEntryUseCase(nvfsSignatureProvider: NvfsSignatureProvider): WriteNvfsUseCase {
        return WriteNvfsUseCaseImpl(nvfsSignatureProvider)
    }

    /**
     * This binding is unscoped, so each injection site gets its own NvfsDumpUseCaseImpl. Each one
     * wraps its own new PowerCycleDirectLoaderUseCase, because that binding is unscoped too.
     */
    @Provides
    fun provideNvfsDumpUseCase(powerCycleDirectLoaderUseCase: PowerCycleDirectLoaderUseCase): NvfsDumpUseCase {
        return NvfsDumpUseCaseImpl(powerCycleDirectLoaderUseCase)
    }

    /**
     * Despite the Ds4 in the method name, the return type makes this the binding for every
     * ChangeDigitalDeviceOsStateUseCase request. Because it is unscoped, each consumer below
     * receives a separate instance with its own NvfsDumpUseCase.
     */
    @Provides
    fun provideChangeDs4StateUseCase(nvfsDumpUseCase: NvfsDumpUseCase): ChangeDigitalDeviceOsStateUseCase {
        return ChangeDigitalDeviceOsStateUseCaseImpl(nvfsDumpUseCase)
    }

    /**
     * This is a leaf of the dependency chain with no collaborators, created anew on every request.
     */
    @Provides
    fun providePowerCycleDirectLoaderUseCaseImpl(): PowerCycleDirectLoaderUseCase {
        return PowerCycleDirectLoaderUseCaseImpl()
    }

    /**
     * It is scoped and wraps the scoped ConnectUseCase, so both live for the component's lifetime
     * and this one always uses the shared connection use case.
     */
    @Provides
    @Singleton
    fun provideConnectAndDumpNvfsUseCase(connectUseCase: ConnectUseCase): ConnectAndDumpNvfsUseCase {
        return ConnectAndDumpNvfsUseCaseImpl(connectUseCase)
    }

    @Provides
    fun provideDeleteNvfsEntryUseCase(): DeleteNvfsEntryUseCase {
        return DeleteNvfsEntryUseCaseImpl()
    }

    @Provides
    fun provideBitwriterEraseAllUseCase(): BitwriterEraseAllUseCase {
        return BitwriterEraseAllUseCaseImpl()
    }

    @Provides
    fun provideDsFamilyPortConfigurationUseCase(): DsFamilyPortConfigurationUseCase {
        return DsFamilyPortConfigurationUseCaseImpl()
    }

    @Provides
    fun provideScanBusUseCase(): ScanBusUseCase {
        return ScanBusUseCaseImpl()
    }

    /**
     * This is the only binding here that needs an Android Context, which Dagger takes from the
     * component.
     */
    @Provides
    fun provideNordicDfuUpdateUseCase(context: Context): NordicDfuUpdateUseCase {
        return NordicDfuUpdateUseCaseImpl(context)
    }

    @Provides
    fun provideBleDoneUseCase(): BleDoneUseCase {
        return BleDoneUseCaseImpl()
    }

    /**
     * This composes the DFU update with an OS-state change. Both dependencies are unscoped, so
     * every Ds4NordicDfuUpdateUseCase built here gets fresh instances of each.
     */
    @Provides
    fun provideDs4NordicDfuUpdateUseCase(
        nordicDfuUpdateUseCase: NordicDfuUpdateUseCase,
        changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase
    ): Ds4NordicDfuUpdateUseCase {
        return Ds4NordicDfuUpdateUseCaseImpl(nordicDfuUpdateUseCase, changeDigitalDeviceOsStateUseCase)
    }

    /**
     * There is one logger per component, and WriteSystemFirmwareUseCase below receives this same
     * instance.
     */
    @Provides
    @Singleton
    fun provideIVoxxBleLogger(): IVoxxBleLogger {
        return DefaultVoxxBleLogger()
    }

    @Provides
    @Singleton
    fun provideReadSensor8504dDataUseCase(): ReadSensor8504dDataUseCase {
        return ReadSensor8504dDataUseCaseImpl()
    }

    @Provides
    @Singleton
    fun provideClearInstallationUseCase(): ClearInstallationUseCase {
        return ClearInstallationUseCaseImpl()
    }

    @Provides
    @Singleton
    fun provideWriteSystemFirmwareUseCase(voxxBleLogger: IVoxxBleLogger): WriteSystemFirmwareUseCase {
        return WriteSystemFirmwareUseCaseImpl(voxxBleLogger)
    }

    /**
     * The top-level flash use case is built once, so its six collaborators are fixed for the
     * component's lifetime. The three unscoped ones are separate objects even where their types
     * repeat. For example, the ChangeDigitalDeviceOsStateUseCase passed here wraps its own
     * NvfsDumpUseCase, which is a different instance from the nvfsDumpUseCase argument. Likewise,
     * the powerCycleDirectLoaderUseCase argument differs from the one inside that dump.
     */
    @Provides
    @Singleton
    fun provideFlashDigitalSystemFirmwareUseCase(
        clearInstallationUseCase: ClearInstallationUseCase,
        writeSystemFirmwareUseCase: WriteSystemFirmwareUseCase,
        writeNvfsUseCase: WriteNvfsUseCase,
        changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase,
        powerCycleDirectLoaderUseCase: PowerCycleDirectLoaderUseCase,
        nvfsDumpUseCase: NvfsDumpUseCase
    ): FlashDigitalSystemUseCase {
        return FlashDigitalSystemUseCaseImpl(
            clearInstallationUseCase,
            writeSystemFirmwareUseCase,
            writeNvfsUseCase,
            changeDigitalDeviceOsStateUseCase,
            powerCycleDirectLoaderUseCase,
            nvfsDumpUseCase
        )
    }

    /**
     * This is the connection use case over the RxAndroidBle client, configured through
     * BleSettingsRepository. It is scoped so that ConnectAndDumpNvfsUseCase and any other consumer
     * share one instance.
     */
    @Provides
    @Singleton
    fun provideConnectUseCase(
        rxBleClient: RxBleClient,
        bleSettingsRepository: BleSettingsRepository
    ): ConnectUseCase {
        return ConnectUseCaseImpl(rxBleClient, bleSettingsRepository)
    }

    /**
     * This singleton factory holds a ChangeDigitalDeviceOsStateUseCase of its own, distinct from
     * those given to the ForceOs and DirectLoader factories because that binding is unscoped.
     */
    @Provides
    @Singleton
    fun provideDefaultScanBusUseCaseInitializeFactory(changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase): DefaultScanBusUseCaseInitializeFactory {
        return DefaultScanBusUseCaseInitializeFactory(changeDigitalDeviceOsStateUseCase)
    }

    @Provides
    @Singleton
    fun provideForceOsScanBusUseCaseInitializeFactory(changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase): ForceOsScanBusUseCaseInitializeFactory {
        return ForceOsScanBusUseCaseInitializeFactory(changeDigitalDeviceOsStateUseCase)
    }

    /**
     * Tracing construction shows two separate power-cycle objects. The
     * changeDigitalDeviceOsStateUseCase argument brings a new NvfsDumpUseCase, which brings one
     * new PowerCycleDirectLoaderUseCase. The powerCycleDirectLoaderUseCase argument is a second,
     * unrelated instance.
     */
    @Provides
    @Singleton
    fun provideDirectLoaderScanBusUseCaseInitializeFactory(
        changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase,
        powerCycleDirectLoaderUseCase: PowerCycleDirectLoaderUseCase
    ): DirectLoaderScanBusUseCaseInitializeFactory {
        return DirectLoaderScanBusUseCaseInitializeFactory(
            changeDigitalDeviceOsStateUseCase,
            powerCycleDirectLoaderUseCase
        )
    }

    /**
     * This combines the direct-loader and force-OS factories. Since both are singletons, it holds
     * the same instances that any other consumer of those factories receives.
     */
    @Provides
    @Singleton
    fun provideAutomaticScanBusUseCaseInitializeFactory(
        directLoaderScanBusUseCaseInitializeFactory: DirectLoaderScanBusUseCaseInitializeFactory,
        forceOsScanBusUseCaseInitializeFactory: ForceOsScanBusUseCaseInitializeFactory,
    ): AutomaticScanBusUseCaseInitializeFactory {
        return AutomaticScanBusUseCaseInitializeFactory(
            directLoaderScanBusUseCaseInitializeFactory,
            forceOsScanBusUseCaseInitializeFactory
        )
    }

    /**
     * This is scoped, so the unscoped NvfsDumpUseCase it captures, with its own power-cycle use
     * case, stays tied to this single instance for the component's lifetime.
     */
    @Provides
    @Singleton
    fun provideDirectLoaderDs4PortMaintenanceUseCase(
        nvfsDumpUseCase: NvfsDumpUseCase
    ): DirectLoaderDs4PortMaintenanceUseCase {
        return DirectLoaderDs4PortMaintenanceUseCaseImpl(nvfsDumpUseCase)
    }
}
