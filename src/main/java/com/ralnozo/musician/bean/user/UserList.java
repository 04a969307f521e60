/*
 * Holds one list of users with a setter so the list can be replaced; a plain holder that is not
 * Parcelable.
 */
package com.ralnozo.musician.bean.user;

import java.util.List;

/**
 * 用户列表(粉丝、关注)
 */
public class UserList {

    private List<User> list;

    public UserList() {
    }

    public List<User> getList() {
        return list;
    }

    public void setList(List<User> list) {
        this.list = list;
    }
}
