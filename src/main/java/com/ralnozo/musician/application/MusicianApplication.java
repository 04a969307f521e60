/*
 * Starts the app through Tinker, which loads the named delegate class using the named loader
 * class.
 */
package com.ralnozo.musician.application;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MusicianApplication extends TinkerApplication {
    public MusicianApplication() {
        super(7,
                "com.ralnozo.musician.application.MusicianApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }
}
