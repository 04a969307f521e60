/*
 * Translates layout binding attributes into view calls: visibility and height, image loading
 * through ImageLoader after ThumbnailUtils rewrites the URL for a width, favorite icons, white
 * color filters, immersive top padding, play-state selection and keyword highlighting. The
 * adapters are instance methods, so data binding reaches them through a DataBindingComponent whose
 * getAppComponent returns this class, as DefaultComponent does. This class keeps no state of its
 * own; the views hold it instead. The plain tag is a one-shot animation flag for the favorite
 * icon, and keyed tags hold the last requested image URL and a click action. A view's selected
 * state doubles as its play indicator, decided by PlayViewModel or by comparing ids.
 */
package com.ralnozo.musician.application.bind;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Px;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.musician.BR;
import com.ralnozo.musician.R;
import com.ralnozo.musician.audio.PlayViewModel;
import com.ralnozo.musician.bean.home.RecommendDaily;
import com.ralnozo.musician.bean.home.SongList;
import com.ralnozo.musician.bean.infos.Album;
import com.ralnozo.musician.bean.infos.PlayInfo;
import com.ralnozo.musician.util.ResUtils;
import com.ralnozo.musician.util.ThumbnailUtils;
import com.ralnozo.musician.util.ViewUtils;
import com.ralnozo.musician.widget.PlayerView;
import com.ralnozo.musician.widget.StretchTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * DataBinding 通用转接器
 */

public class AppComponent {


