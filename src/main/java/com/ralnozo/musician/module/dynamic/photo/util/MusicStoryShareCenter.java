/*
 * Holds one process-wide instance, created when the class loads, that owns a single list of
 * photos. getMusicImagePhotos returns that list itself, not a copy. Every caller therefore reads
 * and changes the same shared list.
 */
package com.ralnozo.musician.module.dynamic.photo.util;

import com.ralnozo.musician.bean.Photo;

import java.util.ArrayList;

public class MusicStoryShareCenter {

    private static final String TAG = "MusicStoryShareCenter";

    private static MusicStoryShareCenter mInstance = new MusicStoryShareCenter();

    private ArrayList<Photo> mImagePhotos = new ArrayList<>();

    public static MusicStoryShareCenter getInstance() {
        return mInstance;
    }

    public ArrayList<Photo> getMusicImagePhotos() {
        return mImagePhotos;
    }

}
