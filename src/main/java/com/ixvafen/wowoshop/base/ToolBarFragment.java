/*
 * Base for fragments built on the presenter and view contract: onCreateView runs a fixed sequence
 * in which subclasses supply the layout and the presenter, and may override the two hooks that run
 * after them. Loading dialogs and finishing are passed on to the host activity, and snackbars are
 * shown on the inflated root view.
 */
package com.ixvafen.wowoshop.base;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment counterpart of ToolBarActivity: inflates the content view, binds it, attaches the
 * presenter, sets up the views and then loads its data.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and ButterKnife must bind before initAllMembersView reads the injected
        // fields.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        // createPresenter may return null for a screen without one; then nothing is attached and
        // presenter stays null.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Views are set up before loadData so that data callbacks find them ready.
        initAllMembersView(rootView);
        loadData();
        return rootView;
    }

    protected abstract int provideContentViewId();

    public abstract P createPresenter();

    protected void initAllMembersView(View view) {
    }

    public void loadData() {
    }

    @Override
    public void snb(String msg) {
        Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The loading dialog is the hosting screen's.
     */
    @Override
    public void showDialog() {
        ((BaseView) getActivity()).showDialog();
    }

    /**
     * Like showDialog, this needs the host activity to implement BaseView, or the cast throws
     * ClassCastException.
     */
    @Override
    public void dismissDialog() {
        ((BaseView) getActivity()).dismissDialog();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the injected view references, since the
        // fragment instance can outlive its view.
        ButterKnife.unbind(this);
    }
}
