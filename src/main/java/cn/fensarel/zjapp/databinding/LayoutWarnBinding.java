/*
 * Binds the layout_warn layout to typed fields, with its root LinearLayout serving as the llWarn
 * field. bind casts the root first, then resolves two TextViews, throwing a NullPointerException
 * that names the first missing one.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

public final class LayoutWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot and llWarn always refer to one view.
   */
  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final TextView warnCount;

  @NonNull
  public final TextView warnDetail;

  private LayoutWarnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWarn,
      @NonNull TextView warnCount, @NonNull TextView warnDetail) {
    this.rootView = rootView;
    this.llWarn = llWarn;
    this.warnCount = warnCount;
    this.warnDetail = warnDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout runs before any lookup, so a root of another type fails with
   * ClassCastException even when both text views exist.
   */
  @NonNull
  public static LayoutWarnBinding bind(@NonNull View rootView) {
    // The root view itself is llWarn.
    LinearLayout llWarn = (LinearLayout) rootView;

    // Leaves the block at the first missing view; id then names it.
    int id;
    // Only two ids are checked, because the third field comes from the root, which
    // findChildViewById does not match.
    missingId: {
      id = R.id.warn_count;
      TextView warnCount = ViewBindings.findChildViewById(rootView, id);
      if (warnCount == null) {
        break missingId;
      }

      id = R.id.warn_detail;
      TextView warnDetail = ViewBindings.findChildViewById(rootView, id);
      if (warnDetail == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter; it is the same object already held
      // as llWarn.
      return new LayoutWarnBinding((LinearLayout) rootView, llWarn, warnCount, warnDetail);
    }
    // Reached only after a break, with id holding warn_count or warn_detail, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
