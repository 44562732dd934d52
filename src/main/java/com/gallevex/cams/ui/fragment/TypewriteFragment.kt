/*
 * Provides the typing screen: it restores which of three templates is selected and the text of
 * three template fields from preferences, and turns taps into SendBundle objects handed to
 * act.postValue. The send button posts the typed text, while each arrow and editing button posts a
 * fixed two-byte array. The template choice is written to preferences as soon as it changes, the
 * template texts are saved in onHiddenChanged when the fragment is hidden, and initData reloads
 * both when it is shown again. The fragment registers on EventBus in afterInjectView and
 * unregisters in onDestroy, so PageEvents reach onEvent only between those two calls.
 */
package com.gallevex.cams.ui.fragment

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.gallevex.cams.R
import com.gallevex.cams.common.base.BaseFragment
import com.gallevex.cams.common.event.PageEvent
import com.gallevex.cams.model.SendBundle
import com.gallevex.cams.ui.MainActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 打字模式
 */
class TypewriteFragment : BaseFragment<MainActivity, TypewriteFragment>() {


    /**
     * Builds a new fragment whose arguments hold index under the INDEX key.
     */
    fun newInstance(index: Int): TypewriteFragment {
        val fragment = TypewriteFragment()
        val bundle = Bundle()
        bundle.putInt(INDEX, index)
        fragment.arguments = bundle
        return fragment
    }

    override fun initLayout(): Int {
        return R.layout.fragment_write
    }

    override fun lazyLoad() {
    }

    /**
     * Every view!! lookup here and in the helpers needs the fragment's view to exist already when
     * this runs.
     */
    override fun afterInjectView(savedInstanceState: Bundle?) {
        view!!.findViewById<TextView>(R.id.abTitleTV).text = getString(R.string.title_typewrite)
        registerEventBus(this)
        initData()
        initEvent()
    }

    private fun initData() {
        // Marks only the saved template's radio image and does not reset the other two; an id
        // other than 1, 2 or 3 leaves all three unmarked.
        when (preferences.getTemplateId()) {
            1 -> {
                view!!.findViewById<ImageView>(R.id.iv_template_name1).setImageResource(R.mipmap.radio_button_selected)
            }
            2 -> {
                view!!.findViewById<ImageView>(R.id.iv_template_name2).setImageResource(R.mipmap.radio_button_selected)
            }
            3 -> {
                view!!.findViewById<ImageView>(R.id.iv_template_name3).setImageResource(R.mipmap.radio_button_selected)
            }
        }
        // Fills each template field with its saved text, keyed by template number 1 to 3, the same
        // keys that onHiddenChanged writes.
        view!!.findViewById<EditText>(R.id.tv_template_name1)?.setText(preferences.getKeyboardEditText(1))
        view!!.findViewById<EditText>(R.id.tv_template_name2)?.setText(preferences.getKeyboardEditText(2))
        view!!.findViewById<EditText>(R.id.tv_template_name3)?.setText(preferences.getKeyboardEditText(3))
    }

