/*
 * Binds FileData items into list rows that show a name, date, size, a thumbnail or document icon,
 * and a checkbox used in edit mode. initView looks up the row's views once into a ViewHolder, and
 * setData fills them from the item at the position, so the holder's lateinit fields must be set
 * before setData reads them. Checkbox changes write back into the item's isCheck and are reported
 * to the hosting FileListsActivity, and setSelected marks an item from outside and then redraws.
 */
package com.gallevex.cams.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.gallevex.cams.R
import com.gallevex.cams.common.file.JImageUtils
import com.gallevex.cams.common.file.JVideoUtils
import com.gallevex.cams.model.FileData
import com.gallevex.cams.model.MimeType
import com.gallevex.cams.ui.files.FileListsActivity
import com.nadia.totoro.adapter.NArrayListAdapter
import java.io.File

class FileListAdapter(
    val context: Context,
    val data: ArrayList<FileData>,
    resId: Int
) :
    NArrayListAdapter<FileData>(context, data, resId) {
    override fun getViewHolder(): BaseViewHolder {
        return ViewHolder()
    }

    override fun initView(viewHolder: BaseViewHolder, convertView: View, position: Int) {
        // The cast holds only because getViewHolder returns this adapter's ViewHolder.
        val holder = viewHolder as ViewHolder
        holder.folder = convertView.findViewById(R.id.iv_folder)
        holder.image = convertView.findViewById(R.id.iv_image)
        holder.video = convertView.findViewById(R.id.iv_video)
        holder.title = convertView.findViewById(R.id.tv_name)
        holder.time = convertView.findViewById(R.id.tv_date)
        holder.size = convertView.findViewById(R.id.tv_size)
        holder.checkBox = convertView.findViewById(R.id.list_cb)
    }

    override fun setData(viewHolder: BaseViewHolder, convertView: View, position: Int) {
        // A null or empty list binds nothing and leaves the row as it was.
        if (mData == null || mData.isEmpty()) {
            return
        }
        val data = mData[position]
        val holder = viewHolder as ViewHolder
        // The listener is set before any state is restored, so a reused row reports this item, not
        // the one it showed before; the cast to FileListsActivity fails if this adapter is built
        // with any other context.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            data.isCheck = isChecked
            val activity = mContext as FileListsActivity
            activity.onShowItemClick(data)
        }
        // Outside edit mode the checkbox is hidden, but it is still set from isCheck at the end of
        // this method.
        if (data.isEdit) {
            holder.checkBox.visibility = View.VISIBLE
            holder.checkBox.isChecked = data.isCheck
        } else {
            holder.checkBox.visibility = View.GONE
        }
        holder.title.text = data.name

        val file = File(data.path)
        // The folder icon first, so a reused row shows no document icon it had before.
        holder.folder.setImageResource(R.drawable.icon_file)
        // A path that does not exist is not treated as a folder and falls through to the fileType
        // checks.
        if (file.exists() && file.isDirectory) {
            holder.video.visibility = View.GONE
            holder.image.visibility = View.GONE
            holder.folder.visibility = View.VISIBLE
        } else {
            holder.folder.visibility = View.GONE
            // Made visible for both media types; the last branch hides it again for every other
            // file.
            holder.image.visibility = View.VISIBLE
            if (data.fileType == MimeType.IMAGE) {
                holder.video.visibility = View.GONE
                // The thumbnail is decoded from the file each time the row is bound.
                val bitmap = JImageUtils.convertFileToBitmap(file)
                holder.image.setImageBitmap(bitmap)
            } else if (data.fileType == MimeType.VIDEO) {
                holder.video.visibility = View.VISIBLE
                val bitmap = JVideoUtils.getFirstFrameFromVideo(File(data.path))
                holder.image.setImageBitmap(bitmap)
            } else {
                holder.image.visibility = View.GONE
                holder.video.visibility = View.GONE
                holder.folder.visibility = View.VISIBLE

                // Pick a document icon from the part of the name after the last dot
                val name = data.name
                // The last two pieces are kept, so "report.final.pdf" yields "pdf" at index 1; a
                // name without a dot yields null and keeps the folder icon set above.
                val list: List<String> = name.split(".").takeLast(2)
                // The match is case-sensitive: "REPORT.PDF" yields "PDF", matches nothing and
                // keeps the folder icon.
                if (list.getOrNull(1) == "xls" || list.getOrNull(1) == "xlsx") {
                    holder.folder.setImageResource(R.mipmap.ic_file_excel)
                } else if (list.getOrNull(1) == "doc" || list.getOrNull(1) == "docx") {
                    holder.folder.setImageResource(R.mipmap.ic_file_word)
                } else if (list.getOrNull(1) == "ppt" || list.getOrNull(1) == "pptx") {
                    holder.folder.setImageResource(R.mipmap.ic_file_word)
                } else if (list.getOrNull(1) == "pdf") {
                    holder.folder.setImageResource(R.mipmap.ic_file_pdf)
                }
            }
        }
        holder.time.text = data.time
        holder.size.text = data.size

        // The listener is already attached, so this assignment runs it whenever the state differs
        // from what the reused row showed. Binding can therefore call onShowItemClick, and the
        // write to isCheck only stores the same value.
        holder.checkBox.isChecked = data.isCheck
    }

    class ViewHolder : BaseViewHolder() {
        lateinit var title: TextView
        lateinit var size: TextView
        lateinit var time: TextView
        lateinit var image: ImageView
        lateinit var folder: ImageView
        lateinit var video: ImageView
        lateinit var checkBox: CheckBox
    }

    /**
     * Positions outside 0 until data.size are ignored; with 3 items, 3 returns early. It only sets
     * isCheck to true and clears no other item. The redraw then sets the checkbox of any visible
     * row for this item through setData.
     */
    fun setSelected(position: Int) {
        if (position < 0 || position >= data.size) {
            return
        }
        val item = data[position]
        item.isCheck = true
        notifyDataSetChanged()
    }

}
