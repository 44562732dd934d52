/*
 * View binding for the actionbar_custom_none_tittle layout. inflate creates the LinearLayout root
 * and hands it to bind, which looks up the action text button, the back image button, the title
 * container and the title text view in that order, and throws a NullPointerException naming the
 * first ID it cannot find. The root itself is exposed twice, through getRoot() and as
 * lLayoutCustomAbar.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

public final class ActionbarCustomNoneTittleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abActionTextBtn;

  @NonNull
  public final ImageButton abBackIBtn;

  @NonNull
  public final RelativeLayout abTitleLlayout;

  @NonNull
  public final TextView abTitleTV;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout lLayoutCustomAbar;

  private ActionbarCustomNoneTittleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abActionTextBtn, @NonNull ImageButton abBackIBtn,
      @NonNull RelativeLayout abTitleLlayout, @NonNull TextView abTitleTV,
      @NonNull LinearLayout lLayoutCustomAbar) {
    this.rootView = rootView;
    this.abActionTextBtn = abActionTextBtn;
    this.abBackIBtn = abBackIBtn;
    this.abTitleLlayout = abTitleLlayout;
    this.abTitleTV = abTitleTV;
    this.lLayoutCustomAbar = lLayoutCustomAbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCustomNoneTittleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCustomNoneTittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.actionbar_custom_none_tittle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCustomNoneTittleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the missing view's ID, so the message after the
    // block names exactly that view.
    missingId: {
      id = R.id.abActionTextBtn;
      TextView abActionTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (abActionTextBtn == null) {
        break missingId;
      }

      id = R.id.abBackIBtn;
      ImageButton abBackIBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackIBtn == null) {
        break missingId;
      }

      id = R.id.abTitleLlayout;
      RelativeLayout abTitleLlayout = ViewBindings.findChildViewById(rootView, id);
      if (abTitleLlayout == null) {
        break missingId;
      }

      id = R.id.abTitleTV;
      TextView abTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (abTitleTV == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up: findChildViewById skips the view it is
      // given, so the root's own ID would never be found.
      LinearLayout lLayoutCustomAbar = (LinearLayout) rootView;

      return new ActionbarCustomNoneTittleBinding((LinearLayout) rootView, abActionTextBtn,
          abBackIBtn, abTitleLlayout, abTitleTV, lLayoutCustomAbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
