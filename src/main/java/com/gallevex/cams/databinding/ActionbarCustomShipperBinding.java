/*
 * View binding for the actionbar_custom_shipper layout, exposing ten public view fields for a
 * custom action bar: three image buttons, a text button, a progress image, a title and its
 * container, the RelativeLayouts customAbar and toolbar, and the root. inflate builds the tree and
 * delegates to bind, which checks each required ID in a fixed order, takes the LinearLayout root
 * as lLayoutCustomAbar, and constructs the binding only after every lookup has succeeded. A
 * missing view stops binding with a NullPointerException that names its resource.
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

import com.gallevex.cams.R;

public final class ActionbarCustomShipperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton abActionIBtn;

  @NonNull
  public final TextView abActionTextBtn;

  @NonNull
  public final ImageButton abBackIBtn;

  @NonNull
  public final ImageButton abLeftIBtn;

  @NonNull
  public final ImageView abProgressBarImg;

  @NonNull
  public final RelativeLayout abTitleLlayout;

  @NonNull
  public final TextView abTitleTV;

  @NonNull
  public final RelativeLayout customAbar;

  /**
   * Alias of rootView; bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout lLayoutCustomAbar;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActionbarCustomShipperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton abActionIBtn, @NonNull TextView abActionTextBtn,
      @NonNull ImageButton abBackIBtn, @NonNull ImageButton abLeftIBtn,
      @NonNull ImageView abProgressBarImg, @NonNull RelativeLayout abTitleLlayout,
      @NonNull TextView abTitleTV, @NonNull RelativeLayout customAbar,
      @NonNull LinearLayout lLayoutCustomAbar, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.abActionIBtn = abActionIBtn;
    this.abActionTextBtn = abActionTextBtn;
    this.abBackIBtn = abBackIBtn;
    this.abLeftIBtn = abLeftIBtn;
    this.abProgressBarImg = abProgressBarImg;
    this.abTitleLlayout = abTitleLlayout;
    this.abTitleTV = abTitleTV;
    this.customAbar = customAbar;
    this.lLayoutCustomAbar = lLayoutCustomAbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCustomShipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCustomShipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; a true attachToParent with a null parent throws at
    // addView below.
    View root = inflater.inflate(R.layout.actionbar_custom_shipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCustomShipperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so the reported ID is the first missing one; if both abLeftIBtn
    // and toolbar are absent, the exception names abLeftIBtn.
    missingId: {
      id = R.id.abActionIBtn;
      ImageButton abActionIBtn = ViewBindings.findChildViewById(rootView, id);
      if (abActionIBtn == null) {
        break missingId;
      }

      id = R.id.abActionTextBtn;
      TextView abActionTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (abActionTextBtn == null) {
        break missingId;
      }

      id = R.id.abBackIBtn;
      ImageButton abBackIBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackIBtn == null) {
        break missingId;
      }

      id = R.id.abLeftIBtn;
      ImageButton abLeftIBtn = ViewBindings.findChildViewById(rootView, id);
      if (abLeftIBtn == null) {
        break missingId;
      }

      id = R.id.abProgressBarImg;
      // Declared as ImageView; a view with this ID whose class is not an ImageView fails the
      // assignment with ClassCastException instead of reaching the null branch.
      ImageView abProgressBarImg = ViewBindings.findChildViewById(rootView, id);
      if (abProgressBarImg == null) {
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

      id = R.id.customAbar;
      RelativeLayout customAbar = ViewBindings.findChildViewById(rootView, id);
      if (customAbar == null) {
        break missingId;
      }

      // Cast from the root because findChildViewById does not examine the view it starts from, so
      // the root's own ID cannot be found by lookup.
      LinearLayout lLayoutCustomAbar = (LinearLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActionbarCustomShipperBinding((LinearLayout) rootView, abActionIBtn, abActionTextBtn,
          abBackIBtn, abLeftIBtn, abProgressBarImg, abTitleLlayout, abTitleTV, customAbar,
          lLayoutCustomAbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
