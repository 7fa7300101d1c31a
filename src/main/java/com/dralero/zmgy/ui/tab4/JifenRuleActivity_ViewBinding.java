/*
 * Binds JifenRuleActivity's back icon, title text and tt_iv_r icon. Clicks on both icons go to
 * onViewClicked with the clicked view, so the handler can branch on its id. Both icon views are
 * kept in this object so unbind can detach their listeners after clearing the activity's fields.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class JifenRuleActivity_ViewBinding implements Unbinder {
  private JifenRuleActivity target;

  private View ttFinishView;

  private View ttIvRView;

  @UiThread
  public JifenRuleActivity_ViewBinding(JifenRuleActivity target) {
    // Views are searched under the window's decor view, so the activity's layout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenRuleActivity_ViewBinding(final JifenRuleActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View, cast to ImageView for the field, and reused as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    // tt_iv_r follows the same pattern as tt_finish: one lookup feeds both the ttIvR field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "field 'ttIvR' and method 'onViewClicked'");
    target.ttIvR = Utils.castView(view, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    ttIvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is nulled before anything else, so a second unbind throws. Subclasses must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    JifenRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.ttIvR = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    // Detaching the listeners drops their references to the activity.
    ttIvRView.setOnClickListener(null);
    ttIvRView = null;
  }
}
