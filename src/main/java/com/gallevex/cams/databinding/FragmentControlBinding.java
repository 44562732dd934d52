/*
 * Holds typed references to the views of the fragment_control layout: a LinearLayout root, sixteen
 * ImageViews, three JoystickView instances and one plain View. Callers get an instance in one of
 * two ways. The inflate methods build the view tree and then call bind, while bind on its own
 * wraps a tree that already exists. bind looks up every view once, below the root, and stops at
 * the first one that is absent, throwing a NullPointerException that names its resource. The
 * public fields are final and set only by the private constructor, so a binding refers to the same
 * views for its whole life.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;
import com.gallevex.cams.common.widget.JoystickView;

public final class FragmentControlBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed LinearLayout because bind casts the root
   * to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivControl1;

  @NonNull
  public final ImageView ivControl10;

  @NonNull
  public final ImageView ivControl11;

  @NonNull
  public final ImageView ivControl12;

  @NonNull
  public final ImageView ivControl13;

  @NonNull
  public final ImageView ivControl14;

  @NonNull
  public final ImageView ivControl15;

  @NonNull
  public final ImageView ivControl16;

  @NonNull
  public final ImageView ivControl2;

  @NonNull
  public final ImageView ivControl3;

  @NonNull
  public final ImageView ivControl4;

  @NonNull
  public final ImageView ivControl5;

  @NonNull
  public final ImageView ivControl6;

  @NonNull
  public final ImageView ivControl7;

  @NonNull
  public final ImageView ivControl8;

  @NonNull
  public final ImageView ivControl9;

  /**
   * The three joystick fields must be JoystickView or a subclass in the layout, because bind
   * assigns each lookup result to this type; a different class there fails with ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final JoystickView jvLowerLeftController;

  @NonNull
  public final JoystickView jvLowerRightController;

  @NonNull
  public final JoystickView jvUpperRightController;

  /**
   * Bound as a plain View, so any view class declared at view_center is accepted.
   */
  @NonNull
  public final View viewCenter;

  private FragmentControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivControl1,
      @NonNull ImageView ivControl10, @NonNull ImageView ivControl11,
      @NonNull ImageView ivControl12, @NonNull ImageView ivControl13,
      @NonNull ImageView ivControl14, @NonNull ImageView ivControl15,
      @NonNull ImageView ivControl16, @NonNull ImageView ivControl2, @NonNull ImageView ivControl3,
      @NonNull ImageView ivControl4, @NonNull ImageView ivControl5, @NonNull ImageView ivControl6,
      @NonNull ImageView ivControl7, @NonNull ImageView ivControl8, @NonNull ImageView ivControl9,
      @NonNull JoystickView jvLowerLeftController, @NonNull JoystickView jvLowerRightController,
      @NonNull JoystickView jvUpperRightController, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.ivControl1 = ivControl1;
    this.ivControl10 = ivControl10;
    this.ivControl11 = ivControl11;
    this.ivControl12 = ivControl12;
    this.ivControl13 = ivControl13;
    this.ivControl14 = ivControl14;
    this.ivControl15 = ivControl15;
    this.ivControl16 = ivControl16;
    this.ivControl2 = ivControl2;
    this.ivControl3 = ivControl3;
    this.ivControl4 = ivControl4;
    this.ivControl5 = ivControl5;
    this.ivControl6 = ivControl6;
    this.ivControl7 = ivControl7;
    this.ivControl8 = ivControl8;
    this.ivControl9 = ivControl9;
    this.jvLowerLeftController = jvLowerLeftController;
    this.jvLowerRightController = jvLowerRightController;
    this.jvUpperRightController = jvUpperRightController;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout parameters from a parent and is not
    // attached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true, so parent only supplies
    // layout parameters here. Attaching is a separate step below because LayoutInflater returns
    // the parent rather than the layout's root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_control, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it still
    // holds the identifier of the view that was not found.
    int id;
    // Lookups run in the order of the ids sorted as text, so iv_control_10 through iv_control_16
    // come before iv_control_2. If iv_control_10 and iv_control_3 are both absent, only
    // iv_control_10 is reported, because the first break skips every later check.
    missingId: {
      id = R.id.iv_control_1;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root view would not be found here.
      ImageView ivControl1 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl1 == null) {
        break missingId;
      }

      id = R.id.iv_control_10;
      ImageView ivControl10 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl10 == null) {
        break missingId;
      }

      id = R.id.iv_control_11;
      ImageView ivControl11 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl11 == null) {
        break missingId;
      }

      id = R.id.iv_control_12;
      ImageView ivControl12 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl12 == null) {
        break missingId;
      }

      id = R.id.iv_control_13;
      ImageView ivControl13 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl13 == null) {
        break missingId;
      }

      id = R.id.iv_control_14;
      ImageView ivControl14 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl14 == null) {
        break missingId;
      }

      id = R.id.iv_control_15;
      ImageView ivControl15 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl15 == null) {
        break missingId;
      }

      id = R.id.iv_control_16;
      ImageView ivControl16 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl16 == null) {
        break missingId;
      }

      id = R.id.iv_control_2;
      ImageView ivControl2 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl2 == null) {
        break missingId;
      }

      id = R.id.iv_control_3;
      ImageView ivControl3 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl3 == null) {
        break missingId;
      }

      id = R.id.iv_control_4;
      ImageView ivControl4 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl4 == null) {
        break missingId;
      }

      id = R.id.iv_control_5;
      ImageView ivControl5 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl5 == null) {
        break missingId;
      }

      id = R.id.iv_control_6;
      ImageView ivControl6 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl6 == null) {
        break missingId;
      }

      id = R.id.iv_control_7;
      ImageView ivControl7 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl7 == null) {
        break missingId;
      }

      id = R.id.iv_control_8;
      ImageView ivControl8 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl8 == null) {
        break missingId;
      }

      id = R.id.iv_control_9;
      ImageView ivControl9 = ViewBindings.findChildViewById(rootView, id);
      if (ivControl9 == null) {
        break missingId;
      }

      id = R.id.jv_lower_left_controller;
      JoystickView jvLowerLeftController = ViewBindings.findChildViewById(rootView, id);
      if (jvLowerLeftController == null) {
        break missingId;
      }

      id = R.id.jv_lower_right_controller;
      JoystickView jvLowerRightController = ViewBindings.findChildViewById(rootView, id);
      if (jvLowerRightController == null) {
        break missingId;
      }

      id = R.id.jv_upper_right_controller;
      JoystickView jvUpperRightController = ViewBindings.findChildViewById(rootView, id);
      if (jvUpperRightController == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the root of the layout
      // to be a LinearLayout, otherwise it throws ClassCastException.
      return new FragmentControlBinding((LinearLayout) rootView, ivControl1, ivControl10,
          ivControl11, ivControl12, ivControl13, ivControl14, ivControl15, ivControl16, ivControl2,
          ivControl3, ivControl4, ivControl5, ivControl6, ivControl7, ivControl8, ivControl9,
          jvLowerLeftController, jvLowerRightController, jvUpperRightController, viewCenter);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
