/*
 * Connects LoginActivity's fields and click handlers to its layout. The constructor looks up each
 * view by id, stores it in an activity field or in a local View field, and routes clicks on all
 * seven ids to onViewClicked; unbind undoes both. The one-argument constructor uses the window's
 * decor view as the source, so the content view must already be set.
 */
package com.dralero.zmgy.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private LoginActivity target;

  /**
   * Kept so unbind can remove each click listener, including on views the activity holds no field
   * for.
   */
  private View ivPswView;
  private View llXyView;
  private View btnLoginView;
  private View btnPswView;
  private View btnRegisterView;
  private View btnWxView;
  private View btnQqView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from source and put the quoted text in
    // the message; castView also checks the view type.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    // iv_psw is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_psw, "field 'ivPsw' and method 'onViewClicked'");
    target.ivPsw = Utils.castView(view, R.id.iv_psw, "field 'ivPsw'", ImageView.class);
    ivPswView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_agree is bound as a field only; its click listener is set in LoginActivity.initData.
    target.btn_agree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btn_agree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xy, "method 'onViewClicked'");
    llXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_psw, "method 'onViewClicked'");
    btnPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx, "method 'onViewClicked'");
    btnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onViewClicked'");
    btnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etPsw = null;
    target.ivPsw = null;
    target.btn_agree = null;

    // Clearing listeners drops the anonymous classes that hold target, and nulling the fields
    // drops the activity's view references.
    ivPswView.setOnClickListener(null);
    ivPswView = null;
    llXyView.setOnClickListener(null);
    llXyView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnPswView.setOnClickListener(null);
    btnPswView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnWxView.setOnClickListener(null);
    btnWxView = null;
    btnQqView.setOnClickListener(null);
    btnQqView = null;
  }
}
