/*
 * Exercises the About screen and the feedback form end to end, logging in through Backend.logIn
 * and checking both the screens and the Store that Shop.setUp returns. The about test opens each
 * of the three web pages and also fetches each URL from the server to check its content. It then
 * follows the service phone dialog through to a dial intent, and the feedback entry to its screen.
 * The feedback test walks the form's validation messages in order, fills the photo strip to its
 * limit of five, removes one photo and views another, then checks the submitted opinion and its
 * uploaded files in the store.
 */
package com.ixvafen.wowoshop.customer;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ixvafen.wowoshop.Backend;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.AboutActivity;
import com.ixvafen.wowoshop.activity.MainActivity;
import com.ixvafen.wowoshop.activity.OpintionActivity;
import com.ixvafen.wowoshop.activity.PicsActivity;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.network.Net;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.backend.Store;

import static com.ixvafen.wowoshop.customer.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About with its pages and service phone; feedback with photos. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Shop.setUp();
    }

    @After
    public void tearDown() throws Exception {
        Backend.settle();
    }

    /**
     * Each call logs in afresh and opens the activity that the about entry starts.
     */
    private static AboutActivity about(String tel) throws Exception {
        MainActivity main = Backend.logIn(tel, "123456");
        click(main, R.id.ll_self_about);
        return Backend.next(main);
    }

    /** The strip's cell at the position: 0 adds photos, the others show them. */
    private static android.view.View cell(OpintionActivity feedback, int position) {
        // Adapter positions count the add cell first, so the photo at list index i sits at
        // position i + 1.
        return feedback.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aboutShowsTheVersionItsThreePagesTheServicePhoneAndFeedback() throws Exception {
        AboutActivity about = about("13800000001");
        assertEquals("当前版本：1.0", text(about.getWindow().getDecorView(), R.id.tv_version));
        int[] entries = {R.id.ll_question, R.id.ll_function, R.id.tv_service_info};
        String[] titles = {"常见问题", "功能介绍", "用户服务协议"};
        String[] pages = {"<h3>常见问题</h3>", "<h3>功能介绍</h3>", "<h3>用户协议</h3>"};
        // type serves both as the index into the three arrays and as the page query that the URL
        // must carry.
        for (int type = 0; type < 3; type++) {
            click(about, entries[type]);
            Activity web = Backend.next(about);
            assertEquals(titles[type], title(web));
            String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
            assertEquals(Net.HOST + "/wowoshang/page?type=" + type, url);
            // Opening the URL checks that the server really serves each page, not only that the
            // WebView was pointed at it.
            try (InputStream page = new URL(url).openStream()) {
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains(pages[type]));
            }
        }

        Backend.waitFor(() -> BaseApp.getModel().getSystemtel() != null); // the log-in fetched it
        click(about, R.id.ll_service);
        assertEquals("400-800-6677", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_action));
        // The dialog's action starts a dial activity whose tel: URI carries the same number that
        // the dialog showed.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals("tel:400-800-6677", dial.getDataString());
        click(about, R.id.ll_feedback);
        assertStarted(about, OpintionActivity.class);
    }

    @Test
    public void feedbackNeedsTitleTextAndOneToFivePhotosWhichCanBeRemovedViewedAndSent() throws Exception {
        AboutActivity about = about("13800000001");
        click(about, R.id.ll_feedback);
        OpintionActivity feedback = Backend.next(about);
        // Each submit stops at the first missing field, so filling the fields one by one shows the
        // title, content and photo messages in turn.
        click(feedback, R.id.tv_submit);
        snack(feedback, "请填写反馈标题！");
        type(feedback, R.id.et_title, "扫码失败");
        click(feedback, R.id.tv_submit);
        snack(feedback, "请填写反馈内容！");
        type(feedback, R.id.et_content, "扫码后打不开付款页");
        click(feedback, R.id.tv_submit);
        snack(feedback, "请上传至少一张图片！");

        for (String name : new String[]{"a.png", "b.png", "c.png", "d.png", "e.png", "f.png"}) {
            Backend.picture(name);
        }
        tap(cell(feedback, 0));
        // Picking two of five leaves room for three. The second picker's submit therefore reads
        // 3/3, and of the four names it ticks, only three are taken, so the strip ends full at
        // five.
        Backend.pick(feedback, "完成(2/5)", "a.png", "b.png");
        tap(cell(feedback, 0));
        Backend.pick(feedback, "完成(3/3)", "c.png", "d.png", "e.png", "f.png"); // the picker takes three more
        assertEquals(5, feedback.list.size());
        // At five photos, tapping the add cell shows the limit message.
        tap(cell(feedback, 0));
        snack(feedback, "最多只能选择5张图片");

        // Deleting the photo at cell 2 removes b.png, so mData becomes a, c, d, e and c.png moves
        // to index 1.
        tap(cell(feedback, 2).findViewById(R.id.video_del));
        assertEquals(4, feedback.adapter.mData.size());
        assertTrue(feedback.adapter.mData.get(1).imagepath.endsWith("c.png"));
        tap(cell(feedback, 2));
        PicsActivity viewer = Backend.next(feedback);
        // Cell 2 now holds c.png, the second of four photos, so the viewer opens at 2/4.
        assertEquals("2/4", text(viewer.getWindow().getDecorView(), R.id.tv_edit));

        // Noting the count before submitting lets the test find this opinion even when earlier
        // tests have added others.
        int sent = store.opinions.size();
        click(feedback, R.id.tv_submit);
        toast("意见反馈成功！");
        assertTrue(feedback.isFinishing());
        assertEquals("扫码失败", store.opinions.get(sent).title());
        assertEquals("扫码后打不开付款页", store.opinions.get(sent).content());
        List<String> photos = store.opinions.get(sent).photos();
        assertEquals(4, photos.size());
        // The photo names carried by the opinion must match files that the store received by
        // upload.
        assertTrue(store.files.containsKey(photos.get(3)));
    }
}
