/*
 * Exercises the customer's home screen and the flows reached from it, each test logging in through
 * Backend.logIn and checking both the screens and the Store returned by Shop.setUp. The tests
 * cover the five price tabs, the drawer and its entries, and the exit dialog. They also cover a
 * seller's detail with its distance and collecting, and scanning a QR code that is rendered here
 * into a PNG and handed to the scanner through the capture.image property. Further tests cover
 * creating an unpaid order from the pay screen, and an update check driven by a version descriptor
 * named in the pgyer.descriptor property.
 */
package com.ixvafen.wowoshop.customer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvafen.wowoshop.Backend;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.AboutActivity;
import com.ixvafen.wowoshop.activity.BusinessDetailActivity;
import com.ixvafen.wowoshop.activity.BusinessMainActivity;
import com.ixvafen.wowoshop.activity.MainActivity;
import com.ixvafen.wowoshop.activity.PayActivity;
import com.ixvafen.wowoshop.activity.SelfCollectActivity;
import com.ixvafen.wowoshop.activity.SelfInfoActivity;
import com.ixvafen.wowoshop.activity.SelfMsgActivity;
import com.ixvafen.wowoshop.activity.SelfPurchaseActivity;
import com.ixvafen.wowoshop.activity.SelfRecommendActivity;
import com.ixvafen.wowoshop.activity.SelfWalletActivity;
import com.ixvafen.wowoshop.activity.WebUrlActivity;
import com.ixvafen.wowoshop.adapter.MyViewPagerAdapter;
import com.ixvafen.wowoshop.fragment.CateFragment;
import com.ixvafen.wowoshop.network.Net;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubs.backend.Store;

