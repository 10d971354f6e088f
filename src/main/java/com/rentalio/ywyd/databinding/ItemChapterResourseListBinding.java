/*
 * Binds the item_chapter_resourse_list layout: a LinearLayout root with a cover image of the
 * project's CornerAllImageView type and texts for book name, number and type. Callers inflate
 * through either overload, both of which end in bind, or call bind on a root they already hold.
 * bind finds the four children in a fixed order and returns a binding whose fields are all set.
 * When a child is absent it throws, naming that child's id.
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

public final class ItemChapterResourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerAllImageView ivCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  private ItemChapterResourseListBinding(@NonNull LinearLayout rootView,
      @NonNull CornerAllImageView ivCover, @NonNull TextView tvBookName, @NonNull TextView tvNum,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBookName = tvBookName;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterResourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterResourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a non-null parent can still provide layout params; attaching is done
    // only below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chapter_resourse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterResourseListBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is iv_cover, tv_book_name, tv_num, tv_type; id is assigned before each
    // lookup so a break leaves it pointing at the absent child.
    missingId: {
      id = R.id.iv_cover;
      CornerAllImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; constructor arguments are positional, so
      // their order must match the parameter list.
      return new ItemChapterResourseListBinding((LinearLayout) rootView, ivCover, tvBookName, tvNum,
          tvType);
    }
    // The numeric id is converted to its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
