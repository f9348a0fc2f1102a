/*
 * Base for fragments, splitting setup across the lifecycle. onCreateView calls prepareAction and
 * inflates the subclass's layout into rootView. onViewCreated then runs initView, initData,
 * setListener and setMoreAction, in that order. The host activity is cached in context from
 * onAttach to onDetach. A loading dialog tied to the host activity is created on first use and
 * dismissed on detach.
 */
package com.mirevex.tianmeiliveseller.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mirevex.tianmeiliveseller.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Activity context;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context that is not an Activity leaves the field null.
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prepareAction();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getContentViewId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs once the inflated view exists, so initView can look up child views before initData
        // uses them.
        initView(view);
        initData(savedInstanceState);
        setListener();
        setMoreAction();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Code running after detach sees context as null.
        context = null;
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    protected abstract int getContentViewId();

    protected void prepareAction() {
    }

    protected abstract void setMoreAction();

    protected abstract void setListener();

    protected abstract void initView(View view);

    protected abstract void initData(Bundle savedInstanceState);

    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessageText("请稍等.");
        mLoadingDialog.show();
    }

    protected void showLoadingDialog(String str) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }

        // A null or empty message shows the default text.
        if (!TextUtils.isEmpty(str)) {
            mLoadingDialog.setMessageText(str);
        } else {
            mLoadingDialog.setMessageText("请稍等.");
        }
        mLoadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
