/*
 * Binds the dialog_edit_text layout: a RelativeLayout root holding two Buttons, a TextView and an
 * EditText. The static inflate methods create the tree and pass it to bind. bind finds each child
 * by ID in a fixed order and either builds the binding with all four or throws a
 * NullPointerException naming the ID that was not found.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
public final class DialogEditTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Button, while the same cancelBtn and okBtn IDs are TextViews in the agreement dialog
   * binding. The type here follows this layout only.
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final Button okBtn;

  private DialogEditTextBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView contentTv, @NonNull EditText editContent, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentTv = contentTv;
    this.editContent = editContent;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Checked in the order cancelBtn, contentTv, edit_content, okBtn. If edit_content is absent,
    // the message names it and okBtn is never looked up.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new DialogEditTextBinding((RelativeLayout) rootView, cancelBtn, contentTv, editContent,
          okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
