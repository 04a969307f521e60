/*
 * Drives the order list and order detail screens against the servers AppHost starts. The test
 * signs in, places two ticket orders for ticket 61 through ShopSteps.orderTicket, and marks the
 * first one paid. It then opens MyOrderActivity through Router and acts on one row of each kind.
 * The helper open builds an OrderDetailActivity from the intent a row's click started. The helper
 * confirm taps a labelled action and accepts the newest alert dialog. Both helpers settle
 * afterwards, so the server's answer reaches the screen before a toast or view is checked.
 */
package com.ralnozo.musician.module.order.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.order.ShopSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.module.order.ShopSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.PaidOrder;

/**
 * My orders in their paid and unpaid tabs; an unpaid order is cancelled and deleted, a
 * paid ticket shows its QR code, a shipped pledge shows its logistics and is confirmed received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class MyOrderAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void listsOrdersAndActsOnThem() throws Exception {
        AppHost.start();
        ShopSteps.logIn();
        // The form sends actual_pay as 8000 times count. This order has count 1 and is paid next.
        // The order after it has count 2, so it sends 16000, which the unpaid tab shows as
        // 合计：¥160, at 100 units to the yuan.
        String paid = ShopSteps.orderTicket("61", 1);
        // Asserting the mark fails the test here if the server did not record the payment, rather
        // than later at the tab counts.
        assertTrue(PaidOrder.mark(AppHost.servers(), paid, 1));
        ShopSteps.orderTicket("61", 2);

        // A bare Activity stands in as the caller, so getNextStartedActivity on it returns the
        // intent Router started, and MyOrderActivity is built from that intent.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openMyOrdersActivity(home);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(1000);
        // The paid tab counts 2: the paid ticket and the shipped pledge opened further down, which
        // this test does not create.
        assertNotNull(withText(orders.getWindow().getDecorView(), "已付款(2)"));
        assertNotNull(withText(orders.getWindow().getDecorView(), "未付款(1)"));
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        // The pager's first and second children are taken as the paid and unpaid pages, and each
        // page's first child as its list. The texts check on the unpaid list confirms that order
        // for the unpaid page.
        ViewGroup paidList = (ViewGroup) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        ViewGroup unpaidList = (ViewGroup) ((ViewGroup) pager.getChildAt(1)).getChildAt(0);
        assertTrue(texts(unpaidList).containsAll(Arrays.asList("待支付", "共2张", "合计：¥160")));

        // The unpaid order: cancel, then delete.
        OrderDetailActivity unpaid = open(orders, unpaidList.getChildAt(0));
        // Cancel comes before delete on the same detail page, because the delete action is only
        // looked up after the cancel has been confirmed.
        confirm(unpaid, "取消订单");
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        confirm(unpaid, "删除订单");
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
        // The unpaid tab title without its "(1)" shows that the list screen refreshed its counts
        // once the order was deleted.
        assertNotNull(withText(orders.getWindow().getDecorView(), "未付款"));

        // The paid ticket: its QR code.
        OrderDetailActivity ticket = open(orders, paidList.getChildAt(0));
        ((View) withText(ticket.getWindow().getDecorView(), "查看取票二维码").getParent()).performClick();
        // Gives the click time to commit the QR dialog fragment before it is looked up by its tag.
        settle(1000);
        assertNotNull(ticket.getSupportFragmentManager().findFragmentByTag("QRCodeDialog"));

        // The shipped pledge: logistics, then confirm receipt.
        OrderDetailActivity shipped = open(orders, paidList.getChildAt(1));
        // The logistics line is a text view; its grandparent is the row that takes the click and
        // opens the web page.
        View logistics = withText(shipped.getWindow().getDecorView(), "快件已从北京转运中心发出");
        ((View) logistics.getParent().getParent()).performClick();
        Intent web = shadowOf(shipped).getNextStartedActivity();
        // The tracking address arrives encoded in the target query parameter, so it is decoded
        // before it is compared.
        assertEquals("https://m.kuaidi100.com/index_all.html?type=shunfeng&postid=SF100200300",
                Uri.decode(web.getData().getQueryParameter("target")));
        confirm(shipped, "确认收货");
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // After the receipt is confirmed, the same detail page shows the new status without being
        // reopened.
        assertEquals("交易成功", ((android.widget.TextView) shipped.findViewById(R.id.order_status)).getText().toString());
    }

    /**
     * Clicks the row, then builds the detail activity from the intent started on from, and settles
     * so the detail has loaded from the server.
     */
    private static OrderDetailActivity open(Activity from, View item) throws InterruptedException {
        item.performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        settle(1000);
        return detail;
    }

    /** Taps the action with the text and confirms its dialog. */
    private static void confirm(Activity page, String action) throws InterruptedException {
        // withText returns null when no shown view has this text, so a missing action fails here
        // with a NullPointerException.
        withText(page.getWindow().getDecorView(), action).performClick();
        // Relies on the tap having shown an alert dialog; the positive button is the one that
        // carries out the action.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
    }
}
