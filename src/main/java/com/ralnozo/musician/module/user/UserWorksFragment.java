/*
 * Lists a user's works in a RecyclerView, with an empty-state view shown when the shared view
 * model reports no works. The view model comes in through fragment arguments, is read in onCreate,
 * and is given to the adapter in onViewCreated. Two EventBus handlers on the main thread refresh
 * the list later. One runs only when a user-home change concerns the user being shown; the other
 * runs on any audio change.
 */
package com.ralnozo.musician.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.MusicianFragment;
import com.ralnozo.musician.databinding.FragmentUserWorksBinding;
import com.ralnozo.musician.message.audio.AudioChangeMsg;
import com.ralnozo.musician.message.user.UserHomeChangeMsg;
import com.ralnozo.musician.module.user.adapter.UserWorksAdapter;
import com.ralnozo.musician.module.user.vm.UserHomeViewModel;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserWorksFragment extends MusicianFragment {

    private FragmentUserWorksBinding mBinding;
    private UserHomeViewModel mViewModel;
    private UserWorksAdapter mUserWorksAdapter;

    /**
     * Use this instead of the constructor. The view model is stored as a Parcelable in the
     * arguments, so it can be read back after the framework recreates the fragment.
     */
    public static UserWorksFragment getInstance(UserHomeViewModel viewModel) {
        UserWorksFragment fragment = new UserWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("VIEW_MODEL", viewModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made by getInstance. Without them, this line
        // fails.
        mViewModel = getArguments().getParcelable("VIEW_MODEL");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_works, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUserWorksAdapter = new UserWorksAdapter(getActivity(),mViewModel);
        mBinding.rvWorks.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mBinding.rvWorks.setAdapter(mUserWorksAdapter);
        // The "no works" view shows exactly when the work count is zero or below.
        mBinding.noWorks.setVisibility(mViewModel.getWorkCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onData(UserHomeChangeMsg msg){
        // Each null check guards the next getter. The refresh happens only when the message's user
        // id equals the shown user's uid, so changes to other users' homes are ignored.
        if(mViewModel.getUserHome() != null
                && mViewModel.getUserHome().getUser_info() != null
                && mViewModel.getUserHome().getUser_info().getUid().equals(msg.getUser_id())){
            // Any exception during the refresh is printed and swallowed, so a failed update leaves
            // the list as it was.
            try {
                mBinding.noWorks.setVisibility(mViewModel.getWorkCount() > 0 ? View.GONE : View.VISIBLE);
                mUserWorksAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChanged(AudioChangeMsg message){
        // Rebinds every row on any audio change, whatever track it concerns.
        mUserWorksAdapter.notifyDataSetChanged();
    }
}
