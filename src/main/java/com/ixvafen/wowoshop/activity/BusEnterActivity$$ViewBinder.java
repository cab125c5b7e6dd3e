/*
 * Connects BusEnterActivity to its layout: bind looks up every annotated view under the given
 * source, casts it, stores it in the matching target field, and attaches click forwarding to ten
 * of them, while unbind clears the fields again. Each lookup uses findRequiredView, so a layout
 * without one of these ids fails at bind time with an error naming the field rather than leaving a
 * null field behind. All ten click listeners route to the single target.onClick, which tells the
 * views apart by their ids. The descriptive strings passed to the finder are used only in those
 * failure messages.
 */
package com.ixvafen.wowoshop.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.wowoshop.R;

/**
 * Typed on T extends BusEnterActivity so it can write the activity's package-private view fields
 * directly; renaming or retyping one of those fields in the activity requires the matching
 * assignment and null-out here to change too.
 */
public class BusEnterActivity$$ViewBinder<T extends BusEnterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come straight after
    // the lookup and cast of its own view, before the next findRequiredView overwrites it.
    View view;
    // The description mentions both the field and onClick because this view serves both; if it is
    // missing, the error names both uses.
    view = finder.findRequiredView(source, R.id.tv_bus_me, "field 'tvBusMe' and method 'onClick'");
    // castView casts to the declared field type, TextView here, so a layout that uses a different
    // widget class under this id fails at bind time instead of at first use.
    target.tvBusMe = finder.castView(view, R.id.tv_bus_me, "field 'tvBusMe'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls onClick only once and, for example, does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged, because onClick decides what to do by
        // view.getId().
        target.onClick(p0);
      }
    });
    // This view and the tip_ labels that follow are bound as fields only; they get no click
    // handling here.
    view = finder.findRequiredView(source, R.id.iv_edit_bus, "field 'ivEditBus'");
    target.ivEditBus = finder.castView(view, R.id.iv_edit_bus, "field 'ivEditBus'");
    view = finder.findRequiredView(source, R.id.tip_bus_property, "field 'tipBusProperty'");
    target.tipBusProperty = finder.castView(view, R.id.tip_bus_property, "field 'tipBusProperty'");
    view = finder.findRequiredView(source, R.id.tv_bus_property, "field 'tvBusProperty' and method 'onClick'");
    target.tvBusProperty = finder.castView(view, R.id.tv_bus_property, "field 'tvBusProperty'");
    // Same forwarding pattern as for tv_bus_me; every clickable view shares one onClick, so adding
    // a clickable view means adding a listener here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_bus_name, "field 'tipBusName'");
    target.tipBusName = finder.castView(view, R.id.tip_bus_name, "field 'tipBusName'");
    view = finder.findRequiredView(source, R.id.edit_bus_name, "field 'editBusName'");
    target.editBusName = finder.castView(view, R.id.edit_bus_name, "field 'editBusName'");
    view = finder.findRequiredView(source, R.id.tip_edit_legal_person, "field 'tipEditLegalPerson'");
    target.tipEditLegalPerson = finder.castView(view, R.id.tip_edit_legal_person, "field 'tipEditLegalPerson'");
    view = finder.findRequiredView(source, R.id.edit_legal_person, "field 'editLegalPerson'");
    target.editLegalPerson = finder.castView(view, R.id.edit_legal_person, "field 'editLegalPerson'");
    view = finder.findRequiredView(source, R.id.tip_bus_license, "field 'tipBusLicense'");
    target.tipBusLicense = finder.castView(view, R.id.tip_bus_license, "field 'tipBusLicense'");
    view = finder.findRequiredView(source, R.id.tv_bus_license, "field 'tvBusLicense' and method 'onClick'");
    target.tvBusLicense = finder.castView(view, R.id.tv_bus_license, "field 'tvBusLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_bus_license_code, "field 'tipBusLicenseCode'");
    target.tipBusLicenseCode = finder.castView(view, R.id.tip_bus_license_code, "field 'tipBusLicenseCode'");
    view = finder.findRequiredView(source, R.id.edit_bus_license_code, "field 'editBusLicenseCode'");
    target.editBusLicenseCode = finder.castView(view, R.id.edit_bus_license_code, "field 'editBusLicenseCode'");
    // The legal person licence entry opens an upload screen through onClick, so it needs both the
    // field and the listener.
    view = finder.findRequiredView(source, R.id.tv_bus_legal_person_licence, "field 'tvBusLegalPersonLicence' and method 'onClick'");
    target.tvBusLegalPersonLicence = finder.castView(view, R.id.tv_bus_legal_person_licence, "field 'tvBusLegalPersonLicence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit_bus_shop, "field 'ivEditBusShop'");
    target.ivEditBusShop = finder.castView(view, R.id.iv_edit_bus_shop, "field 'ivEditBusShop'");
    view = finder.findRequiredView(source, R.id.tip_bus_shop_name, "field 'tipBusShopName'");
    target.tipBusShopName = finder.castView(view, R.id.tip_bus_shop_name, "field 'tipBusShopName'");
    view = finder.findRequiredView(source, R.id.edit_bus_shop_name, "field 'editBusShopName'");
    target.editBusShopName = finder.castView(view, R.id.edit_bus_shop_name, "field 'editBusShopName'");
    // The branch name field has no tip label bound next to it, unlike most of the other inputs.
    view = finder.findRequiredView(source, R.id.edit_bus_shop_branch_name, "field 'editBusShopBranchName'");
    target.editBusShopBranchName = finder.castView(view, R.id.edit_bus_shop_branch_name, "field 'editBusShopBranchName'");
    view = finder.findRequiredView(source, R.id.tip_bus_shop_address, "field 'tipBusShopAddress'");
    target.tipBusShopAddress = finder.castView(view, R.id.tip_bus_shop_address, "field 'tipBusShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_bus_shop_address, "field 'tvBusShopAddress' and method 'onClick'");
    target.tvBusShopAddress = finder.castView(view, R.id.tv_bus_shop_address, "field 'tvBusShopAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_bus_shop_phone, "field 'tipBusShopPhone'");
    target.tipBusShopPhone = finder.castView(view, R.id.tip_bus_shop_phone, "field 'tipBusShopPhone'");
    view = finder.findRequiredView(source, R.id.edit_bus_shop_phone, "field 'editBusShopPhone'");
    target.editBusShopPhone = finder.castView(view, R.id.edit_bus_shop_phone, "field 'editBusShopPhone'");
    view = finder.findRequiredView(source, R.id.tip_bus_shop_range, "field 'tipBusShopRange'");
    target.tipBusShopRange = finder.castView(view, R.id.tip_bus_shop_range, "field 'tipBusShopRange'");
    view = finder.findRequiredView(source, R.id.tv_bus_shop_range, "field 'tvBusShopRange' and method 'onClick'");
    target.tvBusShopRange = finder.castView(view, R.id.tv_bus_shop_range, "field 'tvBusShopRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip_bus_shop_project, "field 'tipBusShopProject'");
    target.tipBusShopProject = finder.castView(view, R.id.tip_bus_shop_project, "field 'tipBusShopProject'");
    view = finder.findRequiredView(source, R.id.edit_bus_shop_project, "field 'editBusShopProject'");
    target.editBusShopProject = finder.castView(view, R.id.edit_bus_shop_project, "field 'editBusShopProject'");
    view = finder.findRequiredView(source, R.id.tv_bus_shop_logo, "field 'tvBusShopLogo' and method 'onClick'");
    target.tvBusShopLogo = finder.castView(view, R.id.tv_bus_shop_logo, "field 'tvBusShopLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field and tv_bus_shop_licence keep underscore names, so the strings and assignments
    // here must use those exact names.
    view = finder.findRequiredView(source, R.id.tv_bus_inviter, "field 'tv_bus_inviter' and method 'onClick'");
    target.tv_bus_inviter = finder.castView(view, R.id.tv_bus_inviter, "field 'tv_bus_inviter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bus_shop_licence, "field 'tv_bus_shop_licence' and method 'onClick'");
    target.tv_bus_shop_licence = finder.castView(view, R.id.tv_bus_shop_licence, "field 'tv_bus_shop_licence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_next triggers validation and submission in onClick; the debouncing listener lowers the
    // chance of a double submit from a quick double tap.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all 29 fields set by bind so the activity stops referencing its views; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvBusMe = null;
    target.ivEditBus = null;
    target.tipBusProperty = null;
    target.tvBusProperty = null;
    target.tipBusName = null;
    target.editBusName = null;
    target.tipEditLegalPerson = null;
    target.editLegalPerson = null;
    target.tipBusLicense = null;
    target.tvBusLicense = null;
    target.tipBusLicenseCode = null;
    target.editBusLicenseCode = null;
    target.tvBusLegalPersonLicence = null;
    target.ivEditBusShop = null;
    target.tipBusShopName = null;
    target.editBusShopName = null;
    target.editBusShopBranchName = null;
    target.tipBusShopAddress = null;
    target.tvBusShopAddress = null;
    target.tipBusShopPhone = null;
    target.editBusShopPhone = null;
    target.tipBusShopRange = null;
    target.tvBusShopRange = null;
    target.tipBusShopProject = null;
    target.editBusShopProject = null;
    target.tvBusShopLogo = null;
    target.tv_bus_inviter = null;
    target.tv_bus_shop_licence = null;
    target.tvNext = null;
  }
}
