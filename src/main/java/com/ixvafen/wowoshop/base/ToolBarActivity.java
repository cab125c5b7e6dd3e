/*
 * Also implements BaseView for presenters. snb shows a short Snackbar on rootView, and one
 * ProgressDialog, created lazily, backs showDialog and dismissDialog. initAllMembersView fills in
 * the toolbar's title and optional button, and the back arrow finishes the screen.
 */
package com.ixvafen.wowoshop.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.wowoshop.R;

/**
 * Screen with the shared toolbar (ui_toolbar, included by each layout): sets the content view,
 * binds the views, attaches the presenter and then lets the subclass set up its views.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Null when createPresenter returns null, so subclasses that use it must return one.
     */
    protected P presenter;
    protected View rootView;
    protected ImageView iv_back;
    protected ImageView iv_col;
    protected ImageView iv_saomiao;
    protected TextView tv_title;
    protected TextView tv_edit;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApp.getInstance().addActivity(this);
        // Inflated with no parent so that rootView is the whole layout; Snackbar and the presenter
        // calls use it.
        rootView = getLayoutInflater().inflate(provideContentViewId(), null);
        setContentView(rootView);
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Runs last, so subclass setup can use rootView and the attached presenter.
        initAllMembersView();
    }

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    /**
     * Text of the toolbar's right-hand button; null hides it.
     */
    protected abstract String provideButton();

    public abstract P createPresenter();

    protected void initAllMembersView() {
        iv_back = findViewById(R.id.iv_back);
        iv_col = findViewById(R.id.iv_col);
        iv_saomiao = findViewById(R.id.iv_saomiao);
        tv_title = findViewById(R.id.tv_title);
        tv_edit = findViewById(R.id.tv_edit);
        // Every layout must include ui_toolbar with these ids, or the calls on tv_title and
        // iv_back throw here.
        tv_title.setText(provideTitle());
        // provideButton is called twice, so it should return the same text both times.
        if (provideButton() != null) {
            tv_edit.setText(provideButton());
            tv_edit.setVisibility(View.VISIBLE);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    public void snb(String msg) {
        // Any open progress dialog is closed first, so showing a message also ends a loading
        // state.
        dismissDialog();
        Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        // Created on the first call and reused after that.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        // Does nothing when no dialog was created or the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog is not left attached to a finished window.
        dismissDialog();
        super.onDestroy();
    }
}
