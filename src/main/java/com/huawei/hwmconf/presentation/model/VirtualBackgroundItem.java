package com.huawei.hwmconf.presentation.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.huawei.hwmconf.sdk.model.conf.entity.HwmVirtualBackgroundImageInfo;
import com.huawei.hwmconf.sdk.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One virtual background tile: its kind, name, image file and the drawable that stands for it (-1 for none).
 */
public class VirtualBackgroundItem {
    private int type;
    private String name;
    private String path;
    private int id = -1;

    public VirtualBackgroundItem() {
    }

    public VirtualBackgroundItem(int type, String name, String path, int id) {
        this.type = type;
        this.name = name;
        this.path = path;
        this.id = id;
    }

    /**
     * The images the host app hands in, as tiles.
     */
    public static List<VirtualBackgroundItem> convert(List<HwmVirtualBackgroundImageInfo> imageList) {
        List<VirtualBackgroundItem> items = new ArrayList<>();
        if (imageList != null) {
            for (HwmVirtualBackgroundImageInfo info : imageList) {
                if (info != null) {
                    items.add(new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_UISDK_CUSTOMIZE.getType(), "",
                        info.getImagePath(), -1));
                }
            }
        }
        return items;
    }

    /**
     * The tile's image: its file, else its drawable; null when it has neither.
     */
    public Bitmap getBackgroundBitmap() {
        if (path != null) {
            return BitmapFactory.decodeFile(path);
        }
        if (id > 0) {
            return BitmapFactory.decodeResource(Utils.getResContext().getResources(), id);
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getId() {
        return id;
    }
}
