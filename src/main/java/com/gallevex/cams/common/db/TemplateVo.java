/*
 * Holds one template row: an id, a name, a creation time and twelve customizable items, each kept
 * as two strings. The greenDAO-generated TemplateVoDao maps it to a table, and TemplateVoHelper
 * reads and writes it. A caller fills it either all at once through the full constructor, or field
 * by field through the setters after the empty constructor.
 */
package com.gallevex.cams.common.db;

/**
 * 模板表
 */
public class TemplateVo {
    /**
     * Boxed Long, so a new template can carry null before it has a key; TemplateVoHelper looks up,
     * updates and deletes rows by this value.
     */
    private Long id;

    //模板名称
    private String name;

    //模板创建时间
    private Long date;

    //建设单位（自定义）
    private String company_name;
    /**
     * Second half of the construction-unit pair. Every later item follows the same shape, a *_name
     * field directly above its companion, and the two halves are stored and passed separately, so
     * either can be set without the other.
     */
    private String test_company;

    //管径类型（自定义）
    private String diameter_name;
    private String pipe_diameter;

    //工程名称（自定义）
    private String desc_name;
    private String project_desc;

    //操作人员(自定义)
    private String operator_name;
    private String operator;

    //工程编号（自定义）
    private String coding_name;
    private String project_code;

    //委托单位（自定义）
    private String unit_name;
    private String unit;

    //任务编号（自定义）
    private String task_name;
    private String task;

    //检测区域（自定义）
    private String det_dir_name;
    private String det_dir;

    //检测地点（自定义）
    private String det_site_name;
    private String det_site;

    //管道类型（自定义）
    private String pipe_type_name;
    private String pipe_type;

    //管道起点(自定义)
    private String start_name;
    private String start;

    //材质(自定义)
    private String material_name;
    /**
     * Last field, matching the full constructor's final parameter.
     */
    private String pipe_material;

    /**
     * Takes all twenty-seven values in field declaration order: id, name, date, then each pair in
     * the order the fields appear. Only id and date are Long and the other twenty-five are
     * Strings, so swapping two adjacent arguments, say unit_name and unit, still compiles and
     * silently stores each value in the other's column.
     */
    public TemplateVo(Long id, String name, Long date, String company_name,
            String test_company, String diameter_name, String pipe_diameter,
            String desc_name, String project_desc, String operator_name, String operator,
            String coding_name, String project_code, String unit_name, String unit,
            String task_name, String task, String det_dir_name, String det_dir,
            String det_site_name, String det_site, String pipe_type_name, String pipe_type,
            String start_name, String start, String material_name, String pipe_material) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.company_name = company_name;
        this.test_company = test_company;
        this.diameter_name = diameter_name;
        this.pipe_diameter = pipe_diameter;
        this.desc_name = desc_name;
        this.project_desc = project_desc;
        this.operator_name = operator_name;
        this.operator = operator;
        this.coding_name = coding_name;
        this.project_code = project_code;
        this.unit_name = unit_name;
        this.unit = unit;
        this.task_name = task_name;
        this.task = task;
        this.det_dir_name = det_dir_name;
        this.det_dir = det_dir;
        this.det_site_name = det_site_name;
        this.det_site = det_site;
        this.pipe_type_name = pipe_type_name;
        this.pipe_type = pipe_type;
        this.start_name = start_name;
        this.start = start;
        this.material_name = material_name;
        this.pipe_material = pipe_material;
    }
    /**
     * Leaves every field null; a caller fills it through the setters, and any field never set
     * stays null when stored.
     */
    public TemplateVo() {
    }
    /**
     * Returns the boxed id as stored, possibly null; unboxing it into a long, as when passing it
     * to TemplateVoHelper.delete(long), throws NullPointerException for a template that has no id
     * yet.
     */
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Returns the creation time exactly as last set; nothing in this class fills it automatically,
     * so it is null unless a caller supplies it.
     */
    public Long getDate() {
        return this.date;
    }
    public void setDate(Long date) {
        this.date = date;
    }
    /**
     * These pair accessors store and return references as given, with no trimming, defaulting or
     * null check.
     */
    public String getCompany_name() {
        return this.company_name;
    }
    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
    public String getTest_company() {
        return this.test_company;
    }
    public void setTest_company(String test_company) {
        this.test_company = test_company;
    }
    public String getDiameter_name() {
        return this.diameter_name;
    }
    public void setDiameter_name(String diameter_name) {
        this.diameter_name = diameter_name;
    }
    public String getPipe_diameter() {
        return this.pipe_diameter;
    }
    public void setPipe_diameter(String pipe_diameter) {
        this.pipe_diameter = pipe_diameter;
    }
    public String getDesc_name() {
        return this.desc_name;
    }
    public void setDesc_name(String desc_name) {
        this.desc_name = desc_name;
    }
    public String getProject_desc() {
        return this.project_desc;
    }
    public void setProject_desc(String project_desc) {
        this.project_desc = project_desc;
    }
    public String getOperator_name() {
        return this.operator_name;
    }
    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }
    public String getOperator() {
        return this.operator;
    }
    public void setOperator(String operator) {
        this.operator = operator;
    }
    public String getCoding_name() {
        return this.coding_name;
    }
    public void setCoding_name(String coding_name) {
        this.coding_name = coding_name;
    }
    public String getProject_code() {
        return this.project_code;
    }
    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }
    public String getUnit_name() {
        return this.unit_name;
    }
    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
    public String getUnit() {
        return this.unit;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }
    public String getTask_name() {
        return this.task_name;
    }
    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }
    public String getTask() {
        return this.task;
    }
    public void setTask(String task) {
        this.task = task;
    }
    public String getDet_dir_name() {
        return this.det_dir_name;
    }
    public void setDet_dir_name(String det_dir_name) {
        this.det_dir_name = det_dir_name;
    }
    public String getDet_dir() {
        return this.det_dir;
    }
    public void setDet_dir(String det_dir) {
        this.det_dir = det_dir;
    }
    public String getDet_site_name() {
        return this.det_site_name;
    }
    public void setDet_site_name(String det_site_name) {
        this.det_site_name = det_site_name;
    }
    public String getDet_site() {
        return this.det_site;
    }
    public void setDet_site(String det_site) {
        this.det_site = det_site;
    }
    public String getPipe_type_name() {
        return this.pipe_type_name;
    }
    public void setPipe_type_name(String pipe_type_name) {
        this.pipe_type_name = pipe_type_name;
    }
    public String getPipe_type() {
        return this.pipe_type;
    }
    public void setPipe_type(String pipe_type) {
        this.pipe_type = pipe_type;
    }
    public String getStart_name() {
        return this.start_name;
    }
    public void setStart_name(String start_name) {
        this.start_name = start_name;
    }
    public String getStart() {
        return this.start;
    }
    public void setStart(String start) {
        this.start = start;
    }
    public String getMaterial_name() {
        return this.material_name;
    }
    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }
    /**
     * Getter for the material pair's companion, the last column the full constructor takes.
     */
    public String getPipe_material() {
        return this.pipe_material;
    }
    /**
     * Like every setter here, accepts null and overwrites the previous value without validation.
     */
    public void setPipe_material(String pipe_material) {
        this.pipe_material = pipe_material;
    }
}
