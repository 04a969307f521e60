/*
 * Walks through a signed-in musician's wallet under Robolectric. Each page is opened by taking the
 * intent the previous activity started from its shadow and building that activity from it. Before
 * exact counts are checked, settleUntil polls until the page's asynchronous data has arrived. The
 * pages covered are the balance, the withdrawal rule dialog, the income list, the withdrawal list
 * and the empty payment record.
 */
package com.ralnozo.musician.module.wallet.ui;

import static com.ralnozo.musician.module.pay.PaySteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

/**
 * A musician's wallet: what can be withdrawn, the income from rewards, the rewards the
 * user paid, and the withdrawals made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class WalletAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void walletShowsIncomePaymentsAndWithdrawals() throws Exception {
        AppHost.start();
        PaySteps.logIn("13800000101");
        // A bare activity serves as the caller because Router needs an Activity to start the
        // wallet from; its shadow records the intent that was started.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openWalletActivity(caller);
        final WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The balance is matched only by its prefix, so anything after ¥10, such as decimals,
        // still passes.
        final TextView amount = wallet.findViewById(R.id.tv_wallent_account);
        // Rewards of 15 yuan on 北方的风, 5 withdrawn.
        assertTrue(settleUntil(() -> amount.getText().toString().startsWith("¥10")));
        wallet.findViewById(R.id.tv_withcrash_rule).performClick();
        // The rule text is read from the most recent AlertDialog, and only the start of its
        // message is compared.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("收益满10元即可提现"));

        wallet.findViewById(R.id.tv_income_history).performClick();
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        final RecyclerView incomeRows = income.findViewById(R.id.rv_in_come);
        // Waiting for a non-empty adapter first keeps the exact count of 3 from being read before
        // the response has filled the list.
        assertTrue(settleUntil(() -> incomeRows.getAdapter().getItemCount() > 0));
        assertEquals(3, incomeRows.getAdapter().getItemCount());

        wallet.findViewById(R.id.tv_withdrawals_history).performClick();
        WithdrawalsHistoryActivity withdrawals = Robolectric.buildActivity(WithdrawalsHistoryActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        final RecyclerView withdrawRows = withdrawals.findViewById(R.id.rv_with_draw);
        // The same wait-then-count pattern applies here; the withdrawal list must end with exactly
        // 2 rows.
        assertTrue(settleUntil(() -> withdrawRows.getAdapter().getItemCount() > 0));
        assertEquals(2, withdrawRows.getAdapter().getItemCount());

        // The musician paid no rewards: the record page says so.
        wallet.findViewById(R.id.tv_payment_record).performClick();
        final RewardRecordActivity paid = Robolectric.buildActivity(RewardRecordActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The test passes only if the empty-state view becomes visible within settleUntil's wait.
        assertTrue(settleUntil(() -> paid.findViewById(R.id.tv_no_message).getVisibility() == View.VISIBLE));
    }
}
