// Replacement for EasyPhotos (com.huantansheng.easyphotos, not served by the registry):
// one picked image: its uri, the path of a readable local file with its bytes, and its type.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {

    public String name;
    public Uri uri;
    public String path;
    public String type;

    public Photo(String name, Uri uri, String path, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
    }
}
