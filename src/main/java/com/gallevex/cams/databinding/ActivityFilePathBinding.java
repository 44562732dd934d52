/*
 * Binds the eight child views of the activity_file_path layout, whose root is a LinearLayout, to
 * typed final fields. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and hand the root to bind. bind resolves the ids one by one in a fixed order and builds
 * the instance only when every view is present. Otherwise it throws a NullPointerException naming
 * the first id that was not found.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

public final class ActivityFilePathBinding implements ViewBinding {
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
  public final ListView listView;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPath;

  private ActivityFilePathBinding(@NonNull LinearLayout rootView, @NonNull TextView aActionIBtn,
      @NonNull ImageButton aBackIBtn, @NonNull TextView abActionTextBtn,
      @NonNull TextView abTitleTV, @NonNull RelativeLayout customAbar, @NonNull ListView listView,
      @NonNull TextView tvNew, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.aActionIBtn = aActionIBtn;
    this.aBackIBtn = aBackIBtn;
    this.abActionTextBtn = abActionTextBtn;
    this.abTitleTV = abTitleTV;
    this.customAbar = customAbar;
    this.listView = listView;
    this.tvNew = tvNew;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePathBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root and not the
    // parent. Adding the root to the parent is then done by hand, and only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.activity_file_path, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePathBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id whose view was
    // missing. Lookups after the first failure are skipped.
    missingId: {
      id = R.id.a_action_iBtn;
      TextView aActionIBtn = ViewBindings.findChildViewById(rootView, id);
      if (aActionIBtn == null) {
        break missingId;
      }

      id = R.id.a_back_iBtn;
      // The implicit generic cast assigns the view as ImageButton. A different widget under this
      // id throws ClassCastException instead of the missing-view error.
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
      RelativeLayout customAbar = ViewBindings.findChildViewById(rootView, id);
      if (customAbar == null) {
        break missingId;
      }

      id = R.id.list_view;
      // Looked up as a ListView, so the layout must declare a ListView, or a subclass of it, under
      // list_view.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      // Built only after every one of the eight lookups returned a view.
      return new ActivityFilePathBinding((LinearLayout) rootView, aActionIBtn, aBackIBtn,
          abActionTextBtn, abTitleTV, customAbar, listView, tvNew, tvPath);
    }
    // getResourceName yields the package:type/entry form. A missing customAbar, for example,
    // produces a message ending in id/customAbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
