package com.ixsafen.directloadercore;

public final class R {
  private R() {}
}