    /**
     * Boolean form of android:visibility: false collapses the view with GONE, so it takes no
     * layout space.
     */
    @BindingAdapter({"android:visibility"})
    public void setVisibility(View v, boolean isShow) {
        v.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setVisibility, false uses INVISIBLE, so the view keeps its layout space while hidden.
     */
    @BindingAdapter({"android:invisibility"})
    public void setInVisibility(View v, boolean isShow) {
        v.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter({"viewHeight"})
    public void setHeight(View v, @Px int height) {
        // Edits the existing LayoutParams and sets them again so the next layout pass uses the new
        // height; the view must already have params, or this line fails.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = height;
        v.setLayoutParams(params);
    }

    @BindingAdapter({"android:src"})
    public void setImgRes(ImageView imgView, @DrawableRes int resId) {
        imgView.setImageResource(resId);
    }

    @BindingAdapter({"selected"})
    public void setSelected(View v, boolean isSelected) {
        v.setSelected(isSelected);
    }

    /**
     * Delegates with whiteFilter false, so the favorite_selector drawable or the white-named
     * animations are used.
     */
    @BindingAdapter({"selectedForFavorite"})
    public void setSelectedForFavorite(final ImageView imageView, boolean selectedForFavorite) {

        setSelectedForFavorite(imageView, selectedForFavorite, false);
    }

    /**
     * If the plain view tag is set it must be a Boolean, because it is cast. setImageUrlTag and
     * setOnClickAction use keyed tags, so they do not disturb this flag.
     */
    @BindingAdapter({"selectedForFavorite", "whiteFilter"})
    public void setSelectedForFavorite(final ImageView imageView, boolean selectedForFavorite, boolean whiteFilter) {
        // A Boolean true tag requests a one-shot add/remove animation
        if (imageView.getTag() != null && (boolean) imageView.getTag()) {
            // Clears any white filter so the animation frames keep their own colors.
            setColorFilter(imageView, false);
            AnimationDrawable animationDrawable;
            if (selectedForFavorite) {
                if (whiteFilter) {
                    // With whiteFilter true the black-named drawables are chosen, otherwise the
                    // white-named ones; the same pairing holds for removal and for the selectors
                    // below.
                    animationDrawable = (AnimationDrawable) imageView.getContext().getResources().getDrawable(R.drawable.anim_add_favorite_black);
                } else {
                    animationDrawable = (AnimationDrawable) imageView.getContext().getResources().getDrawable(R.drawable.anim_add_favorite_white);
                }
            } else {
                if (whiteFilter) {
                    animationDrawable = (AnimationDrawable) imageView.getContext().getResources().getDrawable(R.drawable.anim_remove_favorite_black);
                } else {
                    animationDrawable = (AnimationDrawable) imageView.getContext().getResources().getDrawable(R.drawable.anim_remove_favorite_white);
                }
            }
            imageView.setImageDrawable(animationDrawable);
            animationDrawable.start();
            // Resets the flag so later rebinds show the selector instead of replaying the
            // animation; the tag must be set to true again before the next change that should
            // animate.
            imageView.setTag(false);
            // Keeps the selected state equal to the favorite value, so the selector shown on a
            // later rebind has the right state.
            imageView.setSelected(selectedForFavorite);
        } else {
            // No animation is requested: the selector drawable is shown and setSelected below sets
            // its state.
            if (whiteFilter) {
                imageView.setImageResource(R.drawable.favorite_selector_black);
            } else {
                imageView.setImageResource(R.drawable.favorite_selector);
            }
            imageView.setSelected(selectedForFavorite);
        }
    }

    @BindingAdapter({"enabled"})
    public void setEnabled(View v, boolean isEnabled) {
        v.setEnabled(isEnabled);
    }

    /**
     * Stores the URL actually requested under the R.id.img_url key, so the view carries the last
     * image it was asked to load.
     */
    public void setImageUrlTag(ImageView imageView, String imgUrl) {
        imageView.setTag(R.id.img_url, imgUrl);
    }

    /**
     * Full form: ThumbnailUtils first rewrites the URL for the given width, the tag stores the
     * rewritten URL, and the error resource is handed to ImageLoader.
     */
    @BindingAdapter(value = {"imgUrl", "imgScale", "errImgRes"}, requireAll = true)
    public void loadImgFromUrl(ImageView imageView, String imgUrl, int width, @DrawableRes int errImgRes) {
        imgUrl = ThumbnailUtils.getThumbnail(imgUrl, width);
        setImageUrlTag(imageView, imgUrl);
        ImageLoader.loadImageWithView(imageView.getContext(), imgUrl, imageView, errImgRes);
    }

    /**
     * Same path as above, but no error image is passed.
     */
    @BindingAdapter(value = {"imgUrl", "imgScale"}, requireAll = true)
    public void loadImgFromUrl(ImageView imageView, String imgUrl, int width) {
        imgUrl = ThumbnailUtils.getThumbnail(imgUrl, width);
        setImageUrlTag(imageView, imgUrl);
        ImageLoader.loadImageWithView(imageView.getContext(), imgUrl, imageView);
    }

    /**
     * Loads the URL unchanged, with no thumbnail rewriting.
     */
    @BindingAdapter(value = "imgUrl", requireAll = true)
    public void loadImgFromUrl(ImageView imageView, String imgUrl) {
        setImageUrlTag(imageView, imgUrl);
        ImageLoader.loadImageWithView(imageView.getContext(), imgUrl, imageView);
    }

    /**
     * Overload for a Drawable error image; data binding picks it over the resource-id form by the
     * type of the bound expression.
     */
    @BindingAdapter(value = {"imgUrl", "imgScale", "errImgRes"}, requireAll = true)
    public void loadImgFromUrl(ImageView imageView, String imgUrl, int width, Drawable errImgRes) {
        imgUrl = ThumbnailUtils.getThumbnail(imgUrl, width);
        setImageUrlTag(imageView, imgUrl);
        ImageLoader.loadImageWithView(imageView.getContext(), imgUrl, imageView, errImgRes);
    }

    @BindingAdapter(value = {"imgUrl", "errImgRes"}, requireAll = true)
    public void loadImgFromUrl(ImageView imageView, String imgUrl, Drawable errImgRes) {
        setImageUrlTag(imageView, imgUrl);
        ImageLoader.loadImageWithView(imageView.getContext(), imgUrl, imageView, errImgRes);
    }

    /**
     * Blurred variant: the URL is rewritten for the width but, unlike the plain image adapters,
     * not stored in the img_url tag.
     */
    @BindingAdapter(value = {"imgBlurUrl", "imgScale"}, requireAll = true)
    public void loadImgBlurUrl(ImageView imageView, String imgBlurUrl, int width) {
        imgBlurUrl = ThumbnailUtils.getThumbnail(imgBlurUrl, width);
        ImageLoader.setBlurImageWithUrl(imageView, imgBlurUrl);
    }

    @BindingAdapter(value = "imgBlurUrl", requireAll = true)
    public void loadImgBlurUrl(ImageView imageView, String imgBlurUrl) {
        ImageLoader.setBlurImageWithUrl(imageView, imgBlurUrl);
    }

    /**
     * Uses ImageLoader's play-view path, with no rewriting and no URL tag.
     */
    @BindingAdapter("imgPlayUrl")
    public void loadImgPlayFromUrl(ImageView imageView, String imgPlayUrl) {
        ImageLoader.loadImageWithPlayView(imageView.getContext(), imgPlayUrl, imageView);
    }


    @BindingAdapter("whiteFilter")
    public void setColorFilter(ImageView imageView, boolean setWhiteFilter) {
        // True tints with white; false removes any filter, including one left by an earlier
        // binding.
        if (setWhiteFilter) {
            imageView.setColorFilter(Color.WHITE);
        } else {
            imageView.clearColorFilter();
        }
    }

    /**
     * PlayerView has its own filter methods, so the whiteFilter attribute needs this separate
     * overload.
     */
    @BindingAdapter("whiteFilter")
    public void setColorFilter(PlayerView playerView, boolean setWhiteFilter) {
        if (setWhiteFilter) {
            playerView.setColorFilter(Color.WHITE);
        } else {
            playerView.clearColorFilter();
        }
    }

    /**
     * With requireAll false, an unset immerse arrives as false and an unset immerseTop as 0.
     */
    @BindingAdapter(value = {"immerse", "immerseTop"}, requireAll = false)
    public void setImmersePaddingTop(View view, boolean immerse, @DimenRes int padding) {
        int paddingTop;
        // The status-bar height is used only when immersion is requested and supported. Otherwise
        // the immerseTop dimension is resolved to pixels, so it must be a valid dimension id
        // whenever that branch runs; for example, immerse true on an unsupported device still
        // takes that branch.
        if (immerse && ViewUtils.checkSupportImmerseStateBar()) {
            paddingTop =  ViewUtils.getStatusBarHeight();

        }else{
            paddingTop =  ResUtils.getDimensionPixelSize(padding);
        }


        // Only the top padding changes; the other three sides keep their current values.
        view.setPadding(view.getPaddingLeft(),paddingTop,view.getPaddingRight(),view.getPaddingBottom());
    }

    @BindingAdapter(value = "android:paddingTop", requireAll = false)
    public void setPaddingTop(View view, @Px  int padding) {
        view.setPadding(view.getPaddingLeft(),padding,view.getPaddingRight(),view.getPaddingBottom());
    }

    @BindingAdapter("saveObj")
    public void saveObj(View view, Object obj) {
    }

    /**
     * Stores the action under a keyed tag; no click listener is attached here.
     */
    @BindingAdapter("onClickAction")
    public void setOnClickAction(View view, Object action) {
        view.setTag(R.id.tag_click_action, action);
    }


    /**
     * PlayViewModel compares the item's PlayInfo with the service's current one, and the result
     * drives the selected state.
     */
    @BindingAdapter(value = {"localPI", "servicePI"}, requireAll = false)
    public void playWithId(View view, PlayInfo localPI, PlayInfo servicePI) {
        boolean isSelected = PlayViewModel.checkIsPlaying(localPI, servicePI);
        view.setSelected(isSelected);
    }


    /**
     * pauseIsPlaying is passed on to PlayViewModel; when it is unset it arrives as false.
     */
    @BindingAdapter(value = {"localPI", "servicePI", "pauseIsPlaying"}, requireAll = false)
    public void playWithId(View view, PlayInfo localPI, PlayInfo servicePI, boolean pauseIsPlaying) {
        boolean isSelected = PlayViewModel.checkIsPlaying(localPI, servicePI, pauseIsPlaying);
        view.setSelected(isSelected);
    }



    /**
     * Same selection rule for a whole song list, checked by PlayViewModel against the playing
     * item.
     */
    @BindingAdapter(value = {"localSL", "servicePI"}, requireAll = false)
    public void playListWithId(View view, SongList localSL, PlayInfo servicePI) {
        boolean isSelected = PlayViewModel.checkListIsPlaying(localSL, servicePI);
        view.setSelected(isSelected);
    }

    /**
     * Same selection rule for an album.
     */
    @BindingAdapter(value = {"localAlbum", "servicePI"}, requireAll = false)
    public void albumWithId(View view, Album localAlbum, PlayInfo servicePI) {
        boolean isSelected = PlayViewModel.checkAlbumIsPlaying(localAlbum, servicePI);
        view.setSelected(isSelected);
    }

    /**
     * Id-based variant that needs no PlayInfo objects.
     */
    @BindingAdapter(value = {"isPlay", "playId", "songId"}, requireAll = false)
    public void playWithId(View view, boolean isPlay, String playId, String songId) {
        boolean isSelected = checkIsPlaying(isPlay, playId, songId);
        view.setSelected(isSelected);
    }

    private boolean checkIsPlaying(boolean isPlay, String playId, String songId) {
        // Null or empty ids never match, so two missing ids do not count as the same song.
        if (TextUtils.isEmpty(playId) || TextUtils.isEmpty(songId)) {
            return false;
        }
        // Example: playId "42", songId "42" and isPlay false give false; the view is selected only
        // when the ids are equal and playback is on.
        return playId.equals(songId)&&isPlay;
    }


    /**
     * Both attributes are required, so this adapter replaces the plain text setter only where
     * highLightKey appears in the layout.
     */
    @BindingAdapter(value = {"android:text", "highLightKey"}, requireAll = true)
    public void setHighlightText(TextView textView, String srcText, String highLightKey) {
        if (TextUtils.isEmpty(highLightKey) || TextUtils.isEmpty(srcText)) {
            textView.setText(srcText);
        } else {
            SpannableString s = new SpannableString(srcText);
            // Pattern.quote makes the key match literally, so characters such as '.' or '(' in a
            // search term are not treated as regex syntax; matching ignores case.
            Pattern p = Pattern.compile(Pattern.quote(highLightKey), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(s);
            // Each non-overlapping match gets its own span: key "ab" in "Abcab" colors characters
            // 0–2 and 3–5.
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at a match's
                // edges.
                s.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.app_blue)),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(s);
        }
    }

    @BindingAdapter(value = {"android:text", "defaultText"}, requireAll = true)
    public void setDefaultText(TextView textView, String currText, String defaultText) {
        // Null or empty current text falls back to defaultText.
        textView.setText(!TextUtils.isEmpty(currText) ? currText : defaultText);
    }

    @BindingAdapter(value = {"android:progress", "android:max"}, requireAll = true)
    public void setProgress(ProgressBar progressBar, int currentProgress, int max) {
        progressBar.setProgress(currentProgress);
        progressBar.setMax(max);
    }

    @BindingAdapter(value = {"android:progress", "android:max"}, requireAll = true)
    public void setProgress(ProgressBar progressBar, long currentProgress, long max) {

        // Both values are narrowed with an int cast, so they must fit in the int range.
        progressBar.setProgress((int) currentProgress);
        progressBar.setMax((int) max);
    }


    /**
     * Only when obj is bound is it told that property BR.playTip changed, so bindings observing
     * that property re-evaluate.
     */
    @BindingAdapter(value = {"fullStretch", "servicePI", "obj"}, requireAll = false)
    public void onFullStretchChange(StretchTextView stretchTextView, boolean fullStretch, PlayInfo servicePI, RecommendDaily obj) {

        // The stretch flag reaches the view on every rebind, whether or not obj is bound.
        stretchTextView.fullStretchChange(fullStretch);
        if (obj!=null){
            obj.notifyPropertyChanged(BR.playTip);
        }

    }

    @BindingAdapter(value = "android:drawableLeft")
    public void setDrawableLeft(TextView textView,Drawable drawable){
        // Sets the left drawable at its intrinsic size and clears the top, right and bottom
        // compound drawables.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }


}
