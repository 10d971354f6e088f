/*
 * Binds the common_no_title_list layout, whose RelativeLayout root holds a pull-to-refresh
 * container from the SmartRefreshLayout library, a list, its footer, and an empty-state group with
 * its text. inflate feeds bind, and bind checks six ids in turn, failing on the first one absent
 * with a NullPointerException that names it. The empty-state views and the list are separate
 * fields, so callers choose which one to show.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonNoTitleListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's final cast fails with ClassCastException if the layout's
   * root is any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout mainPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private so that every instance has passed bind's null checks for all six views.
   */
  private CommonNoTitleListBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsFooter classicsFooter, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout mainPage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.classicsFooter = classicsFooter;
    this.llEmpty = llEmpty;
    this.mainPage = mainPage;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNoTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the root's layout params. Attaching happens only through the
   * explicit addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static CommonNoTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_no_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * mainPage is looked up by id like the other views. Because findViewById also tests the root, it
   * would be the root itself if the root carried the main_page id.
   */
  @NonNull
  public static CommonNoTitleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Breaking here lands on the throw with id set to the lookup that failed. For example, a
    // layout lacking smartRefresh fails there even though the first four views were found.
    missingId: {
      id = R.id.classicsFooter;
      ClassicsFooter classicsFooter = rootView.findViewById(id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.main_page;
      RelativeLayout mainPage = rootView.findViewById(id);
      if (mainPage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new CommonNoTitleListBinding((RelativeLayout) rootView, classicsFooter, llEmpty,
          mainPage, recyclerView, smartRefresh, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
