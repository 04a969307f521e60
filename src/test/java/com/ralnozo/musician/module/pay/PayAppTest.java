/*
 * Runs one reward payment through the app's real pay path, with the servers AppHost starts.
 * PaySteps.startPaySdk reloads the pay types from the pay server, and the user logs in. A
 * RewardActivity is then opened for song 1001, fetched with await. A PayResults listener is
 * registered before any payment, so it hears every pay result the app posts on EventBus. The
 * Alipay case is checked through its toast, the screen staying open, and the feedback the trade
 * server received. The WeChat case is checked through its result and toast.
 */
package com.ralnozo.musician.module.pay;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.pay.PaySteps.await;
import static com.ralnozo.musician.module.pay.PaySteps.logIn;
import static com.ralnozo.musician.module.pay.PaySteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.message.showstart.ShowStartPayCallBackMessage;
import com.ralnozo.musician.module.reward.ui.RewardActivity;
import com.ralnozo.musician.net.access.api.MusicAccess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * A payment through the pay-type chooser, the app's pay parameters and the trade server,
 * with nothing paying: Alipay comes back unpaid, and WeChat is not installed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class PayAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void unpaidAlipayAndMissingWeChatAreShown() throws Exception {
        AppHost.start();
        // Called after AppHost.start and before login, so the chooser later offers the pay types
        // listed by the pay server.
        PaySteps.startPaySdk();
        logIn("13800000001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // await idles the main looper until the song call answers, and rethrows its error, so the
        // activity gets a real song.
        Router.openRewardActivity(caller, await(MusicAccess.getSong("1001")));
        final RewardActivity reward = Robolectric.buildActivity(RewardActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The custom amount button is only clicked once it is visible, which means the reward page
        // has finished loading.
        settleUntil(() -> reward.findViewById(R.id.custom_reward).getVisibility() == View.VISIBLE);
        PaySteps.PayResults results = new PaySteps.PayResults();

        // Another amount, 8.80 yuan, then the chooser with Alipay first and WeChat second.
        reward.findViewById(R.id.custom_reward).performClick();
        // The newest dialog is the amount entry that the click opened; its only edit field takes
        // 8.8.
        AlertDialog amount = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) findFirst(amount.getWindow().getDecorView(), EditText.class)).setText("8.8");
        amount.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The chooser repeats the entered amount, so 8.8 has passed through to the pay step.
        assertTrue(texts(chooser.getWindow().getDecorView()).contains("¥8.8"));
        ListView types = (ListView) findFirst(chooser.getWindow().getDecorView(), ListView.class);
        assertEquals(2, types.getAdapter().getCount());
        // Accepts the chooser with its default selection, which is the first type, Alipay.
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits about five seconds at most for a result of change type -9043, the type the unpaid
        // Alipay outcome is read under.
        assertTrue(settleUntil(() -> results.last(-9043) != null));

        ShowStartPayCallBackMessage unpaid = results.last(-9043);
        assertEquals(reward.getString(R.string.pay_undone), ShadowToast.getTextOfLatestToast());
        // No activity was started and the reward page is not finishing, so an unpaid result leaves
        // the user on the page.
        assertNull(shadowOf(reward).getNextStartedActivity());
        assertFalse(reward.isFinishing());
        // The trade server heard the outcome (Alipay's cancel status) for the order the app made.
        Map<String, String> feedback = AppHost.servers().pay.feedback.get(0);
        // The first feedback entry the trade server recorded must name the same order id the app's
        // result carries.
        assertEquals(unpaid.getOrderId(), feedback.get("orderId"));
        assertEquals("6001", feedback.get("errCode"));

        // WeChat Pay on a device without WeChat: no order is made, the user is told.
        ((ViewGroup) ((ViewGroup) reward.findViewById(R.id.regular_reward)).getChildAt(0)).getChildAt(0).performClick();
        // The regular reward tap opens a new chooser, so the dialog is fetched again instead of
        // reusing the old reference.
        chooser = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        types = (ListView) findFirst(chooser.getWindow().getDecorView(), ListView.class);
        // The adapter builds the view of row 1 anew, and the click on its root is what selects
        // WeChat before the chooser is accepted.
        View weChat = types.getAdapter().getView(1, null, types);
        weChat.findViewById(R.id.root).performClick();
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A short settle is enough here, because no order is made and no server is called.
        settle(300);
        assertNotNull(results.last(-9044));
        assertEquals(reward.getString(R.string.pay_uninstall_wx), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Searches depth first, parent before children, and returns the first view of the type, or
     * null when there is none.
     */
    private static View findFirst(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
