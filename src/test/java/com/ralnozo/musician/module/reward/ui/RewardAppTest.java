/*
 * Covers tipping a song's musician. The test logs in, loads song 1001 through MusicAccess, opens
 * RewardActivity via Router, taps the ¥5 preset, confirms the payment chooser and follows the
 * success screen. PaidAlipay replaces PayTask.payV2 for the whole class through the @Config
 * shadows, so the SDK call returns status 9000 and shows no payment UI. The order stays unpaid on
 * the server, so the test marks it paid itself with PaidOrder before it builds
 * RewardSuccessActivity. It then checks the shown text and the WeChat share toasts.
 */
package com.ralnozo.musician.module.reward.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.pay.PaySteps.await;
import static com.ralnozo.musician.module.pay.PaySteps.logIn;
import static com.ralnozo.musician.module.pay.PaySteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.module.pay.PaySteps;
import com.ralnozo.musician.net.access.api.MusicAccess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import standin.PaidOrder;

/** A fan tips a song's musician with a preset amount paid by Alipay and sees the success page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class, shadows = RewardAppTest.PaidAlipay.class)
public class RewardAppTest {

    /** Alipay as this test's fan uses it: the payment goes through. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            // Only resultStatus is in the map, so a lookup of any other key returns null.
            return Collections.singletonMap("resultStatus", "9000");
        }
    }

    /**
     * JUnit runs this after the test whether it passes or fails.
     */
    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void tipAPresetAmountLeadsToTheSuccessPage() throws Exception {
        AppHost.start();
        PaySteps.startPaySdk();
        logIn("13800000001");
        Song song = await(MusicAccess.getSong("1001"));
        // As the song menu does, from the screen the user is on.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openRewardActivity(caller, song);
        Intent open = shadowOf(caller).getNextStartedActivity();
        final RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, open).setup().get();
        // The wait's result is not asserted; if the amounts never load, the count check below
        // fails instead.
        settleUntil(() -> ((ViewGroup) reward.findViewById(R.id.regular_reward)).getChildCount() > 0);

        // Rows of three preset amounts: 2, 5, 10, then 20.
        ViewGroup rows = reward.findViewById(R.id.regular_reward);
        // Four presets in rows of three give two rows: the first holds 2, 5 and 10, the second
        // holds 20, so child 1 of row 0 is the ¥5 cell.
        assertEquals(2, rows.getChildCount());
        TextView five = (TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1);
        assertEquals("¥5", five.getText().toString());

        // PayResults is created before the tap so the payment that follows falls within what it
        // records; its last(-9040) result supplies the order id that is marked paid below.
        PaySteps.PayResults results = new PaySteps.PayResults();
        five.performClick();
        AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming the chooser reaches the shadowed payV2, whose 9000 status leads
        // RewardActivity to start the success page and finish, as the next checks confirm.
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("no success page", settleUntil(() -> shadowOf(reward).peekNextStartedActivity() != null));

        Intent next = shadowOf(reward).getNextStartedActivity();
        assertEquals(RewardSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(reward.isFinishing());
        // The order the app made on the server is unpaid until the test's own step marks it paid.
        assertTrue(PaidOrder.mark(AppHost.servers(), results.last(-9040).getOrderId(), 1));

        RewardSuccessActivity done = Robolectric.buildActivity(RewardSuccessActivity.class, next).setup().get();
        // A short settle lets the success page fill its views before its text is read.
        settle(200);
        assertTrue(texts(done.getWindow().getDecorView()).containsAll(Arrays.asList("赞赏成功", "¥5.0")));
        // Telling friends on WeChat: not installed here.
        done.findViewById(R.id.wechat_share).performClick();
        // showedToast matches any toast shown, not only the latest, so both messages from one
        // share attempt can be found.
        assertTrue(settleUntil(() -> ShadowToast.showedToast("未安装微信") && ShadowToast.showedToast("分享失败")));
    }
}
