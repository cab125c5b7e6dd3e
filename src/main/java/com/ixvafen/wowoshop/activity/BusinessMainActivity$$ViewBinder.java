/*
 * Wires BusinessMainActivity's views and click handling. bind looks up each required view by id in
 * source, casts fifteen of them and stores them in the target's fields, and gives twenty views a
 * debounced click listener that forwards to the target's single tab(View) method. unbind nulls the
 * same fifteen fields, so the activity's view references are valid only between the two calls. The
 * ids, field names and listener set match the @Bind and @OnClick annotations on
 * BusinessMainActivity, so a change on one side has to be made on the other as well.
 */
package com.ixvafen.wowoshop.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.wowoshop.R;

/**
 * Typed to BusinessMainActivity or a subclass, because the fields it writes have no access
 * modifier there and are reachable only from this same package.
 */
public class BusinessMainActivity$$ViewBinder<T extends BusinessMainActivity>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One local is reused for every lookup, so each setOnClickListener call must come right
        // after its own findRequiredView, before view is reassigned.
        View view;
        // findRequiredView throws an exception whose message includes this description text when
        // the id is not in the layout, so binding stops at the first missing id. The text "field
        // ... and method ..." marks a view that feeds both a field and the click handler.
        view = (View) finder.findRequiredView(source, R.id.iv_saomiao, "field 'iv_saomiao' and method 'tab'");
        // castView checks the found view against the field's type, here ImageView, before it is
        // stored on target.
        target.iv_saomiao = (ImageView) finder.castView(view, R.id.iv_saomiao, "field 'iv_saomiao'");
        // DebouncingOnClickListener filters rapid repeated taps before doClick runs. The anonymous
        // class captures the final target, so each tap calls target.tab with the tapped view, and
        // tab picks the action from that view's id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_col, "field 'iv_col' and method 'tab'");
        target.iv_col = (ImageView) finder.castView(view, R.id.iv_col, "field 'iv_col'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        // Views described only with a field, from here on, get no listener, so their clicks are
        // never routed to tab.
        view = (View) finder.findRequiredView(source, R.id.rl_bus_enter, "field 'rlBusEnter'");
        target.rlBusEnter = (RelativeLayout) finder.castView(view, R.id.rl_bus_enter, "field 'rlBusEnter'");
        view = (View) finder.findRequiredView(source, R.id.iv_adv, "field 'iv_adv'");
        target.iv_adv = (ImageView) finder.castView(view, R.id.iv_adv, "field 'iv_adv'");
        view = (View) finder.findRequiredView(source, R.id.iv_bus_avater, "field 'iv_bus_avater'");
        target.iv_bus_avater = (ImageView) finder.castView(view, R.id.iv_bus_avater, "field 'iv_bus_avater'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
        target.tv_nickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
        view = (View) finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
        target.tv_balance = (TextView) finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
        view = (View) finder.findRequiredView(source, R.id.tv_bus_service_phone, "field 'tv_bus_service_phone'");
        target.tv_bus_service_phone = (TextView) finder.castView(view, R.id.tv_bus_service_phone, "field 'tv_bus_service_phone'");
        view = (View) finder.findRequiredView(source, R.id.tv_message_num, "field 'tv_message_num'");
        target.tv_message_num = (TextView) finder.castView(view, R.id.tv_message_num, "field 'tv_message_num'");
        view = (View) finder.findRequiredView(source, R.id.tv_bus_recognize, "field 'tv_bus_recognize'");
        target.tv_bus_recognize = (TextView) finder.castView(view, R.id.tv_bus_recognize, "field 'tv_bus_recognize'");
        // iv_self is both stored and clickable; in tab, its id toggles the side drawer.
        view = (View) finder.findRequiredView(source, R.id.iv_self, "field 'iv_self' and method 'tab'");
        target.iv_self = (ImageView) finder.castView(view, R.id.iv_self, "field 'iv_self'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sv_main, "field 'sv_main'");
        target.sv_main = (ScrollView) finder.castView(view, R.id.sv_main, "field 'sv_main'");
        // tab uses these two views together: sv_main is the drawer that an iv_self tap opens and
        // closes inside v_drawerlayout.
        view = (View) finder.findRequiredView(source, R.id.v_drawerlayout, "field 'v_drawerlayout'");
        target.v_drawerlayout = (DrawerLayout) finder.castView(view, R.id.v_drawerlayout, "field 'v_drawerlayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
        target.tv_count = (TextView) finder.castView(view, R.id.tv_count, "field 'tv_count'");
        // Views described only as "method 'tab'" are never stored on the target. They are looked
        // up only to receive the shared click listener, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tv_bus_gathering_code, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_bus_purchase_detail, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_bus_sys_msg, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_bus_change_cus, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        // In tab, an iv_close tap hides the entry banner rlBusEnter, which is why rlBusEnter is
        // bound as a field above.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_action, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bus_info, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bus_message, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bus_album, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bus_wallet, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bus_exercise, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bus_setting, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bus_service_phone, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_clear, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        // tab maps ll_change to the same switch to MainActivity as tv_bus_change_cus.
        view = (View) finder.findRequiredView(source, R.id.ll_change, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_update, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bus_about, "method 'tab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.tab(p0);
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        target.iv_saomiao = null;
        target.iv_col = null;
        target.rlBusEnter = null;
        target.iv_adv = null;
        target.iv_bus_avater = null;
        target.iv_back = null;
        target.tv_nickname = null;
        target.tv_balance = null;
        target.tv_bus_service_phone = null;
        target.tv_message_num = null;
        target.tv_bus_recognize = null;
        target.iv_self = null;
        target.sv_main = null;
        target.v_drawerlayout = null;
        target.tv_count = null;
    }
}
