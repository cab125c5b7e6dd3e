/*
 * Drives the login screen end to end under Robolectric with the in-process Backend and its Store.
 * It covers a stored login that skips straight to Main, SMS registration followed by a profile
 * step, password log-in with field checks, and a WeChat log-in that must bind a phone by SMS
 * first. Every test takes its store from Shop.setUp before it runs and calls Backend.settle after
 * it. Screens are reached only through Backend.launch and Backend.next. Messages shown to the user
 * are read back through Shop's snack and toast helpers, which wait for the message rather than
 * checking at once.
 */
package com.ixvafen.wowoshop.customer;

import android.app.Activity;
import android.view.View;

import com.ixvafen.wowoshop.Backend;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.BindTelActivity;
import com.ixvafen.wowoshop.activity.LoginActivity;
import com.ixvafen.wowoshop.activity.MainActivity;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.smssdk.SMSSDK;
import stubs.backend.Store;

import static com.ixvafen.wowoshop.customer.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Start with a stored login, register, log in, WeChat log-in with phone binding. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The backend's data for this test, read to check what a screen stored, such as a registered
     * member's password or a bound WeChat openid.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Shop.setUp restarts Backend and unregisters every SMSSDK event handler before the store
        // is taken, so SMS events do not reach screens left over from an earlier test.
        store = Shop.setUp();
    }

    @After
    public void tearDown() throws Exception {
        Backend.settle();
    }

    @Test
    public void storedLoginOpensMainWhichLogsInAgainOnResume() throws Exception {
        // Logging in first puts a member and its token into the app's model, which the restarted
        // app is expected to read back from storage.
        Backend.logIn("13800000001", "123456");
        // Kept so the last assertion can show that the resumed Main logged in again and got a new
        // token rather than reusing this one.
        String token = BaseApp.getModel().getToken();
        Backend.start(); // the next start of the app reads its model from storage

        Activity login = Backend.launch();
        // With a stored login the launcher finishes itself at once and hands over to MainActivity
        // instead of showing its form.
        assertTrue(login.isFinishing());
        MainActivity main = Backend.next(login);
        // Polled because Main fills its profile fields only after its own log-in request answers;
        // the values are those of the seeded member 1001.
        Backend.waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_nickname).equals("小王"));
        assertEquals("ID:1001", text(main.getWindow().getDecorView(), R.id.tv_id));
        assertNotEquals(token, BaseApp.getModel().getToken());
    }

    @Test
    public void registerWithSmsCodeThenNicknameAndAvatarOpensMain() throws Exception {
        Activity login = Backend.launch();
        click(login, R.id.tv_to_register);
        assertEquals("注册", title(login));
        // Asking for a code with an empty phone and then with a seven-digit one hits the two
        // separate phone checks before any SMS is sent.
        click(login, R.id.tv_get_code);
        snack(login, "手机号不能为空!");
        type(login, R.id.edit_reg_phone, "1380000");
        click(login, R.id.tv_get_code);
        snack(login, "手机号格式无效!");

        // freshPhone appends eight digits of System.nanoTime to 139: nanoTime 123456789012345
        // gives 123456789012 after /1000, 56789012 after % 100000000, and so 13956789012.
        String tel = freshPhone();
        type(login, R.id.edit_reg_phone, tel);
        click(login, R.id.tv_get_code);
        toast("验证码已发送");
        String code = SMSSDK.lastCodeSentTo(tel);
        type(login, R.id.edit_reg_password, "abc123");
        type(login, R.id.edit_spread, "1001");
        // Whichever of 1111 and 2222 differs from the real code is typed, so this first attempt is
        // wrong whatever code was sent.
        type(login, R.id.edit_code, code.equals("1111") ? "2222" : "1111");
        click(login, R.id.tv_register);
        toast("验证码错误");
        type(login, R.id.edit_code, code);
        // Clicked without idling, and the phone is changed while the check is pending;
        // registration must still use the number the code went to, which the lookup by tel below
        // confirms.
        login.findViewById(R.id.tv_register).performClick();
        type(login, R.id.edit_reg_phone, freshPhone()); // edited before the code's check returns
        Backend.waitFor(() -> login.findViewById(R.id.ll_register_two).getVisibility() == View.VISIBLE);
        assertEquals("完善资料", title(login));
        // The member exists once step two shows, with the password and referrer id typed in step
        // one.
        Store.Member member = store.byTel(tel);
        assertEquals("abc123", member.password);
        assertEquals("1001", member.spread_id);

        // Submit checks the nickname before the avatar, so the two messages come in this order.
        click(login, R.id.tv_submit);
        snack(login, "请输入昵称!");
        type(login, R.id.edit_nickname, "新人");
        click(login, R.id.tv_submit);
        snack(login, "请选择头像!");
        Backend.picture("me.png");
        click(login, R.id.ll_avatar);
        Backend.pick(login, "完成", "me.png");
        click(login, R.id.tv_submit);
        Backend.waitFor(login::isFinishing); // registration ends as a log-in does
        assertStarted(login, MainActivity.class);
        Backend.waitFor(() -> "400-800-6677".equals(BaseApp.getModel().getSystemtel()));
        assertEquals("新人", member.nickName);
        // image_head must name a file held by the store, which shows the avatar was uploaded and
        // linked to the member.
        assertTrue(store.files.containsKey(member.image_head));
        MainActivity main = Backend.next(login);
        // Main shows the new member's ID only after its own request returns, hence the wait.
        Backend.waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_id).equals("ID:" + member.memberId));
        ((LoginActivity) login).showCheckCodeEnable(true); // ends the code countdown
    }

    @Test
    public void logInChecksItsFieldsAndShowsTheServersMessageForAWrongPassword() throws Exception {
        Activity login = Backend.launch();
        // The phone is checked before the password, and a wrong password shows the server's own
        // message while the form stays open.
        click(login, R.id.tv_login);
        snack(login, "手机号不能为空!");
        type(login, R.id.edit_phone, "13800000001");
        click(login, R.id.tv_login);
        snack(login, "密码不能为空!");
        type(login, R.id.edit_password, "654321");
        click(login, R.id.tv_login);
        snack(login, "密码错误！");
        assertFalse(login.isFinishing());

        type(login, R.id.edit_password, "123456");
        click(login, R.id.tv_login);
        Backend.waitFor(login::isFinishing);
        assertStarted(login, MainActivity.class);
        // A successful log-in also persists the login flag in preferences.
        assertTrue(PreferenceUtils.init(RuntimeEnvironment.getApplication()).isLogin());
    }

    @Test
    public void weChatLogInWithoutPhoneBindsOneBySmsThenOpensMain() throws Exception {
        String openid = "local-wechat-user-0001";
        // Clearing this openid on every member leaves the WeChat account with no bound phone,
        // which is what routes the log-in to BindTelActivity.
        for (Store.Member m : store.members) { // a WeChat account no phone is bound to yet
            if (openid.equals(m.openid_wx)) {
                m.openid_wx = null;
            }
        }
        Activity login = Backend.launch();
        click(login, R.id.tv_wechat);
        assertStarted(login, BindTelActivity.class);
        BindTelActivity bind = Backend.next(login);
        click(bind, R.id.tv_sure);
        snack(bind, "手机号不能为空!");
        // The empty-phone message must also close the loading dialog opened by the click.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the check's message ends the loading

        String tel = freshPhone();
        type(bind, R.id.edit_phone, tel);
        click(bind, R.id.tv_get_code);
        toast("验证码已发送");
        String code = SMSSDK.lastCodeSentTo(tel);
        type(bind, R.id.edit_code, code.equals("1111") ? "2222" : "1111");
        click(bind, R.id.tv_sure);
        toast("验证码错误");
        type(bind, R.id.edit_code, code);
        // Same pending-check edit as in registration: the binding must go to the number the code
        // was sent to.
        bind.findViewById(R.id.tv_sure).performClick();
        type(bind, R.id.edit_phone, freshPhone()); // edited before the code's check returns
        Backend.waitFor(bind::isFinishing);
        // Binding finishes both the bind screen and the login screen beneath it.
        assertTrue(login.isFinishing());
        assertEquals(openid, store.byTel(tel).openid_wx);

        MainActivity main = Backend.next(bind);
        Backend.waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_id).equals("ID:" + store.byTel(tel).memberId));
        // The nickname shown for a member created through WeChat binding.
        assertEquals("微信用户", text(main.getWindow().getDecorView(), R.id.tv_nickname));
        bind.showCheckCodeEnable(true); // ends the code countdown
    }
}
