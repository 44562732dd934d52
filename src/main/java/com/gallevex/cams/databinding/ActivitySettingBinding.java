/*
 * Holds typed references to the six TextViews of the activity_setting layout and keeps its
 * LinearLayout root private behind getRoot. Both inflate overloads end in bind, and bind is the
 * only path to the private constructor. bind looks up every child by ID and either returns a fully
 * populated instance or throws, so no public field is ever null on a returned binding.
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

/**
 * @noinspection ALL
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so a root of another
   * type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAbout;

  @NonNull
  public final TextView btnClean;

  @NonNull
  public final TextView btnFile;

  @NonNull
  public final TextView btnOut;

  @NonNull
  public final TextView btnVersion;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAbout,
      @NonNull TextView btnClean, @NonNull TextView btnFile, @NonNull TextView btnOut,
      @NonNull TextView btnVersion, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnClean = btnClean;
    this.btnFile = btnFile;
    this.btnOut = btnOut;
    this.btnVersion = btnVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root gets no LayoutParams from a parent. With attachToParent
    // false, the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent still supplies LayoutParams and
    // attaching happens separately. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return with id still holding the failed lookup. For example, if
    // btn_about is found but btn_clean is not, the message names btn_clean in package:id/entry
    // form.
    missingId: {
      id = R.id.btn_about;
      TextView btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_clean;
      TextView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_file;
      TextView btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btn_out;
      TextView btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.btn_version;
      TextView btnVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, btnAbout, btnClean, btnFile,
          btnOut, btnVersion, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
