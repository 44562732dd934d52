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

/**
 * 文件适配器
 *
 * @property context
 * @property data
 * @property layoutId
 */
class FileGridViewAdapter(
        // 上下文
        val context: Context,
        // 数据
        val data:ArrayList<FileData>,
        // 布局id
        layoutId: Int
) : NArrayListAdapter<FileData>(context, data, layoutId) {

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
            it.name = convertView.findViewById(R.id.tv_name)
            it.image = convertView.findViewById(R.id.iv_image)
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
        if (mData != null && mData.isNotEmpty()) {
            // 获取数据
            val item = mData[position]
            // 赋值
            (viewHolder as ViewHolder).let {
                it.name.setText( item.name)
                // 判断是否为空
                if(item != null) {
                    // The path is checked on disk each time a cell is bound.
                    val file = File(item.path)
                    // 判断是否文件夹
                    if (file.exists() && file.isDirectory()) {
                        // 直接展示文件夹图片
                        it.image.setImageDrawable(mContext.getDrawable(R.drawable.icon_file))
                    } else {
                        // Cleared first: types other than IMAGE and VIDEO, and files that do not
                        // decode, show an empty cell rather than a recycled cell's last image.
                        it.image.setImageDrawable(null)
                        when(item.fileType){
                            // 图片
                            MimeType.IMAGE ->{
                                // 转化成图片
                                val bitmap = JImageUtils.convertFileToBitmap(file)
                                // 加载图片
                                if(bitmap != null) {
                                    // Decoding happens during binding on the calling thread.
                                    it.image.setImageBitmap(bitmap)
                                }
                            }
                            // 视频
                            MimeType.VIDEO ->{
                                // 获取视频封面
                                val bitmap = JVideoUtils.getFirstFrameFromVideo(file)
                                // 加载图片
                                if(bitmap != null) {
                                    // The first video frame is extracted on each bind, with no
                                    // caching shown here.
                                    it.image.setImageBitmap(bitmap)
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     *  自定义视图持有者
     */
    class ViewHolder : NArrayListAdapter.BaseViewHolder() {
        lateinit var name: TextView
        lateinit var image: ImageView
    }

}
