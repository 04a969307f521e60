package com.ralnozo.musician.module.pay;

import static com.ralnozo.musician.AppHost.settle;
import static org.junit.Assert.assertTrue;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.sapi.AccountManager;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.ralnozo.musician.message.showstart.ShowStartPayCallBackMessage;

import rx.Observable;

/** Steps the pay, reward, wallet and share app tests share: log in, let work settle, wait for a call. */
public final class PaySteps {

    private PaySteps() {
    }

    /** Logs in as the passport login page does: its bridge hands the app the passport's token. */
    public static void logIn(String loginId) throws Exception {
        AppHost.logIn(loginId);
        for (int i = 0; i < 100 && !AccountManager.getInstance().isLogin(); i++) {
            settle(50);
        }
        assertTrue("not logged in", AccountManager.getInstance().isLogin());
        settle(500);
    }

    /**
     * The pay SDK's start step (MusicianApplicationLike runs it in onCreate: it loads the pay
     * types), run again once AppHost.start has pointed the pay SDK host at the pay stand-in: the
     * application's onCreate ran before that, against the SDK's default host.
     */
    public static void startPaySdk() throws InterruptedException {
        com.ralnozo.music.pay.PayManager.getInstance().init(com.ralnozo.music.pay.config.Constant.TplStyle.MUSICIAN, true);
        settle(300);
    }

    /** Settles until the condition holds, at most about five seconds. */
    public static boolean settleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (done.call()) {
                return true;
            }
            settle(50);
        }
        return done.call();
    }

    /** Hears the pay results the app posts (ShowStartPayCallBackMessage), as its screens do. */
    public static class PayResults {
        public final List<ShowStartPayCallBackMessage> got = new CopyOnWriteArrayList<>();

        public PayResults() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onPayResult(ShowStartPayCallBackMessage message) {
            got.add(message);
        }

        /** The last result of the given change type, or null. */
        public ShowStartPayCallBackMessage last(int changeType) {
            ShowStartPayCallBackMessage found = null;
            for (ShowStartPayCallBackMessage m : got) {
                if (m.getChangeType() == changeType) {
                    found = m;
                }
            }
            return found;
        }
    }

    /** Runs the call, idling the main looper until it answers. */
    public static <T> T await(Observable<T> call) throws Exception {
        final Object[] result = new Object[2];
        final boolean[] done = new boolean[1];
        call.subscribe(new ApiSubscribe<T>() {
            @Override
            public void onNext(T t) {
                result[0] = t;
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
                done[0] = true;
            }
        });
        for (int i = 0; i < 200 && !done[0]; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no answer", done[0]);
        if (result[1] != null) {
            throw (Exception) result[1];
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }
}
