/*
 * Configures the shared upload screen for a single store logo image, using the presenter's logo
 * selector.
 */
package com.ixvafen.wowoshop.activity;

/**
 * 门店LOGO上传（类型 5，4:3 裁剪，三种里最接近方形）
 */
public class LogoActivity extends UploadActivity {

    @Override
    protected String provideTitle() {
        return "门店LOGO";
    }

    @Override
    protected int[] provideTypes() {
        return new int[]{5};
    }

    @Override
    protected void openSelector() {
        presenter.configLogo(this, this);
    }
}
