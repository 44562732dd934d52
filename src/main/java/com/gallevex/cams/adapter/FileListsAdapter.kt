/*
 * Binds FileData items into list rows that show a thumbnail or folder icon, a video badge, a name,
 * a date and a size, with no selection state. initView stores the row's views in a ViewHolder
 * once, and setData fills them from the item at the position, so those fields must be set before
 * any bind.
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

class FileListsAdapter(
    val context: Context,
    val data: ArrayList<FileData>,
    resId: Int
) :
    NArrayListAdapter<FileData>(context, data, resId) {
    override fun getViewHolder(): BaseViewHolder {
        return ViewHolder()
    }

    override fun initView(viewHolder: BaseViewHolder, convertView: View, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.imageView = convertView.findViewById(R.id.iv_image)
        holder.video = convertView.findViewById(R.id.iv_video)
        holder.title = convertView.findViewById(R.id.tv_name)
        holder.time = convertView.findViewById(R.id.tv_date)
        holder.size = convertView.findViewById(R.id.tv_size)
    }

    override fun setData(viewHolder: BaseViewHolder, convertView: View, position: Int) {
        // A null or empty list leaves the row untouched.
        if (mData == null || mData.isEmpty()) {
            return
        }
        val data = mData[position]
        val holder = viewHolder as ViewHolder

        val file = File(data.path)
        // Folders and types other than IMAGE and VIDEO hide the video badge a recycled row may
        // still show.
        if (file.exists() && file.isDirectory) {
            holder.video.visibility = View.GONE
            // Every branch sets imageView, so a recycled row never keeps an earlier item's
            // picture.
            holder.imageView.setImageDrawable(mContext.getDrawable(R.drawable.icon_file))
        } else {
            // Types other than IMAGE and VIDEO show an empty image.
            when (data.fileType) {
                MimeType.IMAGE -> {
                    holder.video.visibility = View.GONE
                    // The bitmap is decoded from the file on every bind, and whatever
                    // convertFileToBitmap returns is set directly.
                    val bitmap = JImageUtils.convertFileToBitmap(file)
                    holder.imageView.setImageBitmap(bitmap)
                }

                MimeType.VIDEO -> {
                    holder.video.visibility = View.VISIBLE
                    val bitmap = JVideoUtils.getFirstFrameFromVideo(File(data.path))
                    holder.imageView.setImageBitmap(bitmap)
                }

                else -> {
                    holder.video.visibility = View.GONE
                    holder.imageView.setImageDrawable(null)
                }
            }
        }

        // The text fields are set in every branch, including folders.
        holder.title.text = data.name
        holder.time.text = data.time
        holder.size.text = data.size
    }

    /**
     * These fields are filled by initView and read by setData.
     */
    class ViewHolder : BaseViewHolder() {
        lateinit var title: TextView
        lateinit var size: TextView
        lateinit var time: TextView
        lateinit var imageView: ImageView
        lateinit var video: ImageView
    }

}
