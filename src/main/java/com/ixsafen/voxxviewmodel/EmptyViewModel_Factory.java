/*
 * Supplies EmptyViewModel objects through Factory: get and newInstance build a new one on each
 * call, while create returns one shared factory.
 */
package com.ixsafen.voxxviewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmptyViewModel_Factory implements Factory<EmptyViewModel> {
  @Override
  public EmptyViewModel get() {
    return newInstance();
  }

  public static EmptyViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyViewModel newInstance() {
    return new EmptyViewModel();
  }

  // The nested holder builds the shared factory only when create first reads it.
  private static final class InstanceHolder {
    private static final EmptyViewModel_Factory INSTANCE = new EmptyViewModel_Factory();
  }
}
