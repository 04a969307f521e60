/*
 * Shows the current play queue from the PlayViewModel singleton in a bottom PopupWindow and dims
 * the activity while the popup is open. A property callback, registered on each show and removed
 * on dismiss, reloads the list or scrolls to the current song on the UI thread. isShow and
 * popAdapter are instance state shared between showReportPopupWindow, its listeners and noitify.
 */
package com.ralnozo.musician.util;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.PlayPopwindowSonglistBinding;
import com.ralnozo.musician.module.album.ui.adapter.BasicAdapter;
import com.ralnozo.musician.module.common.holder.SongHolder;
import com.ralnozo.musician.viewmodel.ViewModelManager;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class PopWindowUtils {

    /**
     * Replaced on every show. The callback and noitify refresh whichever adapter was created last.
     */
    public PopAdapter popAdapter;

    /**
     * Set true when showing starts, and reset to false by the cancel button and by onDismiss.
     */
    public boolean isShow = false;

    /**
     * Above this many songs the list stops growing and scrolls instead.
     */
    private static final int songCount = 6;

    private static final int songListHeight = 60;

    public void showReportPopupWindow(final Activity activity) {
        isShow = true;
        final PlayViewModel mPlayViewModel = PlayViewModel.getInstance();

        PlayPopwindowSonglistBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(activity), R.layout.play_popwindow_songlist, null, false);
        binding.setVm(mPlayViewModel);
        View view = binding.getRoot();


        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_song_list);

        // Notifications can arrive on whatever thread changes the view model, so each UI update is
        // posted through runOnUiThread.
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                switch (propertyId) {
                    // BR._all is sent when every property changes; in that case the whole list is
                    // reloaded, as it is for songList.
                    case BR._all:
                    case BR.songList:
                        // The adapter is assigned after the callback is registered, so a songList
                        // change that arrives in between is skipped.
                        if (popAdapter != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    List<Song> songList = mPlayViewModel.getSongList();
                                    popAdapter.setDataList(songList);
                                    popAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        break;

                    case BR.songListMoveCurrent:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                moveToCurrent(recyclerView);
                            }
                        });
                        break;
                }
            }

        };
        // This registration lasts until onDismiss, so each show adds exactly one callback and each
        // dismissal removes it.
        mPlayViewModel.addOnPropertyChangedCallback(callback);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);

        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration
                .Builder(activity)
                .sizeResId(R.dimen.divider_line_default)
                .colorResId(R.color.divider_line_default)
                .build();

        // The play source is captured once here; later changes to it do not reach this adapter.
        popAdapter = new PopAdapter(mPlayViewModel.getCurrentPlayFrom());
        popAdapter.setDataList(mPlayViewModel.getSongList());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(popAdapter);
        recyclerView.addItemDecoration(itemDecoration);

        //弹窗超过最大显示个数限制个数
        int count = mPlayViewModel.getSongList().size();
        // With more than 6 songs the list is fixed at 360 dp and scrolls. Otherwise it gets 60 dp
        // per song: 4 songs give 240 dp, and an empty queue gives 0.
        if (mPlayViewModel.getSongList().size() > songCount) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = DensityUtil.dip2px(60 * 6.0f);
            recyclerView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = DensityUtil.dip2px(count * 60);
            recyclerView.setLayoutParams(params);
        }

        // Full width, with the height taken from the content, so the list's fixed height
        // determines the popup's height.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //使其聚焦
        popupWindow.setFocusable(true);
        //设置窗口的背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // The y offset is the decor height minus the bottom of the visible frame. With a 1920 px
        // decor and a visible bottom of 1776, the popup is raised 144 px so it sits above the
        // navigation bar or keyboard.
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int winHeight = activity.getWindow().getDecorView().getHeight();
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, winHeight - rect.bottom);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //设置软件盘弹窗跟着弹出 和输入法显示
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Dims the activity window to half opacity. Both the cancel button and onDismiss restore
        // it to 1.
        backgroundAlpha(activity, 0.5f);
        // Runs on every dismissal, including back presses, and is the only place the callback is
        // unregistered.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShow = false;
                backgroundAlpha(activity, 1f);
                mPlayViewModel.removeOnPropertyChangedCallback(callback);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the state before dismissing; onDismiss then repeats the reset and also
                // unregisters the callback.
                isShow = false;
                backgroundAlpha(activity, 1f);
                popupWindow.dismiss();
            }
        });
        // The initial scroll runs after the adapter has its data, so the current song's position
        // exists.
        moveToCurrent(recyclerView);

    }

    private void moveToCurrent(RecyclerView view) {
        PlayViewModel mPlayViewModel = PlayViewModel.getInstance();
        // The target index is read fresh from the singleton on each call instead of being passed
        // in.
        int index = mPlayViewModel.getSongListMoveCurrent();
        view.scrollToPosition(index);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(Activity activity, float bgAlpha) {
        // Changing alpha on the activity's window attributes dims everything behind the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Does nothing until a popup has been shown once. The view model is looked up by key through
     * ViewModelManager rather than through PlayViewModel.getInstance().
     */
    public void noitify() {
        if (popAdapter != null) {
            PlayViewModel mPlayViewModel = (PlayViewModel) ViewModelManager.getInstance().getViewModel(" playViewModel ");
            popAdapter.setDataList(mPlayViewModel.getSongList());
            popAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Configures each SongHolder for the queue view: a delete icon, play-list behavior and the
     * play source fixed at construction.
     */
    private static class PopAdapter extends BasicAdapter {
        private final String mPlayFrom;

        public PopAdapter(String playFrom) {
            super();
            mPlayFrom = playFrom;
        }

        @Override
        public void onBindViewHolder(SongHolder holder, int position) {
            // The base binding runs first and these settings then override it. init(position)
            // comes last so it sees the delete icon, the hidden download and info icons, the play
            // source and the full list.
            super.onBindViewHolder(holder, position);

            holder.setIvDeleteShow(true);
            holder.setEnablePlayListSongs(true);
            holder.setShowDwonloadedIcon(false);
            holder.ivSongInfo.setVisibility(View.GONE);
            holder.setPlayFrom(mPlayFrom);
            holder.setSongList(mDataList);
            holder.init(position);
        }
    }

}
