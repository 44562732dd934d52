package com.gallevex.cams.common.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gallevex.cams.MyApplication
import com.gallevex.cams.common.helper.PreferencesHelper
import com.nadia.totoro.view.IView
import org.greenrobot.eventbus.EventBus

/**
 * Fragment twin of BaseActivity: A is the host activity, F the fragment itself. The layout from
 * initLayout() is inflated, then afterInjectView runs once the view exists. The IView calls are
 * handed to the host activity.
 */
abstract class BaseFragment<A : BaseActivity<A>, F : Fragment> : Fragment(), IView {

    companion object {
        /** Arguments key of the page index set by each fragment's newInstance. */
        const val INDEX = "index"
    }

    /**
     * Set in onAttach; an IView call before attach throws because act is still unset.
     */
    lateinit var act: A
    lateinit var mApplication: MyApplication
    val preferences: PreferencesHelper = PreferencesHelper.getInstance()

    /**
     * Never cleared, so lazyLoad runs at most once per fragment instance, even when its view is
     * destroyed and built again.
     */
    private var isLoaded = false

    abstract fun initLayout(): Int

    abstract fun afterInjectView(savedInstanceState: Bundle?)

    /** Runs once, the first time the view exists while this page is the one shown. */
    abstract fun lazyLoad()

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be the activity type A, or this cast fails on first use of act.
        act = context as A
        // The app's Application class must be MyApplication, or this cast throws on attach.
        mApplication = context.applicationContext as MyApplication
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(initLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // afterInjectView comes first, so lazyLoad can rely on the views it set up.
        afterInjectView(savedInstanceState)
        tryLazyLoad()
    }

    /** A pager page that stops or starts being the one shown is told so through onHiddenChanged. */
    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Read before the super call, which overwrites userVisibleHint.
        val wasVisible = userVisibleHint
        super.setUserVisibleHint(isVisibleToUser)
        // Before the view exists no hidden change is reported; the page's first state is handled
        // in onViewCreated.
        if (view != null && wasVisible != isVisibleToUser) onHiddenChanged(!isVisibleToUser)
        // May run before the view exists; tryLazyLoad then waits, and onViewCreated tries again.
        tryLazyLoad()
    }

    @Suppress("DEPRECATION")
    private fun tryLazyLoad() {
        if (!isLoaded && view != null && userVisibleHint) {
            isLoaded = true
            lazyLoad()
        }
    }

    /** Registering twice is skipped, so a rebuilt view does not register the fragment again. */
    fun registerEventBus(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unregisterEventBus(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    fun txtToString(textView: TextView): String = textView.text.toString()

    fun EditText.editToString(): String = text.toString()

    override fun showLoading(msg: String?) = act.showLoading(msg)

    override fun hideLoading() = act.hideLoading()

    override fun toastShowShort(msg: String) = act.toastShowShort(msg)

    override fun toastShowShort(rId: Int) = act.toastShowShort(rId)

    override fun showEmpty() = act.showEmpty()

    override fun showError(imageId: Int, text: String, status: Int) = act.showError(imageId, text, status)

    override fun getContextView(): Activity = act
}
