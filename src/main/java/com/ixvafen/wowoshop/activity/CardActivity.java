/*
 * Configures the shared upload screen for the two identity-card sides and reports it done only
 * when both sides have been uploaded.
 */
package com.ixvafen.wowoshop.activity;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.utils.StringUtil;

/**
 * 法人身份证上传：正面类型 2、反面类型 3（身份证比例 22:13 裁剪），两面都上传后才返回。
 */
public class CardActivity extends UploadActivity {

    /**
     * 正面 / 反面已上传；LicencePresenter 上传成功时置为 true，打开时按模型里已有的图片设定。
     */
    public static boolean zheng, fan;

    @Override
    protected void initAllMembersView() {
        // Both flags are seeded from the cached profile before the superclass setup runs, so sides
        // stored earlier already count as uploaded.
        zheng = !StringUtil.isEmpty(BaseApp.getModel().getCard_frond());
        fan = !StringUtil.isEmpty(BaseApp.getModel().getCard_reverse());
        super.initAllMembersView();
    }

    @Override
    protected String provideTitle() {
        return "法人身份证";
    }

    @Override
    protected int[] provideTypes() {
        return new int[]{2, 3};
    }

    @Override
    protected String[] provideCaptions() {
        return new String[]{"身份证正面", "身份证反面"};
    }

    @Override
    protected void openSelector() {
        presenter.configCard(this, this);
    }

    @Override
    protected boolean done() {
        return zheng && fan;
    }
}
