/*
 * Binds MenuBean names into a list of text rows and highlights the row whose position matches a
 * stored index by swapping its background. setSelectPosition stores the chosen index and redraws,
 * and setData compares each row's position against it.
 */
package com.gallevex.cams.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.gallevex.cams.R
import com.gallevex.cams.model.MenuBean
import com.nadia.totoro.adapter.NArrayListAdapter

class FileMenuAdapter(
    val context: Context,
    val data: ArrayList<MenuBean>,
    resId: Int
) :
    NArrayListAdapter<MenuBean>(context, data, resId) {
    override fun getViewHolder(): BaseViewHolder {
        return ViewHolder()
    }

    override fun initView(viewHolder: BaseViewHolder, convertView: View, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.title = convertView.findViewById(R.id.tv_name)
    }

    override fun setData(viewHolder: BaseViewHolder, convertView: View, position: Int) {
        if (mData == null || mData.isEmpty()) {
            return
        }

        val menu = mData[position]
        val holder = viewHolder as ViewHolder
        // Both drawables are loaded on every bind and each row picks one, so a recycled row always
        // gets its background reset.
        val defaultShape = mContext.resources.getDrawable(R.drawable.no_color_shape)
        val selectShape = mContext.resources.getDrawable(R.drawable.radius_3_color202020_shape)

        val background = if (position == defaultSelect) {
            selectShape
        } else {
            defaultShape
        }

        holder.title.text = menu.name
        holder.title.background = background
    }

    class ViewHolder : BaseViewHolder() {
        lateinit var title: TextView
    }

    /**
     * Starts at 0, so the first row is highlighted until another position is chosen.
     */
    private var defaultSelect = 0
    fun setSelectPosition(position: Int) {
        // Negative positions are ignored and keep the current highlight.
        if (position < 0 || position > data.size) {
            return
        }
        defaultSelect = position
        notifyDataSetChanged()
    }
}
