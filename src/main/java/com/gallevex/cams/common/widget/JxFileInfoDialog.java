/*
 * Shows a full-screen dialog describing one file: title, name, last-modified date, formatted size,
 * pixel resolution and path. The constructor only stores the values. onCreate inflates the layout,
 * then initView binds the text views, initData fills them from the stored strings and the file on
 * disk, and initEvent wires the close button. Image resolution comes from decoding the file, and
 * video resolution comes from JVideoUtils.
 */
package com.gallevex.cams.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gallevex.cams.R;
import com.gallevex.cams.common.file.JFileUtils;
import com.gallevex.cams.common.file.JVideoUtils;
import com.gallevex.cams.model.MimeType;

import java.io.File;

public class JxFileInfoDialog extends Dialog {

    private TextView title;
    private TextView tvName;
    private TextView tvSize;
    private TextView tvRate;
    private TextView tvDate;
    private TextView tvPath;
    /**
     * Each dialog keeps its own file, so a second dialog built before the first is shown leaves
     * the first one's texts as they were.
     */
    private String mTitle;
    private MimeType fileType;
    private String fileName;
    private String filePath;

    public JxFileInfoDialog(Context context , String title ,MimeType type, String fileName, String filePath) {
        super(context, R.style.JDialog_Them);
        this.mTitle = title;
        this.fileType = type;
        this.fileName = fileName;
        this.filePath = filePath;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏/隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_jx_file_info);
        //dialog 意外关闭
        this.setCanceledOnTouchOutside(false);
        // initData and initEvent use the views that initView finds, and those views exist only
        // after setContentView, so this order must hold.
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        title   = findViewById(R.id.dialog_title);
        tvName  = findViewById(R.id.tv_title);
        tvSize  = findViewById(R.id.tv_size);
        tvRate  = findViewById(R.id.tv_rate);
        tvDate  = findViewById(R.id.tv_date);
        tvPath  = findViewById(R.id.tv_path);
    }

    public void initData(){
        // Each text is set only when its value is non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(mTitle)){
            title.setText(mTitle);
        }
        if (!TextUtils.isEmpty(fileName)){
            tvName.setText(fileName);
        }
        //获取文件修改日期
        if (!TextUtils.isEmpty(filePath)){
            try {
                // Any exception here is only logged. The date view keeps the layout's text, and
                // the size and path below are still filled.
                String date = JFileUtils.getFileModifiedDate(new File(filePath));
                tvDate.setText(date);
            }catch (Exception e){
                Log.v("==", " 出了点问题 ");
            }

        }
        //获取文件大小
        if (!TextUtils.isEmpty(filePath)){
            // A missing file yields 0, so a zero size is shown rather than an error.
            long size = getFileSize(filePath);
           String sizeText= Formatter.formatFileSize(getContext(),size);
           tvSize.setText(sizeText);
           // Resolution reads width*height, e.g. a 1920 by 1080 picture shows 1920*1080. Other
           // types leave this view untouched.
           if(fileType == MimeType.IMAGE){
               tvRate.setText(getRate(filePath));
           }else if (fileType == MimeType.VIDEO){
               //获取视频分辨率
              int[] videoInfo = JVideoUtils.getVideoResolution(filePath);
              int width = videoInfo[0];
              int height = videoInfo[1];
              tvRate.setText(width +"*" +height);
           }
            tvPath.setText(filePath);
        }
    }


    public void initEvent(){
        // This is the only call to dismiss in this class.
        findViewById(R.id.dialog_close).setOnClickListener(view -> dismiss());
    }

    /**
     * Queries the media store's path column for a content Uri and reads the first row; it returns
     * null when the query gives no cursor.
     */
    private String getRealPathFromUri(Uri contentUri) {
        String res = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContext().getContentResolver().query(contentUri, proj, null, null, null);
        if(null!=cursor){
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            res = cursor.getString(column_index);
            cursor.close();
        }
        return res;
    }

    /**
     * 根据路径获取文件大小      byte
     */
    private  long getFileSize(String path){
        File file = new File(path);
        if (!file.exists()){
            return 0;
        }
        return file.length();
    }

    /**
     * 获取图片分辨率; "0*0" when the file does not decode, as for a video that cannot be read.
     */
    private String getRate(String path){
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "0*0";
        }
        return bitmap.getWidth() +"*" +bitmap.getHeight();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both press and release of back are consumed, so the dialog's default back handling never
        // runs and the dialog stays open; other keys pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
