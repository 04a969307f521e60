/*
 * Album in the picker: plain fields plus a photo list that starts empty, so addPhoto works without
 * a prior setPhotos.
 */
package com.ralnozo.musician.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器中的一个相册
 * id: 相册id, name: 相册名, coverPath: 封面图片路径, photos: 相册中的图片
 */
public class PhotoDirectory {

    private String id;
    private String name;
    private String coverPath;
    private List<Photo> photos = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        // Replaces the list itself; passing null makes a later addPhoto throw
        // NullPointerException.
        this.photos = photos;
    }

    public void addPhoto(String path) {
        // Each call wraps the path in a new unselected Photo and appends it, with no check for an
        // existing equal path.
        photos.add(new Photo(path));
    }
}
