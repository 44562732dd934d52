/*
 * Binds layout_file_bottom, a LinearLayout with six RelativeLayout children whose ids are named
 * for copy, delete, edit, more, move and share. Both inflate overloads produce the view tree and
 * call bind. bind resolves each child by id in a fixed order and either returns a holder with all
 * six or throws. The holder keeps only references, so calling bind directly on a tree inflated
 * elsewhere gives the same result.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

public final class LayoutFileBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six fields are RelativeLayout. If the layout changes any of them to another view type,
   * bind throws ClassCastException instead of the NullPointerException it uses for missing views.
   */
  @NonNull
  public final RelativeLayout layoutCopy;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final RelativeLayout layoutEdit;

  @NonNull
  public final RelativeLayout layoutMore;

  @NonNull
  public final RelativeLayout layoutMove;

  @NonNull
  public final RelativeLayout layoutShare;

  /**
   * bind passes the children in lookup order: copy, delete, edit, more, move, share. The
   * constructor stores each one in the field of the same name.
   */
  private LayoutFileBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutCopy, @NonNull RelativeLayout layoutDelete,
      @NonNull RelativeLayout layoutEdit, @NonNull RelativeLayout layoutMore,
      @NonNull RelativeLayout layoutMove, @NonNull RelativeLayout layoutShare) {
    this.rootView = rootView;
    this.layoutCopy = layoutCopy;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.layoutMore = layoutMore;
    this.layoutMove = layoutMove;
    this.layoutShare = layoutShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_file_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Only the first absent child is reported. For example, if layout_edit and layout_share are
    // both gone, the error names layout_edit and layout_more is never looked up.
    missingId: {
      id = R.id.layout_copy;
      RelativeLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      RelativeLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_more;
      RelativeLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_move;
      RelativeLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RelativeLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      return new LayoutFileBottomBinding((LinearLayout) rootView, layoutCopy, layoutDelete,
          layoutEdit, layoutMore, layoutMove, layoutShare);
    }
    // id always holds one of the R.id constants checked above, so getResourceName can turn it into
    // a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
