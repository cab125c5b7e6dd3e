/*
 * Message dialog with an image, body text, an action button and a close icon, without a title
 * line. Setters store the image resource id, the texts and the listener. onViewCreated applies
 * them once, so they must be called before the view is created. A tap on either control calls the
 * listener and then dismisses.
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
 * 普通提示
 */
public class TipNormalDialog extends DialogAlarm {

    /**
     * 点击动作的接口，回调
     */
    public interface ActionListenter {
        void onAction();

        void onClose();

    }
    ImageView ivContent;
    TextView tvContent;
    TextView tvAction;
    ImageView ivClose;
    String contentString;
    String actionString;
    /**
     * Zero by default. Only positive ids are applied, so 0 keeps the layout's own image.
     */
    int ivContentResId;

    //动作监听
    ActionListenter onActionListener;

    public TipNormalDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup viewGroup) {
        return LayoutInflater.from(getContext()).inflate(R.layout.ui_dialog_tip_nor, viewGroup, true);
    }



    @Override
    public void onViewCreated(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        ivContent = view.findViewById(R.id.iv_content);
        tvContent = view.findViewById(R.id.tv_content);
        tvAction = view.findViewById(R.id.tv_action);
        // Null or empty strings leave the layout's default text in place.
        if (!TextUtils.isEmpty(contentString)) tvContent.setText(contentString);
        if (!TextUtils.isEmpty(actionString)) tvAction.setText(actionString);
        if (ivContentResId > 0) ivContent.setImageResource(ivContentResId);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the action tap neither calls back nor dismisses.
                if (onActionListener != null) {
                    onActionListener.onAction();
                    dismiss();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close tap follows the same rule: it calls onClose, then dismisses, only when
                // a listener is set.
                if (onActionListener != null) {
                    onActionListener.onClose();
                    dismiss();
                }
            }
        });
    }

    /**
     * Stored only; it is read in onViewCreated, so a later call does not change the image already
     * shown.
     */
    public void setIvContentResId(int ivContentResId) {
        this.ivContentResId = ivContentResId;
    }

    public void setOnActionListener(ActionListenter onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Only stores the two strings; onViewCreated applies them if they are not empty.
     */
    public void setContentString(String content, String action) {
        this.contentString = content;
        this.actionString = action;
    }
}
