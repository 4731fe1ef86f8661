package com.ixsafen.voxxcore;

public final class R {
    private R() {
    }
}
