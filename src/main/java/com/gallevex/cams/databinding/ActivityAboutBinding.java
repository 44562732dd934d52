/*
 * View binding for the activity_about layout: a RelativeLayout root holding an included shipper
 * action bar, a logo image and a version text view. bind resolves the include first, binding it
 * through ActionbarCustomShipperBinding, then finds iv_logo and tv_version, throwing a
 * NullPointerException with the resource name of the first ID it cannot find.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionbarCustomShipperBinding ab;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionbarCustomShipperBinding ab, @NonNull ImageView ivLogo,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ab = ab;
    this.ivLogo = ivLogo;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ab;
      // Fetched as a plain View and handed to the nested binder, which does its own lookups and
      // casts for the included layout.
      View ab = ViewBindings.findChildViewById(rootView, id);
      if (ab == null) {
        break missingId;
      }
      // Runs before the logo lookup, so a view missing inside the included bar throws from the
      // nested bind with that view's ID before iv_logo or tv_version are checked.
      ActionbarCustomShipperBinding binding_ab = ActionbarCustomShipperBinding.bind(ab);

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAboutBinding((RelativeLayout) rootView, binding_ab, ivLogo, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
