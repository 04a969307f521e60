/*
 * Checks the flags and row types that OrderDetailViewModel derives from an order. Each case builds
 * an Order from JSON with Gson and hands it to setOrder. The receipt is either a ticket (goods
 * type 2) or a pledge (goods type 3) whose project status is 8. Status and pledge type vary per
 * case, and the getters are asserted directly, without any view.
 */
package com.ralnozo.musician.module.order.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.ralnozo.musician.bean.order.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Which rows and actions the order detail offers, by goods type and order status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderDetailViewModelTest {

    /**
     * Only goodsType 2 selects the ticket receipt; any other value builds the pledge receipt, with
     * pledgeType placed in it as a quoted string.
     */
    private static OrderDetailViewModel detail(int goodsType, int status, String pledgeType) {
        String receipt = goodsType == 2 ? "{\"thirdGoodsType\":2,\"ticket_info\":{\"id\":\"61\"}}"
                : "{\"thirdGoodsType\":3,\"pledges_info\":{\"ple_id\":\"7101\",\"type\":\"" + pledgeType + "\"},"
                + "\"crowd_info\":{\"cf_id\":\"7001\",\"project_status\":{\"status\":8}}}";
        // The order id, canCustomer = 1 and a single receipt stay fixed, so only status and the
        // receipt change between cases.
        Order order = new Gson().fromJson("{\"orderId\":\"M1\",\"status\":" + status + ",\"canCustomer\":1,"
                + "\"receiptInfoList\":[" + receipt + "]}", Order.class);
        // setOrder is called before any getter, because every flag below is read from that order.
        OrderDetailViewModel vm = new OrderDetailViewModel();
        vm.setOrder(order);
        return vm;
    }

    @Test
    public void ticketOrderActionsFollowStatus() {
        OrderDetailViewModel unpaid = detail(2, 0, null);
        assertTrue(unpaid.getShowActionPayAndCancel() && unpaid.getShowActionLayout());
        assertFalse(unpaid.getShowActionDelete());
        // Status 0 is not among 1, 6 and 9, so inStatus is false for an unpaid order.
        assertFalse(unpaid.inStatus(new int[]{1, 6, 9}));

        OrderDetailViewModel paid = detail(2, 1, null);
        assertFalse(paid.getShowActionPayAndCancel() || paid.getShowActionLayout() || paid.getShowActionDelete());
        // For a paid ticket, the row at position 2 is the one that opens the pickup QR code.
        assertEquals(OrderDetailViewModel.TYPE_GET_QR_CODE, paid.getItemViewType(2));

        // Statuses 4, 9 and 10 are all checked as closed orders: delete is offered, and pay or
        // cancel is not.
        for (int gone : new int[]{4, 9, 10}) {
            OrderDetailViewModel closed = detail(2, gone, null);
            assertTrue(closed.getShowActionDelete() && closed.getShowActionLayout());
            assertFalse(closed.getShowActionPayAndCancel());
        }
    }

    @Test
    public void pledgeOrderActionsFollowStatusAndPledgeType() {
        // Status 6 with pledge type 1 is a shipped pledge: it offers to confirm receipt, and its
        // row 1 shows the express details.
        OrderDetailViewModel shipped = detail(3, 6, "1");
        assertTrue(shipped.getShowCrowdReceivedButton());
        assertFalse(shipped.getShowCrowdCustomerServiceButton() || shipped.getShowCrowdCancelButton());
        assertEquals(OrderDetailViewModel.TYPE_CROWD_EXPRESS, shipped.getItemViewType(1));

        // Status 9 shows the customer-service button enabled; canCustomer = 1 in the JSON is what
        // isCustomerServiceEnable is checked against.
        OrderDetailViewModel received = detail(3, 9, "1");
        assertTrue(received.getShowCrowdCustomerServiceButton() && received.isCustomerServiceEnable());
        assertFalse(received.getShowCrowdReceivedButton());

        OrderDetailViewModel unpaid = detail(3, 0, "1");
        assertTrue(unpaid.getShowCrowdCancelButton() && unpaid.getShowCrowdPayButton());
        // A paid pledge at status 1 shows no pledge action bar at all.
        assertFalse(detail(3, 1, "1").getShowCrowdActionLayout());

        // A selfless pledge (type 3) ships nothing: no receipt to confirm, no express or address rows.
        OrderDetailViewModel selfless = detail(3, 6, "3");
        assertFalse(selfless.getShowCrowdActionLayout() || selfless.getShowCrowdReceivedButton());
        // With no express row, row 1 of a selfless pledge is the crowdfunding info instead.
        assertEquals(OrderDetailViewModel.TYPE_CROWD_INFO, selfless.getItemViewType(1));
    }
}
