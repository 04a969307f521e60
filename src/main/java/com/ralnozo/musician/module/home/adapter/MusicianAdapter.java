/*
 * Shows recommended musician cards, each with an avatar, a follow button and a play control for
 * the musician's song. The item count and the User for each position come from the
 * MusicianItemViewModel in ViewModelManager, and every card binding gets the PlayViewModel held by
 * the same manager. Each holder creates its own PlayInfo tagged play_from_recommend in its
 * constructor, and binding only updates the song id in it. Clicks open the user's home page,
 * follow or unfollow the musician, or start or stop the song through PlayViewModel.
 */
package com.ralnozo.musician.module.home.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;
import com.ralnozo.musician.databinding.ItemHomeRecommendMusicianCardBinding;
import com.ralnozo.musician.module.home.vm.item.MusicianItemViewModel;
import com.ralnozo.musician.util.MtjUtils;
import com.ralnozo.musician.util.RelationUtils;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.viewmodel.recycle.ItemViewModel;

/**
 * 音乐人Adapter
 *
 */
public class MusicianAdapter extends RecyclerView.Adapter<MusicianAdapter.MusicianHolder> {
    @Override
    public MusicianHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeRecommendMusicianCardBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_home_recommend_musician_card,
                parent, false);
        // onClick looks up the PlayViewModel again with this same key string, so the two lookups
        // must stay in step.
        PlayViewModel playViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
        binding.setPlay(playViewModel);
        return new MusicianHolder(binding);
    }

    @Override
    public void onBindViewHolder(MusicianHolder holder, int position) {

        MusicianItemViewModel viewModel = (MusicianItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendmusician");

        User artist = viewModel.getArtist(position);
        // A musician without song info binds a null song id, which also replaces the id left by
        // the holder's previous artist.
        Song song_info = artist.getSong_info();
        String songId=null;
        if(song_info!=null){
            songId = song_info.getSong_id();
        }
        holder.mBinding.setArtist(artist);
        // The PlayInfo was set in the holder's constructor, so it is already there by the time
        // bind runs.
        holder.mBinding.getPlayInfo().setSongId(songId);
    }

    @Override
    public int getItemCount() {
        ItemViewModel viewModel= (ItemViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home home_recommendmusician");
        return viewModel.getItemCount();
    }


    /**
     * 音乐人 ItemViewHolder
     */
    public static class MusicianHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemHomeRecommendMusicianCardBinding mBinding;

        public MusicianHolder(ItemHomeRecommendMusicianCardBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.ivAvatar.setOnClickListener(this);
            mBinding.ivPlay.setOnClickListener(this);
            mBinding.llPlay.setOnClickListener(this);
            // Both ivPlay and ll_play share the play case in onClick, so the whole play area
            // toggles the song.
            mBinding.ivRelation.setOnClickListener(this);
            PlayInfo playInfo=new PlayInfo("play_from_recommend");
            mBinding.setPlayInfo(playInfo);
        }

        @Override
        public void onClick(View view) {
           switch (view.getId()){
               case R.id.ivAvatar:
                   MtjUtils.sendEventPoint("click_recommend_musician");
                   Router.openUserHomeActivity(view.getContext(),mBinding.getArtist().getUid());
                   break;
               case R.id.ivRelation:
                   RelationUtils.createOrRemoveFollow(view.getContext(),mBinding.getArtist());
                   break;
               case R.id.ll_play:
               case R.id.ivPlay:
                   PlayViewModel mPlayViewModel =  (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
                   // The play icon's selected state picks the command: selected sends STOP and
                   // otherwise START, with the song id bound for this row and the holder's
                   // play_from_recommend source.
                   mPlayViewModel.playSingleSong(mBinding.ivPlay.isSelected()?"STOP":"START",mBinding.getPlayInfo().getSongId(), mBinding.getPlayInfo().getPlayFrom(),false);
                   break;
           }
        }
    }
}
