/*
 * Binds FileData rows for a list whose items are either folders or media files. The base adapter
 * gets a ViewHolder from getViewHolder, initView looks up its five views, and setData fills them
 * for one position taken from mData. A path that exists as a directory shows only the folder icon.
 * Any other path shows the image view, filled from a decoded picture or a video's first frame,
 * with the video marker shown only for videos.
 */
package com.gallevex.cams.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gallevex.cams.R
import com.gallevex.cams.common.file.JImageUtils
import com.gallevex.cams.common.file.JVideoUtils
import com.gallevex.cams.model.FileData
import com.gallevex.cams.model.MimeType
import com.nadia.totoro.adapter.NArrayListAdapter

import java.io.File

class FileMoveAdapter(val context: Context, val data: ArrayList<FileData>, layoutId: Int) : NArrayListAdapter<FileData>(context, data, layoutId) {

    override fun getViewHolder(): BaseViewHolder {
        return ViewHolder()
    }

    /**
     * Fills every lateinit field of the holder; setData reads all of them, so binding before this
     * runs would throw UninitializedPropertyAccessException.
     */
    override fun initView(viewHolder: BaseViewHolder, convertView: View, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.folderView = convertView.findViewById(R.id.iv_folder)
        holder.imageView = convertView.findViewById(R.id.iv_image)
        holder.video = convertView.findViewById(R.id.iv_video)
        holder.title = convertView.findViewById(R.id.tv_name)
        holder.time = convertView.findViewById(R.id.tv_date)
    }

    override fun setData(viewHolder: BaseViewHolder, convertView: View, position: Int) {
        if (mData == null || mData.isEmpty()) {
            return
        }
        // Reads from the base class's mData rather than from the constructor's data parameter.
        val data = mData[position]
        val holder = viewHolder as ViewHolder
        val file = File(data.path)
        // A path that does not exist also takes the file branch below, so a missing folder is
        // drawn as a file.
        if (file.exists() && file.isDirectory) {
            holder.folderView.visibility = View.VISIBLE
            holder.imageView.visibility = View.GONE
            holder.video.visibility = View.GONE
        } else {
            holder.folderView.visibility = View.GONE
            holder.imageView.visibility = View.VISIBLE
            // Types other than IMAGE and VIDEO show an empty image without the video marker.
            when (data.fileType) {
                MimeType.IMAGE -> {
                    holder.video.visibility = View.GONE
                    // The bitmap is decoded again every time this row is bound.
                    holder.imageView.setImageBitmap(JImageUtils.convertFileToBitmap(file))
                }
                MimeType.VIDEO -> {
                    holder.video.visibility = View.VISIBLE
                    holder.imageView.setImageBitmap(JVideoUtils.getFirstFrameFromVideo(file))
                }
                else -> {
                    holder.video.visibility = View.GONE
                    holder.imageView.setImageDrawable(null)
                }
            }
        }
        // Name and time are set for every row, folder or file.
        holder.title.text = data.name
        holder.time.text = data.time
    }

    class ViewHolder : NArrayListAdapter.BaseViewHolder() {
        lateinit var folderView: ImageView
        lateinit var imageView: ImageView
        lateinit var video: ImageView
        lateinit var title: TextView
        lateinit var time: TextView
    }

}
