/*
 * Shows one user's profile section from the UserHomeViewModel passed in the fragment arguments: a
 * notice, the first event, a photo grid, a crowdfunding carousel, a video grid and favourite genre
 * tags. onViewCreated sets up clicks and section titles, then initData fills every section from
 * getUserHome(), and each section hides itself when its data is absent or empty. A
 * UserHomeChangeMsg carrying the same user id as the shown profile reruns initData, so every
 * section is rebuilt from the view model's current data. Taps on section headers and the event
 * card open list or detail screens through Router, and the notice text gets clickable spans for a
 * "more" link and for web links.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.core.extra.flowlayout.FlowLayout;
import com.ralnozo.core.extra.flowlayout.TagAdapter;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.bean.crowd.CrowdProject;
import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.Genre;
import com.ralnozo.musician.databinding.FragmentHomeUserinfoBinding;
import com.ralnozo.musician.jump.Jump;
import com.ralnozo.musician.message.user.UserHomeChangeMsg;
import com.ralnozo.musician.module.home.adapter.holder.CrowdItemHolder;
import com.ralnozo.musician.module.user.adapter.UserCrowdAdapter;
import com.ralnozo.musician.module.user.adapter.UserInfoPhotoAdapter;
import com.ralnozo.musician.module.user.adapter.UserVideoAdapter;
import com.ralnozo.musician.module.user.vm.UserHomeViewModel;
import com.ralnozo.musician.util.StringUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料子页面
 */
public class UserInfoFragment extends MusicianFragment {
    private UserHomeViewModel mViewModel;
    private FragmentHomeUserinfoBinding mBinding;
    private LinearSnapHelper mSnapHelper;
    /**
     * Notices of at least this many characters are cut to this length and end in a "more" link;
     * shorter ones are shown whole.
     */
    private static final int NOTICE_CONTENT_COUNT = 50;
    /**
     * Raw notice without the prefix and without whitespace collapsing, kept so MoreClickableSpan
     * can open the full text.
     */
    private String mUserNotice;
    /**
     * Last divider added to rvCrowd, kept so a repeated initCrowd can remove it first instead of
     * stacking a second divider.
     */
    private VerticalDividerItemDecoration mCrowdDivider;

    /**
     * Stores the view model in the arguments under "VIEW_MODEL"; onCreate reads it back from
     * there, so the fragment must be built through this method.
     */
    public static UserInfoFragment getInstance(UserHomeViewModel viewModel) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("VIEW_MODEL", viewModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null if the fragment was not made by getInstance, and this line would
        // then throw.
        mViewModel = getArguments().getParcelable("VIEW_MODEL");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept for all the init methods, so none of them may run before
        // onCreateView.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_userinfo, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        initItemtitle();
        initData();
        // initData also calls initFavGenre, so it runs twice when data exists; when getUserHome()
        // is null this call alone switches to the "no genre" text.
        initFavGenre();
    }

