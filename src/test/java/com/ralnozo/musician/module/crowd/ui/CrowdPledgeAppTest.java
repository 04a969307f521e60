package com.ralnozo.musician.module.crowd.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.order.ShopSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralnozo.music.pay.PayManager;
import com.ralnozo.music.pay.config.Constant;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.order.ShopSteps;
import com.ralnozo.musician.module.order.ui.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * "support" asks a signed-out user to log in; signed in, the user picks a pledge, gets the
 * default address and the buy limit left, and pays with Alipay; the Alipay stand-in answers
 * cancelled, so the user is told and lands on the order, which the server keeps unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class CrowdPledgeAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void pledgesAndOrderStaysUnpaid() throws Exception {
        AppHost.start();
        // As the application's start does when no pay types are stored yet (the harness points
        // the pay SDK at its stand-in only after onCreate).
        PayManager.getInstance().init(Constant.TplStyle.MUSICIAN, true);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openCrowdProjectActivity(home, "7001");
        ProjectActivity project = Robolectric.buildActivity(ProjectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(1000);
        withText(project.getWindow().getDecorView(), "立即支持").performClick();
        assertTrue(shadowOf(project).getNextStartedActivity().getComponent().getClassName().startsWith("com.ralnozo.musician.module.login."));

        ShopSteps.logIn();
        withText(project.getWindow().getDecorView(), "立即支持").performClick();
        CrowdChoosePledgesActivity pledges = Robolectric.buildActivity(CrowdChoosePledgesActivity.class,
                shadowOf(project).getNextStartedActivity()).setup().get();
        settle(1000);
        assertTrue(texts(pledges.getWindow().getDecorView()).containsAll(Arrays.asList("CD一张", "每人限购2份")));
        pledges.findViewById(R.id.supportButton).performClick();
        CrowdPaymentDetailActivity payment = Robolectric.buildActivity(CrowdPaymentDetailActivity.class,
                shadowOf(pledges).getNextStartedActivity()).setup().get();
        settle(1000);
        // One of the two allowed is already bought (the seeded order); the default address is chosen.
        List<String> seen = texts(payment.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("王听风", "北京市北京市朝阳区望京街10号", "您最多可购入1份", "支付宝支付")));
        payment.findViewById(R.id.startPay).performClick();
        settle(1000);

        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(payment).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        String orderId = next.getStringExtra("ORDER_ID");
        Map<String, String> feedback = AppHost.servers().pay.feedback.get(0);
        assertEquals(orderId, feedback.get("orderId"));
        assertEquals("6001", feedback.get("errCode"));
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        settle(1000);
        seen = texts(order.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.startsWith("支付倒计时还有")));
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("待支付", "林小北首张实体专辑《北方》 CD一张", "¥50", "立即支付")));
    }
}
