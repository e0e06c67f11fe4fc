/*
 * Runs a contact-selector screen that lists frequent-contact entries, offers a keyword search over
 * contacts, shows a title bar with a back button and, in multi-selection mode, a bottom bar. The
 * Bundle setup method builds the views in a fixed order: title, bottom bar, search, then list.
 * Only after that does it register the ViewModel LiveData observers and ask the ViewModel to load,
 * because those observers write into adapters created in the earlier steps. Rows and search
 * results flow from the ViewModel through observers into SelectorListAdapter and
 * SelectorSearchAdapter. Taps flow back either to SelectorActionHelper or into a newly started
 * activity. Every method first asks RedirectProxy.redirect and, when the result reports isSupport,
 * returns without running its own body.
 */
package com.huawei.works.contact.ui.controller.frequent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.MainThread;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.base.listener.SelectorItemListener;
import com.huawei.works.contact.databinding.SelectorExternalHomeBinding;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.ui.controller.home.SelectorHomeHeaderManager;
import com.huawei.works.contact.ui.search.SelectorSearchAdapter;
import com.huawei.works.contact.ui.selector.SelectorListAdapter;
import com.huawei.works.contact.ui.selector2.SelectorActionHelper;
import com.huawei.works.contact.ui.selector2.SelectorActivityUtil;
import com.huawei.works.contact.ui.selector2.SelectorBottomViewManager;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.selector2.SelectorMessageHandlerManager;
import com.huawei.works.contact.ui.controller.follow.SelectorFollowUserListAcitivity;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.widget.selector.SelectorSearchView;
import com.huawei.works.contact.widget.xlistview.XListViewExt;

import java.util.LinkedList;
import java.util.List;

/**
 * Reads its settings from the option held by the SelectorControllerDataManager singleton.
 * initBottomView tolerates a null option, but initSearchView and onBackPressed read its fields
 * directly, so the option must be set before this screen opens.
 */
public class SelectorFrequentHomeActivity extends BaseVMSelectorActivity<SelectorFrequentHomeViewModel, SelectorExternalHomeBinding> {
    /**
     * Simple class name, used as the log prefix and passed to setTag. It is assigned in the static
     * helper, so it stays null when the redirect takes over the static block.
     */
    private static String TAG;
    /**
     * Adapter for search results. It is created in initSearchView and filled only by the
     * search-result observer registered there.
     */
    private SelectorSearchAdapter searchAdapter;
    /**
     * Adapter for the main list rows. It is created in initListView, which must run before
     * initData registers the observer that fills it.
     */
    private SelectorListAdapter listAdapter;
    /**
     * Bottom selection bar. It stays null in single-selection mode or when no selector option is
     * set, which is why refreshList checks it before use.
     */
    private SelectorBottomViewManager bottomView;
    /**
     * Handles every Message posted on the ViewModel's message LiveData. It is assigned in initData
     * just after the observer that uses it is registered.
     */
    private SelectorMessageHandlerManager messageHandler;

    static {
        // Lets a patch take over the static initialisation
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = SelectorFrequentHomeActivity.class.getSimpleName();
    }

