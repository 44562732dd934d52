/*
 * Binds the item_bluetooth layout, whose ConstraintLayout root holds a LinearLayout, an ImageView
 * and three TextViews, to typed final fields. inflate builds the tree and passes it to bind. bind
 * finds the five ids in order and throws on the first absent one, so a returned instance never
 * holds null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

public final class ItemBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBg;

  @NonNull
  public final TextView btnContent;

  @NonNull
  public final ImageView ivLinkState;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller, and it calls only after all five lookups succeed.
   */
  private ItemBluetoothBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBg,
      @NonNull TextView btnContent, @NonNull ImageView ivLinkState, @NonNull TextView tvAddress,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBg = btnBg;
    this.btnContent = btnContent;
    this.ivLinkState = ivLinkState;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  /**
   * Narrowed to ConstraintLayout, matching the cast that bind applies to the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that the returned view is the layout root bind expects, then adds it by
   * hand if asked. parent must be non-null in that case.
   */
  @NonNull
  public static ItemBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error below can name the missing child.
    int id;
    missingId: {
      id = R.id.btn_bg;
      LinearLayout btnBg = ViewBindings.findChildViewById(rootView, id);
      if (btnBg == null) {
        break missingId;
      }

      id = R.id.btn_content;
      TextView btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = R.id.iv_link_state;
      ImageView ivLinkState = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkState == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree passed in has a root other than ConstraintLayout.
      return new ItemBluetoothBinding((ConstraintLayout) rootView, btnBg, btnContent, ivLinkState,
          tvAddress, tvName);
    }
    // Example: if tv_address is missing, btn_bg, btn_content and iv_link_state pass. The break
    // leaves id at R.id.tv_address, and tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
