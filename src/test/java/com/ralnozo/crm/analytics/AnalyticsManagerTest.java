package com.ralnozo.crm.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnozo.crm.analytics.action.LogAction;
import com.ralnozo.crm.analytics.action.MapLogAction;
import com.ralnozo.crm.analytics.config.LogConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A CRM action waits in the log database until it is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsManagerTest {

    @Test
    public void actionIsQueuedInTheDatabaseUntilRemoved() {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        Map<String, String> log = new HashMap<>();
        log.put(LogConst.CRM_KEY, "play");
        log.put("title", "夜曲");
        log.put("singer", "");
        manager.add(new MapLogAction(log));

        // read back from the row: the action id and the items that would be sent (empty ones dropped)
        List<LogAction> queued = manager.getActionList();
        assertEquals(1, queued.size());
        LogAction action = queued.get(0);
        assertEquals("play", action.getActionId());
        assertTrue(action.getCacheId() > 0);
        Map<String, String> expected = new HashMap<>();
        expected.put("action", "play");
        expected.put("title", "夜曲");
        assertEquals(expected, action.getValidItems());

        manager.remove(action);
        assertTrue(manager.getActionList().isEmpty());
    }
}
