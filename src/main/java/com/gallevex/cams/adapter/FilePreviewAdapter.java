/*
 * Pages a list of FileData items in a ViewPager, one page per entry. Images are shown in a
 * zoomable BigImageView with Fresco and a pie progress indicator, and videos show their first
 * frame under a play icon. The list is held by reference and changed in place by renameItem. Every
 * change calls notifyDataSetChanged, and because getItemPosition answers POSITION_NONE, the pager
 * then rebuilds its pages from the current entries.
 */
package com.gallevex.cams.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.FrescoImageViewFactory;
import com.gallevex.cams.R;
import com.gallevex.cams.common.file.JVideoUtils;
import com.gallevex.cams.model.FileData;
import com.gallevex.cams.model.MimeType;

import java.io.File;
import java.util.List;

public class FilePreviewAdapter extends PagerAdapter {
    public List<FileData> data;
    private Context context;
    private int defaultSelect = 0;

    public void setSelectPosition(int defaultSelect) {
        // Values from 0 up to and including the list size are accepted; anything else is ignored
        // without a refresh.
        if (defaultSelect < 0 || defaultSelect > data.size()) {
            return;
        }
        this.defaultSelect = defaultSelect;
        notifyDataSetChanged();
    }

    public void renameItem(int position, String name, final String path) {
        // Out-of-range positions are ignored. Otherwise the name and path are written onto the
        // shared FileData object itself, so the caller's list sees the change as well.
        if (position < 0 || position >= data.size()) {
            return;
        }
        FileData file = data.get(position);
        file.setName(name);
        file.setPath(path);
        notifyDataSetChanged();
    }

    public FilePreviewAdapter(Context context, List<FileData> imageList) {
        this.context = context;
        data = imageList;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        // The page is inflated without a parent and then added by hand, so the page view itself is
        // the key returned to the pager and matched by isViewFromObject.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_file_preview, null);
        container.addView(view);

        BigImageView mIvImage = view.findViewById(R.id.iv_item2);
        ImageView mIvCover = view.findViewById(R.id.iv_cover);
        ImageView mIvPlay = view.findViewById(R.id.iv_play);
        FileData item = data.get(position);
        String path = item.getPath();
        Log.d("PreviewAdapter", "图片路径：" + path);
        final File file = new File(path);
        // Items whose type is neither IMAGE nor VIDEO keep the visibility their layout gives them.
        if (item.getFileType() == MimeType.IMAGE) {
            mIvPlay.setVisibility(View.GONE);
            mIvCover.setVisibility(View.GONE);
            mIvImage.setVisibility(View.VISIBLE);
            mIvImage.showImage(Uri.fromFile(file));
            mIvImage.setImageViewFactory(new FrescoImageViewFactory());
            mIvImage.setProgressIndicator(new ProgressPieIndicator());
        }else if (item.getFileType() == MimeType.VIDEO) {
            mIvImage.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.VISIBLE);
            mIvCover.setVisibility(View.VISIBLE);
            if (file.exists()) {
                // The first frame is decoded synchronously each time the page is built. A null
                // bitmap leaves the cover empty, but the play icon is still shown.
                Bitmap bitmap = JVideoUtils.getFirstFrameFromVideo(file);
                if (bitmap != null) {
                    mIvCover.setImageBitmap(bitmap);
                }
                mIvPlay.setOnClickListener(v -> {

                });

            } else {
                // A missing video file shows a toast, but the page is still returned with its
                // cover and play views visible.
                Toast.makeText(context, "视频文件不存在", Toast.LENGTH_SHORT).show();
            }
        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the view that instantiateItem added, because that view is the page key.
        container.removeView((View) object);
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a renamed or removed entry shows as it is
     * now.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
