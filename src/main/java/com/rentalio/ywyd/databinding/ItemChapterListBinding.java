/*
 * Binds the item_chapter_list layout: a LinearLayout root with a cover image of the project's
 * CornerAllImageView type, a state image, and texts for book name and type. The two inflate
 * overloads produce the view tree and route it through bind, which can also wrap an existing root.
 * bind looks up the four children in a fixed order, returning a complete binding or throwing once
 * a child is absent.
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
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CornerAllImageView;

public final class ItemChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvType;

  private ItemChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull ImageView ivState,
      @NonNull TextView tvBookName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivState = ivState;
    this.tvBookName = tvBookName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter_list, parent, false);
    // The inflater call above never attaches; this step does, and a null parent with
    // attachToParent true would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run iv_cover, iv_state, tv_book_name, tv_type; id keeps the current one, so after a
      // break it names the first child that was not found.
      id = R.id.iv_cover;
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemChapterListBinding((LinearLayout) rootView, ivCover, ivState, tvBookName,
          tvType);
    }
    // The exception message pairs a fixed prefix with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
