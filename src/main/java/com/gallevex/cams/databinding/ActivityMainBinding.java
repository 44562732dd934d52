/*
 * Binds the activity_main layout, whose root is a ConstraintLayout, to typed fields: a
 * BottomNavigationView, a TextView and an XViewPager. inflate inflates the layout detached,
 * optionally attaches it, and calls bind. bind casts the root without any lookup, then resolves
 * three child ids in order and throws a NullPointerException naming the first one that is missing.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gallevex.cams.R;
import com.nadia.totoro.widget.XViewPager;

/**
 * Holds the views of activity_main; the root itself is also exposed, as the container field.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as container, because bind stores one cast root
   * in both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final TextView tvLanguages;

  @NonNull
  public final XViewPager viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView navigation,
      @NonNull TextView tvLanguages, @NonNull XViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.navigation = navigation;
    this.tvLanguages = tvLanguages;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the ConstraintLayout root itself, which bind
    // then casts. Attaching happens separately, only when attachToParent is true, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Needs no id lookup, so it can never take the missing-id path. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The first assignment of id comes before any break, so the error path always has a defined
      // id to report.
      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tvLanguages;
      TextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguages == null) {
        break missingId;
      }

      id = R.id.viewPager;
      XViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. rootView is cast again here, giving the
      // same object as container.
      return new ActivityMainBinding((ConstraintLayout) rootView, container, navigation,
          tvLanguages, viewPager);
    }
    // Resolves the missing id to package:type/entry form. A missing tvLanguages, for example,
    // yields a message ending in id/tvLanguages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
