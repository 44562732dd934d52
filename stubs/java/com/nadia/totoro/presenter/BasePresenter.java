// Stand-in for the unserved com.nadia.totoro base library: the MVP presenter base.
package com.nadia.totoro.presenter;

import android.content.Context;

import com.nadia.totoro.view.IView;

public class BasePresenter<V extends IView> {
    private V mvpView;
    /** The attached view's context; set by attachView. */
    protected Context mContext;

    public void attachView(V view) {
        mvpView = view;
        mContext = view.getContextView();
    }

    public void detachView() {
        mvpView = null;
        mContext = null;
    }

    /** The attached view, or null after detachView. */
    public V getMvpView() {
        return mvpView;
    }

    public void checkViewAttached() {
        if (mvpView == null) {
            throw new IllegalStateException("Call attachView(view) before asking the presenter for data");
        }
    }
}
