/*
 * Binds the eight child views of the activity_file_move layout, under a LinearLayout root, to
 * typed final fields. inflate always inflates without attaching, optionally adds the root to the
 * given parent, and then calls bind. bind checks the ids one at a time in a fixed order and either
 * returns a fully populated instance or throws a NullPointerException naming the first id that is
 * absent. No field is ever null on a returned instance.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

public final class ActivityFileMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aActionIBtn;

  @NonNull
  public final ImageButton aBackIBtn;

  @NonNull
  public final TextView abActionTextBtn;

  @NonNull
  public final TextView abTitleTV;

  @NonNull
  public final RelativeLayout customAbar;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPath;

  private ActivityFileMoveBinding(@NonNull LinearLayout rootView, @NonNull TextView aActionIBtn,
      @NonNull ImageButton aBackIBtn, @NonNull TextView abActionTextBtn,
      @NonNull TextView abTitleTV, @NonNull RelativeLayout customAbar, @NonNull GridView gridView,
      @NonNull TextView tvNew, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.aActionIBtn = aActionIBtn;
    this.aBackIBtn = aBackIBtn;
    this.abActionTextBtn = abActionTextBtn;
    this.abTitleTV = abTitleTV;
    this.customAbar = customAbar;
    this.gridView = gridView;
    this.tvNew = tvNew;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps only the layout params it can build on its own
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root, which bind
    // needs. Attaching then happens separately, only if it was asked for.
    View root = inflater.inflate(R.layout.activity_file_move, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileMoveBinding bind(@NonNull View rootView) {
    int id;
    // The label gives a single exit for every failed lookup. Any break lands after the block with
    // id still set to the view that was missing.
    missingId: {
      id = R.id.a_action_iBtn;
      TextView aActionIBtn = ViewBindings.findChildViewById(rootView, id);
      if (aActionIBtn == null) {
        break missingId;
      }

      id = R.id.a_back_iBtn;
      ImageButton aBackIBtn = ViewBindings.findChildViewById(rootView, id);
      if (aBackIBtn == null) {
        break missingId;
      }

      id = R.id.ab_action_text_Btn;
      TextView abActionTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (abActionTextBtn == null) {
        break missingId;
      }

      id = R.id.ab_title_TV;
      TextView abTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (abTitleTV == null) {
        break missingId;
      }

      id = R.id.customAbar;
      // The lookup is typed as RelativeLayout. If a view with this id exists but is of another
      // class, the assignment throws ClassCastException rather than reporting a missing id.
      RelativeLayout customAbar = ViewBindings.findChildViewById(rootView, id);
      if (customAbar == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // A plain GridView here. Its type must match the widget declared in the layout for the
      // implicit cast to succeed.
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null views, which keeps the NonNull
      // promise on every field.
      return new ActivityFileMoveBinding((LinearLayout) rootView, aActionIBtn, aBackIBtn,
          abActionTextBtn, abTitleTV, customAbar, gridView, tvNew, tvPath);
    }
    // Resolves the failing id to its package:type/entry name, so the message shows, for example,
    // id/tv_new rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
