package com.ixsafen.directloaderapi;

public final class R {

    private R(){
    }
}
