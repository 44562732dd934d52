/*
 * Binds the item_file_list layout to typed final fields. Its LinearLayout root holds three image
 * views, a CheckBox, a FrameLayout and three TextViews. Callers reach it through inflate, which
 * builds the tree and passes it to bind, or through bind on an existing tree. bind finds the eight
 * child ids in a fixed order and throws on the first absent one, so no field of a returned binding
 * is null.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;
import com.nadia.totoro.widget.SquareImageView;

public final class ItemFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFolder;

  /**
   * Typed as SquareImageView. The assignment in bind casts the found view to this class and throws
   * ClassCastException if the layout declares a different class at iv_image.
   */
  @NonNull
  public final SquareImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final CheckBox listCb;

  /**
   * The child view with id parent. It shares only its name with the ViewGroup argument of inflate.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private ItemFileListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFolder,
      @NonNull SquareImageView ivImage, @NonNull ImageView ivVideo, @NonNull CheckBox listCb,
      @NonNull FrameLayout parent, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.listCb = listCb;
    this.parent = parent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the method argument, the container. With attachToRoot false it only supplies
    // layout params during inflation.
    View root = inflater.inflate(R.layout.item_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw below names the first child that is absent.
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

      id = R.id.list_cb;
      CheckBox listCb = ViewBindings.findChildViewById(rootView, id);
      if (listCb == null) {
        break missingId;
      }

      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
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

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout, or ClassCastException is
      // thrown.
      return new ItemFileListBinding((LinearLayout) rootView, ivFolder, ivImage, ivVideo, listCb,
          parent, tvDate, tvName, tvSize);
    }
    // Example: a row whose layout lacks list_cb passes the three image lookups and breaks at the
    // fourth with id set to R.id.list_cb. It throws before parent, tv_date, tv_name or tv_size are
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
