/*
 * Runs the address book for a signed-in user. The list first shows the seeded default address. A
 * new address is added through the edit page: the name loses its emoji, a missing email is
 * refused, and the area comes from the picker's first choice. Saving closes the page and the list
 * grows to two. Editing the new one into the default moves it to the top. A held press on the
 * other row then offers deletion without choosing the row or closing the list, and cancelling
 * keeps it. A long press with confirm deletes it, leaving one address.
 */
package com.ralnozo.musician.module.crowd.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.order.ShopSteps.fields;
import static com.ralnozo.musician.module.order.ShopSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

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
import java.util.List;

/**
 * The address list shows the user's addresses; a new address (area from the picker fed by
 * consignee.txt) is added, then edited into the default, and the old one is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class ConsigneeAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void addsEditsAndDeletesAddresses() throws Exception {
        AppHost.start();
        ShopSteps.logIn();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openConsigneeListActivity(home, null);
        // The Router only starts an Intent; building the activity from that Intent runs the list
        // as the app would.
        ConsigneeListActivity list = Robolectric.buildActivity(ConsigneeListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(1000);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.consigneeList);
        // The order of the texts follows the row's layout, with the edit button first and the
        // default tag after the phone.
        assertEquals(Arrays.asList("编辑", "王听风", "13800000001", "默认", "fan@example.com", "北京市北京市朝阳区望京街10号"), texts(rows));

        // Add: an email is required; the area is the picker's first choice.
        list.findViewById(R.id.addConsignee).performClick();
        EditConsigneeActivity add = Robolectric.buildActivity(EditConsigneeActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        settle(1000);
        // The fields are used by position: 0 name, 1 phone, 2 email, 3 street.
        List<EditText> form = fields(add.findViewById(R.id.root));
        // A styled name with a smiley loses the smiley and keeps the rest.
        SpannableString styled = new SpannableString("李收货\uD83D\uDE00");
        // The bold span covers the emoji too, so the filter must drop it from styled text and keep
        // the span's text intact.
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, styled.length(), 0);
        form.get(0).setText(styled);
        assertEquals("李收货", form.get(0).getText().toString());
        form.get(1).setText("13900000002");
        form.get(3).setText("天府大道100号");
        // Confirming the picker without scrolling takes its first choice, which shows below as
        // "北京北京东城区".
        add.findViewById(R.id.chooseProvinceAndCity).performClick();
        withText(add.getWindow().getDecorView(), "确定").performClick();
        add.findViewById(R.id.tvPublish).performClick();
        settle(1000);
        // The form is complete except for the email, so this toast is the only thing stopping the
        // save.
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        form.get(2).setText("li@example.com");
        add.findViewById(R.id.tvPublish).performClick();
        settle(1000);
        // isFinishing shows the save went through and the edit page closed itself.
        assertTrue(add.isFinishing());
        // The list refreshes after the save without being reopened.
        assertEquals(2, rows.getAdapter().getItemCount());

        // Edit the new one into the default address.
        View added = rows.getChildAt(1);
        assertTrue(texts(added).toString(), texts(added).containsAll(Arrays.asList("李收货", "北京北京东城区天府大道100号")));
        // Row 1 is the new address because the default still sits at row 0.
        added.findViewById(R.id.editConsignee).performClick();
        EditConsigneeActivity edit = Robolectric.buildActivity(EditConsigneeActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        settle(1000);
        ((Switch) edit.findViewById(R.id.defaultSwitch)).setChecked(true);
        edit.findViewById(R.id.tvPublish).performClick();
        settle(1000);
        // After saving, the new default is listed first and shows the default tag.
        assertTrue(edit.isFinishing());
        assertTrue(texts(rows.getChildAt(0)).containsAll(Arrays.asList("李收货", "默认")));

        // A held press on a row offers to delete it; letting go neither chooses it nor closes the list.
        View old = rows.getChildAt(1).findViewById(R.id.consigneeDetail);
        // Both events share one down time, so they form a single held press.
        long time = SystemClock.uptimeMillis();
        // The down event sits inside the row at (5,5) with no modifier keys.
        old.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Waiting a second outlasts the long-press timeout, so the press turns into a long press
        // and the delete dialog appears.
        settle(1000);
        old.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        settle(100);
        // The list stays open because releasing after the long press must not also count as a tap.
        assertFalse(list.isFinishing());
        // Cancelling closes the dialog and leaves both addresses in place for the real delete
        // below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Delete the old one with a long press.
        rows.getChildAt(1).findViewById(R.id.consigneeDetail).performLongClick();
        // The long press opens the confirmation dialog, so the latest dialog is this one.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        // Only the address made default survives, so the count drops from two to one.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("李收货"));
    }
}
