/*
 * Holds one page of results of any item type along with tags that arrive as raw maps.
 * getSonglist_tag_list turns those maps into SonglistTag objects on demand.
 */
package com.ralnozo.musician.bean;

import com.google.gson.internal.LinkedTreeMap;
import com.ralnozo.musician.bean.infos.SonglistTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的带标签的列表分页实体
 *
 */
public class TagSonglistListPagingModel<T> {
    private List<T> list;
    private int total_count;
    private String page;
    private String size;
    /**
     * Each map is read for a single key-value pair and typed as Gson's LinkedTreeMap.
     */
    private List<LinkedTreeMap> tag_list;
    private List<SonglistTag> songlist_tag_list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<LinkedTreeMap> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<LinkedTreeMap> tag_list) {
        this.tag_list = tag_list;
    }

    /**
     * Rebuilds the result from tag_list on every call by clearing and refilling the same list
     * object. A list returned earlier is therefore emptied and refilled, and a value stored
     * through the setter is discarded.
     */
    public List<SonglistTag> getSonglist_tag_list() {
        if (songlist_tag_list == null) {
            songlist_tag_list = new ArrayList<>();
        } else {
            songlist_tag_list.clear();
        }

        if (tag_list != null) {
            for (LinkedTreeMap tempTagMap : tag_list) {
                try {
                    SonglistTag tempTag = new SonglistTag();
                    // Uses the first non-null key as the tag id and its mapped value as the name,
                    // and ignores any further entries. A map with no non-null key still adds a tag
                    // with nothing set.
                    for (Object tempTagId : tempTagMap.keySet()) {
                        if (tempTagId != null) {
                            tempTag.setTagId((String) tempTagId);
                            tempTag.setTagName((String) tempTagMap.get(tempTag.getTagId()));
                            break;
                        }
                    }
                    songlist_tag_list.add(tempTag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without raw tags the method returns null rather than an empty list.
            songlist_tag_list = null;
        }

        return songlist_tag_list;
    }

    public void setSonglist_tag_list(List<SonglistTag> songlist_tag_list) {
        this.songlist_tag_list = songlist_tag_list;
    }
}
