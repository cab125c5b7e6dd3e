/*
 * Checks the pages opened from Main's drawer for a logged-in customer: messages, the wallet with
 * recharge and withdraw, purchases split by price range, recommendations, and collected sellers
 * with distance, album, call, navigation and uncollect. Most tests use the seeded member 1001 and
 * compare screens with the store's seeded rows. The collected-sellers test registers a fresh
 * member so that its collect list is built from nothing. open() logs in and opens one drawer
 * entry. The tests then read adapters and recycler rows directly, polling with Backend.waitFor
 * because data arrives after each screen's request.
 */
package com.ixvafen.wowoshop.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvafen.wowoshop.Backend;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.MainActivity;
import com.ixvafen.wowoshop.activity.PicsActivity;
import com.ixvafen.wowoshop.activity.RechargeActivity;
import com.ixvafen.wowoshop.activity.SelfCollectActivity;
import com.ixvafen.wowoshop.activity.SelfMsgActivity;
import com.ixvafen.wowoshop.activity.SelfRecommendActivity;
import com.ixvafen.wowoshop.activity.SelfWalletActivity;
import com.ixvafen.wowoshop.activity.WithdrawActivity;
import com.ixvafen.wowoshop.adapter.MyViewPagerAdapter;
import com.ixvafen.wowoshop.beans.CateBean;
import com.ixvafen.wowoshop.fragment.CateFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stubs.backend.Store;

