/*
 * Gives each Song property an integer code so generic cache code can read and write a Song by
 * number. getCF resolves a name to a code, getField reads through the matching getter, and
 * updateField casts a value and forwards it to the matching setter. getAvailableCaches lists the
 * 44 codes these methods handle. Properties that Album also has keep Album_CacheHelper's codes (2,
 * 4, 10 to 14, 20 and 21), while Song-only properties use 22 to 56, so codes 1, 3, 5 to 9 and 15
 * to 19 are not answered here. All four methods must change together when a property is added.
 */
package com.ralnozo.musician.bean.infos.helper;

import com.ralnozo.datacache.AbstractCacheHelper;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.bean.user.User;

import java.util.List;

/**
 * Like the Album helper, it declares no fields; every read and write goes to the inherited data
 * field.
 */
public final class Song_CacheHelper extends AbstractCacheHelper<Song> {
    public Song_CacheHelper(Song data) {
        super(data);
    }

    @Override
    public int[] getAvailableCaches() {
        // Built fresh on each call. The 44 entries follow the order of the name cases in getCF and
        // contain each code once: 2, 4, 10 to 14, 20 and 21, plus every code from 22 to 56.
        return new int[]{
            28,
            40,
            12,
            27,
            31,
            55,
            44,
            23,
            33,
            34,
            10,
            24,
            4,
            22,
            41,
            43,
            39,
            56,
            32,
            47,
            49,
            35,
            13,
            14,
            29,
            26,
            54,
            52,
            25,
            46,
            2,
            53,
            48,
            20,
            45,
            30,
            36,
            11,
            51,
            21,
            37,
            50,
            38,
            42
        };
    }

