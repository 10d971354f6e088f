/*
 * Gives typed access to the fragment_chapter_resource layout: a ClassicsFooter, a placeholder
 * LinearLayout, a RelativeLayout, a RecyclerView and a SmartRefreshLayout, all under a
 * LinearLayout root. inflate builds the layout and calls bind, which looks each view up by id in a
 * fixed order and passes the results to the private constructor. A layout without any one of the
 * five ids makes bind throw, so a returned binding always has every field set. The fields are
 * final and never reassigned.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChapterResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final RelativeLayout mainPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private FragmentChapterResourceBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter classicsFooter, @NonNull LinearLayout llPlaceholder,
      @NonNull RelativeLayout mainPage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.classicsFooter = classicsFooter;
    this.llPlaceholder = llPlaceholder;
    this.mainPage = mainPage;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always given false, and addView attaches the root afterwards when asked.
    // Parent must be non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.fragment_chapter_resource, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterResourceBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported below.
    int id;
    // id is updated before each findViewById, so after a break it holds the first id not found.
    // For example, a layout without recyclerView breaks after the first three lookups succeed,
    // with id equal to R.id.recyclerView.
    missingId: {
      id = R.id.classicsFooter;
      ClassicsFooter classicsFooter = rootView.findViewById(id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.ll_placeholder;
      LinearLayout llPlaceholder = rootView.findViewById(id);
      if (llPlaceholder == null) {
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

      // Casts the root to LinearLayout; a different root type fails with ClassCastException.
      return new FragmentChapterResourceBinding((LinearLayout) rootView, classicsFooter,
          llPlaceholder, mainPage, recyclerView, smartRefresh);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
