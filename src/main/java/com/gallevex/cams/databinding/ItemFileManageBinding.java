/*
 * Binds the item_file_manage layout to typed final fields. Its LinearLayout root holds a
 * LinearLayout, an ImageView, a CheckBox, a FrameLayout and a TextView. inflate builds the tree
 * and hands it to bind. bind finds the five ids in order and throws on the first missing one, so a
 * returned binding has no null field.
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

public final class ItemFileManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flFileManagement;

  /**
   * A plain ImageView here, unlike the SquareImageView field of the same name in
   * ItemFileListBinding, because each binding follows its own layout.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CheckBox listCb;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView tvName;

  /**
   * The arguments arrive in bind's lookup order and are stored as given.
   */
  private ItemFileManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flFileManagement, @NonNull ImageView ivImage, @NonNull CheckBox listCb,
      @NonNull FrameLayout parent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flFileManagement = flFileManagement;
    this.ivImage = ivImage;
    this.listCb = listCb;
    this.parent = parent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand when attachToParent is true. parent must then be
   * non-null.
   */
  @NonNull
  public static ItemFileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_file_management;
      LinearLayout flFileManagement = ViewBindings.findChildViewById(rootView, id);
      if (flFileManagement == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.list_cb;
      CheckBox listCb = ViewBindings.findChildViewById(rootView, id);
      if (listCb == null) {
        break missingId;
      }

      // Ids are searched only under this root, so sharing the id name parent with item_file_list
      // does not matter here.
      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree passed in is not a LinearLayout.
      return new ItemFileManageBinding((LinearLayout) rootView, flFileManagement, ivImage, listCb,
          parent, tvName);
    }
    // Example: if fl_file_management is absent, the very first lookup breaks. The message names
    // fl_file_management, and none of the other four ids are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
