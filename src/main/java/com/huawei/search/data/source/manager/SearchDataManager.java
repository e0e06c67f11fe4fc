package com.huawei.search.data.source.manager;

import com.huawei.search.entity.home.HomeCategory;
import com.huawei.search.utils.stat.StatUtils;
import com.huawei.works.search.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The search's categories: those the home page offers (the categories the combined search covers), and the result
 * tabs beside the combined one (a tab each category that has a result page of its own: contacts and public accounts).
 */
public class SearchDataManager {
    private static final SearchDataManager INSTANCE = new SearchDataManager();
    private static final String[] HOME_TYPES = {"contact", "room", "pubsub", "organization", "product", "calendar",
        "community", "attendance"};
    private static final int[] HOME_TITLES = {R.string.search_card_person, R.string.search_card_group,
        R.string.search_card_pubsub, R.string.search_card_organization, R.string.search_card_product,
        R.string.search_card_calendar, R.string.search_card_community, R.string.search_card_todo};

    public static SearchDataManager getInstance() {
        return INSTANCE;
    }

    /** A new list each call: the caller may add to it. */
    public List<HomeCategory> getCategories() {
        List<HomeCategory> categories = new ArrayList<>();
        HomeCategory contact = new HomeCategory();
        contact.setType("contact");
        contact.setName(StatUtils.getModuleName("contact"));
        contact.setTitleRes(R.string.search_card_person);
        categories.add(contact);
        HomeCategory pubsub = new HomeCategory();
        pubsub.setType("pubsub");
        pubsub.setName(StatUtils.getModuleName("pubsub"));
        pubsub.setTitleRes(R.string.search_card_pubsub);
        categories.add(pubsub);
        return categories;
    }

    public List<HomeCategory> getHomeCategories() {
        List<HomeCategory> categories = new ArrayList<>();
        for (int i = 0; i < HOME_TYPES.length; i++) {
            HomeCategory category = new HomeCategory();
            category.setType(HOME_TYPES[i]);
            category.setName(StatUtils.getModuleName(HOME_TYPES[i]));
            category.setTitleRes(HOME_TITLES[i]);
            categories.add(category);
        }
        return categories;
    }
}
