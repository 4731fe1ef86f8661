package com.ixsafen.directloaderviewmodel;

public final class R {
    private R() {
    }
}
