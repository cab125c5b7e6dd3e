/*
 * Message dialog with a tip title, body text, an action button and a close icon. The caller stores
 * the three texts and a listener before the view is created. onViewCreated copies the non-empty
 * texts into the widgets and wires both buttons to call the listener, then dismiss.
 */
package com.ixvafen.wowoshop.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;

/**
 * 提示
 */
public class TipDialog extends DialogAlarm {

    /**
     * 点击动作的接口，回调
     */
    public interface ActionListenter {
        void onAction();

        void onClose();

    }
    TextView tvTip;
    TextView tvContent;
    TextView tvAction;
    ImageView ivClose;
    String tipString;
    String contentString;
    String actionString;

    //动作监听
    ActionListenter onActionListener;

    public TipDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup viewGroup) {
        // attachToRoot true makes inflate return viewGroup itself, with the layout added to it.
        return LayoutInflater.from(getContext()).inflate(R.layout.ui_dialog_tip, viewGroup, true);
    }



    @Override
    public void onViewCreated(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        tvTip = view.findViewById(R.id.tv_tip);
        tvContent = view.findViewById(R.id.tv_content);
        tvAction = view.findViewById(R.id.tv_action);
        // Null or empty texts keep whatever the layout already shows.
        if (!TextUtils.isEmpty(tipString)) tvTip.setText(tipString);
        if (!TextUtils.isEmpty(contentString)) tvContent.setText(contentString);
        if (!TextUtils.isEmpty(actionString)) tvAction.setText(actionString);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, tapping the action does nothing at all, including not
                // dismissing.
                if (onActionListener != null) {
                    onActionListener.onAction();
                    dismiss();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule for close: the callback runs first and dismiss follows, both only when
                // a listener exists.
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
     * Returns the stored body string rather than the widget text. It works before the view exists
     * and returns null if setContentString was never called.
     */
    public String getContentString() {
        return contentString;
    }

}
