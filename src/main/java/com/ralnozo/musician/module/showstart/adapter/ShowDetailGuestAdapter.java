/*
 * Lists a show's guests by overriding getPersons to return guest_list, and keeps the parent's null
 * handling, collapsed count of 3 and setShowMore toggle unchanged.
 */
package com.ralnozo.musician.module.showstart.adapter;

import com.ralnozo.musician.bean.showstart.ShowStartInfo;
import com.ralnozo.musician.bean.user.User;

import java.util.List;

/**
 * 演出详情的嘉宾列表, 收起/展开与音乐人列表相同
 */
public class ShowDetailGuestAdapter extends ShowDetailMusicianAdapter {

    public ShowDetailGuestAdapter() {
    }

    @Override
    protected List<User> getPersons(ShowStartInfo showDetail) {
        return showDetail.getGuest_list();
    }
}
