/*
 * Holds typed references to the views of the fragment_write layout. That layout has a LinearLayout
 * root with eight btn ImageViews, one text input, three template name inputs with three matching
 * ImageViews, a send TextView and four dividers. Callers get an instance from one of the inflate
 * methods, which build the view tree and pass it to bind. They can also call bind on a tree they
 * already have. bind looks up each required id under the root and throws if any is absent, so
 * every field of a returned instance is non-null and stays fixed.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

/**
 * Implements ViewBinding so that code holding only the interface can still reach the root view
 * through getRoot.
 */
public final class FragmentWriteBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnDown;

  @NonNull
  public final ImageView btnFormatPainter;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnLineFeed;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final ImageView btnSpacing;

  @NonNull
  public final ImageView btnUp;

  @NonNull
  public final EditText etTextInput;

  @NonNull
  public final ImageView ivTemplateName1;

  @NonNull
  public final ImageView ivTemplateName2;

  @NonNull
  public final ImageView ivTemplateName3;

  @NonNull
  public final TextView tvSend;

  /**
   * Declared as EditText despite the tv prefix, so these three fields, like etTextInput, hold
   * editable text.
   */
  @NonNull
  public final EditText tvTemplateName1;

  @NonNull
  public final EditText tvTemplateName2;

  @NonNull
  public final EditText tvTemplateName3;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  /**
   * Private so that instances come only from bind, after all twenty child views have been found.
   * The arguments map one-to-one onto the fields in declaration order.
   */
  private FragmentWriteBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView btnDown, @NonNull ImageView btnFormatPainter, @NonNull ImageView btnLeft,
      @NonNull ImageView btnLineFeed, @NonNull ImageView btnRight, @NonNull ImageView btnSpacing,
      @NonNull ImageView btnUp, @NonNull EditText etTextInput, @NonNull ImageView ivTemplateName1,
      @NonNull ImageView ivTemplateName2, @NonNull ImageView ivTemplateName3,
      @NonNull TextView tvSend, @NonNull EditText tvTemplateName1, @NonNull EditText tvTemplateName2,
      @NonNull EditText tvTemplateName3, @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull View viewDivider3, @NonNull View viewDivider4) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDown = btnDown;
    this.btnFormatPainter = btnFormatPainter;
    this.btnLeft = btnLeft;
    this.btnLineFeed = btnLineFeed;
    this.btnRight = btnRight;
    this.btnSpacing = btnSpacing;
    this.btnUp = btnUp;
    this.etTextInput = etTextInput;
    this.ivTemplateName1 = ivTemplateName1;
    this.ivTemplateName2 = ivTemplateName2;
    this.ivTemplateName3 = ivTemplateName3;
    this.tvSend = tvSend;
    this.tvTemplateName1 = tvTemplateName1;
    this.tvTemplateName2 = tvTemplateName2;
    this.tvTemplateName3 = tvTemplateName3;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
  }

  /**
   * Returns the same view that bind received, which is the view to place in a fragment or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is neither added anywhere nor given layout params
   * from a container. The caller must add it.
   */
  @NonNull
  public static FragmentWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching. Attaching during inflate would return
   * parent instead of the layout root, and bind would then search and cast the wrong view. The
   * root is added by hand afterwards, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order. A null lookup breaks out of the labeled missingId
   * block and skips the constructor call. Works on any tree whose root is a LinearLayout holding
   * all twenty ids.
   */
  @NonNull
  public static FragmentWriteBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found. The throw
    // below depends on this.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_down;
      ImageView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_format_painter;
      ImageView btnFormatPainter = ViewBindings.findChildViewById(rootView, id);
      if (btnFormatPainter == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_line_feed;
      ImageView btnLineFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnLineFeed == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_spacing;
      ImageView btnSpacing = ViewBindings.findChildViewById(rootView, id);
      if (btnSpacing == null) {
        break missingId;
      }

      id = R.id.btn_up;
      ImageView btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.et_text_input;
      EditText etTextInput = ViewBindings.findChildViewById(rootView, id);
      if (etTextInput == null) {
        break missingId;
      }

      id = R.id.iv_template_name1;
      ImageView ivTemplateName1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateName1 == null) {
        break missingId;
      }

      id = R.id.iv_template_name2;
      ImageView ivTemplateName2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateName2 == null) {
        break missingId;
      }

      id = R.id.iv_template_name3;
      ImageView ivTemplateName3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateName3 == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_template_name1;
      EditText tvTemplateName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName1 == null) {
        break missingId;
      }

      id = R.id.tv_template_name2;
      EditText tvTemplateName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName2 == null) {
        break missingId;
      }

      id = R.id.tv_template_name3;
      EditText tvTemplateName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName3 == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      id = R.id.view_divider4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here, after every lookup has passed.
      return new FragmentWriteBinding((LinearLayout) rootView, btnDelete, btnDown,
          btnFormatPainter, btnLeft, btnLineFeed, btnRight, btnSpacing, btnUp, etTextInput,
          ivTemplateName1, ivTemplateName2, ivTemplateName3, tvSend, tvTemplateName1,
          tvTemplateName2, tvTemplateName3, viewDivider1, viewDivider2, viewDivider3, viewDivider4);
    }
    // Reached only through a break. Example: if btn_delete is present but btn_down is absent, the
    // walk stops at the second lookup and id is R.id.btn_down. The message then ends with a name
    // of the form package:id/btn_down. Only the first missing id is reported, even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
