package com.ixvafen.wowoshop.seller;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.wowoshop.Backend;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.BusinessMainActivity;
import com.ixvafen.wowoshop.activity.BusinessMessage;
import com.ixvafen.wowoshop.activity.MainActivity;
import com.ixvafen.wowoshop.activity.MingXiActivity;
import com.ixvafen.wowoshop.activity.RenZhengActivity;
import com.ixvafen.wowoshop.activity.SystemMessageActivity;
import com.ixvafen.wowoshop.base.SwipeRefreshActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seller home, income, system messages, seller messages. */
@RunWith(RobolectricTestRunner.class)
public class SellerHomeTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start().store;
    }

    @After
    public void tearDown() throws Exception {
        Backend.settle();
    }

    /** Logs in and switches to the seller home as MainActivity's drawer does; waits for its refresh. */
    static BusinessMainActivity home(String tel) throws Exception {
        MainActivity main = Backend.logIn(tel, "123456");
        Backend.click(main.findViewById(R.id.ll_change));
        return refreshed(Backend.next(main));
    }

    /**
     * The status label is empty until the home's reply arrives, so a non-empty label marks the
     * refresh as done.
     */
    static BusinessMainActivity refreshed(BusinessMainActivity home) throws Exception {
        TextView label = home.findViewById(R.id.tv_bus_recognize);
        Backend.waitFor(() -> label.getText().length() > 0);
        return home;
    }

    /** The texts of the list screen's rows once its first page is in. */
    static List<String> rows(SwipeRefreshActivity<?, ?, ?> list) throws Exception {
        Backend.waitFor(() -> list.adapter.getItemCount() > 0);
        return Backend.texts(list.recyclerView, new ArrayList<>());
    }

    @Test
    public void eachStatusHasItsLabelBannerAndGate() throws Exception {
        Store.Seller seller = store.sellerOf(store.member(1004));
        BusinessMainActivity home = home("13800000004");
        // Indexed by status: 0 unverified, 1 under review, 2 verified, 3 rejected.
        String[] labels = {"未认证", "审核中", "已认证", "未通过"};
        for (int status = 0; status < 4; status++) {
            seller.status = status;
            // A new home is opened for each status so it fetches the changed record. The variable
            // ends on the status 3 home used below.
            home = refreshed(Backend.open(new Intent(home, BusinessMainActivity.class)));
            assertEquals(labels[status], ((TextView) home.findViewById(R.id.tv_bus_recognize)).getText().toString());
            // The application banner shows only for statuses 0 and 3.
            assertEquals(status == 0 || status == 3, home.findViewById(R.id.rl_bus_enter).getVisibility() == View.VISIBLE);
            Backend.click(home.findViewById(R.id.tv_bus_purchase_detail));
            // Only an approved seller may open the income list; any other status gets a snackbar
            // and no new screen.
            if (status == 2) {
                assertEquals(MingXiActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertEquals("您尚未通过商家审核！", Backend.awaitSnackbar(home));
                assertNull(shadowOf(home).getNextStartedActivity());
            }
        }
        // Without Alipay and WeChat bound, both the banner and the info row lead to verification.
        Backend.click(home.findViewById(R.id.tv_action));
        Backend.click(home.findViewById(R.id.ll_bus_info));
        // Both clicks queue a start, and getNextStartedActivity returns them one at a time in
        // order.
        assertEquals(RenZhengActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(RenZhengActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void approvedHomeDialsServiceKeepsItsInfoAndSwitchesToCustomer() throws Exception {
        BusinessMainActivity home = home("13800000002");
        assertEquals("已认证", ((TextView) home.findViewById(R.id.tv_bus_recognize)).getText().toString());
        // The balance line shows the member id here.
        assertEquals("id：1002", ((TextView) home.findViewById(R.id.tv_balance)).getText().toString());
        Backend.click(home.findViewById(R.id.ll_bus_info));
        assertEquals("您已通过商家认证，认证信息不可修改！", Backend.awaitSnackbar(home));

        Backend.click(home.findViewById(R.id.ll_bus_service_phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(dialog.getWindow().getDecorView(), new ArrayList<>()).contains("400-800-6677"));
        Backend.click(dialog.findViewById(R.id.tv_action));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6677", dial.getDataString());

        Backend.click(home.findViewById(R.id.tv_bus_change_cus));
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void incomeListsTheSellersReceipts() throws Exception {
        BusinessMainActivity home = home("13800000002");
        Backend.click(home.findViewById(R.id.tv_bus_purchase_detail));
        List<String> rows = rows(Backend.<MingXiActivity>next(home));
        assertTrue(rows.toString(), rows.containsAll(List.of("收入", "收款：阿强", "+950.00", "收款：小王", "+38.00")));
    }

    @Test
    public void systemMessagesListTheSellersAndEverySellersNotices() throws Exception {
        BusinessMainActivity home = home("13800000002");
        Backend.click(home.findViewById(R.id.tv_bus_sys_msg));
        List<String> rows = rows(Backend.<SystemMessageActivity>next(home));
        assertTrue(rows.toString(), rows.containsAll(List.of("审核通过", "系统升级", "平台公告")));
        // The receipt notice is a seller message, so it must not appear among system messages.
        assertFalse(rows.contains("收款通知"));
    }

    @Test
    public void sellerMessagesClearTheHomeBadgeOnceRead() throws Exception {
        // Every kind 2 message for seller 2001 is made unread, and the badge must show exactly
        // that count.
        int unread = 0;
        for (Store.Msg msg : store.messages) {
            if (msg.kind == 2 && "2001".equals(msg.sellerId)) {
                msg.read = false;
                unread++;
            }
        }
        MainActivity main = Backend.logIn("13800000002", "123456");
        Backend.click(main.findViewById(R.id.ll_change));
        // Built by hand instead of through Backend.next so the test can pause and resume the home
        // around the message list.
        ActivityController<BusinessMainActivity> controller =
                Robolectric.buildActivity(BusinessMainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        BusinessMainActivity home = refreshed(controller.get());
        TextView badge = home.findViewById(R.id.tv_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("" + unread, badge.getText().toString());
        assertEquals(R.id.ll_bus_message, ((View) badge.getParent()).getId()); // on the entry it counts for

        Backend.click(home.findViewById(R.id.ll_bus_message));
        // Pausing before the list opens and resuming after it is read drives the home's refresh;
        // the badge must then hide.
        controller.pause();
        List<String> rows = rows(Backend.<BusinessMessage>next(home));
        assertTrue(rows.toString(), rows.containsAll(List.of("收款通知", "阿强 向您付款 ￥950.00")));
        controller.resume(); // back on the home, which refreshes
        Backend.waitFor(() -> badge.getVisibility() == View.GONE);
    }
}
