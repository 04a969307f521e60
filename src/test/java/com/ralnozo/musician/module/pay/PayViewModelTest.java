/*
 * Checks how PayViewModel filters the pay types stored in preferences against the app's version
 * code and the show flag, and then against a musician's accepted list. It also checks that paying
 * with a type the app cannot handle shows a toast and leaves the parameters empty. PayManager is
 * created and initialised before PayViewModel is used, and the type list is stored before
 * requestPayTypeList reads it.
 */
package com.ralnozo.musician.module.pay;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ralnozo.music.pay.PayManager;
import com.ralnozo.music.pay.config.Constant;
import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.musician.util.PreferencesUtils;
import com.ralnozo.utils.MusicianUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Which pay types the chooser offers, and a type this version cannot pay with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayViewModelTest {

    @Test
    public void offeredTypesFollowShowFlagVersionWindowAndMusicianList() {
        Application app = RuntimeEnvironment.getApplication();
        MusicianUtils.init(app);
        PayManager.createInstance(app);
        PayManager.getInstance().init(Constant.TplStyle.OTHER, false);
        // As the trade server listed them last time (the app is version code 145).
        PreferencesUtils.getInstance().setPayTypeList(new ArrayList<>(Arrays.asList(type(7, "140", ""), type(2, "100", ""),
                type(1, "", ""), hidden(3), type(4, "146", ""), type(5, "", "144"), type(6, "x", "145"))));

        PayViewModel pay = new PayViewModel();
        // The four kept types come back ordered by code: 1, 2, 6, 7.
        assertEquals("[1, 2, 6, 7]", codes(pay.requestPayTypeList(app, null)));
        // A musician who takes WeChat and Alipay only; a type listed twice is offered once.
        assertEquals("[1, 2]", codes(pay.requestPayTypeList(app, Arrays.asList(2, 1, 2, 3))));

        HashMap<String, String> params = new HashMap<>();
        // Type 6 passes the list filter yet cannot be paid with; the call posts the upgrade toast,
        // and params stays empty.
        pay.pay(null, type(6, "", ""), params);
        // Idles the main looper so the posted toast is shown before it is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("暂不支持使用该支付方式，请升级客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(0, params.size());
    }

    /**
     * Builds a shown type with the given code and version bounds, where an empty string means no
     * bound.
     */
    private static PayType type(int code, String start, String end) {
        PayType t = new PayType();
        t.setPayType(code);
        t.setStartVersion(start);
        t.setEndVersion(end);
        t.setShow(true);
        return t;
    }

    /**
     * Builds a type with no version bounds whose show flag is false.
     */
    private static PayType hidden(int code) {
        PayType t = type(code, "", "");
        t.setShow(false);
        return t;
    }

    /**
     * Renders the codes in list order, so the assertions check order as well as membership.
     */
    private static String codes(List<PayType> types) {
        List<Integer> out = new ArrayList<>();
        for (PayType t : types) {
            out.add(t.getPayType());
        }
        return out.toString();
    }
}