    /**
     * Returns the value for a code, or null for a code not in the list above, such as 8 (Album's
     * publish_time) or the 0 that an unmatched name produces. A property that is null also returns
     * null, so null alone does not show which case applied.
     */
    @Override
    public Object getField(int cf) {
        Object value;
        switch (cf) {
            case 2:
                // The first nine cases are the codes shared with Album_CacheHelper and read the
                // same-named getters there; Song-only codes begin at 22.
                value = data.getArtist_id();
                break;
            case 4:
                value = data.getTitle();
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
            case 20:
                value = data.getComment_cnt();
                break;
            case 21:
                value = data.getShare_url();
                break;
            case 22:
                value = data.getSong_id();
                break;
            case 23:
                value = data.getPid();
                break;
            case 24:
                value = data.getType();
                break;
            case 25:
                value = data.getIs_cover();
                break;
            case 26:
                value = data.getAll_artist_id();
                break;
            case 27:
                value = data.getArtist();
                break;
            case 28:
                value = data.getAll_artist();
                break;
            case 29:
                value = data.getAuthor();
                break;
            case 30:
                value = data.getCompose();
                break;
            case 31:
                value = data.getSongwriting();
                break;
            case 32:
                value = data.getArrangements();
                break;
            case 33:
                value = data.getMixed();
                break;
            case 34:
                value = data.getLanguage();
                break;
            case 35:
                value = data.getTag_ids();
                break;
            case 36:
                value = data.getStyle_ids();
                break;
            case 37:
                // Code 37 reads publishtime; the name spelled publish_time has code 8 in
                // Album_CacheHelper and no code at all here.
                value = data.getPublishtime();
                break;
            case 38:
                value = data.getStyle();
                break;
            case 39:
                value = data.getFile_duration();
                break;
            case 40:
                value = data.getIs_down();
                break;
            case 41:
                value = data.getIs_charge();
                break;
            case 42:
                value = data.getHot_listen();
                break;
            case 43:
                value = data.getPrice();
                break;
            case 44:
                value = data.getMax_rate();
                break;
            case 45:
                value = data.getXrank();
                break;
            case 46:
                value = data.getAllow_cover();
                break;
            case 47:
                value = data.getLikes();
                break;
            case 48:
                value = data.getDownload_count();
                break;
            case 49:
                value = data.getExt();
                break;
            case 50:
                value = data.getLyricText();
                break;
            case 51:
                // Code 51 returns the nested Album as a single object, not its individual fields.
                value = data.getAlbum_info();
                break;
            case 52:
                value = data.getLink_list();
                break;
            case 53:
                // The only getter here named with is rather than get, matching the hasDownload
                // name that getCF maps to 53.
                value = data.isHasDownload();
                break;
            case 54:
                value = data.getFilePath();
                break;
            case 55:
                value = data.getPay_code();
                break;
            case 56:
                value = data.getState();
                break;
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Writes obj to the property for a code, returning true once the setter returns. Each case
     * casts before calling the setter, so a wrong type fails at the cast with the property
     * untouched; the exception is printed and false is returned. For example, updateField(56, "1")
     * fails because state expects an Integer, while updateField(56, 1) succeeds because the int is
     * boxed to Integer when passed as an Object.
     */
    @Override
    public boolean updateField(int cf, Object obj) {
        switch (cf) {
            case 2:
                try {
                    data.setArtist_id((String) obj);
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
                    // The Integer-typed codes are 12, 14, 20 and 56. No numeric conversion is
                    // done, so a Long or a numeric String is rejected with false.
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
                    // Code 14 is cast to Integer here but to Boolean in Album_CacheHelper, so
                    // updateField(14, true) fails the cast and returns false for a Song, while an
                    // Integer such as 1 fails the cast on an Album.
                    data.setIs_new((Integer) obj);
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
            case 22:
                try {
                    // Codes 22 to 50, 54 and 55 all take a String whatever the name suggests, so
                    // counts such as likes or download_count must be passed as text, or they fail
                    // the cast.
                    data.setSong_id((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 23:
                try {
                    data.setPid((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 24:
                try {
                    data.setType((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 25:
                try {
                    data.setIs_cover((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 26:
                try {
                    data.setAll_artist_id((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 27:
                try {
                    data.setArtist((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 28:
                try {
                    data.setAll_artist((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 29:
                try {
                    data.setAuthor((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 30:
                try {
                    data.setCompose((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 31:
                try {
                    data.setSongwriting((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 32:
                try {
                    data.setArrangements((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 33:
                try {
                    data.setMixed((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 34:
                try {
                    data.setLanguage((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 35:
                try {
                    data.setTag_ids((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 36:
                try {
                    data.setStyle_ids((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 37:
                try {
                    data.setPublishtime((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 38:
                try {
                    data.setStyle((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 39:
                try {
                    // file_duration is also stored as a String, so a numeric duration has to be
                    // formatted by the caller before the write.
                    data.setFile_duration((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 40:
                try {
                    data.setIs_down((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 41:
                try {
                    data.setIs_charge((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 42:
                try {
                    data.setHot_listen((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 43:
                try {
                    data.setPrice((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 44:
                try {
                    data.setMax_rate((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 45:
                try {
                    data.setXrank((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 46:
                try {
                    data.setAllow_cover((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 47:
                try {
                    data.setLikes((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 48:
                try {
                    data.setDownload_count((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 49:
                try {
                    data.setExt((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 50:
                try {
                    data.setLyricText((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 51:
                try {
                    // Code 51 needs an actual Album instance; any other object holding album data
                    // fails the cast and returns false.
                    data.setAlbum_info((Album) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 52:
                try {
                    // Only the List type is checked; elements are stored as given, so a list of
                    // the wrong element type still returns true.
                    data.setLink_list((List) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 53:
                try {
                    // hasDownload takes a Boolean; a String such as "true" is not parsed and fails
                    // the cast, returning false.
                    data.setHasDownload((Boolean) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 54:
                try {
                    data.setFilePath((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 55:
                try {
                    data.setPay_code((String) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            case 56:
                try {
                    data.setState((Integer) obj);
                    return true;
                } catch(Throwable $e) {
                    $e.printStackTrace();
                    return false;
                }
            // Codes not listed, including Album-only ones such as 1 or 8 and the 0 from an
            // unmatched name, return false with no change to the bean.
            default:
                return false;
        }
    }

    /**
     * Resolves a property name to its code by exact, case-sensitive match. Null and unmatched
     * names give 0, which getField turns into null and updateField into false. For example,
     * "title" gives 4 here as in Album_CacheHelper, while "id" gives 0 because Song has no code 1.
     */
    @Override
    public int getCF(String fieldName) {
        int result = 0;
        // Required because switching on a null String throws NullPointerException rather than
        // falling through to the default 0.
        if (fieldName != null) {
            switch (fieldName) {
                case "all_artist":
                    result = 28;
                    break;
                case "is_down":
                    result = 40;
                    break;
                case "is_favorite":
                    result = 12;
                    break;
                case "artist":
                    result = 27;
                    break;
                case "songwriting":
                    result = 31;
                    break;
                case "pay_code":
                    result = 55;
                    break;
                case "max_rate":
                    result = 44;
                    break;
                case "pid":
                    result = 23;
                    break;
                case "mixed":
                    result = 33;
                    break;
                case "language":
                    result = 34;
                    break;
                case "del_status":
                    result = 10;
                    break;
                case "type":
                    result = 24;
                    break;
                case "title":
                    result = 4;
                    break;
                case "song_id":
                    result = 22;
                    break;
                case "is_charge":
                    result = 41;
                    break;
                case "price":
                    result = 43;
                    break;
                case "file_duration":
                    result = 39;
                    break;
                case "state":
                    result = 56;
                    break;
                case "arrangements":
                    result = 32;
                    break;
                case "likes":
                    result = 47;
                    break;
                case "ext":
                    result = 49;
                    break;
                case "tag_ids":
                    result = 35;
                    break;
                case "artist_info":
                    result = 13;
                    break;
                case "is_new":
                    result = 14;
                    break;
                case "author":
                    result = 29;
                    break;
                case "all_artist_id":
                    result = 26;
                    break;
                // filePath, hasDownload and lyricText are matched in camelCase, unlike most names
                // here; a snake_case spelling such as "file_path" misses every case and yields 0.
                case "filePath":
                    result = 54;
                    break;
                case "link_list":
                    result = 52;
                    break;
                case "is_cover":
                    result = 25;
                    break;
                case "allow_cover":
                    result = 46;
                    break;
                case "artist_id":
                    result = 2;
                    break;
                case "hasDownload":
                    result = 53;
                    break;
                case "download_count":
                    result = 48;
                    break;
                case "comment_cnt":
                    result = 20;
                    break;
                case "xrank":
                    result = 45;
                    break;
                case "compose":
                    result = 30;
                    break;
                case "style_ids":
                    result = 36;
                    break;
                case "img_url":
                    result = 11;
                    break;
                case "album_info":
                    result = 51;
                    break;
                case "share_url":
                    result = 21;
                    break;
                // publishtime maps to 37, while Album_CacheHelper maps publish_time to 8. Since
                // both names and codes differ, a field name or code taken from one bean does not
                // reach this property on the other.
                case "publishtime":
                    result = 37;
                    break;
                case "lyricText":
                    result = 50;
                    break;
                case "style":
                    result = 38;
                    break;
                case "hot_listen":
                    result = 42;
                    break;
            }
        }
        return result;
    }
}
