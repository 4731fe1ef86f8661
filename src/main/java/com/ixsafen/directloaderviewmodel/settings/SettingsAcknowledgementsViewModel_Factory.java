/*
 * Supplies SettingsAcknowledgementsViewModel objects for Dagger by pulling an
 * AcknowledgementsRepository from the stored provider on every get() call and passing it to
 * newInstance, which just calls the constructor.
 */
package com.ixsafen.directloaderviewmodel.settings;

import com.ixsafen.directloaderrepository.AcknowledgementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SettingsAcknowledgementsViewModel_Factory implements Factory<SettingsAcknowledgementsViewModel> {
    // The provider rather than the repository is kept, so the repository is looked up anew each
    // time get() runs, not when the factory is built.
    private final Provider<AcknowledgementsRepository> repositoryProvider;

    public SettingsAcknowledgementsViewModel_Factory(Provider<AcknowledgementsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SettingsAcknowledgementsViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static SettingsAcknowledgementsViewModel_Factory create(
            Provider<AcknowledgementsRepository> repositoryProvider) {
        return new SettingsAcknowledgementsViewModel_Factory(repositoryProvider);
    }

    public static SettingsAcknowledgementsViewModel newInstance(
            AcknowledgementsRepository repository) {
        return new SettingsAcknowledgementsViewModel(repository);
    }
}
