/*
 * Binds the views of the activity_file_lists layout, whose root is a LinearLayout, to typed final
 * fields so callers can use them without their own lookups. Both inflate overloads end in bind.
 * bind looks up seven child views by id in a fixed order and builds the instance only when all of
 * them are found. The first id that is not found stops the process with a NullPointerException
 * that names that resource.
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
import com.nadia.totoro.widget.ActionGridView;

public final class ActivityFileListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aActionIBtn;

  @NonNull
  public final TextView aActionTextBtn;

  @NonNull
  public final TextView abTitleTV;

  @NonNull
  public final ActionGridView gridView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageButton operateBack;

  @NonNull
  public final TextView tvPath;

  private ActivityFileListsBinding(@NonNull LinearLayout rootView, @NonNull TextView aActionIBtn,
      @NonNull TextView aActionTextBtn, @NonNull TextView abTitleTV,
      @NonNull ActionGridView gridView, @NonNull LinearLayout layoutBottom,
      @NonNull ImageButton operateBack, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.aActionIBtn = aActionIBtn;
    this.aActionTextBtn = aActionTextBtn;
    this.abTitleTV = abTitleTV;
    this.gridView = gridView;
    this.layoutBottom = layoutBottom;
    this.operateBack = operateBack;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can apply to the root, but attaching is left false
    // here and done by hand below. This way the inflater returns the inflated root itself and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_file_lists, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found. The checks after that one never run.
    missingId: {
      id = R.id.a_action_iBtn;
      // findChildViewById is generic, so its result is cast to TextView at this assignment. A view
      // of another type with this id throws ClassCastException instead of taking the missing-id
      // path.
      TextView aActionIBtn = ViewBindings.findChildViewById(rootView, id);
      if (aActionIBtn == null) {
        break missingId;
      }

      id = R.id.a_action_text_Btn;
      TextView aActionTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (aActionTextBtn == null) {
        break missingId;
      }

      id = R.id.ab_title_TV;
      TextView abTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (abTitleTV == null) {
        break missingId;
      }

      id = R.id.grid_view;
      ActionGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.operate_back;
      ImageButton operateBack = ViewBindings.findChildViewById(rootView, id);
      if (operateBack == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ActivityFileListsBinding((LinearLayout) rootView, aActionIBtn, aActionTextBtn,
          abTitleTV, gridView, layoutBottom, operateBack, tvPath);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry. For
    // example, a missing tv_path gives a message ending in id/tv_path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
