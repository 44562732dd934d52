/*
 * Lists saved TemplateVo entries with a name, a formatted date and two buttons. Neither button
 * acts here. Each posts a TempEvent on the default EventBus that carries an action code and the
 * row position, so a subscriber elsewhere must handle the delete or send.
 */
package com.gallevex.cams.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.gallevex.cams.R
import com.gallevex.cams.common.db.TemplateVo
import com.gallevex.cams.common.event.TempEvent
import com.gallevex.cams.common.utils.DateUtil
import com.nadia.totoro.adapter.NArrayListAdapter

import org.greenrobot.eventbus.EventBus

class TempListAdapter(val context: Context, val data: ArrayList<TemplateVo>, layoutId: Int) :
    NArrayListAdapter<TemplateVo>(context, data, layoutId) {

    override fun getViewHolder(): BaseViewHolder {
        return ViewHolder()
    }

    override fun initView(viewHolder: BaseViewHolder, convertView: View, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.title = convertView.findViewById(R.id.tv_name)
        holder.time = convertView.findViewById(R.id.tv_date)
        holder.delete = convertView.findViewById(R.id.btn_del)
        holder.send = convertView.findViewById(R.id.btn_send)
    }

    override fun setData(viewHolder: BaseViewHolder, convertView: View, position: Int) {
        if (mData == null || mData.isEmpty()) {
            return
        }
        val vo = mData[position]
        val holder = viewHolder as ViewHolder
        holder.title.text = vo.name
        // vo.date is passed to DateUtil.longToString with a pattern that gives year, month, day
        // and 24-hour time down to seconds.
        val date = vo.date
        val dateText = DateUtil.longToString(date, "yyyy-MM-dd HH:mm:ss")
        holder.time.text = dateText
        // Listeners are set again on every bind, so a recycled view always reports the position it
        // now shows. Send posts code 2 and delete posts code 1.
        holder.send.setOnClickListener {
            EventBus.getDefault().post(TempEvent(2, position))
        }
        holder.delete.setOnClickListener {
            EventBus.getDefault().post(TempEvent(1, position))
        }
    }

    class ViewHolder : NArrayListAdapter.BaseViewHolder() {
        lateinit var title: TextView
        lateinit var time: TextView
        lateinit var delete: TextView
        lateinit var send: TextView
    }

}
