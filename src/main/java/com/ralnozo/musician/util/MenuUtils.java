/*
 * Builds bottom-sheet menus. The create*Display methods fill a MenuDisplay.Builder with a title,
 * attached objects and numbered actions to show. createMenuDialog then inflates the menu layout
 * bound to that display and wraps it in a BottomMenuDialog. The display also receives the dialog,
 * so a display must be built before its dialog is created.
 */
package com.ralnozo.musician.util;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnozo.musician.R;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.databinding.IncludeBottomMenuBinding;
import com.ralnozo.musician.module.common.adapter.MenuAdapter;
import com.ralnozo.musician.module.common.bean.MenuDisplay;
import com.ralnozo.musician.widget.BottomMenuDialog;
import com.ralnozo.musician.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class MenuUtils {

    /**
     * 创建菜单弹窗
     *
     * @param view    父view
     * @param display 显示配置
     * @return 弹窗
     */
    public static BottomSheetDialog createMenuDialog(View view, MenuDisplay display) {
        // Inflation and list setup happen before the dialog exists; the binding root is then
        // handed to setContentView.
        IncludeBottomMenuBinding binding = inflateMenu(view, display);

        final BottomSheetDialog dialog = new BottomMenuDialog(view.getContext());

        dialog.setContentView(binding.getRoot());

        // 点击取消, 关闭弹窗
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing guard means a tap that arrives after the dialog has already closed
                // does nothing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The display keeps a reference to the dialog it is shown in.
        display.setDialog(dialog);

        return dialog;
    }

    @NonNull
    private static IncludeBottomMenuBinding inflateMenu(View view, MenuDisplay display) {
        // The layout is inflated with no parent and without attaching, because the dialog adopts
        // the root view through setContentView.
        IncludeBottomMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()),
                R.layout.include_bottom_menu, null, false);

        binding.setDisplay(display);
        // The list's adapter and the binding share the same display, so the header and the items
        // read one configuration.
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(view.getContext()));
        binding.recyclerView.setAdapter(new MenuAdapter(display));

        // Dividers use the default divider color and size, with left and right insets taken from
        // the menu dimension resources.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(view.getContext())
                .colorResId(R.color.divider_line_default)
                .sizeResId(R.dimen.divider_line_default)
                .marginResId(R.dimen.menu_divider_left, R.dimen.menu_divider_right)
                .build();
        binding.recyclerView.addItemDecoration(itemDecoration);


        return binding;
    }


    // -------------------------------------------------------------------

    /** 不显示用户 */
    public static final int FLAG_NO_USER = 1 << 1;
    /** 不显示专辑 */
    public static final int FLAG_NO_ALBUM = 1 << 2;

    /**
     * album must be non-null, because getTitle is called on it directly. The display is type 1, is
     * titled from the album menu string resource, and turns on actions 5, 8, 9 and 10.
     */
    public static MenuDisplay createAlbumMenuDisplay(Album album) {
        MenuDisplay.Builder builder = new MenuDisplay.Builder();
        builder.setTitle(ResUtils.fmtStringFromRes(R.string.menu_album, album.getTitle()));
        builder.setAlbum(album);
        builder.setType(1);

        builder.setUser(album.getArtist_info());
        builder.setShowAction(5, true);
        builder.setShowAction(8, true);
        builder.setShowAction(9, true);
        builder.setShowAction(10, true);

        builder.setCommentCount(album.getComment_cnt());

        return builder.buide();
    }

    /**
     * Returns null for a null song. The artist and album objects inside the song are modified in
     * place: an empty artist name or album title is filled with placeholder text, so the song
     * keeps that text afterwards. Actions 10, 11 and 12 are turned on even when the artist or
     * album is null, and no type is set here.
     */
    public static MenuDisplay createPlayInfoDisplay(Song song) {
        MenuDisplay display = null;
        if (song != null) {
            MenuDisplay.Builder builder = new MenuDisplay.Builder();
            builder.setTitle(ResUtils.fmtStringFromRes(R.string.menu_song, song.getTitle()));

            if (song.getArtist_info() != null) {
                if (StringUtils.isEmpty(song.getArtist_info().getUn())) {
                    song.getArtist_info().setUn("未知音乐人");
                }
            }
            builder.setShowAction(10, true);
            builder.setUser(song.getArtist_info());

            if (song.getAlbum_info() != null) {
                if (StringUtils.isEmpty(song.getAlbum_info().getTitle())) {
                    song.getAlbum_info().setTitle("未知专辑");
                }
            }
            builder.setShowAction(11, true);
            builder.setAlbum(song.getAlbum_info());

            builder.setSong(song);
            builder.setShowAction(12, true);

            display = builder.buide();

        }

        return display;
    }

    public static MenuDisplay createSongMenuDisplay(Song song) {
        // song must be non-null here, because getSong_id is called before the null check in the
        // three-argument overload. The play info is marked "play_from_none" and carries the song's
        // id.
        PlayInfo playInfo = new PlayInfo("play_from_none");
        playInfo.setSongId(song.getSong_id());
        return createSongMenuDisplay(song, playInfo);
    }

    public static MenuDisplay createSongMenuDisplay(Song song, PlayInfo playInfo) {
        // Passing flags 0 keeps both the user action and the album action.
        return createSongMenuDisplay(song, playInfo, 0);
    }

    /**
     * 创建歌曲菜单弹窗
     *
     * @param song
     * @param flags {@link #FLAG_NO_ALBUM}, {@link #FLAG_NO_USER}
     * @return
     */
    public static MenuDisplay createSongMenuDisplay(Song song, PlayInfo playInfo, int flags) {
        MenuDisplay display = null;

        if (song != null) {
            MenuDisplay.Builder builder = new MenuDisplay.Builder();
            // The display is type 0. Action 4 is added only when the song has a non-empty pay
            // code; actions 5, 7, 8 and 9 are always on.
            builder.setTitle(ResUtils.fmtStringFromRes(R.string.menu_song, song.getTitle()));
            builder.setType(0);

            // The artist is attached here whatever the flags are, so FLAG_NO_USER only withholds
            // action 10.
            builder.setUser(song.getArtist_info());
            builder.setSong(song);

            if (!StringUtils.isEmpty(song.getPay_code())) {
                builder.setShowAction(4, true);
            }

            builder.setShowAction(5, true);
            builder.setShowAction(7, true);
            builder.setShowAction(8, true);
            builder.setShowAction(9, true);

            // Each flag is tested by its own bit. For example, flags = FLAG_NO_USER |
            // FLAG_NO_ALBUM = 6 makes both tests non-zero, so actions 10 and 11 are left off and
            // no album is attached.
            if ((flags & FLAG_NO_USER) == 0) {
                builder.setShowAction(10, true);
                builder.setUser(song.getArtist_info());
            }
            if ((flags & FLAG_NO_ALBUM) == 0) {
                builder.setShowAction(11, true);
                builder.setAlbum(song.getAlbum_info());                   //专辑
            }

            builder.setPlayInfo(playInfo);

            display = builder.buide();
        }

        return display;
    }


}