    private void initData() {
        // With no user home loaded, no section visibility is changed and the layout defaults stay.
        if (mViewModel.getUserHome() != null) {
            mBinding.setUser(mViewModel.getUserHome().getUser_info());
            initNotice();
            initEvent();
            initPhoto();
            initCrowd();
            initVideo();
            initFavGenre();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(UserHomeChangeMsg msg) {
        // Only rebuilds for the profile on screen; equals is called on the shown uid, so that uid
        // must be non-null here.
        if (mViewModel.getUserHome() != null && mViewModel.getUserHome().getUser_info() != null && mViewModel.getUserHome().getUser_info().getUid().equals(msg.getUser_id())) {
            initData();
        }
    }

    private void initNotice() {
        if (mViewModel.getUserHome().getUser_info() != null) {
            // Builds the text as "公告：" plus the notice, collapses its whitespace, then formats it;
            // an empty notice leaves tvNotice untouched.
            mUserNotice = mViewModel.getUserHome().getUser_info().getNotice();
            if (!StringUtils.isEmpty(mUserNotice)) {
                mBinding.tvNotice.setVisibility(View.VISIBLE);
                String notice = "公告：" + mUserNotice;
                notice = matchNotice(notice);
                formatTextView(notice);
            }
        }
    }

    /**
     * Replaces every run of whitespace, newlines included, with one space and trims the ends, e.g.
     * "公告： a\n\n b " becomes "公告： a b".
     */
    public String matchNotice(String text) {
        Pattern p = Pattern.compile("\\s+");
        Matcher m = p.matcher(text);
        String dest = m.replaceAll(" ");
        return dest.trim();
    }


    private void formatTextView(String desc) {
        if (desc.length() < NOTICE_CONTENT_COUNT) {
            mBinding.tvNotice.setText(desc);
        } else {
            String mSpannableText = "...更多>";
            // Keeps the first 50 characters and appends "...更多>", a suffix of 6 characters.
            String text = desc.substring(0, NOTICE_CONTENT_COUNT);
            SpannableString Spannableedt = new SpannableString(text + mSpannableText);
            // The span skips the three dots and covers only "更多>": for a 50-character cut it runs
            // from index 53 to 56.
            Spannableedt.setSpan(new MoreClickableSpan(), text.length() + 3, text.length() + mSpannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.tvNotice.setText(Spannableedt);
        }
        // Reads the text back so that any URLSpan the TextView attached during setText can be
        // found and replaced.
        CharSequence noticeStr = mBinding.tvNotice.getText();

        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(noticeStr);
        URLSpan[] spans = builder.getSpans(0, noticeStr.length(), URLSpan.class);
        if (spans != null && spans.length > 0) {
            for (URLSpan span : spans) {
                int start = builder.getSpanStart(span);
                int end = builder.getSpanEnd(span);
                //获取到url,再去移除
                builder.removeSpan(span);
                // Links starting with "tel:" lose their span and become plain text; any other URL
                // gets a MyURLSpan at the same range.
                if (!span.getURL().startsWith("tel:")) {
                    builder.setSpan(new MyURLSpan(span.getURL().toString()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        mBinding.tvNotice.setText(builder);
        // LinkMovementMethod is needed for ClickableSpans in a TextView to receive taps.
        mBinding.tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private void initEvent() {
        if (mViewModel.getUserHome().getEvents() != null && !mViewModel.getUserHome().getEvents().getList().isEmpty()) {
            mBinding.llEvent.setVisibility(View.VISIBLE);
            // Only the first event is shown; the cast assumes the list holds ShowStartInfo items.
            mBinding.recommendEvent.setShow((ShowStartInfo) mViewModel.getUserHome().getEvents().getList().get(0));
        } else {
            // 隐藏该部分
            mBinding.llEvent.setVisibility(View.GONE);
        }
    }

    private void initPhoto() {
        // total_count is a String here, so the section shows only when it is non-empty and not
        // exactly "0".
        if (mViewModel.getUserHome().getPhotos() != null && !StringUtils.isEmpty(mViewModel.getUserHome().getPhotos().getTotal_count()) && !"0".equals(mViewModel.getUserHome().getPhotos().getTotal_count())) {
            mBinding.llPhoto.setVisibility(View.VISIBLE);
            UserInfoPhotoAdapter adapter = new UserInfoPhotoAdapter(mViewModel.getUserHome().getPhotos(), mBinding.rvPhoto);
            // Three-column grid of photos.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(mBinding.rvPhoto.getContext(), 3);
            mBinding.rvPhoto.setLayoutManager(linearLayoutManager);
            mBinding.rvPhoto.setAdapter(adapter);
        } else {
            mBinding.llPhoto.setVisibility(View.GONE);
        }
    }

    private void initCrowd() {
        PagingModel<CrowdProject> crowd_fund = mViewModel.getUserHome().getCrowd_fund();
        // Also needs getUser(), because the adapter takes that user's uid rather than the uid from
        // user_info.
        if (crowd_fund != null && crowd_fund.getTotal_count() > 0 && mViewModel.getUser() != null) {
            mBinding.llCrowd.setVisibility(View.VISIBLE);
            UserCrowdAdapter crowdAdapter = new UserCrowdAdapter(mViewModel.getUser().getUid());
            crowdAdapter.setDatas(crowd_fund.getList());
            LinearLayoutManager mLinearLayoutManager = new WrapContentLinearLayoutManager(mBinding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
            mBinding.rvCrowd.setLayoutManager(mLinearLayoutManager);
            mBinding.rvCrowd.setAdapter(crowdAdapter);
            mBinding.rvCrowd.setNestedScrollingEnabled(false);

            // A new snap helper is made on each call; attachToRecyclerView can throw
            // IllegalStateException when the RecyclerView already has a fling listener, as on a
            // rebuild after onData, so the exception is caught.
            mSnapHelper = new CrowdItemHolder.CrowdSnapHelper();
            try {
                mSnapHelper.attachToRecyclerView(mBinding.rvCrowd);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The arrow shows and the header becomes clickable only with 3 or more projects.
            mBinding.crowdTitleMore.ivMore.setVisibility(crowd_fund.getList().size() >= 3 ? View.VISIBLE : View.GONE);
            mBinding.crowdTitleMore.rlTitle.setEnabled(crowd_fund.getList().size() >= 3);

            if (mCrowdDivider != null) {
                mBinding.rvCrowd.removeItemDecoration(mCrowdDivider);
            }
            VerticalDividerItemDecoration horizontalDividerItemDecoration = new VerticalDividerItemDecoration.Builder(mBinding.getRoot().getContext())
                    .sizeResId(R.dimen.recommend_musician_divider_size)
                    .colorResId(R.color.musician_divider)
                    .build();
            mBinding.rvCrowd.addItemDecoration(horizontalDividerItemDecoration);
            mCrowdDivider = horizontalDividerItemDecoration;
            // Records the first MOVE position as the origin and, once the finger has moved further
            // sideways than up or down, asks the parent not to intercept, so horizontal swipes
            // scroll the carousel rather than the outer view; e.g. origin (100,200) to (140,210)
            // gives 40 > 10. Returning false lets the RecyclerView still handle every event.
            mBinding.rvCrowd.setOnTouchListener(new View.OnTouchListener() {
                private float mDownX;
                private float mDownY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        //松开坐标置0
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Resetting to 0 marks the origin as unset for the next gesture.
                            mDownX = 0;
                            mDownY = 0;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Zero means "unset", so the first MOVE of a gesture sets the origin
                            // and yields moveX = moveY = 0, which requests nothing.
                            if (mDownX == 0) {
                                mDownX = event.getRawX();
                            }

                            if (mDownY == 0) {
                                mDownY = event.getRawY();
                            }

                            float moveX = event.getRawX() - mDownX;
                            float moveY = event.getRawY() - mDownY;
                            // The non-zero checks skip the request until an origin exists,
                            // including for a touch whose raw coordinate is exactly 0.
                            if (Math.abs(moveX) > Math.abs(moveY) && mDownY != 0 && mDownX != 0) {
                                //请求父控件不拦截自己消耗事件
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                    }
                    return false;
                }
            });

        } else {
            mBinding.llCrowd.setVisibility(View.GONE);
        }
    }

    private void initVideo() {
        if (mViewModel.getUserHome().getVideos() != null && !StringUtils.isEmpty(mViewModel.getUserHome().getVideos().getTotal_count()) && !"0".equals(mViewModel.getUserHome().getVideos().getTotal_count())) {
            mBinding.llVideo.setVisibility(View.VISIBLE);
            UserVideoAdapter adapter = new UserVideoAdapter(mViewModel.getUserHome().getVideos());
            // Two-column grid; only the context is taken from rvPhoto.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(mBinding.rvPhoto.getContext(), 2);
            mBinding.rvVideo.setLayoutManager(linearLayoutManager);
            mBinding.rvVideo.setAdapter(adapter);
        } else {
            mBinding.llVideo.setVisibility(View.GONE);
        }
    }


    private void initListener() {
        // Passes this fragment as the click handler for the profile link, the four header rows and
        // the event card.
        ViewUtils.setClick(this, mBinding.tvProfile, mBinding.photoTitleMore.rlTitle
                , mBinding.videoTitleMore.rlTitle, mBinding.eventTitleMore.rlTitle, mBinding.crowdTitleMore.rlTitle
                , mBinding.recommendEvent.llRoot);
    }

    private void initItemtitle() {
        mBinding.eventTitleMore.tvTitle.setText(R.string.user_first_tab_text);
        mBinding.photoTitleMore.tvTitle.setText(R.string.user_second_tab_text);
        mBinding.crowdTitleMore.tvTitle.setText(R.string.user_third_tab_text);
        mBinding.videoTitleMore.tvTitle.setText(R.string.user_forth_tab_text);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        {
            // tv_profile is matched by id; the header rows are matched by view instance because
            // each comes from an included layout whose row has the same rlTitle id.
            switch (view.getId()) {
                case R.id.tv_profile:
                    if (mViewModel.getUserHome() != null) {
                        Router.openUserIntroduceActivity(getContext(), mViewModel.getUserHome().getUser_info());
                    }
                    break;
                default:
                    break;
            }
        }


        if (view == mBinding.photoTitleMore.rlTitle) {
            if (mViewModel.getUserHome() != null && mViewModel.getUserHome().getPhotos() != null
                    && mViewModel.getUserHome().getUser_info() != null && mViewModel.getUserHome().getUser_info().getUid() != null) {
                Router.openUserPhotoListActivity(getContext(), mViewModel.getUserHome().getPhotos(), mViewModel.getUserHome().getUser_info().getUid());
            }
        } else if (view == mBinding.videoTitleMore.rlTitle) {
            if (mViewModel.getUserHome() != null && mViewModel.getUserHome().getVideos() != null
                    && mViewModel.getUserHome().getUser_info() != null && mViewModel.getUserHome().getUser_info().getUid() != null) {
                Router.openUserVideoListActivity(getContext(), mViewModel.getUserHome().getVideos(), mViewModel.getUserHome().getUser_info().getUid());
            }
        } else if (view == mBinding.recommendEvent.llRoot) {
            // The catch covers a null events object or an empty list, where get(0) would throw.
            try {
                Router.openShowStartDetailActivity(getContext(), mViewModel.getUserHome().getEvents().getList().get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == mBinding.eventTitleMore.rlTitle) {
            if (mViewModel.getUserHome() != null && mViewModel.getUserHome().getUser_info() != null && !StringUtils.isEmpty(mViewModel.getUserHome().getUser_info().getUid())) {
                Router.openUserEventListActivity(getContext(), mViewModel.getUserHome().getUser_info().getUid());
            }
        } else if (view == mBinding.crowdTitleMore.rlTitle) {
            if (mViewModel.getUserHome() != null && mViewModel.getUserHome().getUser_info() != null && !StringUtils.isEmpty(mViewModel.getUserHome().getUser_info().getUid())) {
                Router.openUserInfoCrowdListActivity(getContext(), mViewModel.getUserHome().getUser_info().getUid());
            }
        }
    }


    /**
     * Fills the flow layout with one tag view per genre, or hides it and shows the "no genre" text
     * when the list is null or empty.
     */
    private void initFavGenre() {
        if (mViewModel.getUserHome() != null && mViewModel.getUserHome().getUser_info() != null && mViewModel.getUserHome().getUser_info().getFav_genre() != null && mViewModel.getUserHome().getUser_info().getFav_genre().size() > 0) {
            mBinding.layoutLikeGenre.setVisibility(View.VISIBLE);
            mBinding.tvGenreNone.setVisibility(View.GONE);
            mBinding.tgFavGenre.setAdapter(new TagAdapter<Genre>(mViewModel.getUserHome().getUser_info().getFav_genre()) {

                @Override
                public View getView(FlowLayout parent, int position, Genre genre) {
                    if (genre != null) {
                        TextView view = (TextView) LayoutInflater.from(getActivity())
                                .inflate(R.layout.item_genre,
                                        mBinding.tgFavGenre, false);

                        view.setText(genre.getGenre_name());
                        return view;
                    }
                    // A null genre entry yields no view.
                    return null;
                }
            });
        } else {
            mBinding.layoutLikeGenre.setVisibility(View.GONE);
            mBinding.tvGenreNone.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Styles the "更多>" part of a cut notice and opens the full notice screen with mUserNotice.
     */
    class MoreClickableSpan extends ClickableSpan {


        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in the app highlight colour without underline or shadow.
            ds.setColor(getResources().getColor(R.color.app_high_color));
            ds.setUnderlineText(false); //去除下划线
            ds.clearShadowLayer();
        }

        @Override
        public void onClick(View view) {
            // isAdded() guards getContext(), which is null once the fragment is detached.
            if (isAdded()) {
                Router.openUserNoticeActivity(getContext(), mUserNotice);
            }
        }
    }


    /**
     * URLSpan对象
     */
    class MyURLSpan extends ClickableSpan {

        /**
         * Replaces a URLSpan found in the notice, so the link opens in the app's web screen with
         * the app's link style instead of the default URLSpan handling.
         */
        private String mUrl;

        public MyURLSpan(String url) {
            mUrl = url;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.app_high_color));
            ds.setUnderlineText(false); //去除下划线
            ds.clearShadowLayer();
        }

        @Override
        public void onClick(View widget) {
            // Uses the binding root's context to open the URL in the in-app web screen.
            Jump.openUrlForWebActivity(mBinding.getRoot().getContext(), mUrl);
        }
    }


}
