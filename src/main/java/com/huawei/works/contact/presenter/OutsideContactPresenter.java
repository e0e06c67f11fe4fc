package com.huawei.works.contact.presenter;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.works.contact.entity.PersonTagInfoEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.ContactApi;
import com.huawei.works.contact.task.RequestCallback;
import com.huawei.works.contact.ui.callback.TagListCallback;
import com.huawei.works.contact.ui.external.LocalExternalListActivity;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.LogUtil;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The outside contacts page's data from the server: the tags contacts are filed under, and a contact chosen on the
 * page.
 */
public class OutsideContactPresenter {
    private final TagListCallback view;

    public OutsideContactPresenter(TagListCallback view) {
        this.view = view;
    }

    /** Asks the server for the tags; the page hears them on the main thread (nothing when the request fails). */
    public void loadTagList() {
        new TagListRequest().setCallback(new RequestCallback<String, List<PersonTagInfoEntity>>() {
            @Override
            public void onSuccess(RetrofitResponse<String> response, List<PersonTagInfoEntity> tags) {
                view.onTagsLoaded(tags);
            }

            @Override
            public void onFailure(BaseException e) {
                LogUtil.error("outside contact tags: " + e.getMessage());
            }
        }).execute();
    }

    /** Opens the contact's card over the page. */
    public void handleUser(LocalExternalListActivity activity, UserInfo user) {
        ActivityUtil.openUserProfile(activity, user);
    }

    private static class TagListRequest extends BaseRequest<String, List<PersonTagInfoEntity>> {
        @Override
        protected HttpRequest<String> buildRequest() {
            errorMessage = "outside contact tags failed";
            return HttpServiceFactory.getInstance().create(ContactApi.OutsideContactApi.class).getTags();
        }

        @Override
        protected List<PersonTagInfoEntity> parseResult(String result) {
            List<PersonTagInfoEntity> tags = new ArrayList<>();
            try {
                JSONArray array = new JSONObject(result).optJSONArray("data");
                for (int i = 0; array != null && i < array.length(); i++) {
                    tags.add(new Gson().fromJson(array.getJSONObject(i).toString(), PersonTagInfoEntity.class));
                }
            } catch (JSONException e) {
                LogUtil.logException(e);
            }
            return tags;
        }
    }
}
