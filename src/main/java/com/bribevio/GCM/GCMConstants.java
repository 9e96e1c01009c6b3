package com.bribevio.GCM;

public final class GCMConstants {

    private GCMConstants() {
        throw new UnsupportedOperationException();
    }

}
