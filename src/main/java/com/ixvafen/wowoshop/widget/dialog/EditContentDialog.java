/*
 * Dialog with a tip line, an editable text field, an action button and a close icon.
 * setContentString and setOnActionListener only store values, and onViewCreated copies the texts
 * into the inflated widgets once, so the texts must be set before the view is created. A tap on
 * the action or close control calls the listener and then dismisses, and the caller reads the
 * trimmed input with getContentString.
 */
package com.ixvafen.wowoshop.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;

/**
 * 编辑内容
 */
public class EditContentDialog extends DialogAlarm {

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

    //动作监听
    ActionListenter onActionListener;

    public EditContentDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup viewGroup) {
        // inflate with attachToRoot true returns viewGroup itself, now holding the layout, not the
        // layout's own root view.
        return LayoutInflater.from(getContext()).inflate(R.layout.ui_dialog_edit_content, viewGroup, true);
    }



    @Override
    public void onViewCreated(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        tvTip = view.findViewById(R.id.tv_tip);
        edContent = view.findViewById(R.id.edit_content);
        tvAction = view.findViewById(R.id.tv_action);
        // A null or empty string leaves the layout's default text, because TextUtils.isEmpty
        // treats both as empty.
        if (!TextUtils.isEmpty(tipString)) tvTip.setText(tipString);
        if (!TextUtils.isEmpty(contentString)) edContent.setText(contentString);
        if (!TextUtils.isEmpty(actionString)) tvAction.setText(actionString);

        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing, not even dismiss. The callback runs
                // before dismiss, so onAction can still call getContentString.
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

    public void setOnActionListener(ActionListenter onActionListener) {
        this.onActionListener = onActionListener;
    }

    public void setContentString(String tip, String content, String action) {
        this.tipString = tip;
        this.contentString = content;
        this.actionString = action;
    }

    /**
     * Reads the live field with surrounding whitespace trimmed. edContent stays null until
     * onViewCreated has run, so call this only after the view exists.
     */
    public String getContentString() {
        return edContent.getText().toString().trim();
    }
}
