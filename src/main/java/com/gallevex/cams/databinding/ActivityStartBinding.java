/*
 * Binds the activity_start layout: a RelativeLayout root plus four TextViews and one ImageView,
 * each reachable as a public final field. inflate builds the view tree and hands it to bind. bind
 * resolves all five children in a fixed order and constructs the binding only once every lookup
 * has succeeded; otherwise it throws, naming the first absent ID.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

/**
 * @noinspection ALL
 */
public final class ActivityStartBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose override narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLink;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWifi;

  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLink,
      @NonNull ImageView ivSet, @NonNull TextView tvTime, @NonNull TextView tvTips,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.ivSet = ivSet;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching. This makes inflate return the inflated root
    // rather than the parent, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups go btn_link, iv_set, tv_time, tv_tips, tv_wifi. If only tv_tips is absent, the first
    // three succeed and the thrown NullPointerException names tv_tips.
    missingId: {
      id = R.id.btn_link;
      TextView btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      // The lookup result is assigned to an ImageView, so a view of another class with this ID
      // ends in ClassCastException rather than the missing-view error.
      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      return new ActivityStartBinding((RelativeLayout) rootView, btnLink, ivSet, tvTime, tvTips,
          tvWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
