/*
 * Binds the item_book_list layout: a LinearLayout root holding a cover image of the project's
 * CornerAllImageView type and three texts for book name, type and the assessable label. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, then
 * call bind. bind resolves the four children by id and returns a binding whose fields are all
 * non-null, or throws on the first missing one.
 */
package com.rentalio.ywyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.view.CornerAllImageView;

public final class ItemBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final TextView tvAssessable;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvType;

  private ItemBookListBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull TextView tvAssessable,
      @NonNull TextView tvBookName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvAssessable = tvAssessable;
    this.tvBookName = tvBookName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attachToParent true then calls addView on parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order iv_cover, tv_assessable, tv_book_name, tv_type, and id is
    // updated before each lookup so the exception reports the one that failed.
    missingId: {
      id = R.id.iv_cover;
      // A view found under iv_cover must be a CornerAllImageView, since findViewById's result is
      // assigned to that type.
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_assessable;
      TextView tvAssessable = rootView.findViewById(id);
      if (tvAssessable == null) {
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

      // Every lookup succeeded, so the constructor receives only non-null views; the cast requires
      // the layout root to be a LinearLayout.
      return new ItemBookListBinding((LinearLayout) rootView, ivCover, tvAssessable, tvBookName,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
