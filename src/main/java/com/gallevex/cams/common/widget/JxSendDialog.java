/*
 * Sends a list of SendBundle items over HardwareSocket one after another, shows progress as
 * sent/total, and closes itself with a toast on success, disconnect or error. onCreate binds the
 * views and installs this dialog's socket listener. It then either connects, so that sending
 * starts from onConnected, or starts at once when already connected. Sending runs on a main-looper
 * Handler: each run of sendRunnable sends the item at index, sets the wait from that item's
 * length, advances index and reposts itself. stopSend removes the pending run, detaches the
 * listener and dismisses, and it ends every exit path.
 */
package com.gallevex.cams.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevex.cams.R;
import com.gallevex.cams.common.helper.HardwareSocket;
import com.gallevex.cams.common.utils.ByteUtils;
import com.gallevex.cams.model.SendBundle;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class JxSendDialog extends Dialog {

    private List<SendBundle> dataList = new ArrayList<>();
    private TextView tips;
    private TextView content;
    private final Charset charset;
    /**
     * Position of the next item to send; once a run finishes, it equals the count already sent.
     */
    private int index = 0;
    private long delay = 1000;

    public JxSendDialog(Context context,Charset charset,List<SendBundle> dataList) {
        super(context, R.style.JDialog_Them);
        this.dataList = dataList;
        this.charset = charset;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jh_send);
        //dialog 意外关闭
        this.setCanceledOnTouchOutside(false);
        initView();
        if (!HardwareSocket.isConnected()){
            HardwareSocket.connect();
        }else {
            start();
        }
    }

    private void start() {
        startSend();
        content.setVisibility(View.VISIBLE);
        tips.setText(getContext().getString(R.string.send) + "：");
    }

    public void initView() {
        tips     = findViewById(R.id.tv_tips);
        content = findViewById(R.id.tv_content);

        HardwareSocket.setListener(new HardwareSocket.SocketListener() {
            @Override
            public void onConnected() {
                start();
            }

            @Override
            public void onDisconnected() {
                JxSendDialog.this.dismiss();
                stopSend();
                Toast.makeText(getContext(), "断开连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String error) {
                JxSendDialog.this.dismiss();
                stopSend();
                Toast.makeText(getContext(), "失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReceived(byte[] data) {

            }

            @Override
            public void onSent(byte[] data) {

            }
        });
    }

    public void startSend() {
        index = 0;
        updateDelay();
        // The first item goes out at once; each later item waits the delay computed after the
        // previous send.
        handler.post(sendRunnable);
    }

    /**
     * Also called from disconnect and error paths, which show their own failure toast; the socket's
     * later events no longer reach this dialog.
     */
    public void stopSend() {
        handler.removeCallbacks(sendRunnable);
        HardwareSocket.setListener(null);
        this.dismiss();
    }

    /**
     * The wait after an item is 100 ms per unit of length, e.g. 12 units gives 1200 ms; other what
     * codes keep the previous delay, starting at 1000 ms.
     */
    private void updateDelay(){
        if (index < dataList.size()){
            SendBundle data = dataList.get(index);
            if (data.getWhat() == 2){ //text
                long length = ByteUtils.toLength(ByteUtils.toByteArray(data.getMessage(),charset));
                delay = length*100L;
            }else if (data.getWhat() == 3){ //hex
                long length = ByteUtils.toLength( data.getBytes());
                delay = length*100L;
            }
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            // Finishing the list ends here, with the success toast.
            if (index >= dataList.size()) {
                stopSend();
                Toast.makeText(getContext(),"发送成功",Toast.LENGTH_SHORT).show();
                return;
            }
            SendBundle item = dataList.get(index);
            // Codes other than 2 and 3 send nothing, but they still count as sent and wait the
            // previous delay.
            postValue(item);
            // The wait after this item follows its own length.
            updateDelay();
            index++;
            // Shows the count sent so far, e.g. 1/3 after the first of three items. After the
            // third, the next run finds index 3 and finishes.
            content.setText(index + "/" + dataList.size());
            // A zero-length item gives a delay of 0, so the next item is posted with no wait.
            handler.postDelayed(this, delay);
        }
    };

    private void postValue(SendBundle value){
        // What code 2 carries text encoded with the dialog's charset; what code 3 carries raw
        // bytes.
        if (value.getWhat() == 2){
            HardwareSocket.send(ByteUtils.toByteArray(value.getMessage(),charset));
        }else if (value.getWhat() == 3){
            HardwareSocket.send(value.getBytes());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed, so it cannot interrupt sending; the dialog closes through stopSend.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
