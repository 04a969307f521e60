/*
 * Walks a pledge order's after-sale flow. OrderDetailActivity opens ProductExchangeActivity, where
 * a refund is submitted with a reason, a note and photos. ExchangeProgressActivity shows the
 * refund and revokes it. Confirming receipt and tapping customer service then leads to
 * ProductServiceActivity. The same detail activity stays in use across the steps, so later taps on
 * it act on the state earlier steps left on the server. fields gives a form's EditTexts by index
 * and withText finds a view by its label, as their use here shows.
 */
package com.ralnozo.musician.module.service.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.order.ShopSteps.fields;
import static com.ralnozo.musician.module.order.ShopSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.module.order.ShopSteps;
import com.ralnozo.musician.module.order.ui.OrderDetailActivity;
import com.ralnozo.musician.net.access.api.UserAccess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * On a shipped pledge order the user applies for a refund and sees the progress page,
 * revokes the application, and after receipt files a complaint with customer service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class ProductExchangeAppTest {

    /**
     * JUnit runs this after the test whether it passes or fails.
     */
    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void appliesForRefundRevokesAndComplains() throws Exception {
        AppHost.start();
        ShopSteps.logIn();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The same order id is read back through getRefundInfo and opened again at the end.
        Router.openOrderDetailActivity(home, "M1000000001", false);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(1000);
        ((android.support.v7.widget.RecyclerView) detail.findViewById(R.id.recycler_view)).scrollToPosition(3);
        settle(1000);

        // A refund with a reason, a note and two photos.
        detail.findViewById(R.id.exchange).performClick();
        ProductExchangeActivity apply = Robolectric.buildActivity(ProductExchangeActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        settle(1000);
        apply.findViewById(R.id.rb_refund).performClick();
        withText(apply.getWindow().getDecorView(), "发错货").performClick();
        // Each Photo points at a real cache file holding a few fixed bytes, so there is content to
        // upload.
        ArrayList<Photo> picked = new ArrayList<>();
        for (String name : Arrays.asList("a.png", "b.png")) {
            File photo = new File(apply.getCacheDir(), name);
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            picked.add(new Photo(photo.getAbsolutePath()));
        }
        apply.findViewById(R.id.iv_add_image).performClick();
        // The started picker is answered directly, with both photos under the SELECTED_PHOTOS
        // extra.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("SELECTED_PHOTOS", picked));
        List<EditText> form = fields(apply.getWindow().getDecorView());
        // Field 0 takes the amount and field 1 the note; an amount of 0 gets the submit refused,
        // as the check below shows.
        form.get(0).setText("0");
        form.get(1).setText("CD盒子压坏了");
        withText(apply.getWindow().getDecorView(), "提交申请").performClick();
        settle(1000);
        // Refused for its amount after the photos went up: the second photo is removed, the amount fixed.
        assertFalse(apply.isFinishing());
        ((ViewGroup) apply.findViewById(R.id.rv_images)).getChildAt(1).findViewById(R.id.iv_delete).performClick();
        form.get(0).setText("0.29");
        withText(apply.getWindow().getDecorView(), "提交申请").performClick();
        settle(1000);
        // A successful submit finishes the apply page, but its decor view still holds the success
        // text read next.
        assertTrue(apply.isFinishing());
        assertTrue(texts(apply.getWindow().getDecorView()).contains("申请提交成功"));
        // It carries the one photo kept.
        List<String> pics = new ArrayList<>();
        // The callback collects the pictures of the first record of the first refund info, and the
        // settle after it lets the callback run before the size is read. One picture is expected
        // because the second was removed before the accepted submit.
        UserAccess.getRefundInfo("M1000000001").subscribe(info -> pics.addAll(info.getRefund_info().get(0).getRefundRecord().get(0).getRefundPic()));
        settle(1000);
        assertEquals(pics.toString(), 1, pics.size());

        // The progress page is the activity that the apply page started on success, so it is built
        // from that Intent.
        ExchangeProgressActivity progress = Robolectric.buildActivity(ExchangeProgressActivity.class,
                shadowOf(apply).getNextStartedActivity()).setup().get();
        settle(1000);
        List<String> seen = texts(progress.findViewById(R.id.recycleView));
        assertTrue(seen.toString(), seen.contains("申请提交成功"));
        // A single timeline line must carry both the chosen reason and the corrected amount.
        assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.contains("原因: 发错货") && t.contains("金额: ¥0.29")));

        // Revoked, the application shows as such.
        withText(progress.getWindow().getDecorView(), "撤销申请").performClick();
        // The positive button of the confirm dialog carries out the revoke; receipt is confirmed
        // the same way below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        assertTrue(texts(progress.findViewById(R.id.recycleView)).containsAll(java.util.Arrays.asList("已撤销申请", "CD盒子压坏了")));
        // After the revoke, the page shows 申请退换 once more.
        assertTrue(texts(progress.getWindow().getDecorView()).contains("申请退换"));

        // After receipt, a complaint to customer service.
        withText(detail.getWindow().getDecorView(), "确认收货").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        detail.findViewById(R.id.customerService).performClick();
        // Customer service is also started for result, and that Intent is used to build
        // ProductServiceActivity.
        Intent service = shadowOf(detail).getNextStartedActivityForResult().intent;
        ProductServiceActivity complain = Robolectric.buildActivity(ProductServiceActivity.class, service).setup().get();
        settle(1000);
        form = fields(complain.getWindow().getDecorView());
        // Field 0 takes the complaint text and field 1 the contact number.
        form.get(0).setText("申请退换后一直没有处理");
        form.get(1).setText("13800000001");
        withText(complain.getWindow().getDecorView(), "提交").performClick();
        settle(1000);
        List<String> done = texts(complain.getWindow().getDecorView());
        assertTrue(done.toString(), done.containsAll(java.util.Arrays.asList("申请提交成功", "提交成功，我们会尽快与您联系")));

        // The server keeps the complaint: the order opened again leads to the submitted state.
        Router.openOrderDetailActivity(home, "M1000000001", false);
        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(1000);
        again.findViewById(R.id.customerService).performClick();
        // The reopened order's service Intent carries SUCCESS true, so the submitted state comes
        // from the server, not from the first detail screen.
        assertTrue(shadowOf(again).getNextStartedActivityForResult().intent.getBooleanExtra("SUCCESS", false));
    }
}
