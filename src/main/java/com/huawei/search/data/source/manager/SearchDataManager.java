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
        for (String type : HOME_TYPES) {
            HomeCategory category = new HomeCategory();
            category.setType(type);
            category.setName(StatUtils.getModuleName(type));
            categories.add(category);
        }
        return categories;
    }
}
