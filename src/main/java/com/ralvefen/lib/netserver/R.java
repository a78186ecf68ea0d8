package com.ralvefen.lib.netserver;

public final class R {
    private R() {
    }
}
