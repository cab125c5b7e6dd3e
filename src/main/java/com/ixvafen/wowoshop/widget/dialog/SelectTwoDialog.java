/*
 * Two-option dialog. The selected row has the theme background and white text, and the other row
 * has a white background and black text. currentSelectString holds the chosen label. A tap stores
 * the tapped row's trimmed text, calls selectOk, and swaps the colors, but does not dismiss the
 * dialog. Labels and a preset selection must be set before onViewCreated, which applies them. If
 * no selection was preset, onViewCreated highlights the first row and makes its text the
 * selection. The result is read through getCurrentSelectString.
 */
package com.ixvafen.wowoshop.widget.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;

/**
 * 选择左侧或者右侧
 */
public class SelectTwoDialog extends DialogAlarm {

    /**
     * 点击动作的接口，回调
     */
    public interface ActionListenter {
        void selectOk();

    }
    LinearLayout llSelectOne;
    LinearLayout llSelectTwo;
    TextView tvSelectOne;
    TextView tvSelectTwo;
    String selectOneString;
    String selectTwoString;
    /**
     * Stays null or empty until setCurrentSelectString is called, a row is tapped, or
     * onViewCreated falls back to the first row's text.
     */
    String currentSelectString;

    //选中监听
    ActionListenter onActionListener;

    public SelectTwoDialog(Context context) {
        super(context, R.style.UIKit_Dialog_Fixed);
    }

    @Override
    public View getView(ViewGroup viewGroup) {
        return LayoutInflater.from(getContext()).inflate(R.layout.ui_dialog_selecttwo, viewGroup, true);
    }



    @Override
    public void onViewCreated(View view) {
        llSelectOne = view.findViewById(R.id.ll_select_one);
        tvSelectOne = view.findViewById(R.id.tv_select_one);
        tvSelectTwo = view.findViewById(R.id.tv_select_two);
        llSelectTwo = view.findViewById(R.id.ll_select_two);
        llSelectOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener check also guards the selection itself: with no listener, a tap
                // neither updates currentSelectString nor recolors the rows.
                if (onActionListener != null) {
                    // The selection is stored before selectOk runs, so the callback already sees
                    // the new value through getCurrentSelectString.
                    currentSelectString = tvSelectOne.getText().toString().trim();
                    onActionListener.selectOk();
                    llSelectOne.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.theme_color));
                    tvSelectOne.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    llSelectTwo.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
                    tvSelectTwo.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                }
            }
        });
        llSelectTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionListener != null) {
                    currentSelectString = tvSelectTwo.getText().toString().trim();
                    onActionListener.selectOk();
                    llSelectOne.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
                    tvSelectOne.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                    llSelectTwo.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.theme_color));
                    tvSelectTwo.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                }
            }
        });

        // A preset selection highlights a row only on an exact match with its label. For example,
        // with labels "A" and "B" and selection "B", only row two is colored. A non-empty
        // selection that matches neither label leaves both rows in their layout colors.
        if(!TextUtils.isEmpty(selectOneString)){
            tvSelectOne.setText(selectOneString);
            if(!TextUtils.isEmpty(currentSelectString)){
                if(selectOneString.equals(currentSelectString)){
                    llSelectOne.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.theme_color));
                    tvSelectOne.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                }
            }
        }
        if(!TextUtils.isEmpty(selectTwoString)){
            tvSelectTwo.setText(selectTwoString);
            if(!TextUtils.isEmpty(currentSelectString)){
                if(selectTwoString.equals(currentSelectString)){
                    llSelectTwo.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.theme_color));
                    tvSelectTwo.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                }
            }
        }


        //设置默认选中
        if(TextUtils.isEmpty(currentSelectString)){
            llSelectOne.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.theme_color));
            tvSelectOne.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            llSelectTwo.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
            tvSelectTwo.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            currentSelectString = tvSelectOne.getText().toString().trim();
        }
    }

    /**
     * Only affects the highlight if called before the view is created. Afterwards it changes the
     * stored value but not the row colors.
     */
    public void setCurrentSelectString(String currentSelectString) {
        this.currentSelectString = currentSelectString;
    }

    public String getCurrentSelectString() {
        return currentSelectString;
    }

    public void setOnActionListener(ActionListenter onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * The labels are applied in onViewCreated. A null or empty label leaves the layout's text,
     * which the default-selection fallback then uses for row one.
     */
    public void setContentString(String select1, String select2) {
        this.selectOneString = select1;
        this.selectTwoString = select2;
    }


}
