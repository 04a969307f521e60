/*
 * Transparent relay activity that takes a share link from its intent and passes it on for sharing.
 * It closes itself when the intent has no data URI or the URI does not match the share route.
 */
package com.ralnozo.musician.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.ralnozo.musician.R;
import com.ralnozo.musician.jump.JumpMatcher;
import com.ralnozo.musician.jump.RouterActivity;

/**
 * 分享访问的中转Activity。
 *
 */

public class ShareContainerActivity extends RouterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent window background means this activity adds no visible screen of its own.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Override
    protected void processIntent(Intent intent) {

        if (intent == null) {
            exit();
            return;
        }

        Uri data = intent.getData();
        if (data == null) {
            exit();
            return;
        }

        // Only a match of SHARE leads to sharing. A missing intent, missing data or any other
        // match closes the activity.
        int matcher = JumpMatcher.matcher(data);

        switch (matcher) {
            case JumpMatcher.SHARE:
                dispatcShare(data);
                break;
            default:
                exit();
        }
    }
}
