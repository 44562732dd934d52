/*
 * Gives typed access to the activity_template layout: a LinearLayout root, 25 EditText fields, a
 * LinearLayout, a ScrollView and two TextViews. inflate creates the tree from the layout resource
 * and passes it to bind. bind looks up all 29 children in the order of their ID names and calls
 * the private constructor only when every lookup has returned a view. Any absent child stops bind
 * at that point and becomes a NullPointerException naming that ID, so a returned binding never has
 * a null field.
 */
package com.gallevex.cams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevex.cams.R;

/**
 * @noinspection ALL
 */
public final class ActivityTemplateBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it as a LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields from here through etUnitName are filled from lookups of the same IDs
   * written in snake case, such as et_coding_name for etCodingName.
   */
  @NonNull
  public final EditText etCodingName;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etDescName;

  @NonNull
  public final EditText etDetDir;

  @NonNull
  public final EditText etDetDirName;

  @NonNull
  public final EditText etDetSite;

  @NonNull
  public final EditText etDetSiteName;

  @NonNull
  public final EditText etDiameterName;

  @NonNull
  public final EditText etMaterialName;

  @NonNull
  public final EditText etOperator;

  @NonNull
  public final EditText etOperatorName;

  @NonNull
  public final EditText etPipeDiameter;

  @NonNull
  public final EditText etPipeMaterial;

  @NonNull
  public final EditText etPipeType;

  @NonNull
  public final EditText etPipeTypeName;

  @NonNull
  public final EditText etProjectCode;

  @NonNull
  public final EditText etProjectDesc;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final EditText etStartName;

  @NonNull
  public final EditText etTask;

  @NonNull
  public final EditText etTaskName;

  @NonNull
  public final EditText etTempName;

  @NonNull
  public final EditText etTestCompany;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final EditText etUnitName;

  /**
   * llContent is a LinearLayout child separate from the root. Only this one is found by ID; the
   * root is taken as passed, so it needs no ID.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * The field name matches the camel-case ID scrollView, unlike the snake-case IDs of the other
   * children.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvSave;

  /**
   * tvSave and tvSend are TextViews, not Buttons. Nothing here attaches listeners to them, so any
   * click handling is set by the caller.
   */
  @NonNull
  public final TextView tvSend;

  /**
   * Takes the root plus 29 children in the same order bind passes them. Every parameter is a View
   * subtype, so swapping two EditText arguments would still compile but would swap the fields.
   */
  private ActivityTemplateBinding(@NonNull LinearLayout rootView, @NonNull EditText etCodingName,
      @NonNull EditText etCompanyName, @NonNull EditText etDescName, @NonNull EditText etDetDir,
      @NonNull EditText etDetDirName, @NonNull EditText etDetSite, @NonNull EditText etDetSiteName,
      @NonNull EditText etDiameterName, @NonNull EditText etMaterialName,
      @NonNull EditText etOperator, @NonNull EditText etOperatorName,
      @NonNull EditText etPipeDiameter, @NonNull EditText etPipeMaterial, @NonNull EditText etPipeType,
      @NonNull EditText etPipeTypeName, @NonNull EditText etProjectCode,
      @NonNull EditText etProjectDesc, @NonNull EditText etStart, @NonNull EditText etStartName,
      @NonNull EditText etTask, @NonNull EditText etTaskName, @NonNull EditText etTempName,
      @NonNull EditText etTestCompany, @NonNull EditText etUnit, @NonNull EditText etUnitName,
      @NonNull LinearLayout llContent, @NonNull ScrollView scrollView, @NonNull TextView tvSave,
      @NonNull TextView tvSend) {
    // Plain assignment with no null checks. Non-null holds only because bind checks every view
    // before calling here.
    this.rootView = rootView;
    this.etCodingName = etCodingName;
    this.etCompanyName = etCompanyName;
    this.etDescName = etDescName;
    this.etDetDir = etDetDir;
    this.etDetDirName = etDetDirName;
    this.etDetSite = etDetSite;
    this.etDetSiteName = etDetSiteName;
    this.etDiameterName = etDiameterName;
    this.etMaterialName = etMaterialName;
    this.etOperator = etOperator;
    this.etOperatorName = etOperatorName;
    this.etPipeDiameter = etPipeDiameter;
    this.etPipeMaterial = etPipeMaterial;
    this.etPipeType = etPipeType;
    this.etPipeTypeName = etPipeTypeName;
    this.etProjectCode = etProjectCode;
    this.etProjectDesc = etProjectDesc;
    this.etStart = etStart;
    this.etStartName = etStartName;
    this.etTask = etTask;
    this.etTaskName = etTaskName;
    this.etTempName = etTempName;
    this.etTestCompany = etTestCompany;
    this.etUnit = etUnit;
    this.etUnitName = etUnitName;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.tvSave = tvSave;
    this.tvSend = tvSend;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type and returns the same root instance
   * on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent. Without a parent the inflater cannot build LayoutParams for the
    // root, so its XML layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root, which bind casts to
    // LinearLayout. When attaching, the root is added to parent afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id already set to the ID just
    // tried. The code after the block then resolves only that ID.
    missingId: {
      // Lookups run alphabetically by ID name, so when several children are absent the earliest in
      // that order is reported. For example, with et_coding_name present and et_company_name
      // absent, the message ends in id/et_company_name.
      id = R.id.et_coding_name;
      EditText etCodingName = ViewBindings.findChildViewById(rootView, id);
      if (etCodingName == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_desc_name;
      EditText etDescName = ViewBindings.findChildViewById(rootView, id);
      if (etDescName == null) {
        break missingId;
      }

      id = R.id.et_det_dir;
      EditText etDetDir = ViewBindings.findChildViewById(rootView, id);
      if (etDetDir == null) {
        break missingId;
      }

      id = R.id.et_det_dir_name;
      EditText etDetDirName = ViewBindings.findChildViewById(rootView, id);
      if (etDetDirName == null) {
        break missingId;
      }

      id = R.id.et_det_site;
      EditText etDetSite = ViewBindings.findChildViewById(rootView, id);
      if (etDetSite == null) {
        break missingId;
      }

      id = R.id.et_det_site_name;
      EditText etDetSiteName = ViewBindings.findChildViewById(rootView, id);
      if (etDetSiteName == null) {
        break missingId;
      }

      id = R.id.et_diameter_name;
      EditText etDiameterName = ViewBindings.findChildViewById(rootView, id);
      if (etDiameterName == null) {
        break missingId;
      }

      id = R.id.et_material_name;
      EditText etMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (etMaterialName == null) {
        break missingId;
      }

      id = R.id.et_operator;
      EditText etOperator = ViewBindings.findChildViewById(rootView, id);
      if (etOperator == null) {
        break missingId;
      }

      id = R.id.et_operator_name;
      EditText etOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (etOperatorName == null) {
        break missingId;
      }

      id = R.id.et_pipe_diameter;
      EditText etPipeDiameter = ViewBindings.findChildViewById(rootView, id);
      if (etPipeDiameter == null) {
        break missingId;
      }

      id = R.id.et_pipe_material;
      EditText etPipeMaterial = ViewBindings.findChildViewById(rootView, id);
      if (etPipeMaterial == null) {
        break missingId;
      }

      id = R.id.et_pipe_type;
      EditText etPipeType = ViewBindings.findChildViewById(rootView, id);
      if (etPipeType == null) {
        break missingId;
      }

      id = R.id.et_pipe_type_name;
      EditText etPipeTypeName = ViewBindings.findChildViewById(rootView, id);
      if (etPipeTypeName == null) {
        break missingId;
      }

      id = R.id.et_project_code;
      EditText etProjectCode = ViewBindings.findChildViewById(rootView, id);
      if (etProjectCode == null) {
        break missingId;
      }

      id = R.id.et_project_desc;
      EditText etProjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (etProjectDesc == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText etStart = ViewBindings.findChildViewById(rootView, id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.et_start_name;
      EditText etStartName = ViewBindings.findChildViewById(rootView, id);
      if (etStartName == null) {
        break missingId;
      }

      id = R.id.et_task;
      EditText etTask = ViewBindings.findChildViewById(rootView, id);
      if (etTask == null) {
        break missingId;
      }

      id = R.id.et_task_name;
      EditText etTaskName = ViewBindings.findChildViewById(rootView, id);
      if (etTaskName == null) {
        break missingId;
      }

      id = R.id.et_temp_name;
      EditText etTempName = ViewBindings.findChildViewById(rootView, id);
      if (etTempName == null) {
        break missingId;
      }

      id = R.id.et_test_company;
      EditText etTestCompany = ViewBindings.findChildViewById(rootView, id);
      if (etTestCompany == null) {
        break missingId;
      }

      id = R.id.et_unit;
      EditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.et_unit_name;
      EditText etUnitName = ViewBindings.findChildViewById(rootView, id);
      if (etUnitName == null) {
        break missingId;
      }

      // The last four lookups are the non-EditText children; reaching them means all 25 EditText
      // IDs were found.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Typed as ScrollView, so a view with this ID of another class fails with ClassCastException
      // on assignment rather than with the missing-view message.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The cast of rootView assumes the
      // layout's root is a LinearLayout.
      return new ActivityTemplateBinding((LinearLayout) rootView, etCodingName, etCompanyName,
          etDescName, etDetDir, etDetDirName, etDetSite, etDetSiteName, etDiameterName,
          etMaterialName, etOperator, etOperatorName, etPipeDiameter, etPipeMaterial, etPipeType,
          etPipeTypeName, etProjectCode, etProjectDesc, etStart, etStartName, etTask, etTaskName,
          etTempName, etTestCompany, etUnit, etUnitName, llContent, scrollView, tvSave, tvSend);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which ID was
    // missing rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
