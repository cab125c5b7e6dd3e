/*
 * Drives the app's first screens under Robolectric against the server that Backend.start brings up
 * before each test, with Backend.settle draining pending replies after each. The start test opens
 * the launcher activity, prints its visible texts and the server address, renders the screen into
 * target/start.png and checks that it is the login screen. The second test logs in through the
 * launcher's fields and waits until all five of MainActivity's category pages have loaded data.
 */
package com.ixvafen.wowoshop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.ixvafen.wowoshop.activity.LoginActivity;
import com.ixvafen.wowoshop.activity.MainActivity;
import com.ixvafen.wowoshop.fragment.CateFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start (README: mvn -q test -Dtest=StartTest#start): the backend stand-in on loopback, the
 * launcher activity in Robolectric, its texts printed and the screen saved to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.settle();
    }

    @Test
    public void start() throws Exception {
        Activity activity = Backend.launch();
        View screen = activity.getWindow().getDecorView();
        List<String> texts = Backend.texts(screen, new ArrayList<String>());
        System.out.println("Server: " + com.ixvafen.wowoshop.network.Net.HOST);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts);
        // The bitmap takes the decor view's laid-out size, and the class's NATIVE graphics mode
        // makes the draw put real pixels into it for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // mkdirs does nothing when target already exists, and the PNG is overwritten on each run.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(activity instanceof LoginActivity);
        // The texts list is the failure message, so a miss shows what the screen did contain.
        assertTrue(texts.toString(), texts.contains("微信登录"));
    }

    @Test
    public void logInReachesMainWithItsFiveTabsFilled() throws Exception {
        Activity login = Backend.launch();
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishes only once the login reply has been handled on the main looper,
        // and by then it has started MainActivity for Backend.next to open.
        Backend.waitFor(login::isFinishing);
        final MainActivity main = Backend.next(login);

        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("500以内", pager.getAdapter().getPageTitle(0));
        // Each CateFragment fills its adapter from its own request, so waitFor keeps idling the
        // main looper until all five have data, or fails after ten seconds.
        Backend.waitFor(() -> {
            int filled = 0;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CateFragment && !((CateFragment) fragment).adapter.mData.isEmpty()) {
                    filled++;
                }
            }
            return filled == 5;
        });
        assertEquals("ID:1001", ((android.widget.TextView) main.findViewById(R.id.tv_id)).getText().toString());
    }
}
