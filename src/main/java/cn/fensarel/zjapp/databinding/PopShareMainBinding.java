/*
 * Binds the views of the pop_share_main layout to typed fields. The inflate methods inflate the
 * layout and hand its root to bind. bind resolves eight child ids in order, throws a
 * NullPointerException naming the first absent one, and otherwise builds the binding through the
 * private constructor.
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

public final class PopShareMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final LinearLayout llBg;

  /**
   * First of three LinearLayout and TextView pairs whose names share a middle part, Dd, Qq or Wx;
   * each ll and tv field with one middle part comes from ids sharing that part.
   */
  @NonNull
  public final LinearLayout llDdShare;

  @NonNull
  public final LinearLayout llQqShare;

  @NonNull
  public final LinearLayout llWxShare;

  @NonNull
  public final TextView tvDdShare;

  @NonNull
  public final TextView tvQqShare;

  @NonNull
  public final TextView tvWxShare;

  /**
   * The eight parameters after the root are four TextViews and four LinearLayouts, so a swapped
   * argument in bind would still compile; keep them in field order.
   */
  private PopShareMainBinding(@NonNull LinearLayout rootView, @NonNull TextView dismiss,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llDdShare, @NonNull LinearLayout llQqShare,
      @NonNull LinearLayout llWxShare, @NonNull TextView tvDdShare, @NonNull TextView tvQqShare,
      @NonNull TextView tvWxShare) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.llBg = llBg;
    this.llDdShare = llDdShare;
    this.llQqShare = llQqShare;
    this.llWxShare = llWxShare;
    this.tvDdShare = tvDdShare;
    this.tvQqShare = tvQqShare;
    this.tvWxShare = tvWxShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent; the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives this layout's root rather than parent.
    View root = inflater.inflate(R.layout.pop_share_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required, and the cast to LinearLayout at the end throws ClassCastException if
   * the root is another type.
   */
  @NonNull
  public static PopShareMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Ids are checked alphabetically, from dismiss through tv_wx_share.
    missingId: {
      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_dd_share;
      LinearLayout llDdShare = ViewBindings.findChildViewById(rootView, id);
      if (llDdShare == null) {
        break missingId;
      }

      id = R.id.ll_qq_share;
      LinearLayout llQqShare = ViewBindings.findChildViewById(rootView, id);
      if (llQqShare == null) {
        break missingId;
      }

      id = R.id.ll_wx_share;
      LinearLayout llWxShare = ViewBindings.findChildViewById(rootView, id);
      if (llWxShare == null) {
        break missingId;
      }

      id = R.id.tv_dd_share;
      TextView tvDdShare = ViewBindings.findChildViewById(rootView, id);
      if (tvDdShare == null) {
        break missingId;
      }

      id = R.id.tv_qq_share;
      TextView tvQqShare = ViewBindings.findChildViewById(rootView, id);
      if (tvQqShare == null) {
        break missingId;
      }

      id = R.id.tv_wx_share;
      TextView tvWxShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWxShare == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new PopShareMainBinding((LinearLayout) rootView, dismiss, llBg, llDdShare, llQqShare,
          llWxShare, tvDdShare, tvQqShare, tvWxShare);
    }
    // id holds the id of the failed lookup; for example, if the six ids before tv_qq_share were
    // found but it was not, the message names tv_qq_share and tv_wx_share is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
