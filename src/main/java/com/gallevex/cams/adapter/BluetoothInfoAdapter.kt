/*
 * RecyclerView adapter that lists Bluetooth devices, one row per device address, each showing the
 * name, the address and a connect or connected state. addData adds only addresses not already
 * listed, updateData sets the link flag on matching rows, and clear empties the list. Each change
 * calls notifyDataSetChanged, so every row is rebound. A tap on a row's button background is
 * passed to the single registered OnItemClickListener with that row's message.
 */
package com.gallevex.cams.adapter

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallevex.cams.R
import com.gallevex.cams.model.BluetoothMessage

/**
 * 设备信息的适配器
 *
 * @desc 设备信息的适配器
 */
class BluetoothInfoAdapter : RecyclerView.Adapter<BluetoothInfoAdapter.ViewHolder>() {

    // 创建要呈现在适配器中的数据集
    private val datas = ArrayList<BluetoothMessage>()

    // 定义接口
    interface OnItemClickListener {
        /**
         * 点击事件
         */
        fun onItemClick(message: BluetoothMessage)
    }

    /**
     * Holds one listener; setting another replaces it, and while it is null, taps are ignored.
     */
    private var listener: OnItemClickListener? = null

    /**
     * @desc 添加数据，地址已存在时忽略
     * @param msg
     */
    fun addData(msg: BluetoothMessage) {
        // Linear scan by address. For a device already listed, the new message is dropped and no
        // refresh happens.
        val size: Int = datas.size
        for (i in 0 until size) {
            if (datas[i].bluetoothDevice.address == msg.bluetoothDevice.address) {
                return
            }
        }
        datas.add(msg)
        notifyDataSetChanged()
    }

    /**
     * @desc 设置监听
     */
    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener = listener
    }

    /**
     * @desc 修改数据
     */
    fun updateData(isLink:Boolean, msg: BluetoothMessage) {
        val size: Int = datas.size
        for (i in 0 until size) {
            val bluetoothDevice: BluetoothDevice = datas[i].bluetoothDevice
            // Every row with a matching address gets the flag, and the list refreshes even when
            // nothing matched.
            if (msg.bluetoothDevice.address.equals(bluetoothDevice.address)) {
                datas[i].setLink(isLink)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 清空缓存
     */
    fun clear(){
        datas.clear()
        notifyDataSetChanged()
    }

    /**
     * @desc 获取当前位置的对象
     */
    fun getBluetoothMessage(position: Int): BluetoothMessage {
        // position must be in 0 until getItemCount().
        return datas[position]
    }

    /**
     * 自定义视图持有者
     *
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 定义模板类 获取元素的 自定义元素view
        var tvName: TextView? = itemView.findViewById(R.id.tv_name)
        /**
         * All view fields are nullable, so any view missing from the layout is skipped during
         * binding through the ?. calls.
         */
        var tvAddress: TextView? = itemView.findViewById(R.id.tv_address)
        var btnContent: TextView? = itemView.findViewById(R.id.btn_content)
        var btnBg: View? = itemView.findViewById(R.id.btn_bg)
        var ivLinkState: ImageView? = itemView.findViewById(R.id.iv_link_state)
    }

    /**
     *@desc 创建视图持有者
     *
     * @param parent 设置数据信息的父类
     * @param viewType 设置视图类型
     * @return RecyclerView.ViewHolder
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ViewHolder {
        // 生成item的布局
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bluetooth, parent, false)
        return ViewHolder(view)
    }

    /**
     * 设置数据和绑定ViewHolder
     *
     * 我们需要根据位置来获取适当的数据
     *
     * @param holder 设置视图持有者
     * @param position 设置当前位置
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemMessageModel = datas[position]
        // 获取数据
        val isLink: Boolean = itemMessageModel.isLink()
        val device = itemMessageModel.bluetoothDevice
        //给控件赋值
        holder.tvName?.text = device.name
        holder.tvAddress?.text = device.address
        // Both branches set the text, color, background and icon, so a recycled holder never keeps
        // the previous row's state.
        if (isLink) {
            holder.btnContent?.text = holder.itemView.context.resources.getString(R.string.connected)
            holder.btnContent?.setTextColor(holder.itemView.context.getColor(R.color.white))
            holder.btnBg?.setBackgroundResource(R.drawable.btn_bluetooth_connected_bg)
            holder.ivLinkState?.setImageResource(R.mipmap.icon_linked)
        } else {
            holder.btnContent?.text = holder.itemView.context.resources.getString(R.string.connect)
            holder.btnContent?.setTextColor(holder.itemView.context.getColor(R.color.app_theme))
            holder.btnBg?.setBackgroundResource(R.drawable.btn_bluetooth_not_connected_bg)
            holder.ivLinkState?.setImageResource(R.mipmap.icon_bluetooth)
        }
        holder.btnBg?.setOnClickListener {
            // The listener is read at tap time, so one registered after binding still gets the
            // tap.
            listener?.onItemClick(itemMessageModel)
        }
    }

    /**
     * 该方法将通知RecyclerView显示多少项目
     * @return item数量
     */
    override fun getItemCount(): Int {
        return datas.size
    }
}
