/*
 * Maps every Album property to a small integer code so that generic cache code can read and write
 * the bean by number without knowing its type. getCF turns a property name into its code. getField
 * reads the value for a code through the matching getter, and updateField casts an untyped value
 * and hands it to the matching setter. getAvailableCaches lists the codes this helper answers to,
 * which are exactly the codes 1 to 21 that getCF can return. The four lookups must be kept in
 * step: a code added to one switch but not the others will read as null, refuse updates, or never
 * be found by name.
 */
package com.ralnozo.musician.bean.infos.helper;

import com.ralnozo.datacache.AbstractCacheHelper;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.user.User;

import java.util.List;

/**
 * Declares no fields of its own. Every read and write goes through the inherited data field, so a
 * successful updateField changes that bean directly.
 */
public final class Album_CacheHelper extends AbstractCacheHelper<Album> {
    public Album_CacheHelper(Album data) {
        super(data);
    }

    @Override
    public int[] getAvailableCaches() {
        // Builds a new array on each call, so a caller that sorts or edits the result does not
        // affect later calls. The 21 entries cover 1 to 21 with no gaps or repeats. They follow
        // the same order as the name cases in getCF, which makes it easy to check the two lists
        // against each other.
        return new int[]{
            13,
            12,
            18,
            14,
            10,
            4,
            2,
            20,
            17,
            9,
            3,
            11,
            8,
            19,
            21,
            15,
            16,
            1,
            5,
            7,
            6
        };
    }

    /**
     * Returns the value behind a code, or null for any code outside 1 to 21. A property that is
     * itself null also gives null, so a caller cannot tell an unknown code from an empty field by
     * this result alone. For example, getField(4) returns getTitle(), while getField(0), the code
     * getCF gives for an unknown name, falls to the default and returns null.
     */
    @Override
    public Object getField(int cf) {
        Object value;
        switch (cf) {
            case 1:
                value = data.getId();
                break;
            case 2:
                value = data.getArtist_id();
                break;
            case 3:
                value = data.getSong_num();
                break;
            case 4:
                value = data.getTitle();
                break;
            case 5:
                value = data.getPosition();
                break;
            case 6:
                value = data.getIs_display();
                break;
            case 7:
                value = data.getAdd_time();
                break;
            case 8:
                value = data.getPublish_time();
                break;
            case 9:
                value = data.getUpdate_time();
                break;
            case 10:
                value = data.getDel_status();
                break;
            case 11:
                value = data.getImg_url();
                break;
            case 12:
                value = data.getIs_favorite();
                break;
            case 13:
                value = data.getArtist_info();
                break;
            case 14:
                value = data.getIs_new();
                break;
            case 15:
                value = data.getIntro();
                break;
            case 16:
                value = data.getCompany();
                break;
            case 17:
                value = data.getListen_count();
                break;
            case 18:
                value = data.getSonginfo_list();
                break;
            case 19:
                value = data.getSong_list();
                break;
            case 20:
                value = data.getComment_cnt();
                break;
            case 21:
                value = data.getShare_url();
                break;
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Writes obj into the property for a code and reports whether it worked. Each case casts obj
     * to the setter's parameter type before the setter runs, so a value of the wrong type throws
     * ClassCastException before the setter is reached and leaves that property unchanged. For
     * example, updateField(4, 42) returns false because an Integer cannot be cast to String. A
     * null obj passes every cast and is forwarded to the setter as is.
     */
    @Override
    public boolean updateField(int cf, Object obj) {
        switch (cf) {
            case 1:
                try {
                    data.setId((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 2:
                try {
                    data.setArtist_id((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 3:
                try {
                    data.setSong_num((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 4:
                try {
                    data.setTitle((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 5:
                try {
                    data.setPosition((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 6:
                try {
                    data.setIs_display((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 7:
                try {
                    data.setAdd_time((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 8:
                try {
                    data.setPublish_time((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 9:
                try {
                    data.setUpdate_time((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 10:
                try {
                    data.setDel_status((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 11:
                try {
                    data.setImg_url((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 12:
                try {
                    // is_favorite and comment_cnt (code 20) take an Integer; a Long or a String
                    // holding digits is not converted and fails the cast.
                    data.setIs_favorite((Integer) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 13:
                try {
                    data.setArtist_info((User) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 14:
                try {
                    // is_new takes a Boolean here, while Song_CacheHelper casts the same code 14
                    // to Integer, so a value written under code 14 must match the bean it is meant
                    // for.
                    data.setIs_new((Boolean) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 15:
                try {
                    data.setIntro((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 16:
                try {
                    data.setCompany((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 17:
                try {
                    data.setListen_count((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 18:
                try {
                    // The cast to a raw List checks only that obj is a List; its elements are not
                    // checked, so a list of any element type is stored and the call returns true.
                    // The same holds for song_list at code 19.
                    data.setSonginfo_list((List) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 19:
                try {
                    data.setSong_list((List) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 20:
                try {
                    data.setComment_cnt((Integer) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 21:
                try {
                    data.setShare_url((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            // Unknown codes, including the 0 that getCF returns for an unmatched name, are
            // rejected without touching the bean.
            default:
                return false;
        }
    }

    /**
     * Maps a property name to its code by exact, case-sensitive match on the snake_case name. For
     * example, "title" gives 4, while "Title" or "publishTime" gives 0. Null and unmatched names
     * both yield 0, which no case in getField or updateField handles.
     */
    @Override
    public int getCF(String fieldName) {
        int result = 0;
        // The guard is needed because a switch on a null String throws NullPointerException
        // instead of reaching the end with the default 0.
        if (fieldName != null) {
            switch (fieldName) {
                case "artist_info":
                    result = 13;
                    break;
                case "is_favorite":
                    result = 12;
                    break;
                case "songinfo_list":
                    result = 18;
                    break;
                case "is_new":
                    result = 14;
                    break;
                case "del_status":
                    result = 10;
                    break;
                case "title":
                    result = 4;
                    break;
                case "artist_id":
                    result = 2;
                    break;
                case "comment_cnt":
                    result = 20;
                    break;
                case "listen_count":
                    result = 17;
                    break;
                case "update_time":
                    result = 9;
                    break;
                case "song_num":
                    result = 3;
                    break;
                case "img_url":
                    result = 11;
                    break;
                case "publish_time":
                    result = 8;
                    break;
                case "song_list":
                    result = 19;
                    break;
                case "share_url":
                    result = 21;
                    break;
                case "intro":
                    result = 15;
                    break;
                case "company":
                    result = 16;
                    break;
                case "id":
                    result = 1;
                    break;
                case "position":
                    result = 5;
                    break;
                case "add_time":
                    result = 7;
                    break;
                case "is_display":
                    result = 6;
                    break;
            }
        }
        return result;
    }
}
