/*
 * Exercises unbinding and then rebinding the payout account on the wallet settings screen.
 * Confirming the unbind opens the verify screen with a request code in its "function" extra. On
 * that screen the test requests an SMS code, reads the issued code for the number, enters a wrong
 * code first and then the right one. The verify result is handed back to the settings activity by
 * hand with receiveResult. Opening the settings again shows the bind button, whose click needs a
 * client app the test device lacks.
 */
package com.ralnozo.musician.module.wallet.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.pay.PaySteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.pay.PaySteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Phone;

/**
 * A musician unbinds the WeChat payee after an SMS check, then tries to bind one again on
 * a device without WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class WalletSettingAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void unbindWithSmsCodeThenBindNeedsWeChat() throws Exception {
        AppHost.start();
        PaySteps.logIn("13800000101");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openWalletSettingActivity(caller);
        final WalletSettingActivity setting = Robolectric.buildActivity(WalletSettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The bound-account section appears only once the settings request has returned, and it
        // shows the bound nickname.
        assertTrue(settleUntil(() -> setting.findViewById(R.id.bind_wechat_setting).getVisibility() == View.VISIBLE));
        assertTrue(texts(setting.findViewById(R.id.bind_wechat_setting)).contains("小北"));

        setting.findViewById(R.id.unbind_wechat).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        Intent verifyIntent = shadowOf(setting).getNextStartedActivity();
        // The extra tells BindVerifyActivity which flow it serves; getIntExtra falls back to 0
        // when the extra is absent.
        assertEquals(WalletSettingActivity.REQUEST_FOR_UNBIND, verifyIntent.getIntExtra("function", 0));
        final BindVerifyActivity verify = Robolectric.buildActivity(BindVerifyActivity.class, verifyIntent).setup().get();
        verify.findViewById(R.id.get_check_code).performClick();
        assertTrue(settleUntil(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast())));
        // Phone.lastCode reads the latest code the servers sent to this number, so the test never
        // guesses it.
        String code = Phone.lastCode(AppHost.servers(), "13800000101");
        EditText field = verify.findViewById(R.id.check_code);
        // Keeps the first five characters and replaces the sixth digit with the next digit,
        // wrapping 9 to 0. For example, 123459 becomes 123450, so the entered code always differs
        // from the real one.
        field.setText(code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10));
        verify.findViewById(R.id.complete).performClick();
        assertTrue(settleUntil(() -> "请输入正确的验证码".equals(ShadowToast.getTextOfLatestToast())));
        // A rejected code must leave the verify screen open.
        assertFalse(verify.isFinishing());
        field.setText(code);
        verify.findViewById(R.id.complete).performClick();
        assertTrue(settleUntil(verify::isFinishing));
        // The result is delivered to the settings activity as the answer to verifyIntent, with
        // RESULT_OK and the intent that the verify screen set.
        shadowOf(setting).receiveResult(verifyIntent, Activity.RESULT_OK, shadowOf(verify).getResultIntent());
        assertTrue(settleUntil(() -> setting.findViewById(R.id.bind_wechat).getVisibility() == View.VISIBLE));
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());

        // Opened again, the page offers to bind; binding asks WeChat to authorise: not installed here.
        Router.openWalletSettingActivity(caller);
        final WalletSettingActivity again = Robolectric.buildActivity(WalletSettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // setting_layout becomes visible once the status request returns; with the account
        // unbound, the bind button must be shown.
        assertTrue(settleUntil(() -> again.findViewById(R.id.setting_layout).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, again.findViewById(R.id.bind_wechat).getVisibility());
        again.findViewById(R.id.bind_wechat).performClick();
        settle(500);
        // Without the client app installed, the bind click ends in this toast instead of an
        // authorisation request.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
