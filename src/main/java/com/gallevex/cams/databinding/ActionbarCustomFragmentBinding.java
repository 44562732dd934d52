/*
 * View binding for the actionbar_custom_fragment layout, whose root is a LinearLayout. Either
 * inflate overload builds the view tree and passes it to bind, which finds the action image
 * button, the action text button and the title text view below the root and keeps them as public
 * fields. The lookups run in a fixed order, and the first missing ID ends the search with a
 * NullPointerException naming that resource.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

public final class ActionbarCustomFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton abActionIBtn;

  @NonNull
  public final TextView abActionTextBtn;

  @NonNull
  public final TextView abTitleTV;

  private ActionbarCustomFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton abActionIBtn, @NonNull TextView abActionTextBtn,
      @NonNull TextView abTitleTV) {
    this.rootView = rootView;
    this.abActionIBtn = abActionIBtn;
    this.abActionTextBtn = abActionTextBtn;
    this.abTitleTV = abTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCustomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCustomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attaching is
    // done by hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar_custom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCustomFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, which then builds a message ending in its resource name, such as one for id/abTitleTV.
    missingId: {
      id = R.id.abActionIBtn;
      ImageButton abActionIBtn = ViewBindings.findChildViewById(rootView, id);
      if (abActionIBtn == null) {
        break missingId;
      }

      id = R.id.abActionTextBtn;
      TextView abActionTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (abActionTextBtn == null) {
        break missingId;
      }

      id = R.id.abTitleTV;
      TextView abTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (abTitleTV == null) {
        break missingId;
      }

      return new ActionbarCustomFragmentBinding((LinearLayout) rootView, abActionIBtn,
          abActionTextBtn, abTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
