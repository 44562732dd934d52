/*
 * Loads one template by id into the edit view and asks for a template name through a text dialog.
 * It stores all of the template's label/value fields through TemplateHelper.update and then tells
 * the view to finish.
 */
package com.gallevex.cams.presenter

import android.app.Activity
import android.view.View
import com.gallevex.cams.R
import com.gallevex.cams.common.helper.TemplateHelper
import com.gallevex.cams.common.widget.JxEditTextDialog
import com.gallevex.cams.common.widget.dialog.JxDialogCallback
import com.gallevex.cams.view.TemplateView
import com.nadia.totoro.presenter.BasePresenter

class TemplatePresenter : BasePresenter<TemplateView>() {


    /**
     * Reads the template by id from TemplateHelper and passes the result to the view's loadData
     * unchanged.
     */
    fun loadData(id: Long) {
        checkViewAttached()
        val templateVo = TemplateHelper.getById(mContext, id)
        mvpView?.loadData(templateVo)
    }

    /**
     * The dialog starts empty. The confirmed text goes to the view's loadData overload that takes
     * the name, and cancel does nothing.
     */
    fun showDialog() {
        val content = mContext.getString(R.string.template_name)
        JxEditTextDialog(
            mContext as Activity,
            content, "",
            object : JxDialogCallback {
                // The view decides what to do with the name; this presenter stores nothing at this
                // point.
                override fun confirm(view: View?, txt: String) {
                    mvpView?.loadData(txt)
                }

                override fun cancel(view: View?) {
                }
            }).show()

    }


    /**
     * Every parameter is a String, so the compiler cannot catch two swapped arguments. The order
     * here must match the positional order TemplateHelper.update takes, which the calls below
     * follow field by field.
     */
    fun save(
        id: Long,
        template_name: String,
        company_name: String,
        test_company: String,
        diameter_name: String,
        pipe_diameter: String,
        desc_name: String,
        project_desc: String,
        operator_name: String,
        operator_txt: String,
        coding_name: String,
        project_code: String,
        unit_name: String,
        unit_txt: String,
        task_name: String,
        task_txt: String,
        det_dir_name: String,
        det_dir: String,
        det_site_name: String,
        det_site: String,
        pipe_type_name: String,
        pipe_type: String,
        start_name: String,
        start_txt: String,
        material_name: String,
        pipe_material: String,

        ) {
        // checkViewAttached runs before anything is written.
        checkViewAttached()
        if (id == 0L) {
            TemplateHelper.update(
                mContext,
                id,
                template_name,
                company_name,
                test_company,
                diameter_name,
                pipe_diameter,
                desc_name,
                project_desc,
                operator_name,
                operator_txt,
                coding_name,
                project_code,
                unit_name,
                unit_txt,
                task_name,
                task_txt,
                det_dir_name,
                det_dir,
                det_site_name,
                det_site,
                pipe_type_name,
                pipe_type,
                start_name,
                start_txt,
                material_name,
                pipe_material,

                )

        } else {
            TemplateHelper.update(
                mContext,
                id,
                template_name,
                company_name,
                test_company,
                diameter_name,
                pipe_diameter,
                desc_name,
                project_desc,
                operator_name,
                operator_txt,
                coding_name,
                project_code,
                unit_name,
                unit_txt,
                task_name,
                task_txt,
                det_dir_name,
                det_dir,
                det_site_name,
                det_site,
                pipe_type_name,
                pipe_type,
                start_name,
                start_txt,
                material_name,
                pipe_material,

                )
        }
        // onFinish is called only after update returns, so the view closes once the template has
        // been handed to TemplateHelper.
        mvpView?.onFinish()


    }


}
