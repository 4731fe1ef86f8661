/*
 * Supplies NewsDetailViewModel objects, each built from a NewsRepository read from the stored
 * provider. create() wraps a provider in a new factory, and newInstance() builds the view model
 * straight from a repository already in hand.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailViewModel_Factory implements Factory<NewsDetailViewModel> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsDetailViewModel_Factory(Provider<NewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    // Asks the provider again on each call, so every get() returns a distinct view model even when
    // the repository is shared.
    return newInstance(newsRepositoryProvider.get());
  }

  public static NewsDetailViewModel_Factory create(
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsDetailViewModel_Factory(newsRepositoryProvider);
  }

  public static NewsDetailViewModel newInstance(NewsRepository newsRepository) {
    return new NewsDetailViewModel(newsRepository);
  }
}
