package com.gallevex.cams.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.gallevex.cams.R
import com.gallevex.cams.model.FileListData
import com.nadia.totoro.adapter.NArrayListAdapter

/**
 * 文件适配器
 *
 * @property context
 * @property data
 * @property layoutId
 */
class FileCopyAdapter(
        // 上下文
        val context: Context,
        // 数据
        val data:ArrayList<FileListData>,
        // 布局id
        layoutId: Int
) : NArrayListAdapter<FileListData>(context, data, layoutId) {

    /**
     * 获得视图持有者
     *
     * @return [NArrayListAdapter.BaseViewHolder] 返回子类
     */
    override fun getViewHolder(): NArrayListAdapter.BaseViewHolder {
        return ViewHolder()
    }

    /**
     * 初始化视图
     *
     * @param viewHolder [ViewHolder]
     * @param convertView [View]
     * @param position [Int]
     */
    override fun initView(viewHolder: NArrayListAdapter.BaseViewHolder, convertView: View, position: Int) {
        // 获取控件
        (viewHolder as ViewHolder).let {
            // These views are looked up once per created view. setData then uses them, so both
            // lateinit fields must be assigned here first.
            it.name = convertView.findViewById(R.id.tv_name)
            it.date = convertView.findViewById(R.id.tv_new_date)
        }
    }

    /**
     * 设置视图数据
     *
     * @param viewHolder [NArrayListAdapter.BaseViewHolder]
     * @param convertView [View]
     * @param position [Int]
     */
    override fun setData(viewHolder: NArrayListAdapter.BaseViewHolder, convertView: View, position: Int) {
        // An empty list skips binding, so a view shown while the list is empty keeps its old text.
        if (mData != null && mData.isNotEmpty()) {
            // 获取数据
            val item = mData[position]
            // 赋值
            (viewHolder as ViewHolder).let {
                // Name and date are both set on every bind, so recycled rows take no text from the
                // previous item.
                it.name.setText( item.name)
                it.date.setText( item.newDate)
            }
        }
    }

    /**
     *  自定义视图持有者
     */
    class ViewHolder : NArrayListAdapter.BaseViewHolder() {
        /**
         * Reading these fields before initView assigns them throws
         * UninitializedPropertyAccessException.
         */
        lateinit var name: TextView
        lateinit var date: TextView
    }

}
