/*
 * Produces ToolsConnectionHostConnectToDeviceViewModel instances for Dagger, each built from three
 * connect-and-identify use cases: a Bitwriter one, an automatic one and a digital device one. The
 * constructor or create stores one provider per use case. get() asks all three for a value and
 * forwards them to newInstance, the single call site of the view model constructor. Because the
 * providers are stored rather than their values, nothing is resolved until get() runs.
 */
package com.ixsafen.directloaderviewmodel.tools;

import com.ixsafen.directloaderdomain.usecase.AutomaticConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.BitwriterConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.DigitalDeviceConnectAndIdentifyDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ToolsConnectionHostConnectToDeviceViewModel_Factory implements Factory<ToolsConnectionHostConnectToDeviceViewModel> {
  // The three provider fields are final and set once in the constructor, so every get() call reads
  // the same providers.
  private final Provider<BitwriterConnectAndIdentifyDeviceUseCase> bitwriterConnectAndIdentifyDeviceUseCaseProvider;

  private final Provider<AutomaticConnectAndIdentifyDeviceUseCase> automaticConnectAndIdentifyDeviceUseCaseProvider;

  private final Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> digitalDeviceConnectAndIdentifyDeviceUseCaseProvider;

  public ToolsConnectionHostConnectToDeviceViewModel_Factory(
      Provider<BitwriterConnectAndIdentifyDeviceUseCase> bitwriterConnectAndIdentifyDeviceUseCaseProvider,
      Provider<AutomaticConnectAndIdentifyDeviceUseCase> automaticConnectAndIdentifyDeviceUseCaseProvider,
      Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> digitalDeviceConnectAndIdentifyDeviceUseCaseProvider) {
    this.bitwriterConnectAndIdentifyDeviceUseCaseProvider = bitwriterConnectAndIdentifyDeviceUseCaseProvider;
    this.automaticConnectAndIdentifyDeviceUseCaseProvider = automaticConnectAndIdentifyDeviceUseCaseProvider;
    this.digitalDeviceConnectAndIdentifyDeviceUseCaseProvider = digitalDeviceConnectAndIdentifyDeviceUseCaseProvider;
  }

  @Override
  public ToolsConnectionHostConnectToDeviceViewModel get() {
    // The providers are queried in argument order: Bitwriter, then automatic, then digital device.
    // If one of them throws, the later ones are not asked and no view model is built.
    return newInstance(bitwriterConnectAndIdentifyDeviceUseCaseProvider.get(), automaticConnectAndIdentifyDeviceUseCaseProvider.get(), digitalDeviceConnectAndIdentifyDeviceUseCaseProvider.get());
  }

  public static ToolsConnectionHostConnectToDeviceViewModel_Factory create(
      Provider<BitwriterConnectAndIdentifyDeviceUseCase> bitwriterConnectAndIdentifyDeviceUseCaseProvider,
      Provider<AutomaticConnectAndIdentifyDeviceUseCase> automaticConnectAndIdentifyDeviceUseCaseProvider,
      Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> digitalDeviceConnectAndIdentifyDeviceUseCaseProvider) {
    return new ToolsConnectionHostConnectToDeviceViewModel_Factory(bitwriterConnectAndIdentifyDeviceUseCaseProvider, automaticConnectAndIdentifyDeviceUseCaseProvider, digitalDeviceConnectAndIdentifyDeviceUseCaseProvider);
  }

  // Takes ready use case objects, so a caller can build the view model without any providers; its
  // parameter order must stay in step with get().
  public static ToolsConnectionHostConnectToDeviceViewModel newInstance(
      BitwriterConnectAndIdentifyDeviceUseCase bitwriterConnectAndIdentifyDeviceUseCase,
      AutomaticConnectAndIdentifyDeviceUseCase automaticConnectAndIdentifyDeviceUseCase,
      DigitalDeviceConnectAndIdentifyDeviceUseCase digitalDeviceConnectAndIdentifyDeviceUseCase) {
    return new ToolsConnectionHostConnectToDeviceViewModel(bitwriterConnectAndIdentifyDeviceUseCase, automaticConnectAndIdentifyDeviceUseCase, digitalDeviceConnectAndIdentifyDeviceUseCase);
  }
}
