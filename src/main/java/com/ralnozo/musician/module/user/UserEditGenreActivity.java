/*
 * Lets the user pick genres for either the favourite-genre list or the single own genre of the
 * profile held in the shared MineViewModel, with the mode chosen by the integer under
 * EDIT_GENRE_TYPE. onCreate prepares the title bar, sets the flow layout's selection cap through
 * initData, and calls the view model's getUserGenreList. When a GenreListChangeMsg arrives on the
 * main thread, initGenreList builds the flow layout from the view model's genre list and
 * preselects the user's current genres by matching IDs. Saving maps the selected positions back to
 * Genre objects from that same list, stores them on the user, and posts change messages around
 * closing the screen.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralnozo.core.extra.flowlayout.FlowLayout;
import com.ralnozo.core.extra.flowlayout.TagAdapter;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.bean.user.Genre;
import com.ralnozo.musician.databinding.ActivityUserEditGenreBinding;
import com.ralnozo.musician.message.user.GenreListChangeMsg;
import com.ralnozo.musician.message.user.UserEditChangeMsg;
import com.ralnozo.musician.message.user.UserGenreListChangeMsg;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.module.home.vm.MineViewModel;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑 所属流派 或者 喜欢的流派
 */
public class UserEditGenreActivity extends MusicianActivity {
    /**
     * Values read from EDIT_GENRE_TYPE. A missing extra gives 0: no selection cap is set here, and
     * saving writes nothing to the user, though UserEditChangeMsg is still posted.
     */
    public static final int EDIT_GENRE_FAV = 1;
    public static final int EDIT_GENRE_OWN = 2;

    public static final String EDIT_GENRE_TYPE = "edit_genre_type";
    private int editType = 0;
    private ActivityUserEditGenreBinding mBinding;
    private MineViewModel mViewModel;
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private TitleBarDisplay mTitleDisplay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelManager.getInstance().getViewModel("ViewModel User mine");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_edit_genre);
        editType = getIntent().getIntExtra(EDIT_GENRE_TYPE, 0);

        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvPublish(true);
        mTitleDisplay.setShowTvTitle(true);
        mBinding.titleBar.setDisplay(mTitleDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(),
                    mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        mBinding.titleBar.tvPublish.setText(R.string.text_save);
        initData(editType);
        initTitleBarListener(mBinding.titleBar);
        setBackView(mBinding.titleBar.ivPlayBack);
        // Calls getUserGenreList on the view model. The flow layout is built only in
        // genreListChange, not in onCreate.
        mViewModel.getUserGenreList();
    }

    /**
     * Favourite genres allow up to 3 selections and the own genre at most 1. The title and label
     * text follow the mode.
     */
    private void initData(int editType) {
        switch (editType) {
            case EDIT_GENRE_FAV:  //喜欢的流派
                mBinding.idFlowlayout.setMaxSelectCount(3);
                mTitleDisplay.setTitle("喜欢的流派");
                mBinding.tvGenreType.setText(R.string.text_user_love_style);
                break;
            case EDIT_GENRE_OWN: //所属流派
                mBinding.idFlowlayout.setMaxSelectCount(1);
                mTitleDisplay.setTitle("所属流派");
                mBinding.tvGenreType.setText(R.string.text_user_belong_style);
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvPublish:
                // Selected positions are indexes into the view model's genre list, the same list
                // the adapter was built from, so each one maps back to its Genre. For example,
                // positions 0 and 4 yield the first and fifth genres.
                Set<Integer> selectedData = mBinding.idFlowlayout.getSelectedList();
                ArrayList<Genre> genreList = new ArrayList<>();
                for (Integer i : selectedData) {
                    Genre genre = mViewModel.getGenreList().getMusican_style().get(i);
                    genreList.add(genre);
                }
                // In both modes the write is skipped when there is no user, but
                // UserGenreListChangeMsg is still posted.
                switch (editType) {
                    case EDIT_GENRE_FAV:  //喜欢的流派
                        if (mViewModel.getNeedEditUser() != null) {
                            mViewModel.getNeedEditUser().setFav_genre(genreList);
                        }
                        EventBus.getDefault().post(new UserGenreListChangeMsg());

                        break;
                    case EDIT_GENRE_OWN: //所属流派
                        if (mViewModel.getNeedEditUser() != null) {
                            mViewModel.getNeedEditUser().setGenre_info(genreList);
                        }
                        EventBus.getDefault().post(new UserGenreListChangeMsg());
                        break;
                    default:
                        break;
                }
                // finish() only schedules the close, so the UserEditChangeMsg post below still
                // runs in this call.
                finish();
                EventBus.getDefault().post(new UserEditChangeMsg());

                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it builds views. Each arriving message rebuilds the whole
     * adapter and its preselection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void genreListChange(GenreListChangeMsg message) {
        initGenreList();
        switch (editType) {
            case EDIT_GENRE_OWN:
                if (mViewModel.getNeedEditUser() != null) {
                    mViewModel.getNeedEditUser().getGender();
                }
                break;
            default:
                break;
        }

    }

    private void initGenreList() {
        // Returns without touching the layout when the list is null or empty, so the flow layout
        // keeps whatever it showed before.
        final List<Genre> genres = mViewModel.getGenreList().getMusican_style();
        if (genres == null || genres.size() <= 0) {
            return;
        }

        // Each tag is a TextView inflated from item_genre without attaching it to the parent (the
        // flow layout adds it), labelled with the genre name.
        final TagAdapter mAdapter = new TagAdapter<Genre>(genres) {
            @Override
            public View getView(FlowLayout parent, int position, Genre genre) {
                TextView tv = (TextView) LayoutInflater.from(UserEditGenreActivity.this).inflate(R.layout.item_genre,
                        mBinding.idFlowlayout, false);
                tv.setText(genre.getGenre_name());
                return tv;
            }
        };
        mBinding.idFlowlayout.setAdapter(mAdapter);
        switch (editType) {
            case EDIT_GENRE_FAV:  //喜欢的流派
                if (mViewModel.getNeedEditUser() != null) {
                    // The favourite IDs are a comma-separated string. Worked example: IDs "3,7"
                    // against genres with IDs 7, 5 and 3 in that order give index {0, 2} and k =
                    // 2. Positions follow the genre list's order, not the string's. Unmatched IDs
                    // leave unused slots past k.
                    String favGenreIDs = mViewModel.getNeedEditUser().getFavGenreIDs();
                    if (!TextUtils.isEmpty(favGenreIDs)) {
                        String ids[] = favGenreIDs.split(",");
                        int[] index = new int[ids.length];
                        int k = 0;
                        for (int i = 0; i < genres.size(); i++) {
                            Genre g = genres.get(i);
                            for (int j = 0; j < ids.length; j++) {
                                if (g.getGenre_id().equals(ids[j])) {
                                    index[k] = i;
                                    k++;
                                    // Stops at the first matching ID, so each genre adds at most
                                    // one position.
                                    break;
                                }
                            }
                        }
                        // only the matched positions are selected
                        mAdapter.setSelectedList(Arrays.copyOf(index, k));
                    }
                }
                break;
            case EDIT_GENRE_OWN: //所属流派
                if (mViewModel.getNeedEditUser() != null) {
                    // The own genre is a single ID. The first genre with an equal ID is selected
                    // and the loop stops; with no match, nothing is preselected.
                    String genreID = mViewModel.getNeedEditUser().getGenreID();
                    for (int i = 0; i < genres.size(); i++) {
                        Genre g = genres.get(i);
                        if (g.getGenre_id().equals(genreID)) {
                            mAdapter.setSelectedList(i);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }


    }


}
