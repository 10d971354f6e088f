/*
 * Gives typed access to the views of the dialog_upgrade layout, so callers need no findViewById
 * calls of their own. Both inflate overloads build the layout and pass its root to bind. bind
 * finds six child views by id in a fixed order and hands them to the private constructor, together
 * with the root cast to LinearLayout. Every field is final and set once, so the object does not
 * change after bind returns. If the layout lacks any of the ids, bind throws instead of returning
 * a partly filled binding.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUpgradeContainer;

  @NonNull
  public final LinearLayout llUpgradingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so bind is the only way to build an instance, and every field has passed bind's null
   * check before it is stored.
   */
  private DialogUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUpgradeContainer, @NonNull LinearLayout llUpgradingContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView tvContent, @NonNull TextView tvUpgrade,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.llUpgradeContainer = llUpgradeContainer;
    this.llUpgradingContainer = llUpgradingContainer;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvUpgrade = tvUpgrade;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind; this is what a dialog or parent should display.
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build the root's layout params from, and
    // the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always given false, and attaching is done here with addView, so bind gets
    // the same root either way. Parent is still passed so it can supply layout params; when
    // attachToRoot is true it must be non-null.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if tvContent is absent, the three views before it were found and id holds
    // R.id.tvContent.
    missingId: {
      id = R.id.llUpgradeContainer;
      LinearLayout llUpgradeContainer = rootView.findViewById(id);
      if (llUpgradeContainer == null) {
        break missingId;
      }

      id = R.id.llUpgradingContainer;
      LinearLayout llUpgradingContainer = rootView.findViewById(id);
      if (llUpgradingContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogUpgradeBinding((LinearLayout) rootView, llUpgradeContainer,
          llUpgradingContainer, progressBar, tvContent, tvUpgrade, tvVersionName);
    }
    // getResourceName turns the int id into its "package:type/entry" name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
