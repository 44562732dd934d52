/*
 * Binds the fragment_live layout: a LinearLayout root holding two RelativeLayouts, four
 * ImageViews, an MjpegView, a plain View and three TextViews. inflate builds the tree from
 * fragment_live and passes the root to bind. bind can also wrap a tree inflated elsewhere. bind
 * looks up all eleven views in a fixed order and returns a binding only when every one exists. It
 * throws a NullPointerException naming the first absent id otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;
import com.gallevex.cams.common.player.MjpegView;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout layout;

  /**
   * The one field whose type comes from the app's own packages rather than the Android or androidx
   * libraries.
   */
  @NonNull
  public final MjpegView mjpegView;

  /**
   * Bound as a plain View, so any view class declared at top is accepted.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimer;

  private FragmentLiveBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull ImageView ivFile, @NonNull ImageView ivImage, @NonNull ImageView ivLink,
      @NonNull ImageView ivVideo, @NonNull RelativeLayout layout, @NonNull MjpegView mjpegView,
      @NonNull View top, @NonNull TextView tvLink, @NonNull TextView tvTime,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivFile = ivFile;
    this.ivImage = ivImage;
    this.ivLink = ivLink;
    this.ivVideo = ivVideo;
    this.layout = layout;
    this.mjpegView = mjpegView;
    this.top = top;
    this.tvLink = tvLink;
    this.tvTime = tvTime;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without layout parameters from a parent; the caller adds
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's root for bind; parent
    // only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // The first absent view ends the block. If both iv_link and tv_timer are missing, only iv_link
    // appears in the message, since later checks never run.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mjpeg_view;
      // The layout must declare com.gallevex.cams.common.player.MjpegView for mjpeg_view. Any other
      // class there throws ClassCastException.
      MjpegView mjpegView = ViewBindings.findChildViewById(rootView, id);
      if (mjpegView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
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

      // All eleven lookups succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new FragmentLiveBinding((LinearLayout) rootView, bottom, ivFile, ivImage, ivLink,
          ivVideo, layout, mjpegView, top, tvLink, tvTime, tvTimer);
    }
    // Turns the failing numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
