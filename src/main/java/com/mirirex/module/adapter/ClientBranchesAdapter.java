/*
 * Shows one editable block per ClientBranches entry, with address, contact number, email and
 * contact person. Edits to the last three are written straight back into the shared list entry
 * found by the holder's live adapter position. The close button removes that entry from the list
 * and animates its row out. The address field cannot take focus; touching it or tapping the
 * pick-address label passes the row index to OnPickAddress. The text and address of a row
 * therefore come only from the list, which the adapter mutates in place.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.ClientBranches;

import java.util.ArrayList;

public class ClientBranchesAdapter extends RecyclerView.Adapter<ClientBranchesAdapter.MyViewHolder> {

    Context context;
    ArrayList<ClientBranches> clientBranchesArrayList;
    OnPickAddress onPickAddress;

    /**
     * The list is held by reference, so removals and text edits change the caller's list directly.
     */
    public ClientBranchesAdapter(Context context, ArrayList<ClientBranches> clientBranchesArrayList, OnPickAddress onPickAddress) {
        this.context = context;
        this.clientBranchesArrayList = clientBranchesArrayList;
        this.onPickAddress = onPickAddress;

    }

    @Override
    public int getItemCount() {
        return clientBranchesArrayList.size();
    }

    @Override
    public ClientBranchesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_view_item, parent,
                false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ClientBranchesAdapter.MyViewHolder holder, final int position) {
        // setText fires the text watchers bound to these fields, so each call writes the shown
        // value back into the entry at the holder's adapter position.
        ClientBranches clientBranches = clientBranchesArrayList.get(position);
        // The address field has no watcher, so its value changes only through the list entry and a
        // rebind.
        holder.mEditTextAddress.setText(clientBranches.getBranchAddress());
        holder.mEditTextContactNumber.setText(clientBranches.getContactNumber());
        holder.mEditTextEmailAddress.setText(clientBranches.getEmail());
        holder.mEditTextContactPerson.setText(clientBranches.getBranchContactPerson());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mButtonCloseBlock)
        TextView mButtonCloseBlock;
        @BindView(R.id.mEditTextContactPerson)
        EditText mEditTextContactPerson;
        @BindView(R.id.mEditTextContactNumber)
        EditText mEditTextContactNumber;
        @BindView(R.id.mEditTextEmailAddress)
        EditText mEditTextEmailAddress;
        @BindView(R.id.mEditTextAddress)
        EditText mEditTextAddress;
        @BindView(R.id.txtPickAddress)
        TextView txtPickAddress;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Not focusable, so a tap opens no keyboard and reaches only the touch handler, which
            // asks for an address pick.
            mEditTextAddress.setFocusable(false);
        }

        @OnClick({R.id.mButtonCloseBlock})
        public void setOnCloseBlock(View view) {
            // A holder whose row is already being removed reports NO_POSITION (-1), and the tap is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            clientBranchesArrayList.remove(getAdapterPosition());
            // getAdapterPosition still returns the old index here, because the adapter has not yet
            // processed the removal. Example: closing row 1 of 3 leaves 2 entries and calls
            // notifyItemRemoved(1).
            notifyItemRemoved(getAdapterPosition());

        }

        @OnTextChanged(R.id.mEditTextContactPerson)
        public void setOnContactPerson(CharSequence seq, int start, int before, int count) {
            String contactPerspn = mEditTextContactPerson.getText().toString();
            // The entry is looked up by live adapter position, so after a removal above it, a row
            // that moved up still writes to its own entry.
            clientBranchesArrayList.get(getAdapterPosition()).setBranchContactPerson(contactPerspn);

        }

        @OnTouch(R.id.mEditTextAddress)
        public boolean setOnDateTouchEdiTextView(View v, MotionEvent event) {
            // Reacts only on ACTION_UP, so one tap asks for one pick. Returning false leaves the
            // event for the EditText to handle.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() == R.id.mEditTextAddress)
                    onPickAddress.pickAddress(getAdapterPosition());
            }
            return false;
        }

        @OnTextChanged(R.id.mEditTextContactNumber)
        public void setOnContactNumber(CharSequence seq, int start, int before, int count) {
            String contactNumber = mEditTextContactNumber.getText().toString();
            // The whole current field text replaces the stored contact number on each change.
            clientBranchesArrayList.get(getAdapterPosition()).setContactNumber(contactNumber);
        }

        @OnTextChanged(R.id.mEditTextEmailAddress)
        public void setOnEmailAddress(CharSequence seq, int start, int before, int count) {
            String emailAddress = mEditTextEmailAddress.getText().toString();
            // The whole current field text replaces the stored email on each change.
            clientBranchesArrayList.get(getAdapterPosition()).setEmail(emailAddress);
        }

        @OnClick(R.id.txtPickAddress)
        public void setOnPickAddress(View view) {
            // Passes the row index, so the receiver knows which branch entry the picked address
            // belongs to.
            onPickAddress.pickAddress(getAdapterPosition());
        }
    }

    /**
     * Receives the adapter index of the row whose address is to be chosen.
     */
    public interface OnPickAddress {
        void pickAddress(int posiiton);
    }
}
