package com.ixsafen.directloaderdomain;

public final class R {
  private R() {}
}
