package com.ixsafen.voxxviewmodel;

public final class R {
  private R() {
  }
}
