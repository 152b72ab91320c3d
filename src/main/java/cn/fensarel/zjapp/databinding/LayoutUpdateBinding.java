/*
 * Binds the views of the layout_update layout to typed fields so callers need no id lookups. Both
 * inflate methods finish in bind, which resolves eight child ids under the root, throws a
 * NullPointerException naming the first absent one, and otherwise passes every view to the private
 * constructor.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

public final class LayoutUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView hint;

  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View label;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  /**
   * Five parameters are TextViews, so mixing up their order in the bind call would still compile;
   * keep the arguments in field order.
   */
  private LayoutUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull ImageView dialogClose, @NonNull TextView hint, @NonNull View label,
      @NonNull LinearLayout llTitle, @NonNull TextView submit, @NonNull TextView title,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogClose = dialogClose;
    this.hint = hint;
    this.label = label;
    this.llTitle = llTitle;
    this.submit = submit;
    this.title = title;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching separately lets bind receive the layout's own root
    // instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_update, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Lookups run in alphabetical id order, so when several views are absent the earliest of
    // cancel_button through tv is reported.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.label;
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the LinearLayout cast here throws
      // ClassCastException for a root of any other type.
      return new LayoutUpdateBinding((LinearLayout) rootView, cancelButton, dialogClose, hint,
          label, llTitle, submit, title, tv);
    }
    // id still holds the value set just before the failing lookup, which getResourceName turns
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
