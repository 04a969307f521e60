/*
 * Photo picker screen. On creation it queries the device's image store on an io thread and groups
 * the results into directories, with an all-photos entry first and then one entry per folder. It
 * hands that shared list to PhotoGridAdapter, whose camera cell starts a capture. A captured photo
 * is put at the front of the first directory, and a preview result replaces the adapter's
 * selection. The bottom bar shows the selected count against the host's limit and hides when
 * nothing is selected; several methods act only when the host is PhotoPickerActivity.
 */
package com.ralnozo.musician.module.dynamic.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.Photo;
import com.ralnozo.musician.bean.PhotoDirectory;
import com.ralnozo.musician.module.dynamic.photo.adapter.PhotoGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 图片选择: 三列的图片网格 (第一项拍照), 底部显示已选张数和完成按钮
 */
public class PhotoPickerFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code for the camera intent; onActivityResult checks it together with mCaptureFile.
     */
    private static final int REQUEST_TAKE_PHOTO = 201;
    /**
     * PhotoGridAdapter opens the preview with this request code.
     */
    private static final int REQUEST_PREVIEW = 202;

    /**
     * Shared by reference with PhotoGridAdapter, so it is only changed in place. After loading,
     * index 0 is the all-photos directory.
     */
    private final ArrayList<PhotoDirectory> mDirectories = new ArrayList<>();
    private PhotoGridAdapter mPhotoGridAdapter;
    private RecyclerView mRvPhotos;
    private View mResultView;
    private TextView mTvSelectedCount;
    /**
     * Target file of the last camera launch; onActivityResult adds it only if the camera actually
     * wrote it.
     */
    private File mCaptureFile;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_picker, container, false);
        mRvPhotos = (RecyclerView) view.findViewById(R.id.rv_photos);
        mResultView = view.findViewById(R.id.ll_result);
        mTvSelectedCount = (TextView) view.findViewById(R.id.tv_selected_count);
        view.findViewById(R.id.tv_complete).setOnClickListener(this);

        // Created before loading starts, so the asynchronous result can call notifyDataSetChanged
        // on it.
        mPhotoGridAdapter = new PhotoGridAdapter(getActivity(), this, mDirectories);
        mPhotoGridAdapter.setOnCameraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        mRvPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvPhotos.setAdapter(mPhotoGridAdapter);
        // Returns at once; the grid stays empty until the query result arrives on the main thread.
        loadPhotoDirectories();
        return view;
    }

    public PhotoGridAdapter getPhotoGridAdapter() {
        return mPhotoGridAdapter;
    }

    /**
     * 没有选中图片时隐藏底部的结果栏
     */
    public void hiddenResultView() {
        // For example, 0 selected hides the bar, and 1 or more shows it.
        mResultView.setVisibility(mPhotoGridAdapter.getSelectedItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新结果栏。勾选回调在选择状态改变之前调用本方法, 所以放到改变之后执行。
     */
    public void refreshResultAdapter() {
        // Posting to the RecyclerView's queue delays the update until the adapter has applied the
        // change. For example, with 2 photos selected, ticking one more would otherwise still
        // display 2 instead of 3.
        mRvPhotos.post(new Runnable() {
            @Override
            public void run() {
                updateCountContent(mPhotoGridAdapter.getSelectedItemCount());
                hiddenResultView();
            }
        });
    }

    public void updateCountContent(int count) {
        // Outside PhotoPickerActivity the limit falls back to the count itself, so 3 selected
        // reads 3/3.
        int max = getActivity() instanceof PhotoPickerActivity ? ((PhotoPickerActivity) getActivity()).getMaxCount() : count;
        mTvSelectedCount.setText("已选择 " + count + "/" + max);
    }

    @Override
    public void onClick(View v) {
        // Only PhotoPickerActivity can deliver the result; in any other host the button does
        // nothing.
        if (v.getId() == R.id.tv_complete && getActivity() instanceof PhotoPickerActivity) {
            ((PhotoPickerActivity) getActivity()).notifyOnResultChoosed();
        }
    }

    /**
     * 读取手机里的图片: 第 0 个相册为所有图片, 其后按文件夹分组
     */
    private void loadPhotoDirectories() {
        // Both values are taken on the main thread and passed into the io-thread query as plain
        // values.
        final boolean showGif = getActivity() instanceof PhotoPickerActivity && ((PhotoPickerActivity) getActivity()).isShowGif();
        final String allPhotos = getString(R.string.directory_all_photos);
        Observable.create(new Observable.OnSubscribe<List<PhotoDirectory>>() {
            @Override
            public void call(Subscriber<? super List<PhotoDirectory>> subscriber) {
                // Runs on the io thread because of subscribeOn. An exception thrown here reaches
                // the error action below, which only prints it and leaves the grid empty.
                subscriber.onNext(queryDirectories(allPhotos, showGif));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PhotoDirectory>>() {
                    @Override
                    public void call(List<PhotoDirectory> directories) {
                        // Refilled in place because the adapter holds this same list object.
                        mDirectories.clear();
                        mDirectories.addAll(directories);
                        mPhotoGridAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private List<PhotoDirectory> queryDirectories(String allPhotosName, boolean showGif) {
        PhotoDirectory all = new PhotoDirectory();
        all.setId("ALL");
        all.setName(allPhotosName);
        // LinkedHashMap keeps folders in the order they are first met; with the newest-first
        // query, folders come out ordered by their newest photo.
        Map<String, PhotoDirectory> buckets = new LinkedHashMap<>();
        // Column order matters: the loop reads DATA, BUCKET_ID, BUCKET_DISPLAY_NAME and MIME_TYPE
        // by index 0 to 3.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE};
        // Sorted by DATE_ADDED descending, so every list and every cover starts from the newest
        // photo.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves only the empty all-photos directory in the result.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String mimeType = cursor.getString(3);
                    // Rows without a path are skipped, and GIFs are skipped unless the host
                    // enables them; a row with a null MIME type is kept.
                    if (path == null || (!showGif && "image/gif".equals(mimeType))) {
                        continue;
                    }
                    String bucketId = cursor.getString(1);
                    PhotoDirectory directory = buckets.get(bucketId);
                    if (directory == null) {
                        directory = new PhotoDirectory();
                        directory.setId(bucketId);
                        directory.setName(cursor.getString(2));
                        // The first row seen for a folder is its newest photo, so that photo
                        // becomes the cover.
                        directory.setCoverPath(path);
                        buckets.put(bucketId, directory);
                    }
                    // Each photo goes into both its folder and the all-photos list, in the same
                    // newest-first order.
                    directory.addPhoto(path);
                    all.addPhoto(path);
                }
            } finally {
                // The finally block closes the cursor even if reading a row throws.
                cursor.close();
            }
        }
        // With no photos, the all-photos entry keeps no cover.
        if (!all.getPhotos().isEmpty()) {
            all.setCoverPath(all.getPhotos().get(0).getPath());
        }
        List<PhotoDirectory> result = new ArrayList<>();
        // The all-photos entry is always at index 0, even when empty; onActivityResult relies on
        // this.
        result.add(all);
        result.addAll(buckets.values());
        return result;
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Named after the current time in milliseconds, as DCIM/Camera/IMG_<millis>.jpg.
        mCaptureFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Camera/IMG_" + System.currentTimeMillis() + ".jpg");
        // Creates the Camera folder if it is missing; the result of mkdirs is ignored.
        mCaptureFile.getParentFile().mkdirs();
        // Tells the camera app where to write the full-size image.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCaptureFile));
        // Launches only when some app handles the capture intent; otherwise nothing happens,
        // although mCaptureFile is already set.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // exists() guards against a camera that returned OK without writing the file.
        if (requestCode == REQUEST_TAKE_PHOTO && mCaptureFile != null && mCaptureFile.exists()) {
            // 新拍的照片放在所有图片的最前面
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mCaptureFile)));
            // The photo can arrive before the directory query finishes. A placeholder entry keeps
            // index 0 valid, and the query result later replaces it.
            if (mDirectories.isEmpty()) {
                PhotoDirectory all = new PhotoDirectory();
                all.setName(getString(R.string.directory_all_photos));
                mDirectories.add(all);
            }
            // Mutates the first directory's list directly; the scan broadcast above lets the
            // system media store index the same file.
            mDirectories.get(0).getPhotos().add(0, new Photo(mCaptureFile.getAbsolutePath()));
            mPhotoGridAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_PREVIEW && data != null) {
            // 预览页里改变的选择
            @SuppressWarnings("unchecked")
            ArrayList<Photo> selected = (ArrayList<Photo>) data.getSerializableExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS);
            // The adapter takes over the preview's selection, and refreshResultAdapter then
            // updates the count and the bar once that change is applied.
            mPhotoGridAdapter.updatePreviewResult(selected);
            refreshResultAdapter();
        }
    }
}
