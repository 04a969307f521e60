/*
 * Shows a user's introduction from a parcelable User passed in the intent and bound to the layout
 * through data binding. Favourite genres appear as tags in a flow layout, or a "none" label when
 * the user or the list is null or empty. The title bar has a fixed title plus back and player
 * buttons, which onClick handles, and the player icon turns with playback rotation updates.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralnozo.core.extra.flowlayout.FlowLayout;
import com.ralnozo.core.extra.flowlayout.TagAdapter;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianActivity;
import com.ralnozo.musician.audio.PlayRotation.PlayRotationManager;
import com.ralnozo.musician.audio.ui.PlayActivity;
import com.ralnozo.musician.bean.user.Genre;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ActivityUserIntroduceBinding;
import com.ralnozo.musician.module.common.bean.TitleBarDisplay;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ViewUtils;

public class UserIntroduceActivity extends MusicianActivity {
    /**
     * Intent extra key for the parcelable User shown on this screen.
     */
    public static final String INTRODUCE = "INTRODUCE";

    private ActivityUserIntroduceBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_introduce);

        // Binding a null user is allowed here; initFavGenre then shows the "none" label.
        user = getIntent().getParcelableExtra(INTRODUCE);
        mBinding.setUser(user);

        initFavGenre();

        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowIvPlayer(true);
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle("简介");
        mBinding.titleBar.setDisplay(mTitleDisplay);

        if (ViewUtils.checkSupportImmerseStateBar()) {
            mBinding.root.setPadding(mBinding.root.getPaddingLeft(), ViewUtils.getStatusBarHeight(), mBinding.root.getPaddingRight(), mBinding.root.getPaddingBottom());
            ViewUtils.setStaturBarColor(this, ResUtils.getColor(R.color.play_background));
        }

        initTitleBarListener(mBinding.titleBar);
    }

    /**
     * init fav genre
     */
    private void initFavGenre() {
        // Tags are built only when the user and a non-empty genre list exist; every other case
        // takes the else branch.
        if (user != null && user.getFav_genre() != null && user.getFav_genre().size() > 0) {
            mBinding.tgFavGenre.setAdapter(new TagAdapter<Genre>(user.getFav_genre()) {
                @Override
                public View getView(FlowLayout parent, int position, Genre genre) {
                    // A null genre gets no inflated view and null is returned.
                    TextView tv = null;
                    if (genre != null) {
                        // The flow layout is passed as the parent for layout params, with
                        // attachToRoot false, because the tag adapter returns the view.
                        tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_genre, mBinding.tgFavGenre, false);
                        tv.setText(genre.getGenre_name());
                    }
                    return tv;
                }
            });
        } else {
            // Shown in place of the tag list when there are no genres to display.
            mBinding.tvGenreNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Back closes this screen; the player button opens the playback screen.
            case R.id.iv_PlayBack:
                finish();
                break;
            case R.id.ivPlayer:
                PlayActivity.actionStart(this);
                break;
        }
    }

    @Override
    public void onRotationUpdate(int degree) {
        super.onRotationUpdate(degree);
        // Turns the title bar's player icon to the degree given by each rotation update.
        PlayRotationManager.rotationPlayIcon(mBinding.titleBar.ivPlayer, degree);
    }
}
