/*
 * Checks how many tickets the show view model lets the user buy for one chosen ticket type. The
 * helper `choose` does the setup: it puts show details into the view model, chooses a ticket
 * parsed from JSON, and drives the plus and minus buttons past both ends. The test then compares
 * the resulting `BuyTicketInfo` fields against the ticket's limit, its stock and the shared config
 * caps.
 */
package com.ralnozo.musician.module.showstart.vm;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.ralnozo.musician.bean.showstart.BuyTicketInfo;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.showstart.ShowStartTicket;
import com.ralnozo.musician.module.showstart.config.ShowStartConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** How many tickets may be bought: the ticket's limit and its stock bound the count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowStartViewModelTest {

    /**
     * Returns the purchase info after checking that presses clamp at both ends. Twenty presses
     * each way are assumed to be more than the max count in every case below.
     */
    private static BuyTicketInfo choose(String ticketJson) throws Exception {
        ShowStartViewModel vm = new ShowStartViewModel();
        Field info = ShowStartViewModel.class.getDeclaredField("mShowStartInfo");
        info.setAccessible(true);
        info.set(vm, new Gson().fromJson("{\"show_start_id\":\"6001\"}", ShowStartInfo.class));
        vm.chooseTicket(new Gson().fromJson(ticketJson, ShowStartTicket.class));
        BuyTicketInfo buy = vm.getBuyTicketInfo();
        for (int i = 0; i < 20; i++) {
            vm.addTickeCount();
        }
        // Adding past the max leaves the count at the max, so the max is the highest count a user
        // can reach.
        assertEquals(buy.getMax_count(), buy.getTicket_count());
        for (int i = 0; i < 20; i++) {
            vm.removeTicketCount();
        }
        // Removing past the bottom stops at the config minimum, not at zero.
        assertEquals(ShowStartConfig.MINI_COUNT, buy.getTicket_count());
        return buy;
    }

    @Test
    public void countIsBoundedByLimitAndStock() throws Exception {
        // Limit 4 and stock 200 give a max of 4, the smaller of the two.
        BuyTicketInfo limited = choose("{\"id\":\"61\",\"name\":\"预售票\",\"price\":80,\"limitBuyNum\":4,\"ticketStock\":200}");
        assertEquals("6001", limited.getShow_start_id());
        assertEquals("61", limited.getTicket_id());
        assertEquals(80, limited.getTicket_price());
        assertEquals(4, limited.getMax_count());
        // Limit 4 but only 3 in stock gives a max of 3, so stock caps the count below the per-user
        // limit.
        assertEquals(3, choose("{\"id\":\"62\",\"price\":80,\"limitBuyNum\":4,\"ticketStock\":3}").getMax_count());
        // A limit of 0 is not taken as "none may be bought". The config cap applies, still bounded
        // by the stock of 50.
        assertEquals(Math.min(ShowStartConfig.MAX_COUNT, 50),
                choose("{\"id\":\"63\",\"price\":80,\"limitBuyNum\":0,\"ticketStock\":50}").getMax_count());
    }
}
