/*
 * Edits a template made of paired label and value text fields, loads a stored template through
 * TemplatePresenter, saves it back, and hands the fields to JxSendDialog as an ordered list of
 * bundles. The id extra picks the mode: with "0" nothing is loaded and the save button calls
 * presenter.showDialog, while any other id is parsed as a Long both to load and to save. The
 * presenter is attached in afterInjectView before any request and detached in onDestroy. The two
 * loadData overloads are the TemplateView callbacks that write into the form.
 */
package com.gallevex.cams.ui.mine

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.gallevex.cams.R
import com.gallevex.cams.common.base.BaseActivity
import com.gallevex.cams.common.db.TemplateVo
import com.gallevex.cams.common.utils.ByteUtils
import com.gallevex.cams.common.widget.JxSendDialog
import com.gallevex.cams.model.SendBundle
import com.gallevex.cams.presenter.TemplatePresenter
import com.gallevex.cams.view.TemplateView

class TemplateActivity : BaseActivity<TemplateActivity>(), TemplateView {
	/**
	 * The template id from the launching intent, kept as text; "0" marks no stored record, and any
	 * other value must parse as a Long or toLong throws NumberFormatException in afterInjectView
	 * and in save.
	 */
	private var id = ""
	/**
	 * Only used when sending: ByteUtils.getCharset turns it into the charset handed to
	 * JxSendDialog along with the bundle list.
	 */
	private var language = ""
	private val presenter = TemplatePresenter()

	override fun initLayout() = R.layout.activity_template

	override fun afterInjectView() {
		findViewById<TextView>(R.id.abTitleTV).text = getString(R.string.title_template)
		// Attached before presenter.loadData below, so the presenter has this view when the load
		// is requested.
		presenter.attachView(this)
		id = getStringExtra("id")
		language = getStringExtra("language")
		// With id "0" nothing is loaded and the form keeps what the layout provides.
		if (id != "0")
			presenter.loadData(id.toLong())
		initEvent()
	}

	/**
	 * Copies the 25 record fields into their EditTexts in the same order that save reads them
	 * back.
	 */
	override fun loadData(data: TemplateVo) {
		findViewById<EditText>(R.id.et_temp_name).setText(data.name)
		findViewById<EditText>(R.id.et_company_name).setText(data.company_name)
		findViewById<EditText>(R.id.et_test_company).setText(data.test_company)
		findViewById<EditText>(R.id.et_diameter_name).setText(data.diameter_name)
		findViewById<EditText>(R.id.et_pipe_diameter).setText(data.pipe_diameter)
		findViewById<EditText>(R.id.et_desc_name).setText(data.desc_name)
		findViewById<EditText>(R.id.et_project_desc).setText(data.project_desc)
		findViewById<EditText>(R.id.et_operator_name).setText(data.operator_name)
		findViewById<EditText>(R.id.et_operator).setText(data.operator)
		findViewById<EditText>(R.id.et_coding_name).setText(data.coding_name)
		findViewById<EditText>(R.id.et_project_code).setText(data.project_code)
		findViewById<EditText>(R.id.et_unit_name).setText(data.unit_name)
		findViewById<EditText>(R.id.et_unit).setText(data.unit)
		findViewById<EditText>(R.id.et_task_name).setText(data.task_name)
		findViewById<EditText>(R.id.et_task).setText(data.task)
		findViewById<EditText>(R.id.et_det_dir_name).setText(data.det_dir_name)
		findViewById<EditText>(R.id.et_det_dir).setText(data.det_dir)
		findViewById<EditText>(R.id.et_det_site_name).setText(data.det_site_name)
		findViewById<EditText>(R.id.et_det_site).setText(data.det_site)
		findViewById<EditText>(R.id.et_pipe_type_name).setText(data.pipe_type_name)
		findViewById<EditText>(R.id.et_pipe_type).setText(data.pipe_type)
		findViewById<EditText>(R.id.et_start_name).setText(data.start_name)
		findViewById<EditText>(R.id.et_start).setText(data.start)
		findViewById<EditText>(R.id.et_material_name).setText(data.material_name)
		findViewById<EditText>(R.id.et_pipe_material).setText(data.pipe_material)
	}

	private fun initEvent() {
		findViewById<TextView>(R.id.tv_save).setOnClickListener {
			// Without a stored id the tap goes to presenter.showDialog instead of save(), which
			// would otherwise pass id 0 to presenter.save.
			if (id == "0")
				presenter.showDialog()
			else
				save()
		}
		findViewById<TextView>(R.id.tv_send).setOnClickListener {
			// The bundle list is rebuilt from the field text at tap time, so the dialog gets
			// whatever is typed, even if it was never saved.
			val charset = ByteUtils.getCharset(language)
			val jxDialog = JxSendDialog(this, charset, getDataList())
			jxDialog.show()
		}
	}