    /**
     * Both click listeners are built here rather than where they are declared. When the redirect
     * reports support, the constructor returns first and both fields stay null.
     */
    public SelectorFrequentHomeActivity() {
        if (RedirectProxy.redirect("SelectorFrequentHomeActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport) {
            return;
        }
        itemClickListener = new MyOnItemClickListener();
        // Only searchAdapter receives this listener, so it handles taps on search results. It
        // hides the keyboard, logs the name and passes the row, the ViewModel and true to
        // SelectorActionHelper.handleItemSelect. onRightButtomClick has no behaviour beyond its
        // redirect check.
        selectListener = new SelectorItemListener(){
            {
                boolean isSupport=RedirectProxy.redirect("SelectorFrequentHomeActivity$8(com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeActivity)",new Object[]{SelectorFrequentHomeActivity.this},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$8$PatchRedirect).isSupport;
            }
            @Override
            public void onSelect(View view, SelectorData data){
                if (RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{view,data}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$8$PatchRedirect).isSupport){
                    return;
                }else {
                    KeyboardUtils.hideSoftInput(activity, getBinding().searchLayout.searchEdit);
                    LogUtil.info("onItemClick name : " + data.name);
                    SelectorActionHelper.dispatchItemClick(data, getViewModel(), true);
                }
            }
            @Override
            public void onRightButtomClick(SelectorData data){
                if (RedirectProxy.redirect("onRightButtomClick(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$8$PatchRedirect).isSupport){
                    return;
                }
            }
        };
    }

    /**
     * Row-click handler for the main list. It is a MyOnItemClickListener that opens a follow-up
     * screen for the tapped row.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    private SelectorItemListener selectListener;
	/**
	 * Links the search box, the results list and the ViewModel's search-result LiveData. The
	 * results adapter gets selectListener, so the constructor must already have set that field.
	 */
	private void initSearchView(){
		if (RedirectProxy.redirect("initSearchView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}
		SelectorSearchView searchView=getBinding().searchLayout.getRoot();
		// Concatenating with an empty string always yields a String, so a null bundleName arrives
		// as the text "null". The option itself is dereferenced here and must not be null.
		searchView.setBundleName(""+SelectorControllerDataManager.getInstance().getSelectorOption().bundleName);
		// Every keyword the search view publishes goes straight to the ViewModel. The answer comes
		// back asynchronously through getSearchResultList, observed further down.
		searchView.getSearchLiveEvent().observe(this, new Observer<String>(){
			{
				boolean isSupport=RedirectProxy.redirect("SelectorFrequentHomeActivity$5(com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeActivity)",new Object[]{SelectorFrequentHomeActivity.this},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$5$PatchRedirect).isSupport;
			}
			@Override
			public void onChanged(String keyword){
				if (RedirectProxy.redirect("onChanged(java.lang.String)", new Object[]{keyword}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$5$PatchRedirect).isSupport){
					return;
				}else{
					getViewModel().search(keyword);
				}
			}
		});
		searchAdapter=new SelectorSearchAdapter(this);
		searchAdapter.setOnCheckListener(selectListener);
		XListView xlistView=getBinding().searchResultLayout.searchListView;
		xlistView.setAdapter(searchAdapter);
		// Pull-to-refresh is never offered on results. Pull-to-load starts off and is switched on
		// only by the result observer once a non-empty page arrives.
		xlistView.setPullLoadEnable(false);
		xlistView.setPullRefreshEnable(false);
		xlistView.setXListViewListener(new XListView.OnXListListener(){
			{
				boolean isSupport=RedirectProxy.redirect("SelectorFrequentHomeActivity$6(com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeActivity)",new Object[]{SelectorFrequentHomeActivity.this},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$6$PatchRedirect).isSupport;
			}
			@Override
			public void onRefresh(){
				if (RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$6$PatchRedirect).isSupport){
					return;
				}
			}
			@Override
			public void onLoadMore(){
				if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$6$PatchRedirect).isSupport){
					return;
				}else{
					// Load-more reruns the search with whatever text is in the box now, not with
					// the keyword carried by the last result.
					String key=getBinding().searchLayout.searchEdit.getText().toString();
					getViewModel().search(key);
				}
			}
		});
		// Decides whether the results panel or the navigating view is visible, and fills the
		// results adapter.
		getViewModel().getSearchResultList().observe(this, new Observer<SelectorSearchData>(){
			{
				boolean isSupport=RedirectProxy.redirect("SelectorFrequentHomeActivity$7(com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeActivity)",new Object[]{SelectorFrequentHomeActivity.this},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$7$PatchRedirect).isSupport;
			}
			@Override
			public void onChanged(SelectorSearchData data){
				if (RedirectProxy.redirect("onChanged(com.huawei.works.contact.entity.selector.SelectorSearchData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$7$PatchRedirect).isSupport){
					return;
				}
				// Any arriving result ends the loading state before the visibility decision below.
				hideLoading();
				List<SelectorData> listData=data.getListData();
				String key=getBinding().searchLayout.searchEdit.getText().toString();
				// The panel is shown only when both the result's keyword and the current box text
				// are non-empty. For example, a result for "li" that arrives after the box was
				// cleared to "" simply hides the panel via showSearchList(false).
				if (!TextUtils.isEmpty(data.keyword)) {
					if (!TextUtils.isEmpty(key)){
						showSearchList(true);
						if (listData == null || listData.isEmpty()){
							// A null or empty list shows the no-contact hint, clears the adapter
							// with a new empty list and turns load-more off, so a stale page
							// cannot be extended.
							WeEmptyView emptyView = getBinding().searchResultLayout.emptyView;
							emptyView.setContent(0,ResourceUtils.getString(R.string.contacts_no_contact_hint),null);
							emptyView.setVisibility(View.VISIBLE);
							searchAdapter.setData(new LinkedList<>());
							getBinding().searchResultLayout.searchListView.setPullLoadEnable(false);
							return;
						}else{
							searchAdapter.setSearchText(data.keyword);
							searchAdapter.setData(listData);
							getBinding().searchResultLayout.emptyView.setVisibility(View.GONE);
							// Load-more stays enabled only while a full page came back. For
							// example, 20 rows with pageSize 20 enable it, while 5 rows
							// disable it.
							getBinding().searchResultLayout.searchListView.setPullLoadEnable(listData.size() >= data.pageSize);
							return;
						}
					}
					showSearchList(false);
				}else{
					showSearchList(false);
				}
			}
		});
	}
	/**
	 * Toggles between the results panel and navigatingView so that exactly one of the two is
	 * visible at a time.
	 */
	private void showSearchList(boolean isshow){
		if(RedirectProxy.redirect("showSearchList(boolean)",new Object[]{Boolean.valueOf(isshow)},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}
		if(isshow) {
			getBinding().searchResultLayout.getRoot().setVisibility(View.VISIBLE);
			getBinding().navigatingView.setVisibility(View.GONE);
		} else {
			getBinding().searchResultLayout.getRoot().setVisibility(View.GONE);
			getBinding().navigatingView.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Observers are registered before addTopNavigatingData and loadData are called, so values
	 * those calls publish reach the screen.
	 */
	private void initData(){
		if(RedirectProxy.redirect("initData()",new Object[0],this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}
		getViewModel().getHomeExternalData().observe(this, new Observer<List<SelectorData<SelectorDefaultItemData>>>(){
			{
				boolean isSupport=RedirectProxy.redirect("SelectorFrequentHomeActivity$1(com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeActivity)",new Object[]{SelectorFrequentHomeActivity.this},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$1$PatchRedirect).isSupport;
			}
			@Override
			public void onChanged(List<SelectorData<SelectorDefaultItemData>> listData){
				if(RedirectProxy.redirect("onChanged(java.util.List)",new Object[]{listData},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$1$PatchRedirect).isSupport){
					return;
				}else{
					// Each list update ends loading, replaces the adapter contents wholesale and
					// keeps load-more off, because the main list is never paged.
					hideLoading();
					listAdapter.setData(listData);
					getBinding().listView.setPullLoadEnable(false);
				}
			}
		});
		getViewModel().getTopNavigatingData().observe(this, new Observer<List<NavigatingData>>(){
			{
				boolean isSupport=RedirectProxy.redirect("SelectorFrequentHomeActivity$2(com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeActivity)",new Object[]{SelectorFrequentHomeActivity.this},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$2$PatchRedirect).isSupport;
			}
			@Override
			public void onChanged(List<NavigatingData> listData){
				if(RedirectProxy.redirect("onChanged(java.util.List)",new Object[]{listData},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$2$PatchRedirect).isSupport){
					return;
				}else{
					// Navigation entries from the ViewModel replace the top data of
					// navigatingView. refreshList triggers this again on every resume through
					// notifyTopNavigatingData.
					getBinding().navigatingView.setTopData(listData);
				}
			}
		});
		Observer<Message> messageObserver=new Observer<Message>(){
			{
				boolean isSupport=RedirectProxy.redirect("SelectorFrequentHomeActivity$3(com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeActivity)",new Object[]{SelectorFrequentHomeActivity.this},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$3$PatchRedirect).isSupport;
			}
			@Override
			public void onChanged(Message message){
				if(RedirectProxy.redirect("onChanged(android.os.Message)",new Object[]{message},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$3$PatchRedirect).isSupport){
					return;
				}else{
					// A message also ends loading, and is then handed to messageHandler together
					// with this activity.
					hideLoading();
					messageHandler.handleMessage(activity, message);
				}
			}
		};
		getViewModel().getMessageLiveData().observe(this, messageObserver);
		// The message observer above reads this field, so it is set here, before the loading calls
		// below can produce a message.
		messageHandler=new SelectorMessageHandlerManager();
		getViewModel().addTopNavigatingData();
		getViewModel().loadData();
	}
	/**
	 * Sets up the main list with both pull gestures off, attaches the row-click listener and
	 * creates listAdapter, which initData's observer needs.
	 */
	private void initListView() {
		if (RedirectProxy.redirect("initListView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}else{
			XListViewExt xListView = getBinding().listView;
			xListView.setPullRefreshEnable(false);
			xListView.setPullLoadEnable(false);
			xListView.getViewFooter().setFooterNormalStr(ResourceUtils.getString(R.string.contacts_load_more));
			xListView.setOnItemClickListener(itemClickListener);
			listAdapter = new SelectorListAdapter(this);
			xListView.setAdapter(listAdapter);
		}
	}
	/**
	 * Shows the title bar with the frequent-contacts title and a tinted left-arrow button. Tapping
	 * that button runs onBackPressed, so it behaves the same as the system back key.
	 */
	private void initTitleBar(){
		if(RedirectProxy.redirect("initTitleBar()",new Object[0],this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}
		MPNavigationBar navigationBar=getBinding().titleBar.getRoot();
		navigationBar.setVisibility(View.VISIBLE);
		navigationBar.setTitle(ResourceUtils.getString(R.string.contacts_user_commonly_used_title));
		MPImageButton backImageButton=new MPImageButton(ContactsModule.getHostContext());
		backImageButton.setImageDrawable(DrawableUtils.getTintedDrawable(activity,R.drawable.common_arrow_left_line,R.color.contacts_c333333));
		navigationBar.setLeftNaviButton(backImageButton);
		backImageButton.setOnClickListener(new View.OnClickListener(){
			{
				boolean isSupport=RedirectProxy.redirect("SelectorFrequentHomeActivity$4(com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeActivity)",new Object[]{SelectorFrequentHomeActivity.this},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$4$PatchRedirect).isSupport;
			}
			@Override
			public void onClick(View v){
				if(RedirectProxy.redirect("onClick(android.view.View)",new Object[]{v},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$4$PatchRedirect).isSupport){
					return;
				}
				onBackPressed();
			}
		});
	}
	/**
	 * Single-selection mode hides the bottom layout. Otherwise a SelectorBottomViewManager is
	 * built over that layout and draws the current selection once. With a null option, nothing
	 * changes and bottomView stays null.
	 */
	public void initBottomView() {
		if (RedirectProxy.redirect("initBottomView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}else {
			SelectorConfig selectorOption = SelectorControllerDataManager.getInstance().getSelectorOption();
			if (selectorOption != null) {
				if (selectorOption.isSingleSelection) {
					getBinding().bottomLayout.setVisibility(View.GONE);
				} else {
					bottomView = new SelectorBottomViewManager(this, getViewModel(), getBinding().bottomLayout);
					bottomView.updateBottomView();
				}
			}
		}
	}
	@Override
	public void initData(Bundle savedInstanceState){
		if(RedirectProxy.redirect("initData(android.os.Bundle)",new Object[]{savedInstanceState},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}
		setTag(TAG);
		initTitleBar();
		initBottomView();
		initSearchView();
		initListView();
		initData();
	}
	@Override
	public void checkedSearchItem() {
		if(RedirectProxy.redirect("checkedSearchItem()",new Object[0],this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}
		super.checkedSearchItem();
		getBinding().searchLayout.searchEdit.setText("");
	}
	@Override
	public View getNavigationBar() {
		// The bar returned here is the root of the binding's title bar, the same view that
		// initTitleBar configures.
		RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect);
		if (result.isSupport){
			return (View) result.result;
		}
		return getBinding().titleBar.getRoot();
	}
	@Override
	public int getLayoutId() {
		RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect);
		if (result.isSupport){
			return (Integer) result.result;
		}
		return R.layout.contacts_selector_frequentl_home;
	}
	@Override
	public void refreshList() {
		if(RedirectProxy.redirect("refreshList()",new Object[0],this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}
		super.refreshList();
		getBinding().searchLayout.searchEdit.setText("");
		getViewModel().notifyTopNavigatingData();
		if(bottomView!=null){
			bottomView.updateBottomView();
		}
	}
	@Override
	@MainThread
	public void hideLoading(){
		if(RedirectProxy.redirect("hideLoading()",new Object[0],this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}
		super.hideLoading();
		getBinding().loadingView.setVisibility(View.GONE);
	}
	@Override
	public void onBackPressed(){
		if(RedirectProxy.redirect("onBackPressed()",new Object[0],this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}
		SelectorActivityUtil.getInstance().finishActivityAndLast(activity);
		if(SelectorControllerDataManager.getInstance().getSelectorOption().jumpSubView == 8){
			SelectorActivityUtil.getInstance().removeSelectorHomeActivity();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		if(RedirectProxy.redirect("onCreate(android.os.Bundle)",new Object[]{savedInstanceState},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}
		// Injection runs before super.onCreate, so it is complete before the base creation steps
		// execute.
		ModuleInjector.getInstance().inject("welink.contacts");
		super.onCreate(savedInstanceState);
	}
	@Override
	@MainThread
	public void showLoading() {
		if(RedirectProxy.redirect("showLoading()",new Object[0],this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}
		// Adds showing the binding's loadingView to the base behaviour. It is the counterpart of
		// hideLoading, which each observer calls.
		super.showLoading();
		getBinding().loadingView.setVisibility(View.VISIBLE);
	}
	@Override
	protected void onResume() {
		if(RedirectProxy.redirect("onResume()",new Object[0],this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect).isSupport){
			return;
		}
		super.onResume();
		// Because refreshList runs on every resume, coming back from a child screen resets the
		// search box and redraws the navigating data and the bottom bar.
		refreshList();
	}
	/**
	 * Handles taps on the main list. Each tap opens either the follow-user list or the group list
	 * for the tapped row.
	 */
	public class MyOnItemClickListener implements AdapterView.OnItemClickListener{
		private MyOnItemClickListener(){
			super();
			boolean isSupport=RedirectProxy.redirect("SelectorFrequentHomeActivity$MyOnItemClickListener(com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeActivity)",new Object[]{SelectorFrequentHomeActivity.this},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$MyOnItemClickListener$PatchRedirect).isSupport;
		}
		@Override
		public void onItemClick(AdapterView<?> parent,View view,int position,long id){
			if(RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",new Object[]{parent,view,Integer.valueOf(position),Long.valueOf(id)},this,RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$MyOnItemClickListener$PatchRedirect).isSupport){
				return;
			}
			LogUtil.info("onItemClick position : "+position);
			try{
				// Click positions include list headers, so they are shifted to adapter positions.
				// With one header, position 3 gives offset 2, while position 0 gives -1 and is
				// ignored, as is any offset past the adapter's end.
				int offset=position-getBinding().listView.getHeaderViewsCount();
				if(offset<0||offset>=listAdapter.getCount()){
					return;
				}
				KeyboardUtils.hideSoftInput(activity,getBinding().searchLayout.searchEdit);
				SelectorData data=(SelectorData)listAdapter.getItem(offset);
				LogUtil.info(TAG+" onItemClick name : "+data.name);
				// The search box is cleared before the next screen opens.
				getBinding().searchLayout.searchEdit.setText("");
				SelectorConfig config=SelectorControllerDataManager.getInstance().getSelectorOption();
				Intent intent;
				// A row whose id equals "frequent_follow", ignoring case, logs the special-contact
				// event and opens the follow-user list with from set to SELECT. Any other row logs
				// the group-contact event and opens SelectorGroupListActivity.
				if("frequent_follow".equalsIgnoreCase(data.id)){
					SelectorHomeHeaderManager.sendEventMap(StatEvent.CONTACTS_SELECTCONTACT_SPECIAL,config);
					intent=new Intent(activity, SelectorFollowUserListAcitivity.class);
					intent.putExtra("from","SELECT");
				}else{
					SelectorHomeHeaderManager.sendEventMap(StatEvent.CONTACTS_SELECTCONTACT_GROUP_CONTACT,config);
					intent=new Intent(activity,SelectorGroupListActivity.class);
				}
				// Both target screens receive the tapped row under the "intent_selectorData"
				// extra.
				intent.putExtra("intent_selectorData",data);
				activity.startActivity(intent);
			}catch(Exception e){
				LogUtil.error(e);
			}
		}
	}

	/**
	 * This and the methods that follow only forward to the superclass version of the same member.
	 * They give outside code a way to reach the inherited behaviour that this class overrides.
	 */
	@CallSuper
	public ViewBinding hotfixCallSuper__getActivityViewBinding() {
		return super.getActivityViewBinding();
	}

	@Override
	@CallSuper
	public void hotfixCallSuper__onBackPressed() {
		super.onBackPressed();
	}

	@CallSuper
	public void hotfixCallSuper__hideLoading() {
		super.hideLoading();
	}

	@CallSuper
	public void hotfixCallSuper__showLoading() {
		super.showLoading();
	}

	@CallSuper
	public void hotfixCallSuper__refreshList() {
		super.refreshList();
	}

	@CallSuper
	public int hotfixCallSuper__getLayoutId() {
		return super.getLayoutId();
	}

	@CallSuper
	public View hotfixCallSuper__getNavigationBar() {
		return super.getNavigationBar();
	}

	@CallSuper
	public void hotfixCallSuper__checkedSearchItem() {
		super.checkedSearchItem();
	}

	@CallSuper
	public void hotfixCallSuper__onResume() {
		super.onResume();
	}

	@CallSuper
	public void hotfixCallSuper__initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
	}

	@Override
	@CallSuper
	public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected SelectorExternalHomeBinding getActivityViewBinding() {
		RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeActivity$PatchRedirect);
		if (result.isSupport){
			return (SelectorExternalHomeBinding) result.result;
		}
		return SelectorExternalHomeBinding.inflate(getLayoutInflater());
	}


}
