/*
 * Binds the eleven child views of the activity_file_preview layout, under a LinearLayout root, to
 * typed final fields, including a ViewPager and four LinearLayout containers. inflate inflates the
 * layout detached, optionally attaches it to a parent, and delegates to bind. bind resolves the
 * ids in a fixed order, stops at the first one that cannot be found, and reports it by resource
 * name in a NullPointerException. Otherwise it returns an instance whose fields all hold views.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gallevex.cams.R;

public final class ActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abActionIBtn;

  @NonNull
  public final ImageButton abBackIBtn;

  @NonNull
  public final TextView abTitleTV;

  /**
   * Typed as LinearLayout and not as a button, so callers get a layout container for this id.
   */
  @NonNull
  public final LinearLayout btnDel;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnReset;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final RelativeLayout customAbar;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView abActionIBtn, @NonNull ImageButton abBackIBtn,
      @NonNull TextView abTitleTV, @NonNull LinearLayout btnDel, @NonNull LinearLayout btnEdit,
      @NonNull LinearLayout btnReset, @NonNull LinearLayout btnShare,
      @NonNull RelativeLayout customAbar, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvReset, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.abActionIBtn = abActionIBtn;
    this.abBackIBtn = abBackIBtn;
    this.abTitleTV = abTitleTV;
    this.btnDel = btnDel;
    this.btnEdit = btnEdit;
    this.btnReset = btnReset;
    this.btnShare = btnShare;
    this.customAbar = customAbar;
    this.toolbar = toolbar;
    this.tvReset = tvReset;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets its layout params apply to the root. Because attachToRoot is
    // false, the inflater returns this layout's root and not the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so a break leaves id set to the failing view and skips
    // all later checks. If both btn_edit and btn_reset were absent, only btn_edit would be
    // reported.
    missingId: {
      id = R.id.ab_action_iBtn;
      // Looked up as an ImageView. Through the generic return type, a different widget with this
      // id causes a ClassCastException here rather than the missing-id error.
      ImageView abActionIBtn = ViewBindings.findChildViewById(rootView, id);
      if (abActionIBtn == null) {
        break missingId;
      }

      id = R.id.ab_back_iBtn;
      ImageButton abBackIBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackIBtn == null) {
        break missingId;
      }

      id = R.id.ab_title_TV;
      TextView abTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (abTitleTV == null) {
        break missingId;
      }

      id = R.id.btn_del;
      LinearLayout btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      LinearLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.customAbar;
      RelativeLayout customAbar = ViewBindings.findChildViewById(rootView, id);
      if (customAbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A RelativeLayout under toolbar, separate from customAbar. Both must be present for binding
      // to succeed.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Typed as the androidx ViewPager. The layout must declare that class, or a subclass, under
      // viewPager for the implicit cast to succeed.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded, so no field is null.
      return new ActivityFilePreviewBinding((LinearLayout) rootView, abActionIBtn, abBackIBtn,
          abTitleTV, btnDel, btnEdit, btnReset, btnShare, customAbar, toolbar, tvReset, viewPager);
    }
    // Resolves the failing id to package:type/entry form. A missing tv_reset, for example, yields
    // a message ending in id/tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
