/*
 * Shows a list of FileData names with a check icon, and only one row at a time is marked as
 * selected. defaultSelect holds the chosen position and starts at 0. setData reads it to pick the
 * icon, and getSelectPath reads it to return that row's path. Tapping the icon changes the
 * selection here, while tapping the name passes the position to the hosting activity.
 */
package com.gallevex.cams.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gallevex.cams.R
import com.gallevex.cams.model.FileData
import com.gallevex.cams.ui.files.FilePathActivity
import com.nadia.totoro.adapter.NArrayListAdapter

class FilePathAdapter(val context: Context, val data: ArrayList<FileData>, layoutId: Int) :
    NArrayListAdapter<FileData>(context, data, layoutId) {

    private var defaultSelect = 0

    override fun getViewHolder(): BaseViewHolder {
        return ViewHolder()
    }

    override fun initView(viewHolder: BaseViewHolder, convertView: View, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.select = convertView.findViewById(R.id.iv_select)
        holder.title = convertView.findViewById(R.id.tv_name)
    }

    override fun setData(viewHolder: BaseViewHolder, convertView: View, position: Int) {
        if (mData == null || mData.isEmpty()) {
            return
        }
        val data = mData[position]
        val holder = viewHolder as ViewHolder
        holder.title.text = data.name
        holder.select.setImageResource(if (position == defaultSelect) R.drawable.icon_checked else R.drawable.icon_check_no)
        holder.select.setOnClickListener {
            setSelectPosition(position)
        }
        // The cast requires the adapter to be built with a FilePathActivity as its context.
        holder.title.setOnClickListener {
            (mContext as FilePathActivity).selectPosition(position)
        }
    }

    fun setSelectPosition(position: Int) {
        // Out-of-range positions are ignored: on a five-item list, 3 moves the mark and redraws,
        // while 5 or -1 leave it on the old row.
        if (position < 0 || position >= data.size) {
            return
        }
        defaultSelect = position
        notifyDataSetChanged()
    }

    fun getSelectPath(): String {
        // On an empty list this returns an empty string.
        if (mData.isNotEmpty()) {
            return mData[defaultSelect].path
        }
        return ""
    }

    class ViewHolder : NArrayListAdapter.BaseViewHolder() {
        lateinit var title: TextView
        lateinit var select: ImageView
    }

}
