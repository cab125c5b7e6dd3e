/*
 * Drives the seller verification screen and the application form through Robolectric, then checks
 * what the backend Store returned by Backend.start recorded. Helpers reset a member's seller
 * record, read and type into views, choose items in alert-dialog pickers, and pass pictures
 * through an upload screen back to the form. One test binds Alipay and WeChat on the verification
 * screen and continues to the form. Another fills, submits and reloads a full application. A third
 * reloads a status 3 application and checks which missing items the form asks for, and in what
 * order. The tests change Store objects in place, so each one first resets the state it depends
 * on.
 */
package com.ixvafen.wowoshop.seller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.wowoshop.Backend;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.activity.BusEnterActivity;
import com.ixvafen.wowoshop.activity.BusShopAddressActivity;
import com.ixvafen.wowoshop.activity.BusinessMainActivity;
import com.ixvafen.wowoshop.activity.RenZhengActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verification (RenZhengActivity) and application (BusEnterActivity and its screens). */
@RunWith(RobolectricTestRunner.class)
public class SellerApplyTest {
    /**
     * Openid the WeChat authorisation is expected to store on member 1003; the verification test
     * first clears it from any member holding it, so binding starts from unbound.
     */
    private static final String WECHAT = "local-wechat-user-0001";
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start().store;
    }

    @After
    public void tearDown() throws Exception {
        Backend.settle();
    }

    /** The member's seller record, made a fresh status 0 applicant without Alipay or documents. */
    private Store.Seller applicant(int memberId) {
        Store.Seller seller = store.sellerOf(store.member(memberId));
        seller.status = 0;
        // Both Alipay fields are cleared in one chained assignment, so the verification screen
        // starts with Alipay unbound.
        seller.alipay = seller.alipay_name = null;
        seller.form.clear();
        return seller;
    }

    /**
     * Casts to TextView, so it works for EditText inputs as well as labels.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens a picker by its field and picks the item. */
    private static void choose(Activity activity, int id, int item) {
        // The field's click opens an alert dialog; item is a zero-based index, so choose(enter,
        // R.id.tv_bus_inviter, 2) picks the third entry.
        Backend.click(activity.findViewById(id));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void verificationBindsAlipayAndWechatThenContinues() throws Exception {
        Store.Seller seller = applicant(1003);
        for (Store.Member member : store.members) {
            if (member.memberId == 1003 || WECHAT.equals(member.openid_wx)) {
                member.openid_wx = null;
            }
        }
        // The finally block unbinds member 1003 again even if a step fails midway.
        try {
            BusinessMainActivity home = SellerHomeTest.home("13800000003");
            Backend.click(home.findViewById(R.id.tv_action));
            RenZhengActivity verify = Backend.next(home);
            // Continuing checks Alipay first: only after Alipay is bound does the same button ask
            // for WeChat.
            Backend.click(verify.findViewById(R.id.tv_sure));
            Backend.awaitText(verify, "您尚未绑定支付宝账号");
            Backend.click(verify.findViewById(R.id.iv_alipay));
            assertEquals(View.VISIBLE, verify.findViewById(R.id.ll_input_alipay).getVisibility());
            // Submitting checks the real name before the Alipay account, one message per attempt.
            Backend.click(verify.findViewById(R.id.tv_submit));
            Backend.awaitText(verify, "请输入真实姓名");
            type(verify, R.id.edit_truename, "王强");
            Backend.click(verify.findViewById(R.id.tv_submit));
            Backend.awaitText(verify, "请输入支付宝账号");
            type(verify, R.id.edit_alipay, "wq@example.com");
            Backend.click(verify.findViewById(R.id.tv_submit));
            Backend.waitFor(() -> text(verify, R.id.tv_alipay).equals("已绑定"));
            assertEquals(View.GONE, verify.findViewById(R.id.ll_input_alipay).getVisibility());
            // Binding writes straight through to the seller record as account and holder name.
            assertEquals("wq@example.com 王强", seller.alipay + " " + seller.alipay_name);

            Backend.click(verify.findViewById(R.id.tv_sure));
            Backend.awaitText(verify, "您尚未获得微信授权");
            Backend.click(verify.findViewById(R.id.iv_wx));
            Backend.waitFor(() -> text(verify, R.id.tv_wx).equals("已绑定"));
            assertEquals("获得授权成功！", ShadowToast.getTextOfLatestToast());
            assertEquals(WECHAT, store.member(1003).openid_wx);

            // Once both are bound, the icons only report the existing binding, and continuing
            // opens BusEnterActivity and finishes this screen.
            Backend.click(verify.findViewById(R.id.iv_alipay));
            Backend.awaitText(verify, "您已绑定支付宝账号！");
            Backend.click(verify.findViewById(R.id.iv_wx));
            Backend.awaitText(verify, "您已获得微信授权");
            Backend.click(verify.findViewById(R.id.tv_sure));
            assertEquals(BusEnterActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
            assertTrue(verify.isFinishing());
        } finally {
            store.member(1003).openid_wx = null;
        }
    }

    /** Opens an upload screen from the form, picks one picture per side and uploads them. */
    private static void upload(BusEnterActivity enter, int field, String... pictures) throws Exception {
        // picks has two entries, so at most two pictures (front and back) can be passed.
        Backend.click(enter.findViewById(field));
        Activity screen = Backend.next(enter);
        int[] picks = {R.id.tv_pick1, R.id.tv_pick2};
        for (int side = 0; side < pictures.length; side++) {
            // Each picture is given to Backend.picture before its pick button is clicked and then
            // chosen in the picker by name.
            Backend.picture(pictures[side]);
            Backend.click(screen.findViewById(picks[side]));
            Backend.pick(screen, "完成", pictures[side]);
        }
        Backend.click(screen.findViewById(R.id.tv_upload));
        Backend.waitFor(screen::isFinishing);
        // The finished screen's result must be delivered to the form before the field reads as
        // uploaded.
        Backend.returnResult(enter, screen);
        assertEquals("已上传", text(enter, field));
    }

    private static BusEnterActivity form(Activity from) throws Exception {
        BusEnterActivity enter = Backend.open(new Intent(from, BusEnterActivity.class));
        // Waits until the form's arrayList has entries and the licence label has text, so the
        // loaded data is in place before any field is read.
        Backend.waitFor(() -> !enter.arrayList.isEmpty() && text(enter, R.id.tv_bus_license).length() > 0);
        return enter;
    }

    @Test
    public void applicationIsFilledSubmittedStoredAndLoadedBack() throws Exception {
        Store.Seller seller = applicant(1003);
        BusEnterActivity enter = form(Backend.logIn("13800000003", "123456"));
        assertEquals("未上传", text(enter, R.id.tv_bus_shop_logo));

        Backend.click(enter.findViewById(R.id.tv_bus_inviter));
        // The inviter picker lists three names; index 1 picks the second, which shows up in the
        // label check below.
        assertEquals("[张三, 李四, 王五]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        choose(enter, R.id.tv_bus_me, 1);
        choose(enter, R.id.tv_bus_property, 1);
        choose(enter, R.id.tv_bus_shop_range, 0);
        assertEquals("李四 公司法人 民营企业 商超", text(enter, R.id.tv_bus_inviter) + " " + text(enter, R.id.tv_bus_me)
                + " " + text(enter, R.id.tv_bus_property) + " " + text(enter, R.id.tv_bus_shop_range));

        Backend.click(enter.findViewById(R.id.tv_bus_shop_address));
        BusShopAddressActivity address = Backend.next(enter);
        // Confirming before any region is chosen is refused.
        Backend.click(address.findViewById(R.id.tv_sure));
        Backend.awaitText(address, "请选择省市区");
        // Waits until the list has bound row 3, then taps it; the two dialogs that follow pick
        // item 2 and then item 0 to complete the region.
        Backend.waitFor(() -> address.recyclerView.findViewHolderForAdapterPosition(3) != null);
        Backend.click(address.recyclerView.findViewHolderForAdapterPosition(3).itemView);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("山东 临沂 兰山", text(address, R.id.tv_region));
        Backend.click(address.findViewById(R.id.tv_sure));
        Backend.awaitText(address, "请填写详细地址");
        type(address, R.id.edit_address, "解放路1号");
        Backend.click(address.findViewById(R.id.tv_sure));
        assertTrue(address.isFinishing());
        // The returned address joins region and detail with a space, matching what the form shows
        // and what is stored.
        Backend.returnResult(enter, address);
        assertEquals("山东 临沂 兰山 解放路1号", text(enter, R.id.tv_bus_shop_address));

        type(enter, R.id.edit_bus_shop_phone, "0539-1234567");
        type(enter, R.id.edit_bus_shop_project, "水饺");
        type(enter, R.id.edit_bus_shop_name, "阿强水饺");
        type(enter, R.id.edit_bus_shop_branch_name, "兰山店");
        type(enter, R.id.edit_bus_name, "临沂阿强餐饮有限公司");
        type(enter, R.id.edit_legal_person, "王强");
        type(enter, R.id.edit_bus_license_code, "91371302MA3C000003");
        upload(enter, R.id.tv_bus_license, "licence.png");
        upload(enter, R.id.tv_bus_legal_person_licence, "front.png", "back.png");
        upload(enter, R.id.tv_bus_shop_licence, "shop.png");
        upload(enter, R.id.tv_bus_shop_logo, "logo.png");
        Backend.click(enter.findViewById(R.id.tv_next));
        Backend.awaitText(enter, "申请已提交！");
        // Submission moves the seller to status 1 and stores the region and detail joined as one
        // address.
        assertEquals(1, seller.status);
        assertEquals("302 公司法人 山东 临沂 兰山 解放路1号 阿强水饺 兰山店", seller.form.get("Id") + " " + seller.form.get("seller_type")
                + " " + seller.form.get("store_address") + " " + seller.form.get("store_name") + " " + seller.form.get("store_son_name"));

        // A second form opened from the first must load every field and all four upload labels
        // back from the stored application.
        BusEnterActivity again = form(enter);
        assertEquals("李四", text(again, R.id.tv_bus_inviter));
        assertEquals("临沂阿强餐饮有限公司", text(again, R.id.edit_bus_name));
        assertEquals("91371302MA3C000003", text(again, R.id.edit_bus_license_code));
        assertEquals("0539-1234567", text(again, R.id.edit_bus_shop_phone));
        for (int id : new int[]{R.id.tv_bus_license, R.id.tv_bus_legal_person_licence, R.id.tv_bus_shop_licence, R.id.tv_bus_shop_logo}) {
            assertEquals("已上传", text(again, id));
        }
    }

    @Test
    public void reloadedApplicationNeedsItsInviterItsFieldsAndItsDocuments() throws Exception {
        Store.Seller seller = applicant(1004);
        // Status 3 with old values in every text field: the form preloads them, including an
        // inviter, yet still refuses to go on.
        seller.status = 3;
        for (String field : new String[]{"seller_type", "store_address", "store_tel", "business_project", "business_scope",
                "store_name", "company_name", "company_nature", "contacts_name"}) {
            seller.form.put(field, "旧" + field);
        }
        seller.form.put("Id", "303");
        BusEnterActivity enter = form(Backend.logIn("13800000004", "123456"));
        assertEquals("王五", text(enter, R.id.tv_bus_inviter));
        assertEquals("旧store_name", text(enter, R.id.edit_bus_shop_name));
        Backend.click(enter.findViewById(R.id.tv_next));
        // Validation order: first the inviter must be chosen again, then the licence number, then
        // the licence upload.
        Backend.awaitText(enter, "请选择推荐人");
        choose(enter, R.id.tv_bus_inviter, 2);
        Backend.click(enter.findViewById(R.id.tv_next));
        Backend.awaitText(enter, "请填写营业执照号码");
        type(enter, R.id.edit_bus_license_code, "91371302MA3C000004");
        Backend.click(enter.findViewById(R.id.tv_next));
        Backend.awaitText(enter, "请上传营业执照！");
        // Every attempt was refused, so the status stays unchanged.
        assertEquals(3, seller.status);

        Backend.click(enter.findViewById(R.id.tv_bus_license));
        Activity licence = Backend.next(enter);
        // Uploading with no picture chosen is refused on the upload screen itself.
        Backend.click(licence.findViewById(R.id.tv_upload));
        Backend.awaitText(licence, "请选择图片");
    }
}
