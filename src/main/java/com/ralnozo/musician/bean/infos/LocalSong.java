/*
 * Holds the attributes of one song as plain fields with getters and setters, mostly as strings
 * even where a value looks numeric, with a nested LocalUser for the artist. The only constructor
 * builds an instance from a Song. It copies a fixed subset of that song's values, plus the
 * artist's uid and un, into this object's own LocalUser. Every field the constructor does not copy
 * keeps its Java default (null, 0 or false) until a setter assigns it. No method reads or combines
 * fields, so no call order is needed beyond construction.
 */
package com.ralnozo.musician.bean.infos;

public class LocalSong {


    /**
     * Counts, flags, ids and times below are kept as strings, so callers that need numbers must
     * parse them and must handle null for any field the constructor leaves unset.
     */
    private  String  all_artist;
    private  String  all_artist_id;
    private  String  allow_cover;
    private  String  arrangements;
    private  String  artist;
    private  String  artist_id;
    private  String  author;
    /**
     * One of the few numeric fields; the constructor copies it from the source song, so it reads 0
     * only if that song held 0.
     */
    private  int  comment_cnt;
    private  String  compose;
    private  String  del_status;
    private  String  download_count;
    private  String  ext;
    private  String file_duration;
    private  String  hot_listen;
    private  String  img_url;
    private  String  is_charge;
    private  String  is_cover;
    private  String  is_down;
    /**
     * Kept as an int rather than a boolean; the constructor copies whatever value the source song
     * holds, and nothing here checks its range.
     */
    private  int  is_favorite;
    private String  language;
    private  String  likes;
    private  String  max_rate;
    private  String  mixed;
    private  String pay_code;
    private  String pid;
     private  String  price;
    private  String publishtime;
    private  String  share_url;
    private  String  song_id;
    private  String  songwriting;
    private  String style;
    private  String style_ids;
    private  String tag_ids;
    private  String title;
    private  String type;
    private  String xrank;
    /**
     * The constructor sets neither is_new nor state, so both read 0 until their setters are
     * called.
     */
    private  int is_new;
    private  int state;
     /**
      * Plain flag with no link to filePath; setting one never updates the other.
      */
     private  boolean hasDownload;   //是否已下载

    /**
     * filePath and lyricText are copied from the source song; nothing here checks that the path
     * exists or that the lyric is non-null.
     */
    private String filePath;
    private String lyricText;

    /**
     * Created when the object is built, so the constructor can write uid and un into it without a
     * null check. If setArtist_info is later called with null, getArtist_info returns null to
     * every caller after that.
     */
    private LocalUser artist_info = new LocalUser();

    /**
     * Requires a non-null song whose getArtist_info() is also non-null; otherwise the two artist
     * lines throw NullPointerException. Only id, title, author, compose, the download and charge
     * flags, lyric, image, comment count, favorite flag, share link, file path, pay code and the
     * artist's uid and un are taken. Fields such as artist, price, style or publishtime stay null.
     * The artist values are set on this object's own LocalUser rather than sharing the song's, so
     * later setter calls on the song's artist info do not show up here.
     */
    public LocalSong(Song song) {
        this.setSong_id(song.getSong_id());
        this.setTitle(song.getTitle());
        this.setAuthor(song.getAuthor());
        this.setCompose(song.getCompose());
        this.setIs_down(song.getIs_down());
        this.setIs_charge(song.getIs_charge());
        this.setLyricText(song.getLyricText());
        this.setImg_url(song.getImg_url());
        this.setComment_cnt(song.getComment_cnt());
        this .setIs_favorite(song.getIs_favorite());
        this.setShare_url(song.getShare_url());
        this.setFilePath(song.getFilePath());
        this.getArtist_info().setUid(song.getArtist_info().getUid());
        this.getArtist_info().setUn(song.getArtist_info().getUn());
        this.setPay_code(song.getPay_code());
    }

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_cover() {
        return is_cover;
    }

    public void setIs_cover(String is_cover) {
        this.is_cover = is_cover;
    }


   

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getAll_artist_id() {
        return all_artist_id;
    }

    public void setAll_artist_id(String all_artist_id) {
        this.all_artist_id = all_artist_id;
    }


    public String getArtist_id() {
        return artist_id;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAll_artist() {
        return all_artist;
    }

    public void setAll_artist(String all_artist) {
        this.all_artist = all_artist;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCompose() {
        return compose;
    }

    public void setCompose(String compose) {
        this.compose = compose;
    }

    public String getSongwriting() {
        return songwriting;
    }

    public void setSongwriting(String songwriting) {
        this.songwriting = songwriting;
    }

    public String getArrangements() {
        return arrangements;
    }

    public void setArrangements(String arrangements) {
        this.arrangements = arrangements;
    }

    public String getMixed() {
        return mixed;
    }

    public void setMixed(String mixed) {
        this.mixed = mixed;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public String getStyle_ids() {
        return style_ids;
    }

    public void setStyle_ids(String style_ids) {
        this.style_ids = style_ids;
    }


    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }


    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }



    public String getFile_duration() {
        return file_duration;
    }

    public void setFile_duration(String file_duration) {
        this.file_duration = file_duration;
    }


    public String getIs_down() {
        return is_down;
    }

    public void setIs_down(String is_down) {
        this.is_down = is_down;
    }

    public String getIs_charge() {
        return is_charge;
    }

    public void setIs_charge(String is_charge) {
        this.is_charge = is_charge;
    }



    public String getHot_listen() {
        return hot_listen;
    }

    public void setHot_listen(String hot_listen) {
        this.hot_listen = hot_listen;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getMax_rate() {
        return max_rate;
    }

    public void setMax_rate(String max_rate) {
        this.max_rate = max_rate;
    }

    public String getXrank() {
        return xrank;
    }

    public void setXrank(String xrank) {
        this.xrank = xrank;
    }

    public String getDel_status() {
        return del_status;
    }

    public void setDel_status(String del_status) {
        this.del_status = del_status;
    }


    public String getAllow_cover() {
        return allow_cover;
    }

    public void setAllow_cover(String allow_cover) {
        this.allow_cover = allow_cover;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }


    public String getDownload_count() {
        return download_count;
    }

    public void setDownload_count(String download_count) {
        this.download_count = download_count;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getLyricText() {
        return lyricText;
    }

    public void setLyricText(String lyricText) {
        this.lyricText = lyricText;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public boolean isHasDownload() {
        return hasDownload;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the live LocalUser, so setting values on the result changes this song's artist data
     * directly.
     */
    public LocalUser getArtist_info() {
        return artist_info;
    }

    public void setArtist_info(LocalUser artist_info) {
        this.artist_info = artist_info;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

}
