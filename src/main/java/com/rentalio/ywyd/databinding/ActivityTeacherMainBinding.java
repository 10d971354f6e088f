/*
 * Wraps the teacher main screen's inflated view tree in a holder whose final fields point at the
 * drawer root, the side-slip include and the named child views, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and callers with an already inflated tree
 * can call bind directly. bind looks up each required view by id in a fixed order. It then either
 * builds the holder in one constructor call or throws, naming the first id it could not find. Once
 * built, the holder never changes its references.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CircleImageView;

public final class ActivityTeacherMainBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is the same object as drawerLayout, since bind passes rootView in
   * both positions.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested holder rather than a plain view, built by SideSlipPageBinding.bind from the include's
   * root view.
   */
  @NonNull
  public final SideSlipPageBinding includeSideSlip;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llBj;

  @NonNull
  public final LinearLayout llDkrw;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llKtrw;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llXy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind after all lookups have passed; no field is ever
   * null.
   */
  private ActivityTeacherMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull SideSlipPageBinding includeSideSlip,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llBj, @NonNull LinearLayout llDkrw,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llKtrw, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llXy, @NonNull RecyclerView recyclerView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.includeSideSlip = includeSideSlip;
    this.ivHead = ivHead;
    this.llBj = llBj;
    this.llDkrw = llDkrw;
    this.llInfo = llInfo;
    this.llKtrw = llKtrw;
    this.llRight = llRight;
    this.llXy = llXy;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout params from a container and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false and the add is done by hand below, so the value handed to bind is always the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_teacher_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // rootView must be a DrawerLayout; any other root fails here with a ClassCastException
      // before a single id lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.includeSideSlip;
      View includeSideSlip = rootView.findViewById(id);
      if (includeSideSlip == null) {
        break missingId;
      }
      // The include's root is handed to SideSlipPageBinding.bind here, so its own lookups run
      // before the remaining ones in this method.
      SideSlipPageBinding binding_includeSideSlip = SideSlipPageBinding.bind(includeSideSlip);

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_bj;
      LinearLayout llBj = rootView.findViewById(id);
      if (llBj == null) {
        break missingId;
      }

      id = R.id.ll_dkrw;
      LinearLayout llDkrw = rootView.findViewById(id);
      if (llDkrw == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_ktrw;
      LinearLayout llKtrw = rootView.findViewById(id);
      if (llKtrw == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_xy;
      LinearLayout llXy = rootView.findViewById(id);
      if (llXy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the same rootView fills both the private
      // root and the public drawerLayout field.
      return new ActivityTeacherMainBinding((DrawerLayout) rootView, drawerLayout,
          binding_includeSideSlip, ivHead, llBj, llDkrw, llInfo, llKtrw, llRight, llXy, recyclerView,
          tvName);
    }
    // Reached by any break. id still holds the id of the lookup that came back null. If both ll_bj
    // and tv_name are absent, only ll_bj is named, because the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
