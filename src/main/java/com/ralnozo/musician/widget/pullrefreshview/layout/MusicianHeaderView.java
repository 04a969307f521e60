/*
 * Drives a pull-to-refresh header: while the user drags, onPulling resizes the root to the drag
 * height, stretches the tag view in proportion and fades in a tip line past a threshold.
 * onStateChange reacts to the base class states. REFRESHING shrinks the tag back to scale 1, then
 * swaps it for three bouncing points, and NONE fades those points out. The locking flag is shared
 * by these paths: it is set on REFRESHING and cleared on PULLING or LOOSEN_TO_REFRESH. While it is
 * set, drags stop touching the tag scale and tip text. Registered scroll listeners are told on
 * each drag update whether the header is fully collapsed.
 */
package com.ralnozo.musician.widget.pullrefreshview.layout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.ralnozo.musician.R;
import com.ralnozo.musician.module.home.RecommendScrollListener;
import com.ralnozo.musician.util.DensityUtil;
import com.ralnozo.musician.widget.pullrefreshview.util.AnimUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicianHeaderView extends BaseHeaderView {

    View root;
    ViewGroup tagImg;
    View textView;
    View loading;
    View point1;
    View point2;
    View point3;
    /**
     * True from REFRESHING until the next PULLING or LOOSEN_TO_REFRESH state; stopLoading does not
     * clear it.
     */
    boolean locking;
    /**
     * Plays the three point animators together; started by startLoading and cancelled only after
     * the loader's fade-out ends.
     */
    AnimatorSet animatorSet;
    ObjectAnimator anim1;
    ObjectAnimator anim2;
    ObjectAnimator anim3;
    /**
     * Counts completed refresh shrinks; incremented before each new tip is chosen, so it selects
     * the larger tip pools and the milestone messages.
     */
    int refreshCount;
    /**
     * Created lazily by the first addScrollListener call, so it stays null until then; onPulling
     * checks for that.
     */
    List<RecommendScrollListener> mScrollListeners;


    public MusicianHeaderView(Context context) {
        this(context, null);
    }

    public MusicianHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicianHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Null listeners are ignored, but duplicates are not filtered, so a listener added twice is
     * notified twice per drag update.
     */
    public void addScrollListener(RecommendScrollListener scrollListener) {
        if (mScrollListeners == null) {
            mScrollListeners = new ArrayList<>();
        }
        if (scrollListener != null)
            mScrollListeners.add(scrollListener);
    }


    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_header_musician, this, true);
        root = findViewById(R.id.root);
        tagImg = (ViewGroup) findViewById(R.id.tag);
        loading = findViewById(R.id.loading);
        point1 = findViewById(R.id.point1);
        point2 = findViewById(R.id.point2);
        point3 = findViewById(R.id.point3);
        textView = findViewById(R.id.textView);

        // Starts with the tag hidden and the text and loader transparent; PULLING makes the tag
        // visible and onPulling sets the text alpha.
        tagImg.setVisibility(View.GONE);
        ViewCompat.setAlpha(textView, 0);
        ViewCompat.setAlpha(loading, 0);
        ((TextView) textView).setText(getRandomTipText());

        animatorSet = new AnimatorSet();
        // Each point stretches vertically from 1x to 4x in 300ms and reverses forever (repeat
        // count -1 is infinite).
        anim1 = ObjectAnimator.ofFloat(point1, "scaleY", 1, 4).setDuration(300);
        anim1.setRepeatCount(-1);
        anim1.setRepeatMode(ValueAnimator.REVERSE);
        anim2 = ObjectAnimator.ofFloat(point2, "scaleY", 1, 4).setDuration(300);
        // The 100ms and 200ms start delays offset the three points, so they bounce one after
        // another in a wave.
        anim2.setStartDelay(100);
        anim2.setRepeatCount(-1);
        anim2.setRepeatMode(ValueAnimator.REVERSE);
        anim3 = ObjectAnimator.ofFloat(point3, "scaleY", 1, 4).setDuration(300);
        anim3.setStartDelay(200);
        anim3.setRepeatCount(-1);
        anim3.setRepeatMode(ValueAnimator.REVERSE);
        animatorSet.play(anim1).with(anim2).with(anim3);
    }


    private void startLoading() {
        animatorSet.start();
    }

    private void stopLoading() {
        // Only a header that entered REFRESHING has a running loader to fade. Otherwise NONE
        // changes nothing.
        if (locking) {
            ObjectAnimator cancelAnim = ObjectAnimator.ofFloat(loading, "alpha", 1, 0).setDuration(300);
            cancelAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animatorSet.cancel();
                    ViewCompat.setScaleY(point1, 1);
                    ViewCompat.setScaleY(point2, 1);
                    ViewCompat.setScaleY(point3, 1);
                    // Alpha goes back to 1 after the fade. Visibility is then governed by states
                    // PULLING/LOOSEN_TO_REFRESH, which set it to 0.
                    ViewCompat.setAlpha(loading, 1);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            cancelAnim.start();
        }
    }

    @Override
    protected void onStateChange(int state) {
        // Returns early if any of the three views is unset, so no state handling runs before init
        // has found them.
        if (textView == null || tagImg == null || loading == null) {
            return;
        }
        switch (state) {
            case NONE:
                stopLoading();
                break;
            case PULLING:
            case LOOSEN_TO_REFRESH:
                locking = false;
                ViewCompat.setAlpha(loading, 0);
                tagImg.setVisibility(View.VISIBLE);
                break;
            case REFRESHING:
                // Set before the shrink starts, so onPulling stops rescaling the tag and a later
                // NONE state fades the loader out.
                locking = true;
                AnimUtil.startHide(textView);
                // Animates from the tag's current drag-stretched scale, for example 4 after an
                // 80dp pull, back down to 1 over 300ms.
                ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(tagImg, "scaleY", ViewHelper.getScaleY(tagImg), 1).setDuration(300);
                scaleAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The point loader replaces the tag only after the shrink finishes. The
                        // tip is re-picked here, so a milestone count such as 10 shows its message
                        // on the next pull.
                        tagImg.setVisibility(View.GONE);
                        ViewCompat.setAlpha(loading, 1);
                        refreshCount++;
                        ((TextView) textView).setText(getRandomTipText());
                        startLoading();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                // This local set shadows the field of the same name; the field still holds the
                // point animation that startLoading runs.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(scaleAnim);
                animatorSet.start();
                break;
            default:
                break;
        }
    }

    @Override
    public float getSpanHeight() {
        // Reports 50dp, converted to pixels, to the base class.
        return DensityUtil.dip2px(50);
    }

    @Override
    protected void onPulling(float headerHeight) {

        int headerRealHeight = (int) headerHeight;
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // The root's height follows the drag distance exactly, so the header grows and shrinks
        // with the finger.
        lp.height = headerRealHeight;
        root.setLayoutParams(lp);
        root.requestLayout();
        // Scale is the drag height over 20dp, so an 80dp pull gives 4. Both the tag and the loader
        // then shift down by 10dp × (4/2 + 1) = 30dp.
        float afterDragScaleY = (float) headerRealHeight / DensityUtil.dip2px(20);
        ViewCompat.setTranslationY(tagImg, DensityUtil.dip2px(10) * (afterDragScaleY / 2 + 1));
        ViewCompat.setTranslationY(loading, DensityUtil.dip2px(10) * (afterDragScaleY / 2 + 1));
        // A height of exactly 0 means the header is collapsed, so listeners are told to show the
        // icon. Any other height tells them to hide it.
        if (0 == headerRealHeight) {//隐藏还是展示头部icon按钮
            if (mScrollListeners != null) {
                for (RecommendScrollListener offsetChangedListener : mScrollListeners) {
                    if (null != offsetChangedListener) {
                        offsetChangedListener.isShowIcon(true);
                    }
                }
            }
        } else {
            if (mScrollListeners != null) {
                for (RecommendScrollListener offsetChangedListener : mScrollListeners) {
                    if (null != offsetChangedListener) {
                        offsetChangedListener.isShowIcon(false);
                    }
                }
            }
        }
        // While a refresh holds the header (REFRESHING), the tag scale and tip text are left alone
        // so pulling cannot disturb the loading animation.
        if (!locking) {
            ViewCompat.setScaleY(tagImg, afterDragScaleY);
            // The tip fades in over the 15dp after a 60dp pull. At 67.5dp the alpha is about 0.5,
            // and from 75dp it is clamped to 1. Below 60dp the tip stays invisible.
            if (headerRealHeight >= DensityUtil.dip2px(60)) {
                float alpha = (float) (headerRealHeight - DensityUtil.dip2px(60)) / DensityUtil.dip2px(15);
                if (alpha > 1) {
                    alpha = 1;
                } else if (alpha < 0) alpha = 0;
                ViewCompat.setAlpha(textView, alpha);
                // The tip sits below the stretched tag: at an 80dp pull, scale 4, it moves down by
                // 10dp × (2 + 4) = 60dp.
                ViewCompat.setTranslationY(textView, DensityUtil.dip2px(10) * (2 + afterDragScaleY));
            } else {
                ViewCompat.setAlpha(textView, 0);
            }
        }

    }


    @Override
    public int getLayoutType() {
        // Returns the constant 0 to the base class.
        return 0;
    }

    /**
     * Builds a fresh list on each call and picks one entry uniformly with a new Random. The list
     * is never empty, because the 18 base lines are always added.
     */
    private String getRandomTipText() {
        ArrayList<String> list = new ArrayList<>();
        list.add("这儿有片充满回忆的田野\n我们终将铭记失去的一切");
        list.add("现在我知道你在这里\n等着我再勇敢一点");
        list.add("就让所有梦想都停留在青春路口\n就让所有国王都找到那权力的接口");
        list.add("我所有的风光和仅有的眼眶\n留不住春夏秋冬变换的图像");
        list.add("当全世界都充满温柔的空气\n清醒就会显得孤僻");
        list.add("我也曾不顾一切的爱啊\n以为这样就不会孤独");
        list.add("我不在这里望就在前方等待\n等待我那已失去的温柔");
        list.add("时光记住我此刻坚决和笃定\n让你永远觉得安心");
        list.add("你是谁的新欢和旧爱\n如果他善待你的美丽");
        list.add("感情这是非题\n选择就无法回头");
        list.add("现实总是那么辛苦\n我们终要忘记痛苦");
        list.add("让我偏执坠入\n不管也不顾");
        list.add("以最决然又陌生的心情\n奔赴这世上最辗转的旅行");
        list.add("别再用那些无谓的想象\n折断我们相爱的小翅膀");
        list.add("我早已害怕动人的秘密\n你吐着长的叹息告别远方");
        list.add("去奢望这次解脱\n去拥抱不安的手");
        list.add("生命之花把我们照亮\n迷失的孩子该去向何方");
        list.add("所谓青春不就是不管它是对是错\n凭着执着去做热血去做把规则冲破");


        // Extra lines join the pool once more refreshes have passed. More than 25 adds 18, more
        // than 70 adds another 10, and more than 1000 adds 10 more. At 71 refreshes, for example,
        // the pool holds 46 lines.
        if (refreshCount > 25) {
            list.add("もしもあの虹を渡れるならば\n私は虹の橋超えてゆきたい");
            list.add("星空が朝に溶けても\n君の輝きはわかるよ");
            list.add("I swear I wanna steer my way\n空を巡りゆけば");
            list.add("We`ll be there\nきっと会えるから　約束の場所へ");
            list.add("风が歌い出す明日への鼓动\n云间に闪く虹のように");
            list.add("Why 孤独な空を見上げるの?\nWhy 笑って見せてよ");
            list.add("ああ 初めて 溢れる思いが\n雨のように今 頬をそっと濡らした");
            list.add("You'll never see it coming\nYou'll see that my mind is too fast for eyes");
            list.add("You're done in\nBy the time it's hit you, your last surprise");
            list.add("So you know that we're out there\nSwatting lies in the making");
            list.add("Can't hold on or life won't change\nAnd our voices ring out yeah");
            list.add("It's now or it's never\nAnd I've got to make my decision");
            list.add("This time it could be my moment\nIs this a mirage or a chance to fulfill my mission?");
            list.add("A river in a dry land\nThe last ace in a lost hand");
            list.add("A heartbeat for a tin man\nOasis in a singed land");
            list.add("Where have you been?\nBeen searching all along");
            list.add("Came facing twilight on and on\nWithout a clue");
            list.add("Wise men say only fools rush in\nBut I can't help falling in love with you");
        }

        if (refreshCount > 70) {
            list.add("将爱情肆无忌惮的挥霍\n心都碎了还要计较些什么");
            list.add("太多的借口 太多的理由\n为了爱情我也背叛了所有");
            list.add("今だけ Don't give up\nJust do it 明日を掴め");
            list.add("紡いできた日々で\n意味がないても");
            list.add("時々でもいい\n私がいつも");
            list.add("やりきれなくても 後悔ばかりでも\nため息つきながら でも進もうとする");
            list.add("あなたがもしも 未来信じる\n心無くしかけても 忘れないで");
            list.add("涙の後には 笑顔がやってくるよ\n迷い立ち止まった はずの日々さえも");
            list.add("一秒、一秒 夢へと 近づく\n光を 一緒にみつめてる");
            list.add("Remind us what we're here for:\nCreating new life,creating rivers in the desert");
        }

        if (refreshCount > 1000) {
            list.add("Where have you been?\nBeen searching all along");
            list.add("Came facing twilight on and on\nWithout a clue");
            list.add("I'm a shape shifter\nAt Poe's masquerade");
            list.add("Hiding both face and mind\nAll free for you to draw");
            list.add("I'm a shape shifter\nWhat else should I be?");
            list.add("Please don't take off my mask\nRevealing dark");
            list.add("Come on, why don't we spin the wheel\nSee whom it may call");
            list.add("To give into temptation\nTo win it,or maybe lose it all");
            list.add("Who knows\nWhere the whims of fate may lead us");
            list.add("Chorando estará ao lembrar de um amor\nQue um dia nào soube cuidar");
        }


        String text = null;
        // Exact counts of 10, 25, 70, 150 and 1000 bypass the random pick and return a fixed
        // message headed "Secret Tip". Every other count draws from the pool.
        if (refreshCount == 10) {
            text = "Secret Tip\n已经刷新了10次，当心流量哦";
        } else if (refreshCount == 25) {
            text = "Secret Tip\n竟然刷新了25次，追加程序员的私房歌词";
        } else if (refreshCount == 70) {
            text = "Secret Tip\n70次的刷新，我们的接口都要爆掉了……再加一些歌词吧";
        } else if (refreshCount == 150) {
            text = "Secret Tip\n刷新了150次，程序员已经不知道加什么了，那就卖个萌吧";
        } else if (refreshCount == 1000) {
            text = "Secret Tip\n这条Tip是给刷新了1000次的大神准备的，最后的追加歌词";
        } else {
            int i = new Random().nextInt(list.size());
            text = list.get(i);
        }
        return text;
    }
}
