/*
 * Drives the merchant application form: it fills its views from an existing BusBean, lets the user
 * pick text options from wheel pickers, sends the user to separate upload screens, and finally
 * checks the inputs and submits them through BusEnterPresenter. Startup fires two requests:
 * saleList fills the list of referrers that the inviter picker shows, and presenter.sellerapply
 * loads the existing application. Picker results and upload results come back through listeners
 * and onActivityResult and only change labels or saleid, the referrer id chosen from that list.
 * Submitting from tv_next reads every field again, stops at the first required value that is
 * empty, and otherwise passes twelve strings to presenter.apply. showSubmitSucDialog closes the
 * screen after a successful submit.
 */
package com.ixvafen.wowoshop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.beans.BusBean;
import com.ixvafen.wowoshop.beans.SaleBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.presenter.BusEnterPresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.view.EntityView;
import com.ixvafen.wowoshop.wheel.ConpanyPicker;
import com.ixvafen.wowoshop.wheel.InviterPicker;
import com.ixvafen.wowoshop.wheel.NaturePicker;
import com.ixvafen.wowoshop.wheel.OptionPicker;
import com.ixvafen.wowoshop.wheel.RangePicker;
import com.ixvafen.wowoshop.widget.dialog.TipNormalDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商家入驻
 */
public class BusEnterActivity extends ToolBarActivity<BusEnterPresenter> implements EntityView<BusBean> {

