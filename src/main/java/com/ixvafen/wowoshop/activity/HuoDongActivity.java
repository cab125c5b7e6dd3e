/*
 * Edits the seller's activity text. The field starts from the cached profile, submit sends the
 * trimmed text through the presenter, and success closes the screen with a toast.
 */
package com.ixvafen.wowoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.presenter.HuoDongPresenter;
import com.ixvafen.wowoshop.utils.StringUtil;
import com.ixvafen.wowoshop.utils.TextUtil;
import com.ixvafen.wowoshop.utils.ToolsUtils;
import com.ixvafen.wowoshop.view.StateView;

/**
 * 活动管理：商家当前的活动内容，修改后提交
 */
public class HuoDongActivity extends ToolBarActivity<HuoDongPresenter> implements StateView {

    EditText editActivity;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_huodong;
    }

    @Override
    protected String provideTitle() {
        return "活动管理";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public HuoDongPresenter createPresenter() {
        return new HuoDongPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        editActivity = findViewById(R.id.edit_activity);
        // Prefilled so the user edits the current text rather than typing it again.
        TextUtil.setText(editActivity, BaseApp.getModel().getActivity());
        TextView tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = editActivity.getText().toString().trim();
                // Blank or whitespace-only input is refused after trimming, and nothing is sent.
                if (StringUtil.isEmpty(text)) {
                    snb("请输入活动内容");
                    return;
                }
                presenter.selleractivity(rootView, text);
            }
        });
    }

    /**
     * 提交成功：提示后关闭（Toast 在关闭后仍可见）
     */
    @Override
    public void success() {
        ToolsUtils.toast(this, "活动已发布");
        finish();
    }

    @Override
    public void verification() {

    }
}
