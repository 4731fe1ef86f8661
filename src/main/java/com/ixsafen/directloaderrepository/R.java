package com.ixsafen.directloaderrepository;

public final class R {
  private R() {
  }
}
