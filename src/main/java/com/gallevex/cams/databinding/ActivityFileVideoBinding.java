/*
 * Binds the eleven child views of the activity_file_video layout, under a LinearLayout root, to
 * typed final fields. The set includes a VideoView where the preview binding has a ViewPager.
 * inflate inflates the layout detached, attaches it to a parent if asked, and calls bind. bind
 * looks the ids up in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id whose view is absent.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

public final class ActivityFileVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abActionIBtn;

  @NonNull
  public final ImageButton abBackIBtn;

  @NonNull
  public final TextView abTitleTV;

  @NonNull
  public final LinearLayout btnDel;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnReset;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final RelativeLayout customAbar;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvReset;

  /**
   * The only field whose type differs from the preview binding's fields. Binding fails with
   * ClassCastException if the layout puts a non-VideoView under videoView.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityFileVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView abActionIBtn,
      @NonNull ImageButton abBackIBtn, @NonNull TextView abTitleTV, @NonNull LinearLayout btnDel,
      @NonNull LinearLayout btnEdit, @NonNull LinearLayout btnReset, @NonNull LinearLayout btnShare,
      @NonNull RelativeLayout customAbar, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvReset, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.abActionIBtn = abActionIBtn;
    this.abBackIBtn = abBackIBtn;
    this.abTitleTV = abTitleTV;
    this.btnDel = btnDel;
    this.btnEdit = btnEdit;
    this.btnReset = btnReset;
    this.btnShare = btnShare;
    this.customAbar = customAbar;
    this.toolbar = toolbar;
    this.tvReset = tvReset;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind needs.
    // Attaching is handled on its own below.
    View root = inflater.inflate(R.layout.activity_file_video, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileVideoBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break carries out the id of the first missing view.
    // The remaining lookups do not run, so only one missing id is ever reported.
    missingId: {
      id = R.id.ab_action_iBtn;
      ImageView abActionIBtn = ViewBindings.findChildViewById(rootView, id);
      if (abActionIBtn == null) {
        break missingId;
      }

      id = R.id.ab_back_iBtn;
      // The implicit generic cast makes this an ImageButton. A widget of another type with this id
      // throws ClassCastException instead of taking the missing-id path.
      ImageButton abBackIBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackIBtn == null) {
        break missingId;
      }

      id = R.id.ab_title_TV;
      TextView abTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (abTitleTV == null) {
        break missingId;
      }

      id = R.id.btn_del;
      LinearLayout btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      // Typed as LinearLayout, so callers get a container rather than a button widget for
      // btn_reset.
      LinearLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.customAbar;
      RelativeLayout customAbar = ViewBindings.findChildViewById(rootView, id);
      if (customAbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only reached when all eleven views were found, so every NonNull field holds a view.
      return new ActivityFileVideoBinding((LinearLayout) rootView, abActionIBtn, abBackIBtn,
          abTitleTV, btnDel, btnEdit, btnReset, btnShare, customAbar, toolbar, tvReset, videoView);
    }
    // Converts the numeric id to its package:type/entry name. A missing videoView, for example,
    // gives a message ending in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
