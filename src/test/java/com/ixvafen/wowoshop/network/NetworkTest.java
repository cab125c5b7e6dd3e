/*
 * Drives the app's network calls (HttpUtils requests and CatePresenter's list loading) against the
 * backend that Backend.start brings up before each test, inside a Robolectric activity. Every
 * request gets a subscriber from collect, which appends either the success payload or the marker
 * string "failed" to the shared replies list. await then waits for an entry and removes the
 * oldest, so replies are consumed in arrival order and each request needs exactly one await. The
 * tests cover registration and login, a duplicate registration, a wrong password, price-band
 * filtering and paging of the category list, and an image upload read back over HTTP.
 */
package com.ixvafen.wowoshop.network;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixvafen.wowoshop.Backend;
import com.ixvafen.wowoshop.beans.ArrayBean;
import com.ixvafen.wowoshop.beans.CateBean;
import com.ixvafen.wowoshop.beans.PhotoBean;
import com.ixvafen.wowoshop.beans.UserBean;
import com.ixvafen.wowoshop.presenter.CatePresenter;
import com.ixvafen.wowoshop.view.ArrayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import rx.subscriptions.CompositeSubscription;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * root is this activity's content view and is handed to every SubscriberRes; the failure tests
     * then read the shown snackbar message from this activity.
     */
    private AppCompatActivity activity;
    private View root;
    /**
     * Queue shared by the collect subscribers and await, holding payloads or the "failed" marker;
     * JUnit makes a new test instance per test, so it starts empty each time.
     */
    private final List<Object> replies = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        activity = Robolectric.setupActivity(AppCompatActivity.class);
        root = activity.findViewById(android.R.id.content);
    }

    @After
    public void tearDown() throws Exception {
        Backend.settle();
    }

    /**
     * The caller fixes T with an explicit witness such as this.<UserBean>collect(), because the
     * result is passed straight into the request method.
     */
    private <T> SubscriberRes<T> collect() {
        return new SubscriberRes<T>(root) {
            @Override
            public void onSuccess(T data) {
                replies.add(data);
            }

            @Override
            public void completeDialog() {
                // The failure path records a marker instead of a payload, so a test can assert
                // await() equals "failed" and then check the message separately.
                replies.add("failed");
            }
        };
    }

    /**
     * Returns replies in first-in, first-out order: with two requests outstanding, whichever
     * answered first comes back first.
     */
    private Object await() throws Exception {
        Backend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !replies.isEmpty();
            }
        });
        return replies.remove(0);
    }

    /**
     * Reads arguments as alternating key and value, e.g. map("tel", t, "password", p) gives two
     * entries; a repeated key keeps the later value, and an odd count throws at pairs[i + 1].
     */
    private static HashMap<String, Object> map(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void registerThenLogIn() throws Exception {
        HttpUtils.Register(this.<UserBean>collect(), HttpUtils.getBase64(map("tel", "13911112222", "password", "abc123")));
        UserBean registered = (UserBean) await();
        HttpUtils.Login(this.<UserBean>collect(), HttpUtils.getBase64(map("tel", "13911112222", "password", "abc123")));
        UserBean logged = (UserBean) await();
        // Login with the just-registered credentials must resolve to the same member and echo the
        // phone number back.
        assertEquals(registered.memberId, logged.memberId);
        assertEquals("13911112222", logged.tel);

        // Same phone with a different password: registration must fail, and the already-registered
        // message must reach the snackbar.
        HttpUtils.Register(this.<UserBean>collect(), HttpUtils.getBase64(map("tel", "13911112222", "password", "x")));
        assertEquals("failed", await());
        assertEquals("该手机号已注册！", Backend.awaitSnackbar(activity));

        // The field is static, hence get(null); waitFor instead of an immediate check allows
        // removal to trail the last reply.
        Field kept = HttpUtils.class.getDeclaredField("mCompositeSubscription"); // ended requests are let go
        kept.setAccessible(true);
        CompositeSubscription running = (CompositeSubscription) kept.get(null);
        Backend.waitFor(() -> !running.hasSubscriptions());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        HttpUtils.Login(this.<UserBean>collect(), HttpUtils.getBase64(map("tel", "13800000001", "password", "wrong")));
        assertEquals("failed", await());
        assertEquals("密码错误！", Backend.awaitSnackbar(activity));
    }

    @Test
    public void catePresenterPagesAndFiltersByPriceBand() throws Exception {
        // The view stub turns one getList call into one pages entry: hideProgress appends a null
        // slot and addNews overwrites that last slot, so hideProgress has to come first or set(-1)
        // throws.
        CatePresenter presenter = new CatePresenter();
        final List<List<CateBean>> pages = new ArrayList<>();
        presenter.attachView(new ArrayView<CateBean>() {
            public void showProgress() {
            }

            public void hideProgress() {
                pages.add(null);
            }

            public void loadData() {
            }

            public void addNews(List<CateBean> list, int count) {
                pages.set(pages.size() - 1, list);
            }

            public void snb(String msg) {
            }

            public void showDialog() {
            }

            public void dismissDialog() {
            }

            public android.content.Context getContext() {
                return activity;
            }

            public void finishActivity() {
            }
        });
        // ismy and price_range are static on CatePresenter, so they are shared with every
        // presenter and must be set before getList and reset afterwards.
        CatePresenter.ismy = false;
        for (int band = 1; band <= 5; band++) {
            CatePresenter.price_range = band;
            presenter.getList(root, 1, 0);
            Backend.waitFor(() -> !pages.isEmpty());
            List<CateBean> rows = pages.remove(0);
            assertTrue("band " + band, rows != null && !rows.isEmpty());
            // Band b accepts limits[b-1] <= price < limits[b]; for example, band 3 accepts 1000 up
            // to but not including 5000, and band 5 has no real upper bound.
            double[] limits = {0, 500, 1000, 5000, 10000, Double.MAX_VALUE};
            for (CateBean row : rows) {
                double price = Double.parseDouble(row.pay_total);
                assertTrue(band + ": " + price, price >= limits[band - 1] && price < limits[band]);
            }
        }
        // With price_range 0 there is no band filter; the second argument selects page 1 and then
        // page 2, which must differ in their first orderId.
        CatePresenter.price_range = 0;
        presenter.getList(root, 1, 0);
        Backend.waitFor(() -> !pages.isEmpty());
        List<CateBean> first = pages.remove(0);
        presenter.getList(root, 2, 0);
        Backend.waitFor(() -> !pages.isEmpty());
        List<CateBean> second = pages.remove(0);
        assertEquals(10, first.size());
        assertTrue(second != null && !second.isEmpty());
        assertTrue(!first.get(0).orderId.equals(second.get(0).orderId));
    }

    @Test
    public void anUploadIsStoredAndServedBack() throws Exception {
        // The file starts with PNG signature bytes so it passes as an image; the same bytes must
        // come back unchanged from both URL prefixes below.
        File image = File.createTempFile("licence", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(image.toPath(), bytes);
        HashMap<String, com.squareup.okhttp.RequestBody> parts = new HashMap<>();
        parts.put("parameter", com.ixvafen.wowoshop.utils.ToolsUtils.getBody(
                HttpUtils.getBase64String(map("type", 1, "memberId", 1002))));
        // The part key embeds `"; filename="` so the multipart Content-Disposition header carries
        // a filename for the image part.
        parts.put("image\"; filename=\"" + image.getName(), com.ixvafen.wowoshop.utils.ToolsUtils.getBody(image));
        HttpUtils.uploadImage(this.<PhotoBean>collect(), parts);
        PhotoBean photo = (PhotoBean) await();
        for (String base : new String[]{"/wowoshang/", "/app/"}) {
            try (InputStream in = new URL(Net.HOST + base + photo.image_path).openStream()) {
                assertArrayEquals(bytes, in.readAllBytes());
            }
        }
    }
}
