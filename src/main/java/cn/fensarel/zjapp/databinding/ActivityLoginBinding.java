/*
 * Inflates the activity_login layout and exposes its root ConstraintLayout plus sixteen public
 * view fields, one of which, container, is that same root. bind looks up the other fifteen views
 * by ID in a fixed order, stops at the first one it cannot find and throws NullPointerException
 * naming it. Otherwise it passes all of them to the private constructor in one step, so a binding
 * object never exists with a missing view.
 */
package cn.fensarel.zjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fensarel.zjapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeTv;

  /**
   * Refers to the same object as rootView and getRoot(), and is never looked up separately.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so whatever widget class the layout uses for these lines is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView login2;

  /**
   * A second ConstraintLayout, distinct from container, found as a child by its ID.
   */
  @NonNull
  public final ConstraintLayout loginCl;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final EditText telName;

  @NonNull
  public final TextView tip1Tv;

  @NonNull
  public final TextView tip2Tv;

  @NonNull
  public final RelativeLayout topBg;

  @NonNull
  public final TextView whiteView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull EditText codeEt, @NonNull TextView codeTv, @NonNull ConstraintLayout container,
      @NonNull View line1, @NonNull View line2, @NonNull ProgressBar loading,
      @NonNull TextView login, @NonNull TextView login2, @NonNull ConstraintLayout loginCl,
      @NonNull TextView privacy, @NonNull EditText telName, @NonNull TextView tip1Tv,
      @NonNull TextView tip2Tv, @NonNull RelativeLayout topBg, @NonNull TextView whiteView) {
    this.rootView = rootView;
    this.cb = cb;
    this.codeEt = codeEt;
    this.codeTv = codeTv;
    this.container = container;
    this.line1 = line1;
    this.line2 = line2;
    this.loading = loading;
    this.login = login;
    this.login2 = login2;
    this.loginCl = loginCl;
    this.privacy = privacy;
    this.telName = telName;
    this.tip1Tv = tip1Tv;
    this.tip2Tv = tip2Tv;
    this.topBg = topBg;
    this.whiteView = whiteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a detached tree, so the caller must place getRoot() into a window or parent itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects, with
    // attaching done separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it names the view being checked when a break happens.
    int id;
    missingId: {
      id = R.id.cb;
      // ViewBindings.findChildViewById searches only inside the root's children, which is why the
      // root itself is never found this way.
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      // The root layout itself serves as the "container" view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loading;
      // The generic lookup casts to ProgressBar here, so a view of another class under this ID
      // throws ClassCastException instead of reaching the missing-view path.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login2;
      TextView login2 = ViewBindings.findChildViewById(rootView, id);
      if (login2 == null) {
        break missingId;
      }

      id = R.id.loginCl;
      ConstraintLayout loginCl = ViewBindings.findChildViewById(rootView, id);
      if (loginCl == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.telName;
      // Example: if the layout had no telName, the ten lookups before it succeed and the break
      // leaves id equal to R.id.telName. The exception then names that view, and tip1Tv and later
      // views are never checked.
      EditText telName = ViewBindings.findChildViewById(rootView, id);
      if (telName == null) {
        break missingId;
      }

      id = R.id.tip1Tv;
      TextView tip1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tip1Tv == null) {
        break missingId;
      }

      id = R.id.tip2Tv;
      TextView tip2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tip2Tv == null) {
        break missingId;
      }

      id = R.id.topBg;
      RelativeLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.whiteView;
      TextView whiteView = ViewBindings.findChildViewById(rootView, id);
      if (whiteView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cb, codeEt, codeTv, container,
          line1, line2, loading, login, login2, loginCl, privacy, telName, tip1Tv, tip2Tv, topBg,
          whiteView);
    }
    // getResourceName turns the numeric ID back into package:type/entry form, e.g.
    // cn.fensarel.zjapp:id/login, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
