package com.ixsafen.voxxblesdk.ngmm;

public final class R {
    private R() {
    }
}
