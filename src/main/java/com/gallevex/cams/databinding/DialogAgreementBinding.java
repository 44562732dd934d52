/*
 * Binds the dialog_agreement layout: a RelativeLayout root with four TextViews, two of them named
 * as buttons. Callers get an instance from either inflate overload or by passing an already
 * inflated view to bind. All routes go through bind, which resolves the four children and throws a
 * NullPointerException naming the first missing ID.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

/**
 * @noinspection ALL
 */
public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cancelBtn and okBtn are TextViews here, while the edit-text dialog binding uses the same IDs
   * for Button views. Each binding types these IDs by its own layout.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacy;

  private DialogAgreementBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView okBtn, @NonNull TextView tvAgreement, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-built LayoutParams and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The order is cancelBtn, okBtn, tv_agreement, tv_privacy. If okBtn is missing, id holds
    // R.id.okBtn when the block is left, and the message names okBtn.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new DialogAgreementBinding((RelativeLayout) rootView, cancelBtn, okBtn, tvAgreement,
          tvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
