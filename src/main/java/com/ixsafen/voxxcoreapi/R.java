package com.ixsafen.voxxcoreapi;

public final class R {
    private R() {
    }
}
