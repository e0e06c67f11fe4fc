/*
 * Adapter for a list of callback phone numbers with one marked entry. updateData passes raw number
 * strings to parseData, which parses them, numbers each entry's description by its position in the
 * parsed list, and keeps only category 1 entries; that result replaces the rows. getView binds
 * each row's description and formatted number and shows the common_radio_line drawable on the row
 * whose number equals chooseNumber. Neither setChooseNumber nor updateData calls
 * notifyDataSetChanged, so the caller must do so after changing either.
 */
package com.huawei.hwespace.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.ui.TextSizeHelper;
import com.huawei.hwespace.module.phone.util.PhoneNumberUtils;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.im.esdk.data.entity.PhoneNumber;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

/**
 * 回呼号码列表适配器
 */
public class CallbackNumberAdapter extends BaseAdapter {
    /**
     * Rows shown by the list. updateData clears it before refilling, and unless the constructor is
     * redirected it is never null.
     */
    private List<PhoneNumber> numbers;
    /**
     * Supplies the pixel text size applied to both text views each time a row is bound.
     */
    private TextSizeHelper helper;
    private LayoutInflater inflater;
    /**
     * Number whose row gets the drawable. It is compared with PhoneNumber.getNumber by exact
     * string equality, so differently formatted copies of the same number do not match.
     */
    private String chooseNumber;

    /**
     * Creates the empty row list, the text size helper and an inflater from the given context. The
     * other methods rely on all three being set here.
     */
    public CallbackNumberAdapter(Context context) {
        if (RedirectProxy.redirect("CallbackNumberAdapter(android.content.Context)", new Object[]{context}, this,
            RedirectController.com_huawei_hwespace_module_setting_adapter_CallbackNumberAdapter$PatchRedirect)
            .isSupport) {
            return;
        }
        numbers = new ArrayList<>();
        helper = new TextSizeHelper();
        inflater = LayoutInflater.from(context);
    }

    public void setChooseNumber(String chooseNumber) {
        if (RedirectProxy.redirect("setChooseNumber(java.lang.String)", new Object[]{chooseNumber}, this,
            RedirectController.com_huawei_hwespace_module_setting_adapter_CallbackNumberAdapter$PatchRedirect)
            .isSupport) {
            return;
        }
        this.chooseNumber = chooseNumber;
    }

