/*
 * Supplies the connect-and-dump-NVFS use case to Dagger by giving the module's provide method a
 * connect use case taken from an injected Provider. get() resolves the connect use case and then
 * calls the static provide method, which delegates to the module and rejects a null result.
 * create() is only a static form of the constructor.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectAndDumpNvfsUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideConnectAndDumpNvfsUseCaseFactory implements Factory<ConnectAndDumpNvfsUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  /**
   * The connect use case is fetched anew on each get(), so sharing it depends on the Provider
   * passed in.
   */
  private final Provider<ConnectUseCase> connectUseCaseProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideConnectAndDumpNvfsUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<ConnectUseCase> connectUseCaseProvider) {
    this.module = module;
    this.connectUseCaseProvider = connectUseCaseProvider;
  }

  @Override
  public ConnectAndDumpNvfsUseCase get() {
    // Nothing is cached: each call performs one Provider lookup and one module call.
    return provideConnectAndDumpNvfsUseCase(module, connectUseCaseProvider.get());
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideConnectAndDumpNvfsUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<ConnectUseCase> connectUseCaseProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideConnectAndDumpNvfsUseCaseFactory(module, connectUseCaseProvider);
  }

  public static ConnectAndDumpNvfsUseCase provideConnectAndDumpNvfsUseCase(
      VoxxBleSdkDigitalInstallerModule instance, ConnectUseCase connectUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectAndDumpNvfsUseCase(connectUseCase));
  }
}
