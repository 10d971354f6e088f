/*
 * Binds the activity_system_setting layout: two RelativeLayout rows and an included title section
 * wrapped in its own IncludeLeftTitleWhiteBinding. The inflate overloads build the tree and call
 * bind. bind finds each child by ID, nests the title binding and passes everything to the private
 * constructor. A missing child ends in an exception naming its ID.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlSwitchAccount;

  /**
   * Holds a nested binding built in bind from the view with ID titleContent, not that view itself.
   */
  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlSwitchAccount,
      @NonNull IncludeLeftTitleWhiteBinding titleContent) {
    this.rootView = rootView;
    this.rlClearCache = rlClearCache;
    this.rlSwitchAccount = rlSwitchAccount;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and the root is attached separately
    // only when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = rootView.findViewById(id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_switch_account;
      RelativeLayout rlSwitchAccount = rootView.findViewById(id);
      if (rlSwitchAccount == null) {
        break missingId;
      }

      id = R.id.titleContent;
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // Runs only once the titleContent view is known to exist, so this method never hands it
      // null.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      return new ActivitySystemSettingBinding((LinearLayout) rootView, rlClearCache,
          rlSwitchAccount, binding_titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
