package com.huawei.hwespace.module.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.R;
import com.huawei.im.esdk.data.ConstGroupContact;
import com.huawei.im.esdk.data.MsgReceiptData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The recipients of a group message in a chat (conversationId), each with whether they have read it.
 */
public class RecipientStateAdapter extends RecyclerView.Adapter<RecipientStateAdapter.Holder> {
    private final Context context;

    private List<ConstGroupContact> contacts;

    private String conversationId;

    private HashMap<String, MsgReceiptData.ReceiptInfo> receiptMap = new HashMap<>();

    public RecipientStateAdapter(Context context, List<ConstGroupContact> contacts, String conversationId) {
        this.context = context;
        this.contacts = contacts == null ? new ArrayList<>() : contacts;
        this.conversationId = conversationId;
    }

    public void setReceiptMap(HashMap<String, MsgReceiptData.ReceiptInfo> receiptMap) {
        this.receiptMap = receiptMap == null ? new HashMap<>() : receiptMap;
    }

    public void updateData(String conversationId, List<ConstGroupContact> contacts) {
        this.conversationId = conversationId;
        this.contacts = contacts == null ? new ArrayList<>() : contacts;
        notifyDataSetChanged();
    }

    /** The row of the member of this account, or -1. */
    public int getItemPosition(String account) {
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getAccount().equals(account)) {
                return i;
            }
        }
        return -1;
    }

    /** The member of this account now has this receipt state. */
    public void updateCalleeState(String account, int state) {
        receiptMap.put(account, new MsgReceiptData.ReceiptInfo(state));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.im_msg_recipient_state_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConstGroupContact contact = contacts.get(position);
        MsgReceiptData.ReceiptInfo receipt = receiptMap.get(contact.getAccount());
        holder.name.setText(contact.getName());
        holder.state.setText(receipt != null && receipt.state == MsgReceiptData.ReceiptInfo.READ
                ? R.string.im_receipt_read : R.string.im_receipt_unread);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /** A recipient's row: name and read state. */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView state;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.im_recipient_name);
            state = view.findViewById(R.id.im_recipient_state);
        }
    }
}