    @Bind(R.id.tv_bus_me)
    TextView tvBusMe;
    @Bind(R.id.iv_edit_bus)
    ImageView ivEditBus;
    @Bind(R.id.tip_bus_property)
    TextView tipBusProperty;
    @Bind(R.id.tv_bus_property)
    TextView tvBusProperty;
    @Bind(R.id.tip_bus_name)
    TextView tipBusName;
    @Bind(R.id.edit_bus_name)
    EditText editBusName;
    @Bind(R.id.tip_edit_legal_person)
    TextView tipEditLegalPerson;
    @Bind(R.id.edit_legal_person)
    EditText editLegalPerson;
    @Bind(R.id.tip_bus_license)
    TextView tipBusLicense;
    @Bind(R.id.tv_bus_license)
    TextView tvBusLicense;
    @Bind(R.id.tip_bus_license_code)
    TextView tipBusLicenseCode;
    @Bind(R.id.edit_bus_license_code)
    EditText editBusLicenseCode;
    @Bind(R.id.tv_bus_legal_person_licence)
    TextView tvBusLegalPersonLicence;
    @Bind(R.id.iv_edit_bus_shop)
    ImageView ivEditBusShop;
    @Bind(R.id.tip_bus_shop_name)
    TextView tipBusShopName;
    @Bind(R.id.edit_bus_shop_name)
    EditText editBusShopName;
    @Bind(R.id.edit_bus_shop_branch_name)
    EditText editBusShopBranchName;
    @Bind(R.id.tip_bus_shop_address)
    TextView tipBusShopAddress;
    @Bind(R.id.tv_bus_shop_address)
    TextView tvBusShopAddress;
    @Bind(R.id.tip_bus_shop_phone)
    TextView tipBusShopPhone;
    @Bind(R.id.edit_bus_shop_phone)
    EditText editBusShopPhone;
    @Bind(R.id.tip_bus_shop_range)
    TextView tipBusShopRange;
    @Bind(R.id.tv_bus_shop_range)
    TextView tvBusShopRange;
    @Bind(R.id.tip_bus_shop_project)
    TextView tipBusShopProject;
    @Bind(R.id.edit_bus_shop_project)
    EditText editBusShopProject;
    @Bind(R.id.tv_bus_shop_logo)
    TextView tvBusShopLogo;
    @Bind(R.id.tv_bus_inviter)
    TextView tv_bus_inviter;
    @Bind(R.id.tv_bus_shop_licence)
    TextView tv_bus_shop_licence;
    @Bind(R.id.tv_next)
    TextView tvNext;
    /**
     * The request codes are final ints with literal values, which makes them constants;
     * onActivityResult can use them as switch case labels only as long as they stay that way.
     */
    public final int REQUEST_BUS_SHOP_ADDRESS = 1;           //请求商家地址
    public final int REQUEST_BUS_LICENSE = 2;           //请求商家营业执照
    public final int REQUEST_BUS_LEGAL_PERSON_LICENSE = 3;  //法人身份证
    public final int REQUEST_BUS_SHOP_LICENSE = 4;          //店铺许可证
    public final int REQUEST_BUS_SHOP_LOGO = 5;             //店铺logo
    /**
     * Holds the referrers from the last successful saleList call; the inviter picker's name array
     * and the saleid lookup both index into it, so it stays empty until that request answers.
     */
    public ArrayList<SaleBean> arrayList = new ArrayList<>();
    /**
     * Id of the chosen referrer, set only when a picked name matches an entry in arrayList;
     * tv_next refuses to submit while it is empty.
     */
    public String saleid;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_business_enter;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bus_enter);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BusEnterPresenter createPresenter() {
        return new BusEnterPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Both calls only start requests and return at once; if the user opens the inviter picker
        // before saleList answers, the picker gets an array of length 0.
        saleList(rootView);
        presenter.sellerapply(rootView);
    }


    @OnClick({R.id.tv_bus_inviter, R.id.tv_bus_me, R.id.tv_bus_property, R.id.tv_bus_license, R.id.tv_bus_legal_person_licence, R.id.tv_bus_shop_address, R.id.tv_bus_shop_range, R.id.tv_bus_shop_licence, R.id.tv_bus_shop_logo, R.id.tv_next})
    public void onClick(View view) {
        // Each picker branch writes the chosen text into its own label, and tv_next later reads
        // those labels back as the submitted values.
        switch (view.getId()) {
            case R.id.tv_bus_me:
                ConpanyPicker conpanyPicker = new ConpanyPicker(this);
                conpanyPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String text) {
                        tvBusMe.setText(text);
                    }
                });
                conpanyPicker.show();
                break;
            case R.id.tv_bus_inviter:
                // Builds names parallel to arrayList, so index i in the picker corresponds to
                // arrayList.get(i).
                String[] stringlist = new String[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    stringlist[i] = arrayList.get(i).trueName;
                }
                InviterPicker picker = new InviterPicker(this, stringlist);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String text) {
                        tv_bus_inviter.setText(text);
                        // Matches by display name rather than by index; if two referrers share a
                        // trueName, the loop keeps the last one's Id, and a name with no match
                        // leaves the previous saleid unchanged.
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (text.equals(arrayList.get(i).trueName)) {
                                saleid = arrayList.get(i).Id;
                            }
                        }
                    }
                });
                picker.show();
                break;
            case R.id.tv_bus_property:
                NaturePicker naturePicker = new NaturePicker(this);
                naturePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String text) {
                        tvBusProperty.setText(text);
                    }
                });
                naturePicker.show();
                break;
            // The upload screens below only report success back through onActivityResult; this
            // activity reads no picked files or URLs from them.
            case R.id.tv_bus_license:
                startActivityForResult(new Intent(this, ZhiZhaoActivity.class), REQUEST_BUS_LICENSE);
                break;
            case R.id.tv_bus_legal_person_licence:
                startActivityForResult(new Intent(this, CardActivity.class), REQUEST_BUS_LEGAL_PERSON_LICENSE);
                break;
            case R.id.tv_bus_shop_address:
                startActivityForResult(new Intent(this, BusShopAddressActivity.class), REQUEST_BUS_SHOP_ADDRESS);
                break;
            case R.id.tv_bus_shop_range:
                RangePicker rangePicker = new RangePicker(this);
                rangePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String text) {
                        tvBusShopRange.setText(text);
                    }
                });
                rangePicker.show();
                break;
            case R.id.tv_bus_shop_logo:
                startActivityForResult(new Intent(this, LogoActivity.class), REQUEST_BUS_SHOP_LOGO);
                break;
            case R.id.tv_bus_shop_licence:
                startActivityForResult(new Intent(this, LicenceActivity.class), REQUEST_BUS_SHOP_LICENSE);
                break;
            case R.id.tv_next:
                // The inviter label alone is not enough: a label filled in by model() without a
                // pick in this session leaves saleid empty, so the first check below fails.
                String Id = saleid;
                String seller_type = tvBusMe.getText().toString();
                String store_address = tvBusShopAddress.getText().toString();
                String store_tel = editBusShopPhone.getText().toString();
                String business_project = editBusShopProject.getText().toString();
                String business_scope = tvBusShopRange.getText().toString();
                String store_name = editBusShopName.getText().toString();
                String store_son_name = editBusShopBranchName.getText().toString();
                String company_name = editBusName.getText().toString();
                String company_nature = tvBusProperty.getText().toString();
                String contacts_name = editLegalPerson.getText().toString();
                String licence_number = editBusLicenseCode.getText().toString();
                // Checks run in a fixed order and each break leaves the switch, so only the first
                // missing value is reported; for example, with a referrer chosen but no merchant
                // type, the user sees only the merchant type prompt. store_son_name is never
                // checked, so the branch name may be submitted empty.
                if (StringUtil.isEmpty(Id)) {
                    snb("请选择推荐人");
                    break;
                }
                if (StringUtil.isEmpty(seller_type)) {
                    snb("请选择商家类型");
                    break;
                }
                if (StringUtil.isEmpty(store_address)) {
                    snb("请填写商家地址");
                    break;
                }
                if (StringUtil.isEmpty(store_tel)) {
                    snb("请填写联系电话");
                    break;
                }
                if (StringUtil.isEmpty(business_project)) {
                    snb("请填写经营项目");
                    break;
                }
                if (StringUtil.isEmpty(business_scope)) {
                    snb("请选择经营范围");
                    break;
                }
                if (StringUtil.isEmpty(store_name)) {
                    snb("请填写门店名称");
                    break;
                }
                if (StringUtil.isEmpty(company_name)) {
                    snb("请填写公司名称");
                    break;
                }
                if (StringUtil.isEmpty(company_nature)) {
                    snb("请选择公司性质");
                    break;
                }
                if (StringUtil.isEmpty(contacts_name)) {
                    snb("请填写公司法人名称");
                    break;
                }
                if (StringUtil.isEmpty(licence_number)) {
                    snb("请填写营业执照号码");
                    break;
                }
                // The argument order must match BusEnterPresenter.apply's parameters, since all
                // twelve values are plain Strings and a swap would not cause a compile error.
                presenter.apply(rootView, Id, seller_type, store_address, store_tel, business_project, business_scope,
                        store_name, store_son_name, company_name, company_nature, contacts_name, licence_number);
                break;
        }
    }


    /**
     * 提交成功
     */
    public void showSubmitSucDialog() {
        // Both the confirm action and closing the dialog call finish(), so once this is shown the
        // form closes whichever way the user dismisses it.
        TipNormalDialog dialog = new TipNormalDialog(this);
        dialog.setIvContentResId(R.mipmap.chenggong);
        dialog.setContentString("资料已经提交成功", getString(R.string.app_sure));
        dialog.setOnActionListener(new TipNormalDialog.ActionListenter() {
            @Override
            public void onAction() {
                finish();
            }

            @Override
            public void onClose() {
                finish();

            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled upload screen, or one that returns no Intent, leaves every label as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_BUS_SHOP_ADDRESS:

                // Only the address screen returns data; its "address" extra becomes the submitted
                // store_address.
                tvBusShopAddress.setText(data.getStringExtra("address"));
                break;
            case REQUEST_BUS_LICENSE:
                // For the upload screens an OK result with data is taken as proof of upload; only
                // the label changes.
                TextUtil.setText(tvBusLicense, "已上传");
                break;


            case REQUEST_BUS_LEGAL_PERSON_LICENSE:

                TextUtil.setText(tvBusLegalPersonLicence, "已上传");
                break;

            case REQUEST_BUS_SHOP_LICENSE:
                TextUtil.setText(tv_bus_shop_licence, "已上传");
                break;


            case REQUEST_BUS_SHOP_LOGO:

                TextUtil.setText(tvBusShopLogo, "已上传");
                break;
        }

    }

    /**
     * The view argument goes to SubscriberRes; the HashMap is sent empty, encoded through
     * HttpUtils.getBase64.
     */
    public void saleList(View view) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        HttpUtils.saleList(new SubscriberRes<ArrayList<SaleBean>>(view) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<SaleBean> cb) {
                // A null response keeps the current list, which is empty on first load, instead of
                // replacing it with null.
                if (cb != null) {
                    arrayList = cb;
                }
            }
        }, HttpUtils.getBase64(map));
    }


    /**
     * Receives a BusBean through the EntityView interface and copies its text values into the
     * form, so a later tv_next submits these values unless the user changes them.
     */
    @Override
    public void model(BusBean data) {
        TextUtil.setText(tv_bus_inviter, data.trueName);
        TextUtil.setText(tvBusMe, data.seller_type);
        TextUtil.setText(tvBusProperty, data.company_nature);
        TextUtil.setText(editBusName, data.company_name);
        TextUtil.setText(editLegalPerson, data.contacts_name);
        TextUtil.setText(editBusLicenseCode, data.licence_number);
        TextUtil.setText(editBusShopName, data.store_name);
        TextUtil.setText(editBusShopBranchName, data.store_son_name);
        TextUtil.setText(tvBusShopAddress, data.store_address);
        TextUtil.setText(editBusShopPhone, data.store_tel);
        TextUtil.setText(tvBusShopRange, data.business_scope);
        TextUtil.setText(editBusShopProject, data.business_project);

        // Stores the image references in the shared BaseApp model, where other screens can read
        // them.
        BaseApp.getModel().setCard_frond(data.card_frond);
        BaseApp.getModel().setCard_reverse(data.card_reverse);
        BaseApp.getModel().setCompany_licence(data.company_licence);
        BaseApp.getModel().setStore_logo(data.store_logo);

        if (!StringUtil.isEmpty(data.company_licence)) {
            TextUtil.setText(tvBusLicense, "已上传");
        } else {
            TextUtil.setText(tvBusLicense, "未上传");
        }

        // The legal person ID counts as uploaded only when both front and reverse are non-empty;
        // with only the front present the label shows "未上传".
        if (!StringUtil.isEmpty(data.card_frond) && !StringUtil.isEmpty(data.card_reverse)) {
            TextUtil.setText(tvBusLegalPersonLicence, "已上传");
        } else {
            TextUtil.setText(tvBusLegalPersonLicence, "未上传");
        }

        // The label for each upload is set both ways, so loading a BusBean can also reset a label
        // to "未上传".
        if (!StringUtil.isEmpty(data.store_licence)) {
            TextUtil.setText(tv_bus_shop_licence, "已上传");
        } else {
            TextUtil.setText(tv_bus_shop_licence, "未上传");
        }
        if (!StringUtil.isEmpty(data.store_logo)) {
            TextUtil.setText(tvBusShopLogo, "已上传");
        } else {
            TextUtil.setText(tvBusShopLogo, "未上传");
        }
    }
}
