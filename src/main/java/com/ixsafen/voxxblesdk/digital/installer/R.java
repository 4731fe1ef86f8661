package com.ixsafen.voxxblesdk.digital.installer;

public final class R {
    private R() {}
}
