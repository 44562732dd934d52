/*
 * View binding for the activity_file_list layout, exposing its LinearLayout root plus eight
 * required views: two action text views, a title and its RelativeLayout container, an
 * ActionGridView, a GridView, the layout_bottom LinearLayout and the operate_back image button.
 * inflate creates the tree and defers to bind, which looks the IDs up in declaration order and
 * builds the binding only when all are found; otherwise it throws a NullPointerException naming
 * the first absent ID.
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
import com.nadia.totoro.widget.ActionGridView;

public final class ActivityFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abActionIBtn;

  @NonNull
  public final TextView abActionTextBtn;

  @NonNull
  public final RelativeLayout abTitleLlayout;

  @NonNull
  public final TextView abTitleTV;

  @NonNull
  public final ActionGridView actionView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageButton operateBack;

  private ActivityFileListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abActionIBtn, @NonNull TextView abActionTextBtn,
      @NonNull RelativeLayout abTitleLlayout, @NonNull TextView abTitleTV,
      @NonNull ActionGridView actionView, @NonNull GridView gridView,
      @NonNull LinearLayout layoutBottom, @NonNull ImageButton operateBack) {
    this.rootView = rootView;
    this.abActionIBtn = abActionIBtn;
    this.abActionTextBtn = abActionTextBtn;
    this.abTitleLlayout = abTitleLlayout;
    this.abTitleTV = abTitleTV;
    this.actionView = actionView;
    this.gridView = gridView;
    this.layoutBottom = layoutBottom;
    this.operateBack = operateBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the manual addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id naming the missing view, and getResourceName turns
    // it into text such as a name ending in id/grid_view.
    missingId: {
      id = R.id.abActionIBtn;
      TextView abActionIBtn = ViewBindings.findChildViewById(rootView, id);
      if (abActionIBtn == null) {
        break missingId;
      }

      id = R.id.abActionTextBtn;
      TextView abActionTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (abActionTextBtn == null) {
        break missingId;
      }

      id = R.id.abTitleLlayout;
      RelativeLayout abTitleLlayout = ViewBindings.findChildViewById(rootView, id);
      if (abTitleLlayout == null) {
        break missingId;
      }

      id = R.id.abTitleTV;
      TextView abTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (abTitleTV == null) {
        break missingId;
      }

      id = R.id.actionView;
      // The assignment casts to ActionGridView, so a view under this ID of another class throws
      // ClassCastException rather than reporting a missing ID.
      ActionGridView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // Checked after actionView, so if both are missing the exception names actionView.
      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.operate_back;
      ImageButton operateBack = ViewBindings.findChildViewById(rootView, id);
      if (operateBack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; all eight child views are non-null at this point.
      return new ActivityFileListBinding((LinearLayout) rootView, abActionIBtn, abActionTextBtn,
          abTitleLlayout, abTitleTV, actionView, gridView, layoutBottom, operateBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
