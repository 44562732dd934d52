/*
 * Binds the item_temp layout to a holder with its RelativeLayout root and four required TextView
 * children. inflate builds the tree, attaches it to the parent if asked, and passes it to bind.
 * bind checks btn_del, btn_send, tv_date and tv_name in that order and throws on the first one
 * that is absent, naming its resource. The fields are final, so each holder describes one inflated
 * tree for its whole lifetime.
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

public final class ItemTempBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnDel and btnSend are typed TextView, so in the layout those ids must resolve to a TextView
   * or a subclass such as Button.
   */
  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemTempBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDel,
      @NonNull TextView btnSend, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnSend = btnSend;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btn_del;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException even when all four children were found.
      return new ItemTempBinding((RelativeLayout) rootView, btnDel, btnSend, tvDate, tvName);
    }
    // For example, if tv_date is missing, id still holds R.id.tv_date, so the message ends with
    // that resource's full name and tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
