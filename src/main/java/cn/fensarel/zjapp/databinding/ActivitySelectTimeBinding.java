/*
 * Binds the activity_select_time layout, whose root LinearLayout holds two TimeWheelLayout
 * pickers, TextViews and LinearLayouts named for start and end, and cancel and submit TextViews.
 * The inflate overloads create the tree, then bind resolves ten ids in turn and builds the binding
 * only when none is missing. The references are final and taken once, so a caller keeps the same
 * view objects for the binding's lifetime.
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

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public final class ActivitySelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView end;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView submit;

  /**
   * timeEnd and timeStart are typed TimeWheelLayout. If the view found at that id is another
   * class, the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TimeWheelLayout timeEnd;

  @NonNull
  public final TimeWheelLayout timeStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  private ActivitySelectTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView end, @NonNull LinearLayout llEnd, @NonNull LinearLayout llStart,
      @NonNull TextView start, @NonNull TextView submit, @NonNull TimeWheelLayout timeEnd,
      @NonNull TimeWheelLayout timeStart, @NonNull TextView tvEnd, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.end = end;
    this.llEnd = llEnd;
    this.llStart = llStart;
    this.start = start;
    this.submit = submit;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from. The root's own
    // layout_ attributes are dropped, and the view stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTimeBinding bind(@NonNull View rootView) {
    // Lookups run in alphabetical order of id names, from cancel to tv_start, and the first null
    // stops the chain. For example, if both start and tv_start were absent, the error names start.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time_end;
      TimeWheelLayout timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      TimeWheelLayout timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast of rootView assumes the layout root
      // is a LinearLayout and throws ClassCastException otherwise.
      return new ActivitySelectTimeBinding((LinearLayout) rootView, cancel, end, llEnd, llStart,
          start, submit, timeEnd, timeStart, tvEnd, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
