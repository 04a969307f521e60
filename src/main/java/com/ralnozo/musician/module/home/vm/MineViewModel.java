/*
 * Holds the signed-in user's profile for the "mine" screen and keeps it in step with the server, a
 * local JSON cache and the login state. Network calls run through UserAccess and ImageUpload.
 * Results come back only as field updates and EventBus messages, never as return values. loginOk
 * calls getUserInfo(true), so a failed fetch right after login logs the user out again.
 * createEditUser must run after user is set to give editUser a separate copy, which
 * checkUserChange later compares against user before editUserInfo sends the edit. Province and
 * genre lists are cached in fields that stay null until their first successful fetch.
 */
package com.ralnozo.musician.module.home.vm;

import android.databinding.Bindable;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.sapi2.SapiAccountManager;
import com.google.gson.Gson;
import com.ralnozo.music.PassportManager;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.bean.CommonResponse;
import com.ralnozo.musician.bean.ProvinceList;
import com.ralnozo.musician.bean.UploadResponse;
import com.ralnozo.musician.bean.dynamic.ImageUpload;
import com.ralnozo.musician.bean.user.GenreList;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.exception.ApiException;
import com.ralnozo.musician.exception.ImageTooLargeException;
import com.ralnozo.musician.message.user.CityListChangeMsg;
import com.ralnozo.musician.message.user.GenreListChangeMsg;
import com.ralnozo.musician.message.user.NeedRefreshUserInfoMsg;
import com.ralnozo.musician.message.user.UserAvatarUploadFailMsg;
import com.ralnozo.musician.message.user.UserAvatarUploadSuccessMsg;
import com.ralnozo.musician.message.user.UserEditFailMsg;
import com.ralnozo.musician.message.user.UserEditSuccessMsg;
import com.ralnozo.musician.message.user.UserInfoChangeMsg;
import com.ralnozo.musician.message.user.UserLoginFailMsg;
import com.ralnozo.musician.message.user.UserLoginSucessMsg;
import com.ralnozo.musician.message.user.UserLogoutSucessMsg;
import com.ralnozo.musician.net.access.ApiSubscribe;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.sapi.AccountManager;
import com.ralnozo.musician.util.CrmUtils;
import com.ralnozo.musician.util.FileUtils;
import com.ralnozo.musician.util.LocalBeanHelper;
import com.ralnozo.musician.util.LogUtils;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ToastUtils;
import com.ralnozo.musician.util.UserPreferencesUtils;
import com.ralnozo.musician.viewmodel.BaseViewModel;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MineViewModel extends BaseViewModel {
    private final String            TAG           = MineViewModel.class.getSimpleName();
    private static final String     IMAGE_TYPE    = "image/";
    private static final String     UPLOAD_FILE_NAME = "file\"; filename=\"";

    /**
     * Set by a successful getUserInfo or by getUserFromNatvie reading the cache, and reset to null
     * by both logout paths.
     */
    private User                    user;         //登录用户信息
    /**
     * Stays null until createEditUser copies user, and neither logout path clears it.
     */
    private User                    editUser;     //临时编辑的用户
    /**
     * Null until getUserGenreList succeeds; GenreListChangeMsg tells listeners to read it through
     * getGenreList.
     */
    private GenreList               mGenreList;   //用户对应的音乐类型列表
    /**
     * Null until getProvinceListInfo succeeds; CityListChangeMsg announces each replacement.
     */
    private ProvinceList            mProvinceList;//云端记录的对应省份城市的Code和Name。


    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Passes false, so a failed fetch is only logged and the user stays signed in.
        getUserInfo(false);
    }

    public void getUserInfo(final boolean isNeedLogout) {
        UserAccess.getUserInfo().subscribe(new ApiSubscribe<User>() {

            @Override
            public void onError(Throwable t) {
                LogUtils.e(TAG, t);
                //如果是ticket过期，需要自动退出登录
                if (isNeedLogout){
                    Toast.makeText(getAppContext(), "用户信息过期，请重新登录", Toast.LENGTH_SHORT).show();
                    logout();
                }
            }

            @Override
            public void onNext(User user) {
                // The field is set before the cache write and the messages below, so later reads
                // through getUser see the new profile.
                MineViewModel.this.user=user;

                saveUser2Native(user);
                EventBus.getDefault().post(new UserInfoChangeMsg());
                // notifyChange makes every bound property of this view model re-read its getter,
                // not only the login flag.
                MineViewModel.this.notifyChange();
                LogUtils.i("onNext", user);
            }
        });
    }


    /**
     * 编辑用户信息
     */
    public void editUserInfo(User user) {
        // The request takes a map of strings, so birth goes through String.valueOf. The other
        // fields are added as they are, including null, except experience and achievement, which
        // are left out entirely when null.
        HashMap<String, String> map =new HashMap<>();
        map.put("avatar_url",user.getAvatar_url());
        map.put("un",user.getUn());
        map.put("gender",user.getGender());
        map.put("birth",String.valueOf(user.getBirth()));
        map.put("signature",user.getSignature());
        map.put("introduction",user.getIntroduction());
        if(user.getExperience()!=null){
            map.put("experience",user.getExperience());
        }
        if(user.getAchievement()!=null){
            map.put("achievement",user.getAchievement());
        }
        map.put("area",user.getArea());
        map.put("genre_id",user.getGenreID());
        map.put("fav_genre_ids",user.getFavGenreIDs());

        UserAccess.editUserInfo(map).subscribe(new ApiSubscribe<CommonResponse>() {
            @Override
            public void onError(Throwable t) {
                //接口返回错误时，提示错误信息
                if (t instanceof ApiException) {
                    ApiException e = ((ApiException) t);
                    Toast.makeText(MusicianApplicationLike.getContext(),
                            e.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }

                LogUtils.e(TAG, t);
                EventBus.getDefault().post(new UserEditFailMsg());
            }

            @Override public void onNext(CommonResponse commonResponse) {
                LogUtils.i("onNext", commonResponse);
                // A successful edit does not change the user field. NeedRefreshUserInfoMsg asks
                // for a fresh fetch, and UserEditSuccessMsg reports the result.
                EventBus.getDefault().post(new NeedRefreshUserInfoMsg());
                EventBus.getDefault().post(new UserEditSuccessMsg());
            }
        });
    }

    /**
     * 获取省份城市代码列表
     */
    public void getProvinceListInfo() {
        UserAccess.getProvinceList().subscribe(new ApiSubscribe<ProvinceList>() {

            @Override
            public void onError(Throwable t) {
                LogUtils.e(TAG, t);
            }

            @Override
            public void onNext(ProvinceList provinceList) {
                mProvinceList = provinceList;
                EventBus.getDefault().post(new CityListChangeMsg());
            }
        });
    }

    /**
     *获取音乐类型
     */
    public void getUserGenreList() {
        UserAccess.getUserGenreList().subscribe(new ApiSubscribe<GenreList>() {

            @Override
            public void onError(Throwable t) {
                LogUtils.e(TAG, t);
            }

            @Override
            public void onNext(GenreList genreList) {
                mGenreList = genreList;
                EventBus.getDefault().post(new GenreListChangeMsg());
            }
        });
    }

    /**
     * 上传自定义用户头像
     */
    public void upLoadImage(Uri uri) {
        // An empty path returns quietly without posting UserAvatarUploadFailMsg, so listeners hear
        // nothing.
        String imagePath = uri.getPath();
        if(StringUtils.isEmpty(imagePath)){
            return ;
        }
        File    imageFile = new File(imagePath);
        String imageType = FileUtils.getImageType(imageFile);
        // FileUtils returns an empty type when the file is not a recognised image. The user gets a
        // toast and the method returns before any upload or fail message.
        if (TextUtils.isEmpty(imageType)) {
            ToastUtils.showLongToast(MusicianApplicationLike.getContext(), MusicianApplicationLike.getContext().getResources().getString(R.string.image_not_right));
            LogUtils.i(String.format("imageType=%s filepath=%s", imageType, imageFile));
            return;
        }

        ImageUpload.uploadImage(imageFile, "png").subscribe(new ApiSubscribe<UploadResponse>() {

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Only a too-large image shows its exception message, but every failure posts
                // UserAvatarUploadFailMsg.
                if(t instanceof ImageTooLargeException){
                    ToastUtils.showShortToast(t.getMessage());
                }
                EventBus.getDefault().post(new UserAvatarUploadFailMsg());
            }

            @Override
            public void onNext(UploadResponse uploadResponse) {
                super.onNext(uploadResponse);
                // The uploaded URL travels only in the message; no field of this view model
                // changes here.
                EventBus.getDefault().post(new UserAvatarUploadSuccessMsg(uploadResponse.getUrl()));
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * 从Native获取
     */
    public User getUserFromNatvie() {
        // Reads the JSON that saveUser2Native stored. An empty value returns null and leaves the
        // user field as it was; otherwise the parsed user replaces the field and is returned.
        String userBeanJson = UserPreferencesUtils.getInstance().getUser();
        User result;
        if (TextUtils.isEmpty(userBeanJson)) {
            result=null;
        } else {
            user=new Gson().fromJson(userBeanJson, User.class);
            result=user;
        }
        return result;
    }


    /**
     * 存储，一般在User信息更新时存储进来
     */
    private void saveUser2Native(User user){
        // A null user is ignored. Otherwise the uid goes to AccountManager, and the JSON of the
        // LocalBeanHelper copy is written to preferences for getUserFromNatvie.
        if (user!=null) {
            AccountManager.getInstance().setUid(user.getUid());
            UserPreferencesUtils.getInstance().setUser(new Gson().toJson(LocalBeanHelper.getLocalCacheable(user)));
        }
    }
    /**
     * 用户退出登录
     */
    public void logout() {
        // Clears the in-memory user, the cached JSON, the passport session and the uid, then posts
        // UserLogoutSucessMsg and refreshes the bound login flag.
        user=null;
        UserPreferencesUtils.getInstance().setUser("");
        PassportManager.getInstance().getLogoutResponse(null);
        AccountManager.getInstance().setUid("");

        //TODO 清除CRM的uid？
        EventBus.getDefault().post(new UserLogoutSucessMsg());
        // 通知绑定的登录状态变化
        notifyPropertyChanged(BR.login);
    }

    /**
     * 退出百度登录 但保持主界面登录状态
     */
    public void logoutOnlyForBaidu() {
        // Unlike logout, this ends the SapiAccountManager session and calls AccountManager.logout
        // instead of going through PassportManager and blanking the uid.
        user=null;
        SapiAccountManager.getInstance().logout();
        UserPreferencesUtils.getInstance().setUser("");

        //TODO 清除CRM的uid？
        AccountManager.getInstance().logout(MusicianApplicationLike.getContext());
        EventBus.getDefault().post(new UserLogoutSucessMsg());
        notifyPropertyChanged(BR.login);
    }


    /**
     * 登陆成功
     */
    public void loginOk() {
        // The login message and login binding update first, then the profile fetch runs with
        // isNeedLogout true.
        EventBus.getDefault().post(new UserLoginSucessMsg());
        notifyPropertyChanged(BR.login);
        getUserInfo(true);
        //登录成功时，在CRM系统中，记录最新的UID
        CrmUtils.sendCRMStartUp();
    }

    /**
     * 登录异常
     */
    public void loginFail() {
        EventBus.getDefault().post(new UserLoginFailMsg());
    }


    @Bindable
    public boolean isLogin() {
        // Login state comes from PassportManager, not from the user field, so it can read true
        // while user is still null because the fetch has not finished.
        return PassportManager.getInstance().isLogin();
    }

    public User getUser() {
        return user;
    }

    public void createEditUser(){
        if (user!=null){
            // Edits go to this copy so user keeps the saved values for checkUserChange. If user is
            // null, editUser keeps its previous value.
            editUser=(User) LocalBeanHelper.getLocalCacheable(user);
        }
    }

    public User getNeedEditUser(){
        return editUser;
    }

    public ProvinceList getProvinceList(){
        return mProvinceList;
    }

    public GenreList getGenreList(){
        return mGenreList;
    }

    public boolean checkUserChange(){
        // Returns true when any compared field differs. Achievement and experience count as
        // unchanged when the edited one is null, matching editUserInfo leaving them out when null.
        // Signature and introduction tolerate null; the other strings are compared with equals on
        // the user side.
        if (user==null||editUser==null){
            // With either user missing, the check reports no change.
            return false;
        }
        // For example, an edited achievement of null while the saved one is "x" counts as
        // unchanged. A null signature against an empty saved one counts as a change, because
        // TextUtils.equals treats null and "" as different.
        if (user.getAvatar_url().equals(editUser.getAvatar_url())
            &&user.getUn().equals(editUser.getUn())
            &&user.getGender().equals(editUser.getGender())
            &&user.getBirth()==editUser.getBirth()
            &&TextUtils.equals(user.getSignature(),editUser.getSignature())
            &&TextUtils.equals(user.getIntroduction(),editUser.getIntroduction())
            &&(editUser.getAchievement()==null||editUser.getAchievement().equals(user.getAchievement()))
            &&(editUser.getExperience()==null||editUser.getExperience().equals(user.getExperience()))
            &&user.getArea().equals(editUser.getArea())
            &&user.getGenreID().equals(editUser.getGenreID())
            &&user.getFavGenreIDs().equals(editUser.getFavGenreIDs()))
        {return false;}
        return true;
    }
}