	/**
	 * Writes only the template name and then saves at once, so every other field keeps what the
	 * user typed; with id still "0" the save goes out with id 0L.
	 */
	override fun loadData(data: String) {
		findViewById<EditText>(R.id.et_temp_name).setText(data)
		save()
	}

	/**
	 * Reads all 25 fields, template name first, in the same order loadData writes them; since
	 * every argument is a plain string, the order must match presenter.save's parameters because a
	 * swap still compiles.
	 */
	private fun save() {
		presenter.save(
			id.toLong(),
			findViewById<EditText>(R.id.et_temp_name).editToString(),
			findViewById<EditText>(R.id.et_company_name).editToString(),
			findViewById<EditText>(R.id.et_test_company).editToString(),
			findViewById<EditText>(R.id.et_diameter_name).editToString(),
			findViewById<EditText>(R.id.et_pipe_diameter).editToString(),
			findViewById<EditText>(R.id.et_desc_name).editToString(),
			findViewById<EditText>(R.id.et_project_desc).editToString(),
			findViewById<EditText>(R.id.et_operator_name).editToString(),
			findViewById<EditText>(R.id.et_operator).editToString(),
			findViewById<EditText>(R.id.et_coding_name).editToString(),
			findViewById<EditText>(R.id.et_project_code).editToString(),
			findViewById<EditText>(R.id.et_unit_name).editToString(),
			findViewById<EditText>(R.id.et_unit).editToString(),
			findViewById<EditText>(R.id.et_task_name).editToString(),
			findViewById<EditText>(R.id.et_task).editToString(),
			findViewById<EditText>(R.id.et_det_dir_name).editToString(),
			findViewById<EditText>(R.id.et_det_dir).editToString(),
			findViewById<EditText>(R.id.et_det_site_name).editToString(),
			findViewById<EditText>(R.id.et_det_site).editToString(),
			findViewById<EditText>(R.id.et_pipe_type_name).editToString(),
			findViewById<EditText>(R.id.et_pipe_type).editToString(),
			findViewById<EditText>(R.id.et_start_name).editToString(),
			findViewById<EditText>(R.id.et_start).editToString(),
			findViewById<EditText>(R.id.et_material_name).editToString(),
			findViewById<EditText>(R.id.et_pipe_material).editToString()
		)
	}

	// Field pairs as text bundles, separated by raw command-byte bundles
	private fun getDataList(): List<SendBundle> {
		// For one pair such as diameter the order is the et_diameter_name text, the
		// et_pipe_diameter text, then the repeated two-byte bundle; 12 pairs, 12 trailing byte
		// bundles and the opening one give 37 bundles, and the template name is never included.
		val list = mutableListOf<SendBundle>()
		list.clear()
		// 160.toByte() wraps to -96 as a signed Kotlin Byte, keeping bit pattern 0xA0; this
		// opening bundle's second byte differs from the one placed after each pair.
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 39.toByte())))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_company_name).editToString()))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_test_company).editToString()))
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 37.toByte())))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_diameter_name).editToString()))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_pipe_diameter).editToString()))
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 37.toByte())))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_desc_name).editToString()))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_project_desc).editToString()))
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 37.toByte())))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_operator_name).editToString()))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_operator).editToString()))
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 37.toByte())))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_coding_name).editToString()))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_project_code).editToString()))
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 37.toByte())))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_unit_name).editToString()))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_unit).editToString()))
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 37.toByte())))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_task_name).editToString()))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_task).editToString()))
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 37.toByte())))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_det_dir_name).editToString()))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_det_dir).editToString()))
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 37.toByte())))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_det_site_name).editToString()))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_det_site).editToString()))
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 37.toByte())))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_pipe_type_name).editToString()))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_pipe_type).editToString()))
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 37.toByte())))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_start_name).editToString()))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_start).editToString()))
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 37.toByte())))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_material_name).editToString()))
		list.add(SendBundle(2, null, findViewById<EditText>(R.id.et_pipe_material).editToString()))
		// The repeated bundle also follows the last pair, so every pair, the material one
		// included, ends with the same two bytes.
		list.add(SendBundle(3, null, null, byteArrayOf(160.toByte(), 37.toByte())))
		return list
	}

	/**
	 * The TemplateView callback for finishing closes this screen.
	 */
	override fun onFinish() = finish()

	override fun onDestroy() {
		super.onDestroy()
		// Pairs with attachView in afterInjectView, so the presenter stays attached for the whole
		// life of the activity.
		presenter.detachView()
	}

	/**
	 * Intent extras are read later in afterInjectView through getStringExtra, so nothing is taken
	 * from the bundle here.
	 */
	override fun initParameter(bundle: Bundle?) {}
}
