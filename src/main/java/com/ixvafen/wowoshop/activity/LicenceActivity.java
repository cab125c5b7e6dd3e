/*
 * Configures the shared upload screen for a single licence image and opens the presenter's default
 * image selector.
 */
package com.ixvafen.wowoshop.activity;

/**
 * 经营许可证上传（类型 4，竖版证件 3:5 裁剪）
 */
public class LicenceActivity extends UploadActivity {

    @Override
    protected String provideTitle() {
        return "经营许可证";
    }

    @Override
    protected int[] provideTypes() {
        return new int[]{4};
    }

    @Override
    protected void openSelector() {
        presenter.config(this, this);
    }
}
