/*
 * Binds the item_chapter_resourde_list layout, whose LinearLayout root holds a look image, a
 * chapter name text and a nested RecyclerView for child rows. Both inflate overloads inflate the
 * layout detached, attach it when asked, and call bind. bind resolves the three children by id in
 * order and builds the binding, or throws with the name of the first missing one.
 */
package com.rentalio.ywyd.databinding;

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

import com.rentalio.ywyd.R;

public final class ItemChapterResourdeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLook;

  /**
   * A nested list inside this row; this class only exposes it, and whatever populates it lives
   * elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final TextView tvChapterName;

  private ItemChapterResourdeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLook,
      @NonNull RecyclerView recyclerViewChild, @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.ivLook = ivLook;
    this.recyclerViewChild = recyclerViewChild;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterResourdeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterResourdeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true the next step adds
    // the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_chapter_resourde_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterResourdeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_look, recyclerView_child, tv_chapter_name; id tracks the current one so the
    // exception after a break is accurate.
    missingId: {
      id = R.id.iv_look;
      ImageView ivLook = rootView.findViewById(id);
      if (ivLook == null) {
        break missingId;
      }

      id = R.id.recyclerView_child;
      RecyclerView recyclerViewChild = rootView.findViewById(id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      // All three children were found, so every field is non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemChapterResourdeListBinding((LinearLayout) rootView, ivLook, recyclerViewChild,
          tvChapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
