package com.ralnozo.musician.module.category.ui;

import static com.ralnozo.musician.AppHost.settle;
import static com.ralnozo.musician.AppHost.texts;
import static com.ralnozo.musician.module.home.Discover.follow;
import static com.ralnozo.musician.module.home.Discover.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.musician.AppHost;
import com.ralnozo.musician.R;
import com.ralnozo.musician.application.Router;
import com.ralnozo.musician.databinding.ItemHomeCategoryChooseCardBinding;
import com.ralnozo.musician.module.home.ui.activity.HomeActivity;
import com.ralnozo.musician.module.user.UserRecommendActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Recommended musicians grouped by style; a style opens all its musicians. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.App.class)
public class CategoryAppTest {

    @After
    public void keepProcess() {
        AppHost.keepProcess();
    }

    @Test
    public void stylesListTheirMusicians() throws Exception {
        Application app = AppHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        settle(1000);
        Router.openUserRecommendActivity(home);
        UserRecommendActivity recommend = follow(home);
        RecyclerView styles = recommend.findViewById(R.id.rvCategoryChoose);
        assertEquals(Arrays.asList("民谣", "摇滚", "电子"), texts(styles));
        List<String> shown = texts(recommend.findViewById(R.id.rvCategory));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("民谣音乐人", "林小北", "陈一", "摇滚音乐人", "乌云乐队")));

        ItemHomeCategoryChooseCardBinding folk = DataBindingUtil.getBinding(row(styles, 0));
        folk.llCategory.performClick();
        CategoryListActivity list = follow(recommend);
        RecyclerView musicians = list.findViewById(R.id.rcArtist);
        assertEquals(2, musicians.getAdapter().getItemCount());
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(Arrays.asList("民谣", "林小北", "陈一")));
    }
}
