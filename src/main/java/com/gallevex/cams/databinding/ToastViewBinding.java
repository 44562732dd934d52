/*
 * Binds the toast_view layout. Its root LinearLayout is also exposed as toastLayoutRoot, alongside
 * one required message TextView. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming tv_message when that child is absent.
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

public final class ToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind fills both fields from the one view it receives.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  @NonNull
  public final TextView tvMessage;

  private ToastViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toastLayoutRoot,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.toastLayoutRoot = toastLayoutRoot;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand and fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The root is obtained by cast, not by lookup, because findChildViewById searches below the
      // root. A root that is not a LinearLayout throws ClassCastException here, before tv_message
      // is checked.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ToastViewBinding((LinearLayout) rootView, toastLayoutRoot, tvMessage);
    }
    // tv_message is the only id checked, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
