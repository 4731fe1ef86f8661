package com.ixsafen.directloaderpersistence;

public final class R {
    private R() {
    }
}
