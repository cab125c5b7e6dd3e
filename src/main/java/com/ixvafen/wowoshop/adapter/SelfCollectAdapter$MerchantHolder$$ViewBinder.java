/*
 * Copies each view of a merchant row into the matching field of SelfCollectAdapter.MerchantHolder,
 * and clears those fields again. ButterKnife.bind in the holder's constructor reaches bind with
 * the row view as source, and unbind undoes it field by field. Both methods cover the same twenty
 * fields. Adding or renaming a field in the holder means changing a line in each method.
 */
package com.ixvafen.wowoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.wowoshop.R;

/**
 * The bound T lets this binder fill a MerchantHolder or any subclass of it, because it only
 * assigns the fields that MerchantHolder declares.
 */
public class SelfCollectAdapter$MerchantHolder$$ViewBinder<T extends SelfCollectAdapter.MerchantHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This single scratch variable is overwritten by every lookup before it is read, so the
        // order of the pairs below does not matter.
        View view;
        view = (View) finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
        // lineTop, vLine and lineBottom are plain View fields, so they skip castView because any
        // view type fits.
        target.lineTop = view;
        view = (View) finder.findRequiredView(source, R.id.tv_business_name, "field 'tvBusinessName'");
        target.tvBusinessName = (TextView) finder.castView(view, R.id.tv_business_name, "field 'tvBusinessName'");
        view = (View) finder.findRequiredView(source, R.id.tv_business_project, "field 'tvBusinessProject'");
        target.tvBusinessProject = (TextView) finder.castView(view, R.id.tv_business_project, "field 'tvBusinessProject'");
        view = (View) finder.findRequiredView(source, R.id.ll_bus_project, "field 'llBusProject'");
        // The LinearLayout containers are cast strictly, so changing one of them to another layout
        // type in the XML makes binding fail here.
        target.llBusProject = (LinearLayout) finder.castView(view, R.id.ll_bus_project, "field 'llBusProject'");
        view = (View) finder.findRequiredView(source, R.id.tv_business_address, "field 'tvBusinessAddress'");
        target.tvBusinessAddress = (TextView) finder.castView(view, R.id.tv_business_address, "field 'tvBusinessAddress'");
        view = (View) finder.findRequiredView(source, R.id.ll_bus_address, "field 'llBusAddress'");
        target.llBusAddress = (LinearLayout) finder.castView(view, R.id.ll_bus_address, "field 'llBusAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_business_distance, "field 'tvBusinessDistance'");
        target.tvBusinessDistance = (TextView) finder.castView(view, R.id.tv_business_distance, "field 'tvBusinessDistance'");
        view = (View) finder.findRequiredView(source, R.id.ll_bus_distance, "field 'llBusDistance'");
        target.llBusDistance = (LinearLayout) finder.castView(view, R.id.ll_bus_distance, "field 'llBusDistance'");
        view = (View) finder.findRequiredView(source, R.id.tv_business_phone, "field 'tvBusinessPhone'");
        target.tvBusinessPhone = (TextView) finder.castView(view, R.id.tv_business_phone, "field 'tvBusinessPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_bus_phone, "field 'tvBusPhone'");
        target.tvBusPhone = (TextView) finder.castView(view, R.id.tv_bus_phone, "field 'tvBusPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_bus_nav, "field 'tvBusNav'");
        target.tvBusNav = (TextView) finder.castView(view, R.id.tv_bus_nav, "field 'tvBusNav'");
        view = (View) finder.findRequiredView(source, R.id.tv_bus_collect, "field 'tvBusCollect'");
        target.tvBusCollect = (TextView) finder.castView(view, R.id.tv_bus_collect, "field 'tvBusCollect'");
        view = (View) finder.findRequiredView(source, R.id.ll_bus_phone, "field 'llBusPhone'");
        target.llBusPhone = (LinearLayout) finder.castView(view, R.id.ll_bus_phone, "field 'llBusPhone'");
        view = (View) finder.findRequiredView(source, R.id.iv_bus_photo, "field 'ivBusPhoto'");
        // ivBusPhoto receives the logo load and the photo-viewer click in the adapter's
        // onBindViewHolder.
        target.ivBusPhoto = (ImageView) finder.castView(view, R.id.iv_bus_photo, "field 'ivBusPhoto'");
        view = (View) finder.findRequiredView(source, R.id.tv_bus_photo_num, "field 'tvBusPhotoNum'");
        target.tvBusPhotoNum = (TextView) finder.castView(view, R.id.tv_bus_photo_num, "field 'tvBusPhotoNum'");
        view = (View) finder.findRequiredView(source, R.id.rl_bus_photo, "field 'rlBusPhoto'");
        target.rlBusPhoto = (RelativeLayout) finder.castView(view, R.id.rl_bus_photo, "field 'rlBusPhoto'");
        view = (View) finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.vLine = view;
        view = (View) finder.findRequiredView(source, R.id.tv_business_new_exercise, "field 'tvBusinessNewExercise'");
        target.tvBusinessNewExercise = (TextView) finder.castView(view, R.id.tv_business_new_exercise, "field 'tvBusinessNewExercise'");
        view = (View) finder.findRequiredView(source, R.id.ll_bus_new_exercise, "field 'llBusNewExercise'");
        target.llBusNewExercise = (LinearLayout) finder.castView(view, R.id.ll_bus_new_exercise, "field 'llBusNewExercise'");
        view = (View) finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
        target.lineBottom = view;
    }

    @Override
    public void unbind(T target) {
        target.lineTop = null;
        target.tvBusinessName = null;
        target.tvBusinessProject = null;
        target.llBusProject = null;
        target.tvBusinessAddress = null;
        target.llBusAddress = null;
        target.tvBusinessDistance = null;
        target.llBusDistance = null;
        target.tvBusinessPhone = null;
        target.tvBusPhone = null;
        target.tvBusNav = null;
        target.tvBusCollect = null;
        target.llBusPhone = null;
        target.ivBusPhoto = null;
        target.tvBusPhotoNum = null;
        target.rlBusPhoto = null;
        target.vLine = null;
        target.tvBusinessNewExercise = null;
        target.llBusNewExercise = null;
        target.lineBottom = null;
    }
}
