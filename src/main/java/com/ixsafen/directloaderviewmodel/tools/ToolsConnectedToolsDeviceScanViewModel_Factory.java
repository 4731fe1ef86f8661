/*
 * Creates ToolsConnectedToolsDeviceScanViewModel objects for Dagger from a BLE scanner repository
 * provider and a DeviceInfoRepository provider. The constructor or create captures both providers
 * and leaves them untouched until get(). Each get() then reads each provider once and passes the
 * results to newInstance, the one place the view model constructor is called.
 */
package com.ixsafen.directloaderviewmodel.tools;

import com.ixsafen.directloaderrepository.DeviceInfoRepository;
import com.ixsafen.directloaderrepository.IBleScannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ToolsConnectedToolsDeviceScanViewModel_Factory implements Factory<ToolsConnectedToolsDeviceScanViewModel> {
    private final Provider<IBleScannerRepository> bleScannerRepositoryProvider;

    private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

    public ToolsConnectedToolsDeviceScanViewModel_Factory(
            Provider<IBleScannerRepository> bleScannerRepositoryProvider,
            Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
        this.bleScannerRepositoryProvider = bleScannerRepositoryProvider;
        this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    }

    @Override
    public ToolsConnectedToolsDeviceScanViewModel get() {
        // Argument order matters here: the scanner repository is fetched and passed first,
        // matching the view model constructor's parameter order in newInstance.
        return newInstance(bleScannerRepositoryProvider.get(), deviceInfoRepositoryProvider.get());
    }

    // Same effect as the constructor; it only stores the providers and resolves nothing.
    public static ToolsConnectedToolsDeviceScanViewModel_Factory create(
            Provider<IBleScannerRepository> bleScannerRepositoryProvider,
            Provider<DeviceInfoRepository> deviceInfoRepositoryProvider) {
        return new ToolsConnectedToolsDeviceScanViewModel_Factory(bleScannerRepositoryProvider, deviceInfoRepositoryProvider);
    }

    public static ToolsConnectedToolsDeviceScanViewModel newInstance(
            IBleScannerRepository bleScannerRepository, DeviceInfoRepository deviceInfoRepository) {
        return new ToolsConnectedToolsDeviceScanViewModel(bleScannerRepository, deviceInfoRepository);
    }
}
