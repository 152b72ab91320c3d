/*
 * Inflates the activity_img layout and binds its root RelativeLayout together with the zoomable
 * image and the back TextView found inside it. inflate always builds the view tree first, attaches
 * it only on request, then hands it to bind. bind checks each required view in turn and fails fast
 * on the first one missing.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.ui.ZoomImageView;

public final class ActivityImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomImageView activityImgIv;

  @NonNull
  public final TextView headCommonBackIv;

  private ActivityImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomImageView activityImgIv, @NonNull TextView headCommonBackIv) {
    this.rootView = rootView;
    this.activityImgIv = activityImgIv;
    this.headCommonBackIv = headCommonBackIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, while a
    // non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_img, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so the code after the block can report which view was missing.
    int id;
    missingId: {
      id = R.id.activity_img_iv;
      ZoomImageView activityImgIv = ViewBindings.findChildViewById(rootView, id);
      if (activityImgIv == null) {
        break missingId;
      }

      id = R.id.head_common_back_iv;
      TextView headCommonBackIv = ViewBindings.findChildViewById(rootView, id);
      if (headCommonBackIv == null) {
        break missingId;
      }

      return new ActivityImgBinding((RelativeLayout) rootView, activityImgIv, headCommonBackIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
