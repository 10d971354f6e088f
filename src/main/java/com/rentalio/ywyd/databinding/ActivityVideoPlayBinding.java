/*
 * Wraps the video screen's inflated tree in a holder that exposes the MyJzvdStd view, the white
 * left-title include and a text view. Both inflate overloads finish in bind. bind checks three ids
 * in order and throws naming the first one missing. Otherwise it stores all references in one
 * constructor call.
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
import com.rentalio.ywyd.core.view.MyJzvdStd;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyJzvdStd jzVideo;

  @NonNull
  public final IncludeLeftTitleWhiteBinding titleContent;

  @NonNull
  public final TextView tvList;

  private ActivityVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull MyJzvdStd jzVideo,
      @NonNull IncludeLeftTitleWhiteBinding titleContent, @NonNull TextView tvList) {
    this.rootView = rootView;
    this.jzVideo = jzVideo;
    this.titleContent = titleContent;
    this.tvList = tvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root; attaching to the parent,
    // when asked for, is done by addView.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.jz_video;
      // The found view is assigned straight to the MyJzvdStd type, so the view under jz_video must
      // be of that class.
      MyJzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.titleContent;
      // The include is first checked as a plain View for presence; the next step wraps it in its
      // own holder.
      View titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }
      // IncludeLeftTitleWhiteBinding.bind runs before tv_list is looked up, so the include's
      // checks come earlier in the order.
      IncludeLeftTitleWhiteBinding binding_titleContent = IncludeLeftTitleWhiteBinding.bind(titleContent);

      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast to LinearLayout only here.
      return new ActivityVideoPlayBinding((LinearLayout) rootView, jzVideo,
          binding_titleContent, tvList);
    }
    // id still holds the failed lookup, so with both jz_video and tv_list missing only jz_video is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
