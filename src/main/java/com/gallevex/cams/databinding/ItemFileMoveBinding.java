/*
 * Binds the item_file_move layout, a LinearLayout root with three image views and two TextViews,
 * to typed final fields. inflate creates the tree and passes it to bind. bind finds the five ids
 * in order and throws on the first absent one, so no field is null. Unlike ItemFileListBinding, it
 * has no CheckBox, size or parent field.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;
import com.nadia.totoro.widget.SquareImageView;

public final class ItemFileMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFolder;

  /**
   * Typed as SquareImageView. bind casts the view found at iv_image to this class and throws
   * ClassCastException if the layout declares another class.
   */
  @NonNull
  public final SquareImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemFileMoveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFolder,
      @NonNull SquareImageView ivImage, @NonNull ImageView ivVideo, @NonNull TextView tvDate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout root and not the container. A null
   * parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ItemFileMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileMoveBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the child that was not found.
    int id;
    missingId: {
      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SquareImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemFileMoveBinding((LinearLayout) rootView, ivFolder, ivImage, ivVideo, tvDate,
          tvName);
    }
    // Example: if iv_video is missing, iv_folder and iv_image pass and the third lookup breaks
    // with id at R.id.iv_video. tv_date and tv_name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
