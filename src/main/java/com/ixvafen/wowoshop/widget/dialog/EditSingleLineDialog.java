/*
 * Single-line edit dialog that can mask its input as a password and cap its length. The caller
 * stores the tip, content and action texts, the maximum length, the masking flag and a listener
 * through setters. onViewCreated applies all of these to the inflated widgets once, so later
 * setter calls do not reach the screen. A tap on the action or close control calls the listener
 * and then dismisses, and getContentString returns the trimmed field text.
 */
package com.ixvafen.wowoshop.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;

/**
 * 编辑单行内容
 */
public class EditSingleLineDialog extends DialogAlarm {

    /**
     * 点击动作的接口，回调
     */
    public interface ActionListenter {
        void onAction();

        void onClose();

    }
    TextView tvTip;
    EditText edContent;
    TextView tvAction;
    ImageView ivClose;
    String tipString;
    String contentString;
    String actionString;
    /**
     * Defaults to false, so input is masked unless setAllowShowContent(true) is called before the
     * view is created.
     */
    boolean allowShowContent = false;
    /**
     * Zero means no length filter is installed; any positive value caps the input length.
     */
    int maxLength;

    //动作监听
    ActionListenter onActionListener;

    public EditSingleLineDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup viewGroup) {
        return LayoutInflater.from(getContext()).inflate(R.layout.ui_dialog_edit_single_line, viewGroup, true);
    }



    @Override
    public void onViewCreated(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        tvTip = view.findViewById(R.id.tv_tip);
        edContent = view.findViewById(R.id.edit_content);
        tvAction = view.findViewById(R.id.tv_action);
        //最大输入限制
        if(maxLength > 0) {
            // setFilters replaces the field's existing filters. Installing the filter before the
            // preset text is set also cuts a longer preset: with maxLength 6, content "12345678"
            // shows as "123456".
            edContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (!TextUtils.isEmpty(tipString)) tvTip.setText(tipString);
        if (!TextUtils.isEmpty(contentString)) edContent.setText(contentString);
        if (!TextUtils.isEmpty(actionString)) tvAction.setText(actionString);

        if(allowShowContent){
            // HideReturnsTransformationMethod shows the characters as typed, while
            // PasswordTransformationMethod masks them as dots.
            edContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, neither button reacts. The callback runs before dismiss, so
                // onAction can still read getContentString.
                if (onActionListener != null) {
                    onActionListener.onAction();
                    dismiss();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionListener != null) {
                    onActionListener.onClose();
                    dismiss();
                }
            }
        });
    }

    public void setAllowShowContent(boolean allowShowContent) {
        this.allowShowContent = allowShowContent;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setOnActionListener(ActionListenter onActionListener) {
        this.onActionListener = onActionListener;
    }

    public void setContentString(String tip, String content, String action) {
        this.tipString = tip;
        this.contentString = content;
        this.actionString = action;
    }

    /**
     * edContent is assigned in onViewCreated, so call this only after the view exists.
     */
    public String getContentString() {
        return edContent.getText().toString().trim();
    }
}
