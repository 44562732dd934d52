// Stand-in for the unserved com.nadia.totoro base library: the MVP view that presenters talk to.
package com.nadia.totoro.view;

import android.content.Context;

public interface IView {
    void showLoading(String msg);

    void hideLoading();

    void toastShowShort(String msg);

    void toastShowShort(int rId);

    void showEmpty();

    void showError(int imageId, String text, int status);

    /** The context presenters work in (BaseActivity returns itself). */
    Context getContextView();
}