    private fun initEvent() {
        view!!.findViewById<TextView>(R.id.tv_send).setOnClickListener {
            toEvent(0)
        }
        view!!.findViewById<ImageView>(R.id.btn_up).setOnClickListener {
            toEvent(1)
        }
        view!!.findViewById<ImageView>(R.id.btn_left).setOnClickListener {
            toEvent(2)
        }
        view!!.findViewById<ImageView>(R.id.btn_right).setOnClickListener {
            toEvent(3)
        }
        view!!.findViewById<ImageView>(R.id.btn_down).setOnClickListener {
            toEvent(4)
        }
        view!!.findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
            toEvent(5)
        }
        view!!.findViewById<ImageView>(R.id.btn_line_feed).setOnClickListener {
            toEvent(6)
        }
        view!!.findViewById<ImageView>(R.id.btn_spacing).setOnClickListener {
            toEvent(7)
        }
        view!!.findViewById<ImageView>(R.id.btn_format_painter).setOnClickListener {
            toEvent(8)
        }
        // Tapping a template's radio image changes the selection and stores it at once, not when
        // the fragment is hidden.
        view!!.findViewById<ImageView>(R.id.iv_template_name1).setOnClickListener {
            selectTemplate(1)
        }
        view!!.findViewById<ImageView>(R.id.iv_template_name2).setOnClickListener {
            selectTemplate(2)
        }
        view!!.findViewById<ImageView>(R.id.iv_template_name3).setOnClickListener {
            selectTemplate(3)
        }
    }

    /**
     * 发送内容，上下左右，删除，换行，空格，格式刷
     *
     * @param key 0.为内容，1.上，2.左，3右，4下，5删除键，6换行键，7空格键，8格式刷
     */
    private fun toEvent(key: Int) {
        var bundle: SendBundle
        // A key outside 0 to 8 matches no branch, so nothing is posted.
        when (key) {
            0 -> {
                // The text is read before the field is cleared; reversing the order would post an
                // empty string. An empty field still posts a bundle that holds an empty string.
                bundle = SendBundle(2, null, view!!.findViewById<EditText>(R.id.et_text_input).text.toString())
                act.postValue(bundle)
                view!!.findViewById<EditText>(R.id.et_text_input).setText("")
            }
            1 -> {
                // The second byte for up is 0x20, not 0x21; down uses 0x21, left 0x22 and right
                // 0x23, so the order differs from key.
                bundle = SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x20.toByte()))
                act.postValue(bundle)
            }
            2 -> {
                // Each command branch builds a new two-byte array with the same first byte and
                // only the second byte changed, e.g. left posts 0xA0 then 0x22.
                bundle = SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x22.toByte()))
                act.postValue(bundle)
            }
            3 -> {
                bundle = SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x23.toByte()))
                act.postValue(bundle)
            }
            4 -> {
                bundle = SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x21.toByte()))
                act.postValue(bundle)
            }
            5 -> {
                // Keys 5 to 8 continue the second byte in order, 0x24 to 0x27.
                bundle = SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x24.toByte()))
                act.postValue(bundle)
            }
            6 -> {
                bundle = SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25.toByte()))
                act.postValue(bundle)
            }
            7 -> {
                bundle = SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x26.toByte()))
                act.postValue(bundle)
            }
            8 -> {
                bundle = SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x27.toByte()))
                act.postValue(bundle)
            }
        }

    }

    /**
     *切换模板
     */
    private fun selectTemplate(id: Int) {
        // The id is saved before the images change, so initData shows the same choice the next
        // time the fragment is shown.
        preferences.putTemplateId(id)
        // All three images are reset first, so ids 1 to 3 leave exactly one marked and any other
        // id leaves none marked.
        view!!.findViewById<ImageView>(R.id.iv_template_name1).setImageResource(R.mipmap.radio_button_default)
        view!!.findViewById<ImageView>(R.id.iv_template_name2).setImageResource(R.mipmap.radio_button_default)
        view!!.findViewById<ImageView>(R.id.iv_template_name3).setImageResource(R.mipmap.radio_button_default)
        when (id) {
            1 -> {
                view!!.findViewById<ImageView>(R.id.iv_template_name1).setImageResource(R.mipmap.radio_button_selected)
            }
            2 -> {
                view!!.findViewById<ImageView>(R.id.iv_template_name2).setImageResource(R.mipmap.radio_button_selected)
            }
            3 -> {
                view!!.findViewById<ImageView>(R.id.iv_template_name3).setImageResource(R.mipmap.radio_button_selected)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On hide, the three template texts are saved under keys 1 to 3; the text input field is
        // not saved. When shown again, initData reloads them.
        if (hidden) {
            preferences.putKeyboardEditText(1, view!!.findViewById<EditText>(R.id.tv_template_name1).editToString())
            preferences.putKeyboardEditText(2, view!!.findViewById<EditText>(R.id.tv_template_name2).editToString())
            preferences.putKeyboardEditText(3, view!!.findViewById<EditText>(R.id.tv_template_name3).editToString())
        } else {
            initData()
        }
    }
    /**
     * ThreadMode.MAIN delivers the event on the main thread, so act.initTopView runs there; events
     * whose page is not 2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PageEvent) {
        if (event.page == 2) act.initTopView()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the subscription made in afterInjectView, so the destroyed fragment no longer
        // receives PageEvents.
        unregisterEventBus(this)
    }
}
