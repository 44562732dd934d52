/*
 * Lists saved TemplateVo entries and lets the user open one, or open a blank one, in
 * TemplateActivity, and delete or send an entry. TempListPresenter does the loading, deleting and
 * sending. It calls back into loadData and loadBundle, which refill the shared lists and then
 * update the adapter or open a JxSendDialog. Loading is driven by PageEvent for page 4 rather than
 * lazyLoad, and onResume reloads only while that page is marked as shown. TempEvent carries an
 * index into dataList and an action type.
 */
package com.gallevex.cams.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.gallevex.cams.R
import com.gallevex.cams.adapter.TempListAdapter
import com.gallevex.cams.common.base.BaseFragment
import com.gallevex.cams.common.db.TemplateVo
import com.gallevex.cams.common.event.PageEvent
import com.gallevex.cams.common.event.TempEvent
import com.gallevex.cams.common.utils.ByteUtils
import com.gallevex.cams.common.widget.JxSendDialog
import com.gallevex.cams.model.SendBundle
import com.gallevex.cams.presenter.TempListPresenter
import com.gallevex.cams.ui.MainActivity
import com.gallevex.cams.ui.mine.TemplateActivity
import com.gallevex.cams.view.TempListView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TemplateFragment : BaseFragment<MainActivity, TemplateFragment>(), TempListView {

    private val presenter = TempListPresenter()
    private var isShow = false
    private val sendList = arrayListOf<SendBundle>()
    private lateinit var mListAdapter: TempListAdapter
    private val dataList = ArrayList<TemplateVo>()

    /**
     * Returns a new fragment with index stored under INDEX; the receiver is left unchanged.
     */
    fun newInstance(index: Int): TemplateFragment {
        val fragment = TemplateFragment()
        val bundle = Bundle()
        bundle.putInt(INDEX, index)
        fragment.arguments = bundle
        return fragment
    }

    override fun initLayout(): Int = R.layout.fragment_temp

    override fun afterInjectView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.abTitleTV).text = getString(R.string.title_template)
        registerEventBus(this)
        presenter.attachView(this)
        // The adapter keeps a reference to dataList, so loadData must change that same list in
        // place rather than assign a new one.
        mListAdapter = TempListAdapter(act, dataList, R.layout.item_temp)
        requireView().findViewById<ListView>(R.id.gridView).adapter = mListAdapter
        requireView().findViewById<TextView>(R.id.abActionTextBtn).visibility = View.VISIBLE
        initEvent()
    }

    override fun lazyLoad() {

    }

    /**
     * Replaces the whole list on each load and then notifies the adapter; an empty result leaves
     * the list blank.
     */
    override fun loadData(data: List<TemplateVo>) {
        dataList.clear()
        dataList.addAll(data)
        mListAdapter.notifyDataSetChanged()
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.abActionTextBtn).setOnClickListener {
            // The action button passes "0" as the id, while an item click passes that template's
            // id; both go in as strings.
            startTempView("0")
        }

        requireView().findViewById<ListView>(R.id.gridView).setOnItemClickListener { _, _, position, _ ->
            startTempView(dataList[position].id.toString())
        }
    }

    override fun loadBundle(data: MutableList<SendBundle>) {
        sendList.clear()
        sendList.addAll(data)
        // Copies the presenter's bundles into sendList and opens a send dialog. The charset for
        // the dialog is chosen from the activity's current language.
        JxSendDialog(act, ByteUtils.getCharset(act.getLanguage()), sendList).show()
    }

    private fun startTempView(id: String) {
        val intent = Intent(act, TemplateActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("language", act.getLanguage())
        act.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(evt: TempEvent) {
        // The entry is looked up before the type is checked, so an index outside dataList throws
        // even for a type that would be ignored. Type 1 deletes the entry, type 2 sends it, and
        // any other type does nothing.
        val bean = dataList[evt.index]
        when (evt.type) {
            1 -> {
                presenter.delete(bean.id)
            }
            2 -> {
                presenter.sendData(bean)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(evt: PageEvent) {
        // Selecting page 4 reloads the list and refreshes the activity's top view; any other page
        // only clears isShow.
        if(evt.page == 4) {
            presenter.loadData()
            act.initTopView()
            isShow = true
        } else {
            isShow = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads after the fragment returns to the foreground only if page 4 was the last page
        // selected.
        if (isShow) {
            presenter.loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        unregisterEventBus(this)
    }
}
