/*
 * Uploads local image files as multipart bodies through DynamicAccess, either as an RxJava
 * Observable or as a synchronous Retrofit Call, after checking that each file exists and is under
 * 10 MiB. Each upload builds a one-entry part map whose key carries a timestamped filename and
 * whose body takes a media type from the detected image format. The static upload methods never
 * read the instance fields set by the constructor.
 */
package com.ralnozo.musician.bean.dynamic;

import android.graphics.BitmapFactory;

import com.ralnozo.musician.bean.UploadResponse;
import com.ralnozo.musician.exception.ImageTooLargeException;
import com.ralnozo.musician.net.access.api.DynamicAccess;
import com.ralnozo.musician.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import rx.Observable;
import rx.functions.Func1;

/**
 *
 * 用于服务器上传文件用。
 */

public class ImageUpload {


    /**
     * Maximum width and height in pixels for checkImageSize; an image exactly this size passes.
     */
    private static   int IMAGE_SIZE = 4096;

    Map<String, RequestBody> mBodyMap;

    public Map<String, RequestBody> getBodyMap() {
        return mBodyMap;
    }

    public void setBodyMap(Map<String, RequestBody> bodyMap) {
        mBodyMap = bodyMap;
    }

    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ImageUpload(Map<String, RequestBody> bodyMap, String type) {
        mBodyMap = bodyMap;
        this.type = type;
    }


    /**
     * Map key prefix; if the key is quoted into a multipart name="..." header, the embedded quotes
     * close the name and open a filename, which the appended timestamp completes.
     */
    private final static String UPLOAD_FILE_NAME = "file\"; filename=\"";

    public static Observable<UploadResponse> uploadImage(final File imageFile, String defaultSuffix) {
        // Failures come back as error Observables, not thrown exceptions: FileNotFoundException
        // for a null or missing file, ImageTooLargeException for one of 10 MiB or more.
        if (imageFile == null || !imageFile.exists()) {
            return Observable.error(new FileNotFoundException());
        } else if (!checkFileLength(imageFile)) {
            return Observable.error(new ImageTooLargeException("图片文件太大"));
        }
        String imageType = FileUtils.getImageType(imageFile);
        // When the format can't be read from the file, defaultSuffix is mapped instead; if that
        // also gives null, the part goes without a content type.
        if (imageType == null) {
            imageType = FileUtils.getImageFormat(defaultSuffix);
        }
        String fileName = UPLOAD_FILE_NAME + System.currentTimeMillis();
        final RequestBody requestBody = RequestBody.create(getMediaType(imageType), imageFile);
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put(fileName, requestBody);
        return DynamicAccess.upload(requestBodyMap, imageType).map(new Func1<UploadResponse, UploadResponse>() {
            @Override
            public UploadResponse call(UploadResponse response) {
                // Attaches the local absolute path so callers can match each response to its file,
                // which matters when uploadImages merges several.
                return response.setFilePath(imageFile.getAbsolutePath());
            }
        });
    }

    public static retrofit2.Call<UploadResponse> syncUploadImage(final File imageFile) {
        // Returns null rather than an error for a missing or too-large file, so callers must
        // null-check before executing; it falls back to png and leaves the file path unset.
        if (imageFile == null || !imageFile.exists()) {
            return null;
        } else if (!checkFileLength(imageFile)) {
            return null;
        }
        String imageType = FileUtils.getImageType(imageFile);
        if (imageType == null) {
            imageType = FileUtils.getImageFormat("png");
        }
        String fileName = UPLOAD_FILE_NAME + System.currentTimeMillis();
        final RequestBody requestBody = RequestBody.create(getMediaType(imageType), imageFile);
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put(fileName, requestBody);
        return DynamicAccess.uploadSync(requestBodyMap, imageType);
    }

    /**
     * The part's content type for a format from FileUtils: "jpg" gives image/jpeg, "png" gives
     * image/png, and an unknown format (null) sends the part without a content type.
     */
    private static MediaType getMediaType(String imageType) {
        if (imageType == null) {
            return null;
        }
        return MediaType.parse(FileUtils.JPG.equals(imageType) ? "image/jpeg" : "image/" + imageType);
    }

    public static Observable<UploadResponse> uploadImages(List<File> imageFiles, final String defaultSuffix){
        // flatMap merges the uploads, so responses can arrive in any order and one failure ends
        // the whole stream; an empty list completes with no items.
        return Observable.from(imageFiles).flatMap(new Func1<File, Observable<UploadResponse>>() {
            @Override
            public Observable<UploadResponse> call(File file) {
                return uploadImage(file, defaultSuffix);
            }
        });
    }

    /**
     * 检查文件长度
     *
     * @param file
     *            文件
     * @return true 合法，false 超过长度限制
     */
    public static boolean checkFileLength(File file) {
        long fileLen = file.length();
        // 10 * 1024 * 1024 = 10485760 bytes, and the strict comparison rejects a file of exactly
        // that size.
        long length = 10 * 1024 * 1024;
        return fileLen < length;
    }

    /**
     * 检查图片象素是否合法
     *
     * @param file
     *            文件
     * @return true 合法，false 超过高宽
     */
    public static boolean checkImageSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the bounds are decoded and no bitmap is allocated; if decoding fails, outWidth and
        // outHeight are -1 and the check passes.
        BitmapFactory.decodeFile(file.getPath(), options);
        int maxHeight = IMAGE_SIZE;
        int maxWidth = IMAGE_SIZE;
        return !(options.outHeight > maxHeight || options.outWidth > maxWidth);
    }
}
