/*
 * Decides whether a page's PlayInfo matches what the playback service reports, and builds or
 * splits play-from strings of the form base::extra. With song-id checking on, both ids must be
 * non-empty and equal, the sources must match, and the status must satisfy the check mode.
 * Otherwise only the raw sources and the check mode are compared. Two ready-made PlayChecking
 * objects wrap the check; one counts any service status as playing in ONLY_PLAYING mode.
 */
package com.ralnozo.musician.audio;

import android.text.TextUtils;

import com.ralnozo.musician.bean.infos.PlayInfo;

/**
 * 判断是否正在播放
 */
public class PlayingCheckUtils {

    private static final String PLAY_FROM_MARK = "::";

    /**
     * Standard checker: in ONLY_PLAYING mode the service must report STATUS_PLAYING.
     */
    public static PlayInfo.PlayChecking getDefault(){
        return new PlayInfo.PlayChecking() {
            @Override
            public boolean checkPlaying(PlayInfo localPI, PlayInfo servicePI) {
                return checkIsPlaying(localPI,servicePI);
            }
        };
    }

    /**
     * Checker where a song counts as playing in check mode ONLY_PLAYING whatever its status.
     */
    public static PlayInfo.PlayChecking getPauseIsPlaying(){
        return new PlayInfo.PlayChecking() {
            @Override
            public boolean checkPlaying(PlayInfo localPI, PlayInfo servicePI) {
                return checkIsPlaying(localPI,servicePI,true);
            }
        };
    }

    public static boolean checkIsPlaying(PlayInfo localPI, PlayInfo servicePI) {
        return checkIsPlaying(localPI,servicePI,false);
    }

    private static boolean checkIsPlaying(PlayInfo localPI,PlayInfo servicePI,boolean pauseIsPlaying){
        boolean isPlaying = false;
        // A null on either side yields false.
        if (localPI != null && servicePI != null) {
            if (localPI.isEnableCheckSongId()) {
                if (!TextUtils.isEmpty(localPI.getSongId()) && !TextUtils.isEmpty(servicePI.getSongId())
                        && TextUtils.equals(localPI.getSongId(), servicePI.getSongId())) {
                    if (checkFrom(localPI, servicePI)) {
                        isPlaying = checkPlayingMode(localPI, servicePI,pauseIsPlaying);
                    }
                }
            } else {
                // Without id checking, sources are compared as raw strings, with no decoding,
                // allow list or custom check.
                if (TextUtils.equals(localPI.getPlayFrom(),servicePI.getPlayFrom())
                        && checkPlayingMode(localPI, servicePI,pauseIsPlaying)) {
                    isPlaying = true;
                }
            }
        }
        return isPlaying;
    }

    private static boolean checkPlayingMode(PlayInfo localPI, PlayInfo servicePI,boolean pauseIsPlaying) {
        // PAUSE_IS_PLAYING matches any status. ONLY_PLAYING needs STATUS_PLAYING, or any status
        // when pauseIsPlaying is set. Other values never match.
        switch (localPI.getCheckPlayingMode()) {
            case PlayInfo.PAUSE_IS_PLAYING:
                return true;
            case PlayInfo.ONLY_PLAYING:
                return servicePI.getPlayStatus() == BasePlayService.STATUS_PLAYING || pauseIsPlaying;
            default:
                return false;
        }
    }

    private static boolean checkFrom(PlayInfo localPI, PlayInfo servicePI) {
        boolean isEqual = false;
        String pLocalPlayFrom = localPI.getPlayFrom();
        String pServicePlayFrom = servicePI.getPlayFrom();
        // 本地未指定来源时不校验来源
        if (TextUtils.equals("play_from_none", pLocalPlayFrom)) {
            return true;
        }
        // Only the service side is decoded; e.g. local "home" matches service "home::42" only when
        // this is enabled.
        if (localPI.isEnableServiceSourceFrom()) {
            pServicePlayFrom = decodePlayFrom(pServicePlayFrom);
        }
        if (TextUtils.equals(pLocalPlayFrom, pServicePlayFrom)) {
            isEqual = true;
        } else {
            // The allow list is checked against the service source, decoded or not;
            // getAllowFroms() must not return null here.
            if (localPI.getAllowFroms().contains(pServicePlayFrom)) {
                isEqual = true;
            } else {
                // Last resort; without a custom check, differing sources give false.
                PlayInfo.PlayCheckFrom checkFrom = localPI.getCustomCheckFrom();
                if (checkFrom != null) {
                    isEqual = checkFrom.checkFrom(localPI, servicePI);
                }
            }
        }
        return isEqual;
    }

    /**
     * 将基本来源和扩展编码为完整的playFrom
     *
     * @param sourcePlayFrom 基本来源
     * @param extra 扩展
     * @return playFrom
     */
    public static String encode(String sourcePlayFrom, String extra) {
        // e.g. encode("album", "12") gives "album::12"; a null extra gives "album::null".
        return sourcePlayFrom + PLAY_FROM_MARK + extra;
    }

    /**
     * 获取PlayFrom基本来源值
     *
     * @param playFrom 编码后的playFrom
     * @return 播放来源
     */
    public static String decodePlayFrom(String playFrom) {
        if (TextUtils.isEmpty(playFrom)) {
            return "";
        }
        // split takes "::" as a regex that matches literally. "album::12" gives "album", a string
        // without the mark comes back whole, and "::12" gives "".
        String[] codes = playFrom.split(PLAY_FROM_MARK);
        return codes.length > 0 ? codes[0] : "";
    }

    /**
     * 查询code部分， PlayFrom的扩展值
     *
     * @param playFrom 编码后的playFrom
     * @return 扩展值
     */
    public static String decodeExtra(String playFrom) {
        if (TextUtils.isEmpty(playFrom)) {
            return "";
        }
        String[] codes = playFrom.split(PLAY_FROM_MARK);
        // "album::12" gives "12"; with no mark, or nothing after it, the result is "". For
        // "a::b::c" only "b" is returned.
        return codes.length > 1 ? codes[1] : "";
    }

    public static boolean checkSourcePlayFrom(String localPlayFrom,String servicePlayFrom){
        // Null or empty input on either side counts as no match, even when both are empty.
        if(TextUtils.isEmpty(localPlayFrom) || TextUtils.isEmpty(servicePlayFrom)){
            return false;
        }
        return TextUtils.equals(decodePlayFrom(localPlayFrom),decodePlayFrom(servicePlayFrom));
    }

    public static boolean checkPlayFromExtra(String localPlayFrom,String servicePlayFrom){
        if(TextUtils.isEmpty(localPlayFrom) || TextUtils.isEmpty(servicePlayFrom)){
            return false;
        }
        // Two strings without extras both decode to "" and so match.
        return TextUtils.equals(decodeExtra(localPlayFrom),decodeExtra(servicePlayFrom));
    }
}