import static com.ixvafen.wowoshop.customer.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home (tabs, drawer, a seller's detail), scan, pay, update check, FAQ. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the scanner stand-in decodes real pixels
public class HomeJobsTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Shop.setUp();
    }

    @After
    public void tearDown() throws Exception {
        Backend.settle();
    }

    @Test
    public void homeHasFivePriceTabsAndADrawerWhoseEntriesOpenTheirScreens() throws Exception {
        MainActivity main = Backend.logIn("13800000001", "123456");
        View screen = main.getWindow().getDecorView();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("1万以上", tabs.getTabAt(4).getText().toString());
        // The nickname arrives with the member's details after login, and waitFor idles the looper
        // until that reply has been shown.
        Backend.waitFor(() -> text(screen, R.id.tv_nickname).equals("小王"));
        // The unread count is computed from the store rather than fixed, so the badge check holds
        // whatever messages earlier tests left: the badge is hidden at zero and otherwise shows
        // the number.
        long unread = store.messages.stream().filter(g -> g.kind == 1 && g.memberId == 1001 && !g.read).count();
        View badge = main.findViewById(R.id.tv_message_num);
        assertEquals(unread > 0, badge.getVisibility() == View.VISIBLE);
        assertTrue(unread == 0 || text(screen, R.id.tv_message_num).equals("" + unread));

        click(main, R.id.iv_self);
        DrawerLayout drawer = main.findViewById(R.id.v_drawerlayout);
        // A full-screen bitmap gives the draw calls in the wait below a target; it is created once
        // and reused on each poll.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        Backend.waitFor(() -> { // the drawer slides in as the screen is drawn
            screen.draw(canvas);
            return drawer.isDrawerOpen(main.findViewById(R.id.sv_main));
        });
        // entries and screens are parallel arrays: the entry at index i must start the activity at
        // index i, which is checked by class name on the next started intent.
        int[] entries = {R.id.ll_self_setting, R.id.ll_self_message, R.id.ll_self_wallet, R.id.ll_self_consumed,
                R.id.ll_self_recommend, R.id.ll_self_collection, R.id.ll_self_about, R.id.iv_saomiao};
        Class<?>[] screens = {SelfInfoActivity.class, SelfMsgActivity.class, SelfWalletActivity.class,
                SelfPurchaseActivity.class, SelfRecommendActivity.class, SelfCollectActivity.class, AboutActivity.class,
                CaptureActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main, R.id.ll_clear);
        snack(main, "清理成功！");

        // The negative button goes first, because cancelling must leave the activity running
        // before the positive button finishes it. The reverse order would finish the activity
        // before the second check.
        for (int which : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("确定要退出吗？", shadowOf(exit).getMessage().toString());
            tap(exit.getButton(which));
            assertEquals(which == DialogInterface.BUTTON_POSITIVE, main.isFinishing());
        }
        // Even after finishing, the activity still handles the switch click, which starts the
        // business side.
        click(main, R.id.ll_change);
        assertStarted(main, BusinessMainActivity.class);
    }

    @Test
    public void aRowOpensItsSellersDetailWhereTheUserCollectsAndUncollects() throws Exception {
        String tel = freshPhone();
        Store.Member member = member(tel);
        MainActivity main = Backend.logIn(tel, "123456");
        ViewPager pager = main.findViewById(R.id.viewpager);
        // getItem(0) is the first tab's fragment, and its RecyclerView only has rows once the
        // sellers reply has been handled.
        CateFragment tab = (CateFragment) ((MyViewPagerAdapter) pager.getAdapter()).getItem(0);
        Backend.waitFor(() -> tab.recyclerView.getChildCount() > 0);
        String sellerId = tab.adapter.mData.get(0).sellerId;
        Store.Seller seller = store.sellers.stream().filter(s -> s.sellerId.equals(sellerId)).findFirst().get();
        tap(tab.recyclerView.getChildAt(0)); // no location permission yet: the detail loads with no position
        BusinessDetailActivity unplaced = Backend.next(main);
        // The name shows that the detail loaded without a position. Finishing it leaves only the
        // second, placed detail for the checks below.
        Backend.waitFor(() -> text(unplaced.getWindow().getDecorView(), R.id.tv_name).equals(seller.form.get("store_name")));
        unplaced.finish();
        // The expected 910m follows from this longitude offset at the seller's stored latitude.
        Location here = new Location(LocationManager.GPS_PROVIDER); // a little east of the seller
        here.setLatitude(Double.parseDouble(seller.lat));
        here.setLongitude(Double.parseDouble(seller.lng) + 0.01);
        here.setTime(System.currentTimeMillis());
        // The permission is granted and a fix is simulated before the second tap, so this detail
        // opens with the user's position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        tap(tab.recyclerView.getChildAt(0));
        assertStarted(main, BusinessDetailActivity.class);

        BusinessDetailActivity detail = Backend.next(main);
        View screen = detail.getWindow().getDecorView();
        Backend.waitFor(() -> text(screen, R.id.tv_name).equals(seller.form.get("store_name")));
        assertEquals("910m", text(screen, R.id.tv_distance));
        assertEquals(seller.form.get("store_tel"), text(screen, R.id.tv_phone));
        assertEquals("收藏", text(screen, R.id.tv_collect));
        click(detail, R.id.ll_collect);
        snack(detail, "收藏成功！");
        assertEquals("已收藏", text(screen, R.id.tv_collect));
        // Collects are keyed by the member id as a string. After collecting, the seller is first
        // in the list; after uncollecting, the list is empty but still present.
        assertEquals(sellerId, store.collects.get("" + member.memberId).get(0));
        click(detail, R.id.ll_collect);
        snack(detail, "取消收藏成功！");
        assertEquals("收藏", text(screen, R.id.tv_collect));
        assertTrue(store.collects.get("" + member.memberId).isEmpty());
    }

    /** Scans the QR code holding text with the camera stand-in; returns what MainActivity started. */
    private static Intent scan(MainActivity main, String text) throws Exception {
        // Encodes text as a 240 by 240 QR matrix, then paints the set modules black and the rest
        // white into an RGB image.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = Files.createTempFile("paycode", ".png").toFile();
        ImageIO.write(image, "png", file);
        // The scanner reads its image path from this property. Clearing it in finally keeps later
        // scans and tests from decoding a stale file.
        System.setProperty("capture.image", file.getPath());
        try {
            click(main, R.id.iv_saomiao);
            // The capture activity's result is handed back to MainActivity, which acts on the
            // decoded text and starts the screen whose intent is returned.
            Backend.returnResult(main, Backend.next(main));
            return started(main);
        } finally {
            System.clearProperty("capture.image");
        }
    }

    @Test
    public void scanningASellersPayCodeOpensPayWhereTheOrderIsCreatedUnpaid() throws Exception {
        MainActivity main = Backend.logIn("13800000001", "123456");
        Intent web = scan(main, "http://203.0.113.10/wowoshang/download");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://203.0.113.10/wowoshang/download", web.getDataString());
        // Consumes the viewing intent still queued on main, so that Backend.next below opens the
        // pay activity and not the browser view.
        shadowOf(main).getNextStartedActivity();

        // A bare seller id as the code opens PayActivity with that id as the sellerId extra.
        Intent intent = scan(main, "2002");
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2002", intent.getStringExtra("sellerId"));
        PayActivity pay = Backend.next(main);
        View screen = pay.getWindow().getDecorView();
        Backend.waitFor(() -> text(screen, R.id.tv_name).equals("阳光水果超市"));
        // Paying with an empty amount stops at the prompt before any order is sent.
        click(pay, R.id.tv_pay);
        snack(pay, "请输入金额！");
        // The wallet and the payment count are read before paying. The new order is the one at the
        // old count, and the wallet must not change, because the order is only created and not
        // paid.
        double wallet = store.member(1001).wallet;
        int orders = store.payments.size();
        type(pay, R.id.edit_money, "58.5");
        click(pay, R.id.tv_pay);
        Backend.waitFor(() -> text(screen, R.id.tv_state).equals("订单已创建，待支付"));
        Store.Payment order = store.payments.get(orders);
        assertEquals("2002", order.sellerId);
        assertEquals(1001, order.memberId);
        assertEquals(58.5, order.amount, 0);
        assertFalse(order.paid);
        assertEquals(wallet, store.member(1001).wallet, 0);
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWhoseButtonOpensTheDownload() throws Exception {
        // The update check reads its version descriptor from the file named in pgyer.descriptor,
        // and the property is cleared in finally.
        File descriptor = Files.createTempFile("version", ".json").toFile();
        System.setProperty("pgyer.descriptor", descriptor.getPath());
        try {
            // A descriptor at version 1 brings no update dialog on login.
            Files.write(descriptor.toPath(), "{\"versionCode\":1,\"versionName\":\"1.0\"}".getBytes());
            Backend.logIn("13800000001", "123456");
            assertFalse(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);

            String url = "http://203.0.113.10/app/wowoshop-1.1.apk";
            // Raising the descriptor to version 2 with a download URL makes the next launch find
            // an update.
            Files.write(descriptor.toPath(), ("{\"versionCode\":2,\"versionName\":\"1.1\",\"downloadURL\":\"" + url + "\"}").getBytes());
            // Backend.start resets the cached preferences and model so that the new launch reads
            // them afresh. The launcher then starts MainActivity by itself, and Backend.next opens
            // it.
            Backend.start();
            MainActivity main = Backend.next(Backend.launch());
            Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
            android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本，请更新后继续使用！", text(dialog.getWindow().getDecorView(), android.R.id.message));
            // Here the negative button is the one that opens the download.
            tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(url, download.getDataString());
        } finally {
            System.clearProperty("pgyer.descriptor");
        }
    }

    @Test
    public void theToolbarsQuestionButtonOpensTheFaqPage() throws Exception {
        MainActivity main = Backend.logIn("13800000001", "123456");
        // The question button opens the same FAQ page as About's first entry, type 0.
        click(main, R.id.iv_col);
        Activity faq = Backend.next(main);
        assertTrue(faq instanceof WebUrlActivity);
        assertEquals("常见问题", title(faq));
        WebView web = faq.findViewById(R.id.web_view);
        assertEquals(Net.HOST + "/wowoshang/page?type=0", shadowOf(web).getLastLoadedUrl());
    }
}
