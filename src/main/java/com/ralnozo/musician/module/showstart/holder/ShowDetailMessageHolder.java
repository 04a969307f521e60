/*
 * Binds the headline block of a show detail and handles taps on its four controls: praise,
 * comment, share and the show image. setInfo stores the show in this class's own field and passes
 * it to the data binding. Praise goes through the shared UserRelationViewModel, fetched by name
 * from ViewModelManager. The other three taps open the comment screen, the share sheet, or a photo
 * viewer with the show's avatar.
 */
package com.ralnozo.musician.module.showstart.holder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.databinding.ItemShowStartDetailMessageHolderBinding;
import com.ralnozo.musician.module.dynamic.ui.activity.PhotoActivity;
import com.ralnozo.musician.module.user.vm.UserRelationViewModel;
import com.ralnozo.musician.util.ShareUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.ArrayList;

public class ShowDetailMessageHolder extends ShowDetailBasicHolder implements View.OnClickListener {

    /**
     * This field hides the base class's field of the same name. setInfo assigns both, and onClick
     * reads this one.
     */
    private ShowStartInfo mShowDetail;
    private ItemShowStartDetailMessageHolderBinding mBinding;

    public ShowDetailMessageHolder(ViewDataBinding contentView) {
        super(contentView.getRoot());
        this.mBinding = (ItemShowStartDetailMessageHolderBinding) contentView;

        ViewUtils.setClick(this, mBinding.ivParise, mBinding
                .ivComment, mBinding.ivShare, mBinding.imageView3);


    }

    @Override
    public void setInfo(ShowStartInfo showDetail) {
        super.setInfo(showDetail);
        this.mShowDetail = showDetail;
        mBinding.setShowdetail(showDetail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_parise:
                // Only the praise case checks for null. The comment, share and image cases
                // dereference the show directly, so they assume setInfo ran before any tap.
                if (mShowDetail != null) {
                    mBinding.ivPraiseForShow.setTag(Boolean.valueOf(true));
                    // The view model is looked up by a string key, and the cast assumes the
                    // instance registered under that key is a UserRelationViewModel.
                    UserRelationViewModel mUserRelationViewModel = (UserRelationViewModel) ViewModelManager.getInstance().getViewModel("ViewModel User relation");
                    mUserRelationViewModel.createOrRemoveFavoriteShowStar(v.getContext(), mShowDetail);
                }
                break;
            case R.id.iv_comment:
                Router.openCommentActivity(mBinding.getRoot().getContext(), "showstart", mShowDetail.getShow_start_id());
                break;
            case R.id.iv_share:
                // Passes the show object along with its share URL, avatar URL, name and venue to
                // the share helper.
                ShareUtils.shareWithApp(mBinding.getRoot().getContext(), "5", mShowDetail, mShowDetail.getShare_url(), mShowDetail.getAvatar_url(), mShowDetail.getShow_name(), mShowDetail.getShow_site());
                break;
            case R.id.imageView3:
                // A one-element list opened at index 0, so the photo viewer shows just the show's
                // avatar.
                ArrayList<String> list = new ArrayList<>();
                list.add(mShowDetail.getAvatar_url());
                PhotoActivity.actionStart(mBinding.getRoot().getContext(), list, 0);
                break;
        }
    }
}
