/*
 * Checks the tab-change messages HomeViewModel posts on EventBus's default bus, with the test
 * itself registered as subscriber. Each message pairs the previous tab with the one switched to,
 * and the first switch has no previous tab. cleanTask resets that state, so the next switch again
 * looks like a first one.
 */
package com.ralnozo.musician.module.home.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ralnozo.musician.message.home.TabChangeHomeMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Tab switches reach HomeActivity as TabChangeHomeMsg; a closed home starts its tabs afresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeViewModelTest {

    /**
     * EventBus's default thread mode delivers on the posting thread, so each message is already in
     * this list when changeToTab returns.
     */
    private final List<TabChangeHomeMsg> received = new ArrayList<>();

    @Subscribe
    public void onTabChange(TabChangeHomeMsg msg) {
        received.add(msg);
    }

    @Test
    public void tabChangeCarriesPreviousTabUntilHomeIsClosed() {
        // Registered before the view model exists, so no post can be missed.
        EventBus.getDefault().register(this);
        try {
            HomeViewModel vm = new HomeViewModel();
            vm.changeToTab("TAB_HOME");
            vm.changeToTab("TAB_MESSAGE");
            assertEquals("TAB_MESSAGE", vm.getCurrentTab());
            // The first switch has no tab before it, so its current tab is null.
            assertNull(received.get(0).getCurrentTab());
            assertEquals("TAB_HOME", received.get(0).getChangeToTab());
            // The second message carries the first switch's target as its current tab.
            assertEquals("TAB_HOME", received.get(1).getCurrentTab());
            assertEquals("TAB_MESSAGE", received.get(1).getChangeToTab());

            // HomeActivity ignores a switch to the tab it shows; after cleanTask a new home must
            // get its first tab again.
            vm.cleanTask();
            // After cleanTask, a switch to the same tab as before again reports no current tab,
            // which is what lets a new home show its first tab.
            vm.changeToTab("TAB_HOME");
            assertNull(received.get(2).getCurrentTab());
            assertEquals("TAB_HOME", received.get(2).getChangeToTab());
        } finally {
            // Unregistering in finally keeps this test instance off the shared default bus even
            // when an assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }
}
