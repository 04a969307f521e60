/*
 * Lets the user take a photo or choose a local image, shows it in a crop view, and returns the
 * cropped result as a JPEG file. On every creation it opens a two-item dialog; the camera path
 * writes to a file Uri kept in mImageUri, and the gallery path goes through the crop view's own
 * picker. Both results come back in onActivityResult and are loaded into cropView. Cropping writes
 * the file on a background task, then sets the file's Uri as the activity result and finishes.
 */
package com.ralnozo.musician.module.setting.photo;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.asnytask.AsyncTaskManager;
import com.ralnozo.musician.application.asnytask.SimpleTask;
import com.ralnozo.musician.databinding.ActivityImageBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.ViewUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ImageActivity extends MusicianActivity {
    public static final float DEFAULT_PERCENT = 1f;
    public static final String INTENT_PERCENT = "percent";
    /**
     * Key under which mImageUri is saved in onSaveInstanceState and read back in onCreate.
     */
    private static final String INTENT_IMAGE_URI = "imageURi";
    private static final int REQUEST_CODE_IMAGE = 100;
    private static final int RESQUEST_CODE_TAKEPICTURE = 101;
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";

    private String[] mItems = {"拍照", "本地"};
    private Uri mImageUri;
    /**
     * Built on first use and reused on every later showImagesSelect call.
     */
    private AlertDialog mImageImportDialog;
    private ActivityImageBinding mBinding;
    private float mPercent;
    private TitleBarDisplay mTitleDisplay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image);
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
            // The camera writes to this Uri, so it must outlive a recreation while the camera is up.
            mImageUri = savedInstanceState.getParcelable(INTENT_IMAGE_URI);
        }
        // Falls back to a new display object when there is no saved state or nothing was stored
        // under IS_TITLE_DISPLAY.
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        mTitleDisplay.setShowPlayBack(true);
        setBackView(mBinding.titleBar.ivPlayBack);
        mBinding.titleBar.setDisplay(mTitleDisplay);

        // With an immersive status bar the layout draws under it, so the root gets top padding
        // equal to the status bar height.
        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }
        ViewUtils.setClick(this, mBinding.cropFab, mBinding.pickFab, mBinding.pickMiniFab, mBinding.btnComplete, mBinding.btnReselect);
        // Opens the source picker right away, also when the activity is recreated.
        showImagesSelect();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera target Uri is saved; without it the camera result could not be loaded
        // after a recreation.
        outState.putParcelable(INTENT_IMAGE_URI, mImageUri);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.crop_fab://裁切
            case R.id.btn_complete: {
                // Both the crop button and the complete button crop; a null bitmap means no image
                // is loaded yet, and the click is ignored.
                Bitmap corpFBitmap = mBinding.cropView.getImageBitmap();
                if (corpFBitmap != null) {
                    cropImage(corpFBitmap);
                }
                break;
            }
            case R.id.pick_mini_fab://本地
            case R.id.pick_fab://本地
            case R.id.btn_reselect://重新选择
                showImagesSelect();
                break;
        }

    }

    /**
     * The picker dialog is created once and then reused; each click only shows it again.
     */
    private void showImagesSelect() {
        if (mImageImportDialog == null) {
            createImgImportDialog();
        }
        mImageImportDialog.show();
    }

    private void createImgImportDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setItems(R.array.picture_setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Indexes must match the order of entries in R.array.picture_setting: 0 starts the
                // camera, 1 the crop view's image picker, whose result comes back with
                // REQUEST_CODE_IMAGE.
                switch (which) {
                    case 0:
                        getImgFromCapture();
                        break;
                    case 1:
                        mBinding.cropView.extensions().pickUsing(ImageActivity.this, REQUEST_CODE_IMAGE);
                        break;
                }
            }
        });
        mImageImportDialog = dialogBuilder.create();
    }

    //拍照
    private void getImgFromCapture() {
        // The photo goes to external storage, so without an SD card the capture is not started and
        // a toast is shown.
        if (!FileUtils.isSDCardAvaliable()) {
            ToastUtils.showLongToast(MusicianApplicationLike.getContext(), "没有SD卡 无法拍照");
            return;
        }
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A timestamped name gives each capture its own file under "tmp/"; mkdirs creates that
        // folder if it is missing.
        File cropFile = new File(Environment.getExternalStorageDirectory(), "tmp/" + System.currentTimeMillis() + "_user_icon_tmp.png");
        cropFile.getParentFile().mkdirs();
        mImageUri = Uri.fromFile(cropFile);
        // With EXTRA_OUTPUT the camera saves the full image to this file, which is why
        // onActivityResult loads mImageUri and not the returned data.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(openCameraIntent, RESQUEST_CODE_TAKEPICTURE);
    }


    private void cropImage(Bitmap cropFBitmap) {
        // A timestamped file in the app's cache directory, so each crop gets its own output file.
        final File croppedFile = new File(getCacheDir(), System.currentTimeMillis() + "_cropped.jpg");
        showProgreessDialog();
        // Starts writing the crop as a full-quality JPEG into croppedFile and returns a Future for
        // that write.
        final Future<Void> task = mBinding.cropView.extensions().crop().quality(100).format(Bitmap.CompressFormat.JPEG).into(croppedFile);
        AsyncTaskManager.doIo(new SimpleTask() {
            @Override
            protected void doInBackground() {
                try {
                    // Waits off the main thread until the file is written so the returned Uri
                    // points to a finished file.
                    task.get();
                } catch (InterruptedException e) {
                    // An interrupted or failed write is only printed, so onPostExecute still
                    // returns the Uri.
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onPostExecute() {
                // Returns the cropped file as the result data Uri to the calling activity and
                // closes this screen.
                dismissProgressDialog();
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(croppedFile)));
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(" 获取图片回调 requestCode=" + requestCode + "  resultCode=" + resultCode + " data=" + data);
        // Any other result code, such as a cancelled pick, is ignored and the crop view keeps its
        // current image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE: {                //来自相册
                    Uri uri = null;
                    if (data != null)
                        uri = data.getData();
                    mBinding.cropView.extensions().load(uri);
                    LogUtils.i("导入图片 " + uri);
                    break;
                }
                case RESQUEST_CODE_TAKEPICTURE: {         //来自拍照
                    Uri uri = null;
                    if (data != null)
                        uri = data.getData();
                    // The returned data is only logged; the image is read from the file the camera
                    // was told to write.
                    LogUtils.i(" 拍照回调  data=" + uri + " mImageUri=" + mImageUri);
                    mBinding.cropView.extensions().load(mImageUri);

                    break;
                }
            }

        }
    }
}
