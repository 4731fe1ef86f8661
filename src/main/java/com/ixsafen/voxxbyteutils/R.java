package com.ixsafen.voxxbyteutils;

public final class R {
    private R() {
    }
}
