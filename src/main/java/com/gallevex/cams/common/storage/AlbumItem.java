package com.gallevex.cams.common.storage;

import java.util.Date;

/**
 * One picture or recording of the album lists Storage builds; a recording carries the path of its
 * video next to its preview image's path.
 */
public class AlbumItem implements Cloneable {
    private boolean image;
    private long size;
    private Date date;
    private String file_name;
    private String path;
    /**
     * Public and set directly; it stays null unless a recording sets it.
     */
    public String video_path;

    public boolean getImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy: the clone shares the same Date object, so mutating it through one item
        // changes both. Never throws, since the class is Cloneable.
        return super.clone();
    }
}
