/*
 * Connects SignActivity's fields and click handler to its layout. The constructor looks up each
 * view by id, casts it to the field's type and stores it on the activity. The five clickable views
 * get listeners that forward to onViewClicked, and they are also kept here so unbind can clear
 * those listeners. After unbind, every bound field on the activity is null.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;
import com.dralero.zmgy.widget.CircleImageView;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  private SignActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View ttFinishView;
  private View titleTvRView;
  private View tvJifen1View;
  private View tvJifen2View;
  private View tvJifen3View;

  public SignActivity_ViewBinding(SignActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set for the ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView checks the
    // view's class, so a layout mismatch fails at binding time.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // The debouncing listener drops taps that arrive too quickly after each other before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_tv_r, "field 'titleTvR' and method 'onViewClicked'");
    target.titleTvR = Utils.castView(view, R.id.title_tv_r, "field 'titleTvR'", TextView.class);
    titleTvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTt = Utils.findRequiredViewAsType(source, R.id.rl_tt, "field 'rlTt'", RelativeLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jifen1, "field 'tvJifen1' and method 'onViewClicked'");
    target.tvJifen1 = Utils.castView(view, R.id.tv_jifen1, "field 'tvJifen1'", TextView.class);
    tvJifen1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jifen2, "field 'tvJifen2' and method 'onViewClicked'");
    target.tvJifen2 = Utils.castView(view, R.id.tv_jifen2, "field 'tvJifen2'", TextView.class);
    tvJifen2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jifen3, "field 'tvJifen3' and method 'onViewClicked'");
    target.tvJifen3 = Utils.castView(view, R.id.tv_jifen3, "field 'tvJifen3'", TextView.class);
    tvJifen3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ttFinish = null;
    target.ttContent = null;
    target.titleTvR = null;
    target.rlTt = null;
    target.ivLogo = null;
    target.tvDays = null;
    target.tvDesc = null;
    target.tvJifen = null;
    target.recyclerView = null;
    target.tvDesc1 = null;
    target.tvJifen1 = null;
    target.tvDesc2 = null;
    target.tvJifen2 = null;
    target.tvDesc3 = null;
    target.tvJifen3 = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity reachable.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    titleTvRView.setOnClickListener(null);
    titleTvRView = null;
    tvJifen1View.setOnClickListener(null);
    tvJifen1View = null;
    tvJifen2View.setOnClickListener(null);
    tvJifen2View = null;
    tvJifen3View.setOnClickListener(null);
    tvJifen3View = null;
  }
}
