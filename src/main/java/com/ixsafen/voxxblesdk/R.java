package com.ixsafen.voxxblesdk;

public final class R {
    private R() {}
}