import static com.ixvafen.wowoshop.customer.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's own pages: messages, wallet, purchases, recommendations, collected sellers. */
@RunWith(RobolectricTestRunner.class)
public class SelfJobsTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Shop.setUp();
    }

    @After
    public void tearDown() throws Exception {
        Backend.settle();
    }

    /** Logs the customer in and opens a drawer entry. */
    private static <T extends Activity> T open(String tel, int entry) throws Exception {
        // Every test here logs in with password 123456; entry is the id of the drawer row to
        // click.
        MainActivity main = Backend.logIn(tel, "123456");
        click(main, entry);
        return Backend.next(main);
    }

    private static String money(double yuan) {
        // Locale.ROOT keeps the decimal point a dot whatever the default locale, so money(1234.5)
        // gives 1234.50 as the screens show it.
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    @Test
    public void myMessagesListTheMembersMessagesWhichThenCountAsRead() throws Exception {
        SelfMsgActivity messages = open("13800000001", R.id.ll_self_message);
        List<String> titles = new ArrayList<>();
        // The expected titles are the store's messages of kind 1 for member 1001 in store order,
        // capped at 10, so the first row and the count can be compared.
        store.messages.stream().filter(g -> g.kind == 1 && g.memberId == 1001).limit(10).forEach(g -> titles.add(g.title));
        // Waits for both the adapter's data and laid-out rows, since getChildAt(0) is read next.
        Backend.waitFor(() -> messages.adapter.mData.size() == titles.size() && messages.recyclerView.getChildCount() > 0);
        assertEquals(titles.get(0), text(messages.recyclerView.getChildAt(0), R.id.tv_name));
        assertTrue(titles.contains("欢迎"));

        // A new launch of Main reloads the unread count, which must now be hidden because the list
        // was opened.
        MainActivity main = Backend.next(Backend.launch());
        Backend.waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_nickname).equals("小王"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_message_num).getVisibility());
    }

    @Test
    public void walletShowsBalanceAndRecordsRechargesUnpaidAndWithdrawsWithPayPasswordWithinBalance() throws Exception {
        SelfWalletActivity wallet = open("13800000001", R.id.ll_self_wallet);
        Store.Member member = store.member(1001);
        // Captured before any action so the recharge and withdraw checks can compare against the
        // starting balance.
        double balance = member.wallet;
        // Row 0 is the balance header, so more than one child means at least one record row is
        // laid out.
        Backend.waitFor(() -> wallet.recyclerView.getChildCount() > 1);
        View header = wallet.recyclerView.getChildAt(0);
        assertEquals("余额：" + money(balance) + "元", text(header, R.id.tv_money));
        // Because of the header, data item 0 is shown in row 1.
        assertEquals(wallet.adapter.mData.get(0).change_reason, text(wallet.recyclerView.getChildAt(1), R.id.item_content));

        tap(header.findViewById(R.id.tv_recharge));
        RechargeActivity recharge = Backend.next(wallet);
        click(recharge, R.id.tv_recharge);
        snack(recharge, "请输入金额！");
        // The new order will be appended, so its index is the size before the recharge.
        int orders = store.payments.size();
        type(recharge, R.id.edit_money, "100");
        click(recharge, R.id.tv_recharge);
        Backend.waitFor(() -> text(recharge.getWindow().getDecorView(), R.id.tv_state).equals("充值订单已创建，待支付，余额暂未变动"));
        Store.Payment order = store.payments.get(orders);
        // A recharge order is kind 1 for the typed amount, not yet paid, and leaves the balance
        // unchanged until payment.
        assertEquals(1, order.kind);
        assertEquals(100, order.amount, 0);
        assertFalse(order.paid);
        assertEquals(balance, member.wallet, 0);

        tap(header.findViewById(R.id.tv_withdraw));
        WithdrawActivity withdraw = Backend.next(wallet);
        // The withdraw amount's hint states the whole balance as the amount that can be withdrawn.
        assertEquals("可提现余额" + money(balance) + "元", ((android.widget.TextView) withdraw.findViewById(R.id.edit_money)).getHint());
        type(withdraw, R.id.edit_alipay, "13800000001");
        type(withdraw, R.id.edit_name, "王小明");
        type(withdraw, R.id.edit_money, "10");
        // A wrong pay password shows a snackbar and a failure toast; the correct one is typed
        // next.
        type(withdraw, R.id.edit_pay_pwd, "000000");
        click(withdraw, R.id.tv_sure);
        snack(withdraw, "支付密码错误！");
        toast("提现失败");
        type(withdraw, R.id.edit_pay_pwd, "666666");
        // Asking one yuan more than the balance is refused before any money moves.
        type(withdraw, R.id.edit_money, money(balance + 1));
        click(withdraw, R.id.tv_sure);
        snack(withdraw, "余额不足！");
        type(withdraw, R.id.edit_money, "10");
        click(withdraw, R.id.tv_sure);
        toast("提现成功");
        assertTrue(withdraw.isFinishing());
        // The tolerance absorbs double rounding in the subtraction.
        assertEquals(balance - 10, member.wallet, 0.001);

        // After a refresh the header shows the reduced balance and the newest record, the
        // withdrawal, comes first as -10.00.
        wallet.onRefresh();
        Backend.waitFor(() -> text(header, R.id.tv_money).equals("余额：" + money(balance - 10) + "元"));
        assertEquals("提现", text(wallet.recyclerView.getChildAt(1), R.id.item_type));
        assertEquals("-10.00", text(wallet.recyclerView.getChildAt(1), R.id.item_money));
    }

    @Test
    public void myPurchasesShowOnlyTheMembersOrdersEachInItsPriceRange() throws Exception {
        Activity purchases = open("13800000001", R.id.ll_self_consumed);
        MyViewPagerAdapter tabs = (MyViewPagerAdapter) ((ViewPager) purchases.findViewById(R.id.viewpager)).getAdapter();
        // Five tabs, one per price range.
        assertEquals(5, tabs.getCount());
        Backend.waitFor(() -> {
            int rows = 0;
            for (int i = 0; i < 5; i++) {
                rows += ((CateFragment) tabs.getItem(i)).adapter.mData.size();
            }
            return rows >= 4; // the seed's orders of 1001 fall in ranges 1, 2, 3 and 5
        });
        // Tab i holds totals in [from[i], from[i+1]): a total of 750 belongs in tab 1 because 500
        // <= 750 < 1000, and Double.MAX_VALUE leaves the last tab open-ended.
        double[] from = {0, 500, 1000, 5000, 10000, Double.MAX_VALUE};
        for (int i = 0; i < 5; i++) {
            for (CateBean order : ((CateFragment) tabs.getItem(i)).adapter.mData) {
                // Every row in every tab must belong to member 1001, whose nickname is 小王.
                assertEquals("小王", order.nickName);
                double total = Double.parseDouble(order.pay_total);
                assertTrue(order.pay_total + " in tab " + i, total >= from[i] && total < from[i + 1]);
            }
        }
    }

    @Test
    public void recommendationsAreRequestedAndShowNoRows() throws Exception {
        SelfRecommendActivity recommend = open("13800000001", R.id.ll_self_recommend);
        assertEquals("我的推荐", title(recommend));
        // onRefresh is called directly, which does not set the spinner itself, so it is set here
        // as a pull would; its clearing then marks that the request finished.
        recommend.swipeRefreshLayout.setRefreshing(true); // the user pulls the list
        recommend.onRefresh();
        Backend.waitFor(() -> !recommend.swipeRefreshLayout.isRefreshing());
        // The request finishes with no rows listed.
        assertEquals(0, recommend.recyclerView.getChildCount());
    }

    @Test
    public void collectedSellersShowDistanceAlbumPhoneAndNavigationAndUncollectReloads() throws Exception {
        String tel = freshPhone();
        Store.Member member = member(tel);
        // Collects are keyed by the member id as a string; this member starts with two sellers.
        store.collects.put("" + member.memberId, new ArrayList<>(Arrays.asList("2001", "2003")));
        // The permission is granted before the page opens so that it can ask for location updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SelfCollectActivity collected = open(tel, R.id.ll_self_collection);
        Backend.waitFor(() -> collected.recyclerView.getChildCount() == 2);

        Location here = new Location(LocationManager.GPS_PROVIDER); // a little east of seller 2001
        here.setLatitude(35.1041);
        here.setLongitude(118.3664);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) collected.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Backend.waitFor(() -> text(collected.recyclerView.getChildAt(0), R.id.tv_business_distance).equals("910m"));
        View row = collected.recyclerView.getChildAt(0);
        assertEquals("老李面馆", text(row, R.id.tv_business_name));
        // The first row is seller 2001 with three photos, so the album opens at 1/3.
        assertEquals("3张", text(row, R.id.tv_bus_photo_num));

        tap(row.findViewById(R.id.iv_bus_photo));
        PicsActivity album = Backend.next(collected);
        assertEquals("1/3", text(album.getWindow().getDecorView(), R.id.tv_edit));

        // Tapping the phone row shows the seller's number in a dialog; confirming starts
        // ACTION_DIAL with a tel: URI of that number.
        tap(row.findViewById(R.id.ll_bus_phone));
        assertEquals("0539-8123001", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_action));
        Intent dial = shadowOf(collected).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0539-8123001", dial.getDataString());

        // No map app is installed, so the app says so and still shows a popup with the seller's
        // address, which cancel closes.
        tap(row.findViewById(R.id.tv_bus_nav));
        toast("你手机中未安装相关地图软件！");
        PopupWindow map = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("山东省临沂市兰山区解放路18号", text(map.getContentView(), R.id.tv_address));
        tap(map.getContentView().findViewById(R.id.btn_cannel));

        // Uncollecting removes 2001 from the store and reloads the list, leaving only 2003.
        tap(row.findViewById(R.id.tv_bus_collect));
        snack(collected, "取消收藏成功！");
        Backend.waitFor(() -> collected.adapter.mData.size() == 1);
        assertEquals("悦己美容美发", collected.adapter.mData.get(0).seller_name);
        assertEquals(Arrays.asList("2003"), store.collects.get("" + member.memberId));
    }
}
