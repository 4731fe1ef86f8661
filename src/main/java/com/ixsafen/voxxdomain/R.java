package com.ixsafen.voxxdomain;

public final class R {
    private R() {
    }
}
