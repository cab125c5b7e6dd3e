/*
 * Business-licence upload: a single slot of type 1 titled 营业执照, whose selector is opened with
 * presenter.config.
 */
package com.ixvafen.wowoshop.activity;

/**
 * 营业执照上传（类型 1，竖版证件 3:5 裁剪）
 */
public class ZhiZhaoActivity extends UploadActivity {

    @Override
    protected String provideTitle() {
        return "营业执照";
    }

    @Override
    protected int[] provideTypes() {
        return new int[]{1};
    }

    @Override
    protected void openSelector() {
        presenter.config(this, this);
    }
}
