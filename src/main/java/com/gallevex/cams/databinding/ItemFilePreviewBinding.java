/*
 * Binds the item_file_preview layout: a RelativeLayout root that holds a BigImageView from the
 * piasy library and two ImageViews. inflate creates the tree and passes it to bind. bind requires
 * all three children, checks them in the order iv_item2, iv_video, videoView, and stops at the
 * first one it cannot find. The holder only stores references and sets no content on these views.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.gallevex.cams.R;

public final class ItemFilePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BigImageView ivItem2;

  @NonNull
  public final ImageView ivVideo;

  /**
   * The lookup result is assigned to ImageView, so the view with id videoView must be an ImageView
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView videoView;

  private ItemFilePreviewBinding(@NonNull RelativeLayout rootView, @NonNull BigImageView ivItem2,
      @NonNull ImageView ivVideo, @NonNull ImageView videoView) {
    this.rootView = rootView;
    this.ivItem2 = ivItem2;
    this.ivVideo = ivVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens below, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilePreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_item2;
      BigImageView ivItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem2 == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.videoView;
      ImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemFilePreviewBinding((RelativeLayout) rootView, ivItem2, ivVideo, videoView);
    }
    // If iv_video and videoView are both missing, only iv_video is reported, because the checks
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
