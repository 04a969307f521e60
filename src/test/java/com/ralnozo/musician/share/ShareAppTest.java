package com.ralnozo.musician.share;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.pay.PaySteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.jump.RouterActivity;
import com.ralnozo.musician.module.album.ui.activity.AlbumActivity;
import com.ralnozo.musician.module.dynamic.ui.activity.DynamicEditorActivity;
import com.ralnozo.musician.module.pay.PaySteps;
import com.ralnozo.musician.util.ShareUtils;
import com.ralnozo.thirdpartyshare.BaseFilter;
import com.ralnozo.thirdpartyshare.ITransaction;
import com.ralnozo.thirdpartyshare.TShareCallback;
import com.ralnozo.thirdpartyshare.TShareReq;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Sharing an album from its page (no WeChat or QQ on the device; "inside" opens the
 * dynamic editor), the share link another app opens, and a caller's own share params.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class ShareAppTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void shareToAppsAndInsideAndFromLink() throws Exception {
        // The returned Application is used further down to resolve the share link through the
        // package manager.
        Application app = AppHost.start();
        PaySteps.logIn("13800000001");
        // A plain activity is only a starting point for Router: the intent Router starts is read
        // back with getNextStartedActivity and used to build the album page.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.openAlbumActivity(caller, "2001");
        final AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Lets the page's pending work run before its share button is tapped.
        settle(1500);

        // The album dialog has six items, one more than the five on the link's share screen
        // checked below, which matches that screen having no in-app item.
        assertEquals(6, pick(album, "微信好友"));
        // settleUntil keeps settling until the latest toast shows this text, since the toast may
        // not appear straight after the tap.
        assertTrue(settleUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast())));
        pick(album, "QQ好友");
        assertTrue(settleUntil(() -> "未安装QQ".equals(ShadowToast.getTextOfLatestToast())));
        pick(album, "站内分享");
        // The in-app item starts the editor from the album page itself, so the album's next
        // started intent is the one to check.
        Intent editor = shadowOf(album).getNextStartedActivity();
        assertEquals(DynamicEditorActivity.class.getName(), editor.getComponent().getClassName());

        // The link: the router hands it to the share screen, whose dialog has no "inside" item.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("musician://share/native?args=" + Uri.encode(
                "{\"url\":\"http://prod.example/s/1\",\"title\":\"北方\",\"text\":\"林小北\",\"imageurl\":\""
                        + AppHost.servers().api.url() + "img/album/2001.png\"}")));
        // The args JSON is passed through Uri.encode so its quotes and braces stay inside one
        // query value, and imageurl points at the test API server. resolveActivity shows that the
        // manifest routes this scheme to RouterActivity, and the intent is then pinned to that
        // class for buildActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(RouterActivity.class.getName(), target.activityInfo.name);
        view.setClassName(app, target.activityInfo.name);
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, view).setup().get();
        // Gives RouterActivity time to handle the link before its started intent is read.
        settle(300);
        Intent container = shadowOf(router).getNextStartedActivity();
        assertEquals(ShareContainerActivity.class.getName(), container.getComponent().getClassName());
        ShareContainerActivity share = Robolectric.buildActivity(ShareContainerActivity.class, container).setup().get();
        settle(300);
        assertEquals(5, pick(share, "新浪微博"));
        assertTrue(settleUntil(() -> "未安装微博".equals(ShadowToast.getTextOfLatestToast())));
        // Picking a platform ends the share screen, so it does not stay open behind the toast.
        assertTrue(share.isFinishing());

        // A caller's own primary type and callback reach the request that is sent.
        final String[] sent = new String[2];
        // sent[0] is filled by the filter and sent[1] by the callback, and both are read later
        // from the test thread.
        Map<String, Object> params = new HashMap<>();
        params.put(ShareViewModel.PARAM_KEY.SHARE_TEXT, "林小北");
        params.put(ShareViewModel.PARAM_KEY.SHARE_TARGET_URL, "http://prod.example/s/1");
        params.put(ShareViewModel.PARAM_KEY.SHARE_PRIMARY_TYPE, "TEXT");
        // onSendFilter receives the transaction as it goes out, so sent[0] holds the primary media
        // type actually sent and proves the caller's "TEXT" was kept.
        params.put(ShareViewModel.PARAM_KEY.SHARE_IFILTER, new BaseFilter() {
            @Override
            protected void onSendFilter(ITransaction transaction) {
                sent[0] = transaction.getReq().getPrimaryMediaType();
            }
        });
        // Only onError records anything: the missing app reaches the callback as an error whose
        // message is checked against the same text the toast uses.
        params.put(ShareViewModel.PARAM_KEY.SHARE_CALLBACK, new TShareCallback() {
            @Override
            public void onSuccess(TShareReq req) {
            }

            @Override
            public void onError(TShareReq req) {
                sent[1] = req.getRsp().getErrorMsg();
            }

            @Override
            public void onCancel(TShareReq req) {
            }
        });
        // A bare FragmentActivity is enough as host because shareWithTShare shows the dialog on
        // it, so pick does not look for a share button here.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareUtils.shareWithTShare(host, params);
        pick(host, "微信好友");
        // Both values arrive asynchronously, so each is polled for instead of being read straight
        // away.
        assertTrue(settleUntil(() -> sent[0] != null));
        assertEquals("TEXT", sent[0]);
        assertTrue(settleUntil(() -> "未安装微信".equals(sent[1])));
    }

    /** Opens the share dialog of the album page (the other hosts open their own), taps the platform; answers the item count. */
    private static int pick(FragmentActivity host, String platform) throws Exception {
        // Only the album page needs a button tap to open its dialog; the share container and the
        // shareWithTShare host show it without one.
        if (host instanceof AlbumActivity) {
            // The album's own share button (the page's title bar has a hidden one by that id).
            clickable(host.getWindow().getDecorView(), R.id.iv_share).performClick();
        }
        // Lets the dialog's fragment transaction run so findFragmentByTag can find it.
        settle(200);
        ShareDialogFragment dialog = (ShareDialogFragment) host.getSupportFragmentManager().findFragmentByTag("SHARE");
        // The dialog window is measured and laid out by hand at 1080×1920 so the grid has laid-out
        // children to search.
        View root = dialog.getDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView grid = root.findViewById(R.id.rv_share);
        // The count comes from the adapter, so it includes items that are off screen, while the
        // clicks below only reach children that were laid out.
        int count = grid.getAdapter().getItemCount();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every child whose texts contain the label is clicked, so two matching children would
            // both be clicked.
            if (texts(grid.getChildAt(i)).contains(platform)) {
                grid.getChildAt(i).performClick();
            }
        }
        // Lets the click's effects, such as a toast or a started activity, happen before the
        // caller checks them.
        settle(200);
        return count;
    }

    /**
     * Depth-first search in child order that returns the first view with this id and a click
     * listener. A view with the id but no listener is passed over and the search goes on into its
     * children, and null comes back when nothing matches.
     */
    private static View clickable(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
