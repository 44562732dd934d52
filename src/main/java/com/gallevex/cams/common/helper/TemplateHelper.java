/*
 * Creates, saves, reads and deletes TemplateVo rows through the TemplateVoHelper singleton. Each
 * template holds field pairs: a *_name label and its matching value, for example diameter_name and
 * pipe_diameter. init saves a default template whose labels come from string resources and whose
 * values are empty. The long update chooses insert or update by whether id is 0, and the remaining
 * methods pass straight through to TemplateVoHelper.
 */
package com.gallevex.cams.common.helper;

import android.content.Context;

import com.gallevex.cams.R;
import com.gallevex.cams.common.db.TemplateVo;
import com.gallevex.cams.common.db.TemplateVoHelper;

import java.util.Date;
import java.util.List;

public class TemplateHelper {

    /**
     * Inserts a new default row on every call and returns the id that TemplateVoHelper.insert
     * gives back. It does not look for an existing default first.
     */
    public static long init(Context context) {
        TemplateVo templateVo = new TemplateVo();
        // The name is a fixed literal, not a resource, so it stays the same in every locale while
        // the labels below follow the device language.
        templateVo.setName("默认模版");
        // Creation time in epoch milliseconds.
        templateVo.setDate(new Date().getTime());
        templateVo.setCompany_name(context.getString(R.string.testing_company));
        // Label fields get localized text and value fields start empty, so a new template shows
        // its labels with blank entries.
        templateVo.setTest_company("");
        templateVo.setDiameter_name(context.getString(R.string.pipe_diameter));
        templateVo.setPipe_diameter("");
        templateVo.setDesc_name(context.getString(R.string.engineering_description));
        templateVo.setProject_desc("");
        templateVo.setOperator_name(context.getString(R.string.operator));
        templateVo.setOperator("");

        templateVo.setCoding_name(context.getString(R.string.engineering_coding));
        templateVo.setProject_code("");
        templateVo.setUnit_name(context.getString(R.string.unit_of_measurement));
        templateVo.setUnit("");
        templateVo.setTask_name(context.getString(R.string.task_name));
        templateVo.setTask("");
        templateVo.setDet_dir_name(context.getString(R.string.detection_direction));
        templateVo.setDet_dir("");
        templateVo.setDet_site_name(context.getString(R.string.detection_site));
        templateVo.setDet_site("");
        templateVo.setPipe_type_name(context.getString(R.string.pipeline_type));
        templateVo.setPipe_type("");
        templateVo.setStart_name(context.getString(R.string.starting_pound_sign));
        templateVo.setStart("");
        templateVo.setMaterial_name(context.getString(R.string.pipe_material));
        templateVo.setPipe_material("");
        return insert(context, templateVo);
    }


    /**
     * An id of 0 means a new template; any other id overwrites that row. Every argument is stored
     * as given, nulls included, and the date is reset to now on every save. The id assigned to a
     * new row is not returned to the caller.
     */
    public static void update(Context context, long id, String name,
                              String company_name,
                              String test_company,
                              String diameter_name,
                              String pipe_diameter,
                              String desc_name,
                              String project_desc,
                              String operator_name,
                              String operator,
                              String coding_name,
                              String project_code,
                              String unit_name,
                              String unit,
                              String task_name,
                              String task,
                              String det_dir_name,
                              String det_dir,
                              String det_site_name,
                              String det_site,
                              String pipe_type_name,
                              String pipe_type,
                              String start_name,
                              String start,
                              String material_name,
                              String pipe_material

    ) {
        TemplateVo templateVo = new TemplateVo();
        // Left unset for a new row, so the store assigns the id on insert.
        if (id != 0)
            templateVo.setId(id);
        templateVo.setName(name);
        templateVo.setCompany_name(company_name);
        templateVo.setTest_company(test_company);
        templateVo.setDiameter_name(diameter_name);
        templateVo.setPipe_diameter(pipe_diameter);
        templateVo.setDesc_name(desc_name);
        templateVo.setProject_desc(project_desc);
        templateVo.setOperator_name(operator_name);
        templateVo.setOperator(operator);

        templateVo.setCoding_name(coding_name);
        templateVo.setProject_code(project_code);
        templateVo.setUnit_name(unit_name);
        templateVo.setUnit(unit);
        templateVo.setTask_name(task_name);
        templateVo.setTask(task);
        templateVo.setDet_dir_name(det_dir_name);
        templateVo.setDet_dir(det_dir);
        templateVo.setDet_site_name(det_site_name);
        templateVo.setDet_site(det_site);
        templateVo.setPipe_type_name(pipe_type_name);
        templateVo.setPipe_type(pipe_type);
        templateVo.setStart_name(start_name);
        templateVo.setStart(start);
        templateVo.setMaterial_name(material_name);
        templateVo.setPipe_material(pipe_material);
        templateVo.setDate(new Date().getTime());

        // Same test as above: 0 inserts a new row, anything else updates the row with that id.
        if (id == 0) {
            insert(context, templateVo);
        } else {
            update(context, templateVo);
        }
    }

    /**
     * Returns the id produced by TemplateVoHelper.insert.
     */
    public static long insert(Context context, TemplateVo templateVo) {
        return TemplateVoHelper.getInstance(context).insert(templateVo);
    }

    public static void update(Context context, TemplateVo templateVo) {
        TemplateVoHelper.getInstance(context).update(templateVo);
    }

    /**
     * Looks up one template by id through searchByOne.
     */
    public static TemplateVo getById(Context context, Long id) {
        return TemplateVoHelper.getInstance(context).searchByOne(id);
    }

    /**
     * Returns every saved template, as given by searchAll.
     */
    public static List<TemplateVo> getList(Context context) {
        return TemplateVoHelper.getInstance(context).searchAll();
    }

    /**
     * Removes the row with this id.
     */
    public static void delete(Context context, long id) {
        TemplateVoHelper.getInstance(context).delete(id);
    }
}
