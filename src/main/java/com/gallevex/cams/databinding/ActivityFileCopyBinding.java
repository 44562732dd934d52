/*
 * View binding for the activity_file_copy layout: a LinearLayout root with custom action bar views
 * (two action text views, a back image button, a title and the customAbar container), a grid view,
 * and the tv_new and tv_path text views. inflate builds the tree and passes it to bind, which
 * looks each required ID up in declaration order and fails fast with a NullPointerException naming
 * the first missing resource. Field names are the IDs in camel case, for example grid_view becomes
 * gridView.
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

public final class ActivityFileCopyBinding implements ViewBinding {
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

  /**
   * Private; bind is the only caller, and it passes only views it has already found non-null.
   */
  private ActivityFileCopyBinding(@NonNull LinearLayout rootView, @NonNull TextView aActionIBtn,
      @NonNull ImageButton aBackIBtn, @NonNull TextView abActionTextBtn,
      @NonNull TextView abTitleTV, @NonNull RelativeLayout customAbar,
      @NonNull GridView gridView, @NonNull TextView tvNew, @NonNull TextView tvPath) {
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
  public static ActivityFileCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done separately below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileCopyBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id left at that view's ID; for example, if
    // tv_new and tv_path are both absent, the message names tv_new, since it is checked first.
    missingId: {
      id = R.id.aActionIBtn;
      // The returned view is cast to TextView at this assignment, so a view of another class under
      // this ID throws ClassCastException instead of reaching the null check.
      TextView aActionIBtn = ViewBindings.findChildViewById(rootView, id);
      if (aActionIBtn == null) {
        break missingId;
      }

      id = R.id.aBackIBtn;
      ImageButton aBackIBtn = ViewBindings.findChildViewById(rootView, id);
      if (aBackIBtn == null) {
        break missingId;
      }

      id = R.id.abActionTextBtn;
      TextView abActionTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (abActionTextBtn == null) {
        break missingId;
      }

      id = R.id.abTitleTV;
      TextView abTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (abTitleTV == null) {
        break missingId;
      }

      id = R.id.customAbar;
      RelativeLayout customAbar = ViewBindings.findChildViewById(rootView, id);
      if (customAbar == null) {
        break missingId;
      }

      id = R.id.grid_view;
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityFileCopyBinding((LinearLayout) rootView, aActionIBtn, aBackIBtn,
          abActionTextBtn, abTitleTV, customAbar, gridView, tvNew, tvPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
