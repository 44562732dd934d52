/*
 * Binds the fragment_home layout to typed fields: a LinearLayout root, six TextViews, two
 * ImageViews, a RecyclerView and a plain View. inflate builds the tree from fragment_home and
 * hands its root to bind. bind resolves all ten views in one pass and returns a binding only when
 * every one is present. Otherwise it throws a NullPointerException carrying the resource name of
 * the first absent id.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the layout may declare a TextView or any subclass such as Button at this
   * id; an unrelated class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView btnSearchBluetooth;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRefreshBluetooth;

  /**
   * Uses the androidx RecyclerView, so the layout must declare that class or a subclass at
   * rv_bluetooth_device.
   */
  @NonNull
  public final RecyclerView rvBluetoothDevice;

  /**
   * Bound as a plain View, so any view class at title_line is accepted.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoBluetoothPromptFound;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSearchBluetooth, @NonNull ImageView ivBg,
      @NonNull ImageView ivRefreshBluetooth, @NonNull RecyclerView rvBluetoothDevice,
      @NonNull View titleLine, @NonNull TextView tvLanguage, @NonNull TextView tvName,
      @NonNull TextView tvNoBluetoothPromptFound, @NonNull TextView tvState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearchBluetooth = btnSearchBluetooth;
    this.ivBg = ivBg;
    this.ivRefreshBluetooth = ivRefreshBluetooth;
    this.rvBluetoothDevice = rvBluetoothDevice;
    this.titleLine = titleLine;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvNoBluetoothPromptFound = tvNoBluetoothPromptFound;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root keeps no parent-derived layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only supplies layout parameters. Attachment
    // is done separately so the value passed to bind is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that failed.
    int id;
    // Checks run in the order written and stop at the first absent view. For example, if both
    // tv_name and tv_title are absent, the message names only tv_name.
    missingId: {
      id = R.id.btn_search_bluetooth;
      TextView btnSearchBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_refresh_bluetooth;
      ImageView ivRefreshBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshBluetooth == null) {
        break missingId;
      }

      id = R.id.rv_bluetooth_device;
      RecyclerView rvBluetoothDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothDevice == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_bluetooth_prompt_found;
      TextView tvNoBluetoothPromptFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBluetoothPromptFound == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast fails with ClassCastException unless
      // the layout's root is a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, btnSearchBluetooth, ivBg,
          ivRefreshBluetooth, rvBluetoothDevice, titleLine, tvLanguage, tvName,
          tvNoBluetoothPromptFound, tvState, tvTitle);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
