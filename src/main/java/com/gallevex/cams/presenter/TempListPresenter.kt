/*
 * Loads the saved templates through TemplateHelper into the list view. It also turns one template
 * into an ordered list of SendBundle records, which the view receives through loadBundle. Deleting
 * a template needs a confirmation dialog and then reloads the list, so the view shows the stored
 * state.
 */
package com.gallevex.cams.presenter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.gallevex.cams.R
import com.gallevex.cams.common.db.TemplateVo
import com.gallevex.cams.common.helper.TemplateHelper
import com.gallevex.cams.common.widget.JxOptionalDialog
import com.gallevex.cams.common.widget.dialog.JDialogCallback
import com.gallevex.cams.model.SendBundle
import com.gallevex.cams.view.TempListView
import com.nadia.totoro.presenter.BasePresenter

class TempListPresenter : BasePresenter<TempListView>() {

    fun loadData() {
        checkViewAttached()
        val list = TemplateHelper.getList(mContext)
        mvpView?.loadData(list)
    }

    /**
     * Builds 37 bundles in a fixed order: twelve label/value pairs taken from the template, each
     * preceded by a kind-3 bundle carrying a two-byte array, plus one more such bundle at the end.
     * The view receives them in exactly this order, so a new field needs its marker and both of
     * its text bundles placed together.
     */
    fun sendData(templateVo: TemplateVo) {
        val sendList = ArrayList<SendBundle>()
        //公司名称
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x27)))
        // Kind-2 bundles carry text in the third argument: the label first, then its value.
        sendList.add(SendBundle(2, null, templateVo.company_name, null))
        sendList.add(SendBundle(2, null, templateVo.test_company, null))
        //管径名称
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25)))
        sendList.add(SendBundle(2, null, templateVo.diameter_name, null))
        sendList.add(SendBundle(2, null, templateVo.pipe_diameter, null))
        //工程描述：
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25)))
        sendList.add(SendBundle(2, null, templateVo.desc_name, null))
        sendList.add(SendBundle(2, null, templateVo.project_desc, null))
        //操作员名称
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25)))
        sendList.add(SendBundle(2, null, templateVo.operator_name, null))
        sendList.add(SendBundle(2, null, templateVo.operator, null))
        //编号
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25)))
        sendList.add(SendBundle(2, null, templateVo.coding_name, null))
        sendList.add(SendBundle(2, null, templateVo.project_code, null))
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25)))
        sendList.add(SendBundle(2, null, templateVo.unit_name, null))
        sendList.add(SendBundle(2, null, templateVo.unit, null))
        //任务号
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25)))
        sendList.add(SendBundle(2, null, templateVo.task_name, null))
        sendList.add(SendBundle(2, null, templateVo.task, null))
        //检测方向
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25)))
        sendList.add(SendBundle(2, null, templateVo.det_dir_name, null))
        sendList.add(SendBundle(2, null, templateVo.det_dir, null))
        //检测地点
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25)))
        sendList.add(SendBundle(2, null, templateVo.det_site_name, null))
        sendList.add(SendBundle(2, null, templateVo.det_site, null))
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25)))
        sendList.add(SendBundle(2, null, templateVo.pipe_type_name, null))
        sendList.add(SendBundle(2, null, templateVo.pipe_type, null))
        //开检检测
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25)))
        sendList.add(SendBundle(2, null, templateVo.start_name, null))
        sendList.add(SendBundle(2, null, templateVo.start, null))
        //管材材料
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25)))
        sendList.add(SendBundle(2, null, templateVo.material_name, null))
        sendList.add(SendBundle(2, null, templateVo.pipe_material, null))
        // This trailing marker closes the last pair, so the list ends with a marker just as it
        // starts with one.
        sendList.add(SendBundle(3, null, null, byteArrayOf(0xA0.toByte(), 0x25)))
        mvpView?.loadBundle(sendList)
    }

    /**
     * Deletes only after the user confirms; cancel leaves the template in place.
     */
    fun delete(id: Long) {
        JxOptionalDialog(
            mContext as FragmentActivity,
            "",
            mContext.getString(R.string.template_delete_confirm),
            object : JDialogCallback {
                override fun confirm(view: View?) {
                    // After the delete the toast is shown and loadData runs again, so the list is
                    // read afresh from TemplateHelper rather than edited in memory.
                    TemplateHelper.delete(mContext, id)
                    mvpView?.toastShowShort(R.string.delete_success)
                    loadData()
                }

                override fun cancel(view: View?) {
                }
            }).show()
    }
}
