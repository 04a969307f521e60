/*
 * Drives the reward-opening flow end to end under Robolectric: a logged-in user opens the wallet,
 * taps the open-reward entry, and moves through the personal page, the ID upload page and the
 * payee page of OpenRewardActivity. Each screen is built from the Intent the previous one started,
 * so the steps must run in this order, and each waits with settleUntil or settle before the next
 * tap. The number used to log in is also the one whose SMS code is read back from the servers. The
 * test ends by reading, through UserAccess, the real-name status the server now reports for that
 * user.
 */
package com.ralnozo.musician.module.reward.open;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.pay.PaySteps.await;
import static com.ralnozo.musician.module.pay.PaySteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.FragmentPersonalInformationBinding;
import com.ralnozo.musician.module.pay.PaySteps;
import com.ralnozo.musician.module.wallet.ui.WalletActivity;
import com.ralnozo.musician.module.wallet.ui.WalletSettingActivity;
import com.ralnozo.musician.net.access.api.UserAccess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.Phone;

/**
 * A musician whose earlier application was refused applies again from the wallet: the
 * personal page with an SMS code, ID photos from the gallery, the WeChat payee, then the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class OpenRewardAppTest {

    /**
     * JUnit runs this after the test whether it passes or fails.
     */
    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void applyAgainWithSmsPhotosAndPayee() throws Exception {
        AppHost.start();
        PaySteps.logIn("13800000104");
        // A bare Activity is the caller so the Intent that Router builds can be taken from its
        // shadow and used to build WalletActivity.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openWalletActivity(caller);
        final WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The entry must be visible before the click, because the click has to start
        // OpenRewardActivity for getNextStartedActivity to return its Intent.
        assertTrue(settleUntil(() -> wallet.findViewById(R.id.fr_reward_open).getVisibility() == View.VISIBLE));
        wallet.findViewById(R.id.fr_reward_open).performClick();
        final OpenRewardActivity open = Robolectric.buildActivity(OpenRewardActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();

        // Step 1: the refused application's details come back; the code goes to the phone.
        assertTrue(settleUntil(() -> texts(open.findViewById(R.id.container)).contains("陈一")));
        // The page in the container is reached through its data binding, so the send button, code
        // field and next button are used as fields, not looked up by id.
        FragmentPersonalInformationBinding info = DataBindingUtil.getBinding(
                open.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        info.tvSendCheckCode.performClick();
        // Polling until a code exists for this number makes sure the send request has arrived
        // before the field is filled with that same code.
        assertTrue(settleUntil(() -> Phone.lastCode(AppHost.servers(), "13800000104") != null));
        info.etCheckCode.setText(Phone.lastCode(AppHost.servers(), "13800000104"));
        info.tvNext.performClick();
        assertTrue(settleUntil(() -> open.getSupportFragmentManager().findFragmentById(R.id.container) instanceof UploadIDCardFragment));

        // Step 2: both sides of the ID card picked from the gallery and uploaded.
        File photo = new File(open.getCacheDir(), "id.png");
        // try-with-resources closes the stream so the file is complete before any pick result
        // points at it.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0));
        }
        // Both sides take the same steps: tap the card area, choose list position 1 in the dialog,
        // check that an ACTION_PICK Intent was started, and answer it with the cache file's Uri.
        for (int side : new int[]{R.id.rl_id_card_front, R.id.rl_id_card_back}) {
            open.findViewById(side).performClick();
            AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
            choose.getListView().performItemClick(null, 1, 1);
            Intent pick = shadowOf(open).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(open).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // The fixed 1500 ms settle gives each side's upload time to finish before the next
            // side or the next tap.
            settle(1500);
        }
        open.findViewById(R.id.tv_next).performClick();
        Intent payee = shadowOf(open).getNextStartedActivity();
        // getBooleanExtra falls back to false, so this passes only if the payee page was started
        // with FUNCTION_FOR_OPEN set to true.
        assertTrue(payee.getBooleanExtra(WalletSettingActivity.FUNCTION_FOR_OPEN, false));

        // Step 3: authorising a WeChat payee needs WeChat, which this device lacks.
        WalletSettingActivity setting = Robolectric.buildActivity(WalletSettingActivity.class, payee).setup().get();
        // The Robolectric device has no WeChat installed, so binding ends in a toast, and
        // completing with nothing bound shows the failure toast.
        setting.findViewById(R.id.bind_wechat).performClick();
        settle(100);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        setting.findViewById(R.id.complete).performClick();
        settle(100);
        assertEquals("获取绑定信息失败", ShadowToast.getTextOfLatestToast());

        // What that page hands back once WeChat has authorised an account; the application goes in.
        shadowOf(open).receiveResult(payee, Activity.RESULT_OK, new Intent().putExtra("third_party_type", "2")
                .putExtra("third_party_openid", "wx-openid-104").putExtra("third_party_nickname", "陈一的微信")
                .putExtra("third_party_avatar_url", ""));
        // Seeing OpenRewardCompleteFragment confirms the result delivered to OpenRewardActivity
        // was accepted and the container reached its last page.
        assertTrue(settleUntil(() -> open.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OpenRewardCompleteFragment));
        assertTrue(texts(open.findViewById(R.id.container)).contains("申请已提交"));
        // await waits for the UserAccess call, so the status is read from the server after
        // submission; 1 is the value expected once the application is in.
        assertEquals(1, await(UserAccess.getRealUserInfo()).getReal_name_status());
    }
}
