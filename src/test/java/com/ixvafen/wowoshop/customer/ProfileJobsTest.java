/*
 * Covers the profile page opened from Main's drawer and the security pages behind it: editing
 * avatar, nickname, sex and address, logging out, changing the phone in two SMS-checked steps, and
 * changing the login and pay passwords. Before every test, setUp registers a fresh member through
 * Shop.member, so edits land on a member of this test's own, and the test logs in with password
 * 123456. profile() and security() chain log-in, a drawer click and Backend.next to hand the
 * opened screen to the test. The tests then compare both the screen and the store's member record,
 * waiting wherever the app saves in the background.
 */
package com.ixvafen.wowoshop.customer;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.ixvafen.wowoshop.Backend;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.ChangePWActivity;
import com.ixvafen.wowoshop.activity.ChangePhoneTwoActivity;
import com.ixvafen.wowoshop.activity.LoginActivity;
import com.ixvafen.wowoshop.activity.MainActivity;
import com.ixvafen.wowoshop.activity.SafeManagerActivity;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cn.smssdk.SMSSDK;
import stubs.backend.Store;

import static com.ixvafen.wowoshop.customer.Shop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile and log out; security: phone change, login and pay passwords. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private Store store;
    /**
     * The fresh member's phone, used to log in and to read the SMS code sent to it.
     */
    private String tel;
    /**
     * The store's record of the member; tests poll its fields after each save, relying on it being
     * the record the backend updates.
     */
    private Store.Member member;

    @Before
    public void setUp() throws Exception {
        store = Shop.setUp();
        tel = freshPhone();
        // Shop.member registers through HttpUtils.Register as the app does and waits for onSuccess
        // before looking the member up by phone.
        member = member(tel);
    }

    @After
    public void tearDown() throws Exception {
        Backend.settle();
    }

    /** Logs the new member in and opens the profile from the drawer. */
    private Activity profile() throws Exception {
        // Logs in with the password Shop.member registered, then clicks the drawer's settings row.
        MainActivity main = Backend.logIn(tel, "123456");
        click(main, R.id.ll_self_setting);
        return Backend.next(main);
    }

    private Activity security() throws Exception {
        // One screen deeper than profile(): the security row must start SafeManagerActivity before
        // the test takes it.
        Activity profile = profile();
        click(profile, R.id.ll_safe);
        assertStarted(profile, SafeManagerActivity.class);
        return Backend.next(profile);
    }

    /** In the list dialog with the title, clicks the item. */
    private static void choose(String title, String item) throws Exception {
        // Waits on the title because the province, city and district dialogs open one after
        // another, and the latest dialog may still be the previous level's.
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Clicks by position among the dialog's items, so the item text must match an entry
        // exactly; indexOf gives -1 when it is absent.
        shown.clickOnItem(Arrays.asList(shown.getItems()).indexOf(item));
    }

    @Test
    public void profileChangesAvatarNicknameSexAndAddressThenLogsOut() throws Exception {
        Activity info = profile();
        android.view.View screen = info.getWindow().getDecorView();
        // The profile shows the bare member id, without the ID: prefix Main uses, and a new
        // member's sex reads as 男.
        assertEquals("" + member.memberId, text(screen, R.id.tv_id));
        assertEquals(member.nickName, text(screen, R.id.tv_nickname));
        assertEquals("男", text(screen, R.id.tv_sex));

        Backend.picture("face.png");
        click(info, R.id.ll_avatar);
        Backend.pick(info, "完成", "face.png");
        // Waits until the member has an image_head and the store holds a file under that name.
        Backend.waitFor(() -> member.image_head != null && store.files.containsKey(member.image_head));

        click(info, R.id.ll_nickname);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_content)).setText("阿福");
        tap(dialog.findViewById(R.id.tv_action));
        // The screen changes as soon as the dialog's action is tapped, while the store's nickname
        // follows only after the save, hence the wait next.
        assertEquals("阿福", text(screen, R.id.tv_nickname));
        Backend.waitFor(() -> "阿福".equals(member.nickName));

        click(info, R.id.ll_sex);
        // The second option is 女, which is stored as sex 2.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_select_two));
        assertEquals("女", text(screen, R.id.tv_sex));
        Backend.waitFor(() -> member.sex == 2);

        click(info, R.id.ll_address);
        choose("选择省份", "广东");
        choose("选择城市", "深圳");
        choose("选择区县", "南山");
        // The three choices are joined with single spaces, both on screen and in the stored
        // address.
        assertEquals("广东 深圳 南山", text(screen, R.id.tv_address));
        Backend.waitFor(() -> "广东 深圳 南山".equals(member.address));
        // The app's model takes the new nickname as its username.
        assertEquals("阿福", BaseApp.getModel().getUsername());

        // Logging out starts LoginActivity, finishes the profile and the static main activity, and
        // clears the stored login flag and phone.
        click(info, R.id.tv_quit);
        assertStarted(info, LoginActivity.class);
        assertTrue(info.isFinishing());
        assertTrue(MainActivity.mMainActivity.isFinishing());
        PreferenceUtils stored = PreferenceUtils.init(RuntimeEnvironment.getApplication());
        assertFalse(stored.isLogin());
        assertNull(stored.getTel());
        Activity login = Backend.next(info);
        // With no stored login the new launcher stays open and shows its form, unlike the
        // stored-login case.
        assertFalse(login.isFinishing()); // the launcher shows its form, not Main
        assertEquals(android.view.View.VISIBLE, login.findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void phoneChangeChecksTheOldPhoneThenTheNewOneAndStoresIt() throws Exception {
        Activity one = security();
        click(one, R.id.ll_change_phone);
        one = Backend.next(one);
        // The tip masks digits four to seven: for 13956789012, substring(0, 3) is 139 and
        // substring(7) is 9012, giving 139****9012.
        assertEquals("请输入手机号" + tel.substring(0, 3) + "****" + tel.substring(7) + "收到的验证码",
                text(one.getWindow().getDecorView(), R.id.tv_tip));
        click(one, R.id.tv_next);
        // With no code typed yet, next fails the code-format check before any SMS request.
        snack(one, "验证码格式无效!");
        click(one, R.id.tv_get_code);
        toast("验证码已发送");
        type(one, R.id.edit_code, SMSSDK.lastCodeSentTo(tel));
        click(one, R.id.tv_next);
        assertStarted(one, ChangePhoneTwoActivity.class);

        Activity two = Backend.next(one);
        click(two, R.id.tv_get_code);
        snack(two, "手机号不能为空!");
        String newTel = freshPhone();
        type(two, R.id.edit_phone, newTel);
        click(two, R.id.tv_get_code);
        toast("验证码已发送");
        type(two, R.id.edit_code, SMSSDK.lastCodeSentTo(newTel));
        // Clicked without idling, then the phone is edited while the check is pending; the stored
        // phone must still be the number the code was sent to.
        two.findViewById(R.id.tv_sure).performClick();
        type(two, R.id.edit_phone, freshPhone()); // edited before the code's check returns
        Backend.waitFor(() -> newTel.equals(member.tel));
        // The success dialog appears after the save, so the test waits for a dialog holding
        // tv_content.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("手机号更换成功！", text(done.getWindow().getDecorView(), R.id.tv_content));
        // The app's model takes the new phone too.
        assertEquals(newTel, BaseApp.getModel().getTel());
        // getNextStartedActivity is null when step one has no further started activity, so it did
        // not open step two a second time.
        assertNull("step one opens step two once", shadowOf(one).getNextStartedActivity());
        tap(done.findViewById(R.id.tv_action));
        assertTrue(two.isFinishing());
        // Both screens still have code countdowns running, and destroying them as the system would
        // must stop those countdowns.
        destroy(two); // left with both code countdowns running
        destroy(one);
        // Reads both get-code labels, lets 1.5 seconds of real time pass and idles the main looper
        // again; unchanged labels show the countdowns stopped ticking.
        shadowOf(Looper.getMainLooper()).idle();
        String[] left = {text(one.getWindow().getDecorView(), R.id.tv_get_code), text(two.getWindow().getDecorView(), R.id.tv_get_code)};
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left[0], text(one.getWindow().getDecorView(), R.id.tv_get_code));
        assertEquals(left[1], text(two.getWindow().getDecorView(), R.id.tv_get_code));
    }

    @Test
    public void loginAndPayPasswordsChangeAfterAnSmsCheck() throws Exception {
        Activity safe = security();
        click(safe, R.id.ll_change_login_pw);
        Activity pw = Backend.next(safe);
        assertEquals("修改登录密码", title(pw));
        // The password screen fills the phone field with the member's phone.
        assertEquals(tel, text(pw.getWindow().getDecorView(), R.id.edit_phone));
        // The new password is checked before the code, so the two messages come in this order.
        click(pw, R.id.tv_sure);
        snack(pw, "新密码不能为空!");
        type(pw, R.id.edit_password, "newpass1");
        click(pw, R.id.tv_sure);
        snack(pw, "验证码格式无效!");
        click(pw, R.id.tv_get_code);
        toast("验证码已发送");
        String code = SMSSDK.lastCodeSentTo(tel);
        // The first code typed is always wrong, whatever code was sent, to reach the wrong-code
        // toast.
        type(pw, R.id.edit_code, code.equals("1111") ? "2222" : "1111");
        click(pw, R.id.tv_sure);
        toast("验证码错误");
        type(pw, R.id.edit_code, code);
        // Clicked without idling, then the phone field is edited while the check is pending; the
        // change must still apply to the logged-in member.
        pw.findViewById(R.id.tv_sure).performClick();
        type(pw, R.id.edit_phone, freshPhone()); // edited before the code's check returns
        toast("修改成功");
        assertTrue(pw.isFinishing());
        destroy(pw);
        // The store and the app's model both hold the new login password.
        assertEquals("newpass1", member.password);
        assertEquals("newpass1", BaseApp.getModel().getPassword());

        click(safe, R.id.ll_change_pay_pw);
        Activity pay = Backend.next(safe);
        assertEquals("修改支付密码", title(pay));
        click(pay, R.id.tv_get_code);
        toast("验证码已发送");
        type(pay, R.id.edit_code, SMSSDK.lastCodeSentTo(tel));
        // A four-digit pay password is rejected; six digits are required.
        type(pay, R.id.edit_password, "1234");
        click(pay, R.id.tv_sure);
        snack(pay, "支付密码须为6位数字！");
        type(pay, R.id.edit_password, "135790");
        click(pay, R.id.tv_sure);
        toast("修改成功");
        assertEquals("135790", member.pay_password);
        // The store keeps the digits, while the model's pay-password value is checked only as 1.
        assertEquals(1, BaseApp.getModel().getPaypassword());
        ((ChangePWActivity) pw).showCheckCodeEnable(true); // ends the code countdowns
        ((ChangePWActivity) pay).showCheckCodeEnable(true);
    }
}