    /**
     * Same as numbers.get, so a position outside 0..getCount()-1 throws IndexOutOfBoundsException.
     */
    public PhoneNumber getPhoneNumber(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)},
            this, RedirectController.com_huawei_hwespace_module_setting_adapter_CallbackNumberAdapter$PatchRedirect);
        if (result.isSupport) {
            return (PhoneNumber) result.result;
        }
        return numbers.get(position);
    }

    /**
     * The list is cleared first, so null input, an empty list, or input that yields no category 1
     * numbers all leave the adapter empty rather than keeping the old rows.
     */
    public void updateData(List<String> datas) {
        if (RedirectProxy.redirect("updateData(java.util.List)", new Object[]{datas}, this,
            RedirectController.com_huawei_hwespace_module_setting_adapter_CallbackNumberAdapter$PatchRedirect)
            .isSupport) {
            return;
        }
        numbers.clear();
        if (datas == null || datas.isEmpty()) {
            return;
        }
        List<PhoneNumber> datasParse = parseData(datas);
        if (datasParse.isEmpty()) {
            return;
        }
        numbers.addAll(datasParse);
    }

    /**
     * Labels are applied before filtering. For example, if three numbers parse and only the first
     * and third are category 1, the result shows them as "label 1" and "label 3", not 1 and 2.
     */
    public List<PhoneNumber> parseData(List<String> datas) {
        RedirectProxy.Result result = RedirectProxy.redirect("parseData(java.util.List)", new Object[]{datas}, this,
            RedirectController.com_huawei_hwespace_module_setting_adapter_CallbackNumberAdapter$PatchRedirect);
        if (result.isSupport) {
            return (List<PhoneNumber>) result.result;
        }
        List<PhoneNumber> phoneNumberList = PhoneNumberUtils.parsePhoneNumbers(datas);
        applyLabel(phoneNumberList);
        List<PhoneNumber> retList = new ArrayList<>();

        for (PhoneNumber phoneNumber : phoneNumberList) {
            if (phoneNumber.getCategory() == 1) {
                retList.add(phoneNumber);
            }
        }

        return retList;
    }

    /**
     * Overwrites each entry's description with its label, a space and its 1-based position. For
     * example, the entry at index 0 with label L becomes "L 1".
     */
    private void applyLabel(List<PhoneNumber> phones) {
        if (RedirectProxy.redirect("applyLabel(java.util.List)", new Object[]{phones}, this,
            RedirectController.com_huawei_hwespace_module_setting_adapter_CallbackNumberAdapter$PatchRedirect)
            .isSupport) {
            return;
        }
        for (int index = 0; index < phones.size(); index++) {
            PhoneNumber phoneNumber = phones.get(index);
            phoneNumber.setDesc(phoneNumber.getLabel() + " " + (index + 1));
        }
    }

    /**
     * Row count is the size of the filtered list from the last updateData.
     */
    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this,
            RedirectController.com_huawei_hwespace_module_setting_adapter_CallbackNumberAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return numbers.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)},
            this, RedirectController.com_huawei_hwespace_module_setting_adapter_CallbackNumberAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return getPhoneNumber(position);
    }

    /**
     * The position doubles as the id, so ids are not stable across updateData calls.
     */
    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)},
            this, RedirectController.com_huawei_hwespace_module_setting_adapter_CallbackNumberAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        return position;
    }

    /**
     * A row is inflated only when no recycled view is supplied, and its holder is stored under the
     * R.id.im_holderKey tag. The view lookups and text sizes are reapplied on every bind, so
     * recycled rows pick up the current text size.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)",
            new Object[]{new Integer(position), convertView, parent}, this,
            RedirectController.com_huawei_hwespace_module_setting_adapter_CallbackNumberAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        PhoneNumber phoneNumber = getPhoneNumber(position);
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.im_callback_numbers_layout, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(R.id.im_holderKey, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.im_holderKey);
        }

        viewHolder.typeView = (TextView) convertView.findViewById(R.id.callbackNumbersType);
        viewHolder.valueView = (TextView) convertView.findViewById(R.id.callbackNumbersValue);
        viewHolder.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, helper.getTextSize());
        viewHolder.checkView = (ImageView) convertView.findViewById(R.id.checkNumber);
        viewHolder.typeView.setText(phoneNumber.getDesc());
        viewHolder.typeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, helper.getTextSize());
        viewHolder.valueView.setText(PhoneNumberUtils.formatNumber(phoneNumber.getNumber()));
        // checkNumber returns 0 for any row that is not chosen. setImageResource(0) leaves the
        // view without an image, so a recycled row does not keep the drawable from its earlier
        // position.
        viewHolder.checkView.setImageResource(checkNumber(phoneNumber, chooseNumber));
        viewHolder.checkView
            .setColorFilter(ContextCompat.getColor(AppContext.getContext(), R.color.welink_main_color));
        viewHolder.checkView.setVisibility(View.VISIBLE);

        return convertView;
    }

    /**
     * Returns the drawable id when choosed is non-empty and equals the entry's number, and 0
     * otherwise, including when choosed is null or "".
     */
    private int checkNumber(PhoneNumber phoneNumber, String choosed) {
        RedirectProxy.Result result = RedirectProxy.redirect(
            "checkNumber(com.huawei.im.esdk.data.entity.PhoneNumber,java.lang.String)",
            new Object[]{phoneNumber, choosed}, this,
            RedirectController.com_huawei_hwespace_module_setting_adapter_CallbackNumberAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        if (TextUtils.isEmpty(choosed)) {
            return 0;
        }
        if (choosed.equals(phoneNumber.getNumber())) {
            return R.drawable.common_radio_line;
        }
        return 0;
    }

    /**
     * Throws AbstractMethodError when called as written; the same holds for the other three
     * hotfixCallSuper__ methods below.
     */
    @CallSuper
    public int hotfixCallSuper__getCount() {
        throw new AbstractMethodError();
    }

    @CallSuper
    public Object hotfixCallSuper__getItem(int position) {
        throw new AbstractMethodError();
    }

    @CallSuper
    public long hotfixCallSuper__getItemId(int position) {
        throw new AbstractMethodError();
    }

    @CallSuper
    public View hotfixCallSuper__getView(int position, View convertView, ViewGroup parent) {
        throw new AbstractMethodError();
    }

    /**
     * Caches a row's type, value and check views. Its constructor is private, so only this adapter
     * creates holders.
     */
    public static class ViewHolder {
        TextView typeView;
        TextView valueView;
        ImageView checkView;

        private ViewHolder() {
            RedirectProxy.redirect("CallbackNumberAdapter$ViewHolder()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_setting_adapter_CallbackNumberAdapter$ViewHolder$PatchRedirect);
        }
    }


}
