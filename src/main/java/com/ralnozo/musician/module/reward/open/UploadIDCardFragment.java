/*
 * Lets the user photograph or pick the front and back images of an ID card, then enter an ID
 * number and continue to binding a third-party account. Each chosen image is copied into the cache
 * directory on an io thread and the path is passed to the view model for upload. Property-change
 * notifications from the view model reload the preview images with Glide. The next button checks
 * the network and the ID number, then opens WalletSettingActivity; its result fills the account
 * fields on the view model and calls sendRewardApply.
 */
package com.ralnozo.musician.module.reward.open;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.databinding.FragmentUploadIdCardBinding;
import com.ralnozo.musician.module.wallet.ui.WalletSettingActivity;
import com.ralnozo.musician.util.CheckUtils;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.NetWorkUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.helper.TouchHideKeyboardHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UploadIDCardFragment extends MusicianFragment {

	/**
	 * The request codes also tell onActivityResult which image the result belongs to: front, back,
	 * or the account-binding screen.
	 */
	public static final int REQUEST_FRONT = 3;
	public static final int REQUEST_BACK = 4;
	private static final int REQUEST_BIND = 5;

	private FragmentUploadIdCardBinding mBinding;
	private OpenRewardViewModel mViewModel;

	private Observable.OnPropertyChangedCallback mCallback;


	/**
	 * File URI passed to the camera as EXTRA_OUTPUT; onActivityResult falls back to it when the
	 * result intent carries no data URI.
	 */
	private Uri mImageUri;
	private TouchHideKeyboardHelper mTouchHideKeyboardHelper;

	public static UploadIDCardFragment newInstance() {

		Bundle args = new Bundle();

		UploadIDCardFragment fragment = new UploadIDCardFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The cast assumes this key maps to an OpenRewardViewModel; the same instance is bound to
		// the layout in onCreateView.
		mViewModel = ((OpenRewardViewModel) ViewModelManager.getInstance().getViewModel("Reward  open reward"));

		//监听 配图URL 的改变，设置新的配图
		mCallback = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				// Either photo property reloads the matching local path into its preview,
				// whichever field actually changed on the view model.
				switch (propertyId) {
					case BR.idcard_front_photo:
						loadImageToView(mViewModel.local_idcard_front_photo, mBinding.ivShowIdCardFront);
						break;
					case BR.idcard_opposite_photo:
						loadImageToView(mViewModel.local_idcard_opposite_photo, mBinding.ivShowIdCardBack);
						break;

					default:
						break;
				}
			}
		};
		mViewModel.addOnPropertyChangedCallback(mCallback);

	}

	/**
	 * SOURCE caches the original image data on disk, and dontAnimate shows the image without a
	 * transition.
	 */
	public void loadImageToView(String url, ImageView view) {
		Glide.with(UploadIDCardFragment.this)
				.load(url)
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.dontAnimate()
				.into(view);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the callback added in onCreate so the view model stops calling into this
		// fragment after it is destroyed.
		mViewModel.removeOnPropertyChangedCallback(mCallback);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
			Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_id_card, container, false);
		mBinding.setVm(mViewModel);

		return mBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mTouchHideKeyboardHelper = new TouchHideKeyboardHelper(mBinding.editText);
		mBinding.scrollView.setOnTouchListener(mTouchHideKeyboardHelper);

		mBinding.tvNext.setOnClickListener(this);
		mBinding.rlIdCardFront.setOnClickListener(this);
		mBinding.rlIdCardBack.setOnClickListener(this);
		// The reload button shown in the no-network state is routed to onClick through its
		// tv_reload id.
		mBinding.stateRoot.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, this);

		// 第一次进界面判断
		if (!NetWorkUtils.isConnected())
			mBinding.stateRoot.changeState("STATE_NO_NETWORK");

		// Fires both callbacks once the binding exists, so previews show any photo paths the view
		// model already holds, for example after the view is recreated.
		mViewModel.notifyPropertyChanged(BR.idcard_front_photo);
		mViewModel.notifyPropertyChanged(BR.idcard_opposite_photo);


	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_reload:
				// Leaves the no-network state only when a connection is present; otherwise the
				// screen stays as it is.
				if (NetWorkUtils.isConnected())
					mBinding.stateRoot.changeState("STATE_CONTENT");
				break;
			case R.id.tv_next:

				// 首先判断网络
				if (!NetWorkUtils.isConnected()) {
					ToastUtils.showNetFailToast();
					return;
				}

				// The ID number is checked before isAllowIDCardNext; when that gate returns false
				// the click does nothing.
				if (!CheckUtils.isIDCard(mViewModel.getId_no())) {
					mViewModel.setId_no_error(true);
					ToastUtils.showShortToast("请输入正确的身份证号码");
					return;
				}

				// 点击下一步
				if (mViewModel.isAllowIDCardNext()) {

					// 打开绑定第三方界面
					Intent intent = new Intent(getContext(), WalletSettingActivity.class);
					intent.putExtra("function_for_open",true);
					startActivityForResult(intent, REQUEST_BIND);
				}
				break;

			case R.id.rl_id_card_front:

				// 识别正面
				requestPic(REQUEST_FRONT);
				break;

			case R.id.rl_id_card_back:

				// 识别反面
				requestPic(REQUEST_BACK);
				break;
		}
	}


	public void requestPic(final int requestCode) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setItems(R.array.picture_setting, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// which is the index of the tapped item in R.array.picture_setting: 0 takes a
				// photo, 1 opens the album, 2 only closes the dialog.
				switch (which) {
					case 0: //拍照
						requestPicWithCamera(requestCode);
						break;
					case 1: // 从相册选取
						requestPicWithAlbum(requestCode);

						break;
					case 2: // 取消
						break;
				}
			}
		});
		builder.show();
	}


	private void requestPicWithAlbum(int requestCode) {
		try {
			// The catch shows a toast instead of crashing when no app can handle the pick intent.
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, requestCode);

		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showShortToast("无法选择照片");
		}
	}


	private void requestPicWithCamera(int requestCode) {
		if (FileUtils.isSDCardAvaliable()) {
			try {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The timestamp in the file name keeps each capture distinct, and mkdirs creates
				// the tmp directory if it is missing.
				File file = new File(Environment.getExternalStorageDirectory(), "tmp/" + System.currentTimeMillis() + "_user_id_card_tmp.png");
				file.getParentFile().mkdirs();
				this.mImageUri = Uri.fromFile(file);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
				startActivityForResult(intent, requestCode);
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.showShortToast("没有相机程序 无法拍照");
			}
		} else {
			ToastUtils.showLongToast(MusicianApplicationLike.getContext(), "没有SD卡 无法拍照");
		}
	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results that are not RESULT_OK are ignored, so cancelling the camera or album leaves the
		// view model unchanged.
		if (resultCode == Activity.RESULT_OK) {

			if (requestCode == REQUEST_BIND && null != data) {

				String thirdPartyType = data.getStringExtra("third_party_type");
				String openId = data.getStringExtra("third_party_openid");
				String nickName = data.getStringExtra("third_party_nickname");
				String avatar_url = data.getStringExtra("third_party_avatar_url");

				// Only a non-empty openid counts as a successful binding; in that case all four
				// values are stored before the apply request is sent.
				if (TextUtils.isEmpty(openId)) {
					ToastUtils.showShortToast("绑定第三方支付失败");
				} else {
					mViewModel.setThird_party_type(thirdPartyType);
					mViewModel.setThird_party_openid(openId);
					mViewModel.setThird_party_nickname(nickName);
					mViewModel.setThird_party_avatar_url(avatar_url);

					mViewModel.sendRewardApply();
				}
			} else {

				// 打开照片列表，并获取选中的照片
				Uri uri = null;
				if (null != data) {
					uri = data.getData();
				}

				// Camera results given EXTRA_OUTPUT often come back without a data URI, so the
				// file URI saved in requestPicWithCamera is used instead.
				if (null == uri) {
					uri = mImageUri;
				}

				// 先把照片写到本地
				final String[] fileType = {null};

				// Because there is no later observeOn, both the copy and the subscriber's upload
				// call run on an io thread.
				rx.Observable.just(uri)
						.observeOn(Schedulers.io())
						.map(new Func1<Uri, String>() {

							@Override
							public String call(Uri uri) {
								// Copy the picked image into the local cache directory.
								String fileName = null;
								InputStream is = null;
								OutputStream os = null;

								try {
									ContentResolver cr = getContext().getContentResolver();
									// Falls back to the literal "png" when the resolver reports no
									// type.
									fileType[0] = cr.getType(uri);
									if (TextUtils.isEmpty(fileType[0])) {
										fileType[0] = "png";
									}
									is = cr.openInputStream(uri);
									// The copy is always named with a .png extension, whatever
									// type was reported.
									File file = new File(FileUtils.getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".png");
									file.getParentFile().mkdirs();
									os = new FileOutputStream(file);
									byte[] buf = new byte[1024];
									int len;
									// Copies in 1024-byte chunks until read returns -1 at end of
									// stream.
									while ((len = is.read(buf)) > 0) {
										os.write(buf, 0, len);
									}
									os.flush();
									// The path is set only after a complete copy; any exception
									// leaves it null, and the subscriber then skips the upload.
									fileName = file.getAbsolutePath();
								} catch (Exception e) {
									e.printStackTrace();
								} finally {
									// Each stream is closed in its own try, so a failure closing
									// one does not prevent closing the other.
									if (null != is) {
										try {
											is.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
									if (os != null) {
										try {
											os.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
								}

								return fileName;
							}
						}).subscribe(new Action1<String>() {
					@Override
					public void call(String s) {
						// An empty path means the copy failed; nothing is uploaded and no message
						// is shown.
						if (!TextUtils.isEmpty(s)) {

							// 图片已保存在本地，上传身份证照片
							switch (requestCode) {
								case REQUEST_FRONT:
									mViewModel.uploadFrontIdCard(s, fileType[0]);
									break;
								case REQUEST_BACK:
									mViewModel.uploadBackIdCard(s, fileType[0]);
									break;
							}
						}
					}
				});
			}

		}
	}
}
