/*
 * Binds the fragment_image layout: a LinearLayout root holding two ConstraintLayouts, four
 * ImageViews, a RelativeLayout and three TextViews. inflate creates the tree and passes its root
 * to bind, and bind wraps an existing tree directly. bind fills every field or throws. A missing
 * view yields a NullPointerException with its resource name, and a view of the wrong class yields
 * a ClassCastException at the assignment.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both ConstraintLayout fields need the androidx ConstraintLayout class or a subclass at their
   * ids in the layout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clWifiLinkError;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout layoutView;

  /**
   * Bound as a TextView, so top_view must be a TextView or subclass, not just any View.
   */
  @NonNull
  public final TextView topView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimer;

  private FragmentImageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clWifiLinkError,
      @NonNull ImageView ivFile, @NonNull ImageView ivPicture, @NonNull ImageView ivSetting,
      @NonNull ImageView ivVideo, @NonNull RelativeLayout layoutView, @NonNull TextView topView,
      @NonNull TextView tvTime, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clWifiLinkError = clWifiLinkError;
    this.ivFile = ivFile;
    this.ivPicture = ivPicture;
    this.ivSetting = ivSetting;
    this.ivVideo = ivVideo;
    this.layoutView = layoutView;
    this.topView = topView;
    this.tvTime = tvTime;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the new root detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root; parent, when present,
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so it identifies the missing view once the block is left
    // through a break.
    int id;
    // Views are checked from cl_container to tv_timer, and the first absent one ends the search.
    // If iv_file and tv_time are both missing, only iv_file is reported.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_wifi_link_error;
      ConstraintLayout clWifiLinkError = ViewBindings.findChildViewById(rootView, id);
      if (clWifiLinkError == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout_view;
      RelativeLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.top_view;
      TextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // All ten views were found; the cast requires fragment_image's root to be a LinearLayout.
      return new FragmentImageBinding((LinearLayout) rootView, clContainer, clWifiLinkError, ivFile,
          ivPicture, ivSetting, ivVideo, layoutView, topView, tvTime, tvTimer);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
