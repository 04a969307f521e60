/*
 * Signs in through ShopSteps, opens show 6001 straight from its ids and follows the buy button
 * into ShowStartTicketActivity. There it picks the first ticket kind, raises the count to two,
 * checks that an empty contact name is refused, fills the holder fields and pays. The payment does
 * not complete, so the ticket screen finishes and opens OrderDetailActivity. The pay server's
 * recorded feedback carries the same order id, and the order screen shows it unpaid with a
 * countdown and pay button.
 */
package com.ralnozo.musician.module.showstart.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.order.ShopSteps.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ralnozo.music.pay.PayManager;
import com.ralnozo.music.pay.config.Constant;
import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.module.order.ShopSteps;
import com.ralnozo.musician.module.order.ui.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * A signed-in user picks a ticket and a count, fills in the ticket holder and pays with
 * Alipay; the Alipay stand-in answers cancelled, so the user is told the payment is not done and
 * lands on the order, which the server keeps unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class ShowStartTicketAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void buysTicketAndOrderStaysUnpaid() throws Exception {
        AppHost.start();
        // As the application's start does when no pay types are stored yet (the harness points
        // the pay SDK at its stand-in only after onCreate).
        PayManager.getInstance().init(Constant.TplStyle.MUSICIAN, true);
        ShopSteps.logIn();

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ShowStartInfo show = new ShowStartInfo();
        // The ShowStartInfo carries only the ids; the title, tickets and prices checked later are
        // not set here.
        show.setShow_id("6001");
        show.setShow_start_id("6001");
        Router.openShowStartDetailActivity(home, show);
        ShowStartDetailActivity detail = Robolectric.buildActivity(ShowStartDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settle(1000);
        detail.findViewById(R.id.tv_buy).performClick();
        ShowStartTicketActivity ticket = Robolectric.buildActivity(ShowStartTicketActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        settle(1000);

        // Ticket kinds: the first is on sale, the second sold out.
        RecyclerView kinds = (RecyclerView) ticket.findViewById(R.id.rv_showstart_ticket_category);
        assertTrue(texts(kinds).containsAll(java.util.Arrays.asList("预售票", "售票中", "现场票", "已售罄")));
        // Child 0 is the on-sale kind; tv_confirm confirms it before the count and holder fields
        // are used.
        kinds.getChildAt(0).performClick();
        ticket.findViewById(R.id.tv_confirm).performClick();
        settle(1000);
        // One click raises the count to two, which the order later shows as 2张 and prices at ¥160.
        ticket.findViewById(R.id.tv_increase).performClick();
        // Index 0 is the contact name, cleared here to trigger the empty-name check, and index 1
        // the phone number.
        List<EditText> holder = fields(ticket.findViewById(R.id.layout_distribution_name));
        holder.get(0).setText("");
        ticket.findViewById(R.id.tv_pay).performClick();
        settle(1000);
        assertEquals("联系人姓名不能为空", ShadowToast.getTextOfLatestToast());
        holder.get(0).setText("王听风");
        holder.get(1).setText("13800000001");
        assertTrue(texts(ticket.findViewById(R.id.pay_type__list)).contains("支付宝支付"));
        assertEquals("总计：¥160", texts(ticket.findViewById(R.id.tv_total_price)).get(0));
        ticket.findViewById(R.id.tv_pay).performClick();
        settle(1000);

        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // On an unfinished payment the ticket screen closes itself and starts the order detail
        // with the new order id.
        assertTrue(ticket.isFinishing());
        Intent next = shadowOf(ticket).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        String orderId = next.getStringExtra("ORDER_ID");
        // The first feedback the pay server received must belong to this order and carry error
        // code 6001.
        Map<String, String> feedback = AppHost.servers().pay.feedback.get(0);
        assertEquals(orderId, feedback.get("orderId"));
        assertEquals("6001", feedback.get("errCode"));

        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        settle(1000);
        List<String> seen = texts(order.getWindow().getDecorView());
        // The countdown text shows the order still awaits payment; the remaining time itself is
        // not checked.
        assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.startsWith("支付倒计时还有")));
        assertTrue(seen.containsAll(java.util.Arrays.asList("预售票", "2张", "¥160", orderId, "立即支付")));
    }
}
