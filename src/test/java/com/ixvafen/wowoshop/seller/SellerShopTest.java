/*
 * Exercises an approved seller's shop tools: saving the two QR codes and scanning them back,
 * filling and deleting an album slot, and posting activity text. approved rewrites member 1004's
 * seller record in the Store that Backend.start returns. scan passes a saved image file to the
 * home screen's scanner and returns the Intent the home screen starts with the result. Each test
 * opens the seller home through SellerHomeTest.home before using these tools.
 */
package com.ixvafen.wowoshop.seller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import com.ixvafen.wowoshop.Backend;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.BusinessMainActivity;
import com.ixvafen.wowoshop.activity.HuoDongActivity;
import com.ixvafen.wowoshop.activity.OrcodeActivity;
import com.ixvafen.wowoshop.activity.PayActivity;
import com.ixvafen.wowoshop.activity.PhotoActivity;
import com.ixvafen.wowoshop.fragment.DownFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment codes, album, activity post; drawn for real, so the saved codes can be scanned. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SellerShopTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start().store;
    }

    @After
    public void tearDown() throws Exception {
        Backend.settle();
    }

    /** Member 1004 as an approved seller with the given album. */
    private Store.Seller approved(String... album) {
        // Status 2 marks the seller approved; each empty string in the album stands for an empty
        // slot.
        Store.Seller seller = store.sellerOf(store.member(1004));
        seller.status = 2;
        seller.album = album;
        return seller;
    }

    /** Scans the image file with the home's scanner and returns what the home opened with the result. */
    private static Intent scan(BusinessMainActivity home, File image) throws Exception {
        // The image path travels through the capture.image system property; it is cleared in
        // finally so it cannot leak into a later scan.
        System.setProperty("capture.image", image.getPath());
        try {
            Backend.click(home.findViewById(R.id.iv_saomiao));
            Activity capture = Backend.next(home);
            Backend.returnResult(home, capture);
            // The Intent returned is whatever the home screen started after handling the capture
            // result.
            return shadowOf(home).getNextStartedActivity();
        } finally {
            System.clearProperty("capture.image");
        }
    }

    @Test
    public void paymentCodesAreSavedAndScanToTheDownloadAndTheSeller() throws Exception {
        BusinessMainActivity home = SellerHomeTest.home("13800000002");
        Backend.click(home.findViewById(R.id.tv_bus_gathering_code));
        OrcodeActivity codes = Backend.next(home);
        TabLayout tabs = codes.findViewById(R.id.tabLayout);
        assertEquals("下载二维码 支付二维码", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Saves the download code from tab 0, then switches the pager to tab 1 and saves the
        // payment code; the two files are expected under the names scanned below.
        Backend.click(codes.findViewById(R.id.iv_save));
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        ((ViewPager) codes.findViewById(R.id.viewpager)).setCurrentItem(1);
        Backend.click(codes.findViewById(R.id.iv_save));

        // The download code must decode to a VIEW intent for DownFragment.downloadUrl(); the
        // payment code must open PayActivity for seller 2001.
        Intent download = scan(home, new File(pictures, "wowodownload.jpg"));
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(DownFragment.downloadUrl(), download.getDataString());
        Intent pay = scan(home, new File(pictures, "wowopay.jpg"));
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2001", pay.getStringExtra("sellerId"));
    }

    @Test
    public void albumSlotIsReplacedAndDeletedByLongPress() throws Exception {
        Store.Seller seller = approved("", "", "", "", "", "");
        BusinessMainActivity home = SellerHomeTest.home("13800000004");
        Backend.click(home.findViewById(R.id.ll_bus_album));
        Backend.picture("dish.png");
        PhotoActivity album;
        synchronized (store) { // the album's reply waits until a pick is back: that pick is dropped
            album = Backend.next(home);
            Backend.click(album.findViewById(R.id.rl2));
            Backend.pick(album, "完成", "dish.png");
        }
        // rl1 becoming long-clickable signals that the album has loaded; the slot filled by the
        // earlier pick must still be empty.
        Backend.waitFor(() -> album.findViewById(R.id.rl1).isLongClickable());
        assertEquals("", seller.album[1]);
        // rl2 is the second slot and maps to album[1]; after loading, the pick is kept and stored
        // as a .png path.
        Backend.click(album.findViewById(R.id.rl2));
        Backend.pick(album, "完成", "dish.png");
        Backend.awaitText(album, "设置成功！");
        assertTrue(seller.album[1], seller.album[1].endsWith(".png"));

        PhotoActivity again = Backend.open(new Intent(home, PhotoActivity.class));
        // On reopening, slot 2 is filled (its add icon is gone) while slot 1 still shows its add
        // icon.
        Backend.waitFor(() -> again.findViewById(R.id.add2).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.add1).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.rl1).performLongClick();
        // Long-pressing an empty slot opens no dialog, so the latest dialog is still the same
        // object.
        assertSame(before, ShadowDialog.getLatestDialog());
        View slot = again.findViewById(R.id.rl2); // pressed and held, as a finger does
        long down = SystemClock.uptimeMillis();
        slot.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Runs the main looper past the long-press timeout so the long press fires before
        // ACTION_UP arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        slot.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the held press does not also open the picker", shadowOf(again).getNextStartedActivity());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(confirm.getWindow().getDecorView(), new ArrayList<>()).contains("确定要删除这张图片吗？"));
        Backend.click(confirm.findViewById(R.id.tv_action));
        Backend.awaitText(again, "删除成功！");
        // Confirming the delete empties album[1] again.
        assertEquals("", seller.album[1]);
    }

    @Test
    public void activityPostNeedsTextAndIsStored() throws Exception {
        Store.Seller seller = approved("", "", "", "", "", "");
        seller.activity = "开业大吉";
        BusinessMainActivity home = SellerHomeTest.home("13800000004");
        Backend.click(home.findViewById(R.id.ll_bus_exercise));
        HuoDongActivity post = Backend.next(home);
        EditText text = post.findViewById(R.id.edit_activity);
        assertEquals("开业大吉", text.getText().toString());
        // A single space is rejected, so the text is checked after trimming.
        text.setText(" ");
        Backend.click(post.findViewById(R.id.tv_submit));
        Backend.awaitText(post, "请输入活动内容");
        text.setText("满50减5");
        Backend.click(post.findViewById(R.id.tv_submit));
        Backend.waitFor(post::isFinishing);
        assertEquals("活动已发布", ShadowToast.getTextOfLatestToast());
        assertEquals("满50减5", seller.activity);
    }
}
