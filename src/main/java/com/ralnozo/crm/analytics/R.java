package com.ralnozo.crm.analytics;

public final class R {
    public R() {
    }
}
