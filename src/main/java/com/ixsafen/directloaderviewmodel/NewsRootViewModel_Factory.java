/*
 * Supplies NewsRootViewModel objects, each built from a NewsRepository read from the stored
 * provider. newInstance() does the same construction for a caller that already holds a repository.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRootViewModel_Factory implements Factory<NewsRootViewModel> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsRootViewModel_Factory(Provider<NewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NewsRootViewModel get() {
    // Constructs a fresh view model per call, and whether the repository is shared depends on the
    // provider given to create().
    return newInstance(newsRepositoryProvider.get());
  }

  public static NewsRootViewModel_Factory create(Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsRootViewModel_Factory(newsRepositoryProvider);
  }

  public static NewsRootViewModel newInstance(NewsRepository newsRepository) {
    return new NewsRootViewModel(newsRepository);
  }
}
