/*
 * Binds the item_file_copy layout, a LinearLayout root holding a LinearLayout and two TextViews,
 * to typed final fields. inflate builds the tree and passes it to bind. bind fetches the three
 * child ids in order and throws on the first absent one, so the fields are never null.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

public final class ItemFileCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flFileManagement;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewDate;

  /**
   * Private; reached only from bind, after all three lookups succeed.
   */
  private ItemFileCopyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flFileManagement, @NonNull TextView tvName,
      @NonNull TextView tvNewDate) {
    this.rootView = rootView;
    this.flFileManagement = flFileManagement;
    this.tvName = tvName;
    this.tvNewDate = tvNewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the layout root. attachToParent with a
   * null parent throws when addView is called.
   */
  @NonNull
  public static ItemFileCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileCopyBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips construction and falls through to the throw, with id
    // naming the child that was not found.
    missingId: {
      id = R.id.fl_file_management;
      LinearLayout flFileManagement = ViewBindings.findChildViewById(rootView, id);
      if (flFileManagement == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_date;
      TextView tvNewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDate == null) {
        break missingId;
      }

      return new ItemFileCopyBinding((LinearLayout) rootView, flFileManagement, tvName, tvNewDate);
    }
    // getResourceName turns the int id into a readable name for the message. Because lookups run
    // in order, tv_name is tried only after fl_file_management is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
