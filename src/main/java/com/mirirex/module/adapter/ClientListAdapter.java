/*
 * Shows a list of client locations in a RecyclerView and turns taps on each row into actions.
 * onBindViewHolder fills a row from the Location at its position and uses the stored COMPANY_TYPE
 * preference to decide which extra labels appear. Each holder's setOnEdit handles six clickable
 * views. Edit is passed back to the onClientClick callback supplied by the host, while card, store
 * photos, WhatsApp, call and data view start activities or a network request from the adapter's
 * context. The list is kept by reference, so clear() empties the caller's list as well.
 */
package com.mirirex.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.addclient.StorePhotosListActivity;
import com.mirirex.module.activity.fullscreenimage.FullScreenImageActivity;
import com.mirirex.module.adapter.datamodel.Location;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.AppUtils;

import java.util.ArrayList;

import network.ApiTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.MyViewHolder> {

    Context context;
    /**
     * Stored by reference, not copied. getItemCount, binding and every click read it, so changes
     * the caller makes outside clear() need a notify call before the rows match.
     */
    ArrayList<Location> arrayList;
    onClientClick onClientClick;
    public ClientListAdapter(Context context, ArrayList<Location> arrayList, onClientClick onClientClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onClientClick = onClientClick;
    }

    /**
     * Empties the shared list and redraws all rows, after which getItemCount returns 0.
     */
    public void clear() {
        arrayList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // getVisitingCard() and getDist_flag() have equals called on their results below, so the
        // Location must return non-null strings for them.
        Location companyLocations = arrayList.get(position);

        holder.txtCompanyAddress.setText(companyLocations.getLocationAddress());
        holder.txtCompanyName.setText(companyLocations.getName());
        holder.txtCompanyType.setText("  "+companyLocations.getCompanyType());
        holder.mTextViewMobileNumber.setText(companyLocations.getMobile_number());


        // The card link is shown only when a visiting card file name is present. setOnEdit repeats
        // the same empty check before opening it.
        if (!companyLocations.getVisitingCard().equals(""))
            holder.mTextViewCard.setVisibility(View.VISIBLE);
        else
            holder.mTextViewCard.setVisibility(View.GONE);

        // The preference is read on every bind rather than cached, so a changed value takes effect
        // as rows rebind. The cast requires the stored value to be an Integer.
        int compType = (int) AppUtils.getPreference(context, "COMPANY_TYPE", 1);

        // Company types 3 to 5 show whether the client is a retailer or a distributor
        if (compType == 3 || compType == 4 || compType == 5) {
            holder.mTextViewRetOrDist.setVisibility(View.VISIBLE);

            // Any flag value other than "0" or "1" leaves whatever text the recycled view already
            // held.
            if (companyLocations.getDist_flag().equals("0")) {
                holder.mTextViewRetOrDist.setText("Retailer");
            }else if (companyLocations.getDist_flag().equals("1")) {
                holder.mTextViewRetOrDist.setText("Distributor");
            }
        }else {
            holder.mTextViewRetOrDist.setVisibility(View.GONE);
        }

        // Store photos are offered only for company type 2. The click handler does not recheck the
        // type.
        if (compType == 2) {
            holder.mTextViewStorePhotos.setVisibility(View.VISIBLE);
        }else {
            holder.mTextViewStorePhotos.setVisibility(View.GONE);
        }


        // Convert-to-client is hidden on every row.
        holder.mTextViewConvertToClient.setVisibility(View.GONE);
        holder.mTextViewCode.setText(companyLocations.getExternal_id());



    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // gives the row its layout params.
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_client_item_view,parent,false);
        return new MyViewHolder(itemView);
    }

    /**
     * The holder is also the response listener for the data-view request it starts.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements ApiTask.ResponseListener {
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.txtCompanyName)
        TextView txtCompanyName;
        @BindView(R.id.mTextViewCode)
        TextView mTextViewCode;
        @BindView(R.id.imgEdit)
        CircleImageView imgEdit;
        @BindView(R.id.mTextViewConvertToClient)
        TextView mTextViewConvertToClient;
        @BindView(R.id.mTextViewCard)
        TextView mTextViewCard;
        @BindView(R.id.txtCompanyAddress)
        TextView txtCompanyAddress;
        @BindView(R.id.layoutClientNameContainer)
        LinearLayout layoutClientNameContainer;
        @BindView(R.id.txtCompanyType)
        TextView txtCompanyType;
        @BindView(R.id.companyTypeLayout)
        LinearLayout companyTypeLayout;
        @BindView(R.id.lblEdit)
        TextView lblEdit;
        @BindView(R.id.mTextViewRetOrDist)
        TextView mTextViewRetOrDist;
        @BindView(R.id.mTextViewStorePhotos)
        TextView mTextViewStorePhotos;
        @BindView(R.id.imgWhatsapp)
        CircleImageView imgWhatsapp;
        @BindView(R.id.mTextViewMobileNumber)
        TextView mTextViewMobileNumber;
        @BindView(R.id.imgCall)
        CircleImageView imgCall;
        @BindView(R.id.mTextViewDataView)
        TextView mTextViewDataView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * One handler serves all six views and tells them apart by view id.
         */
        @OnClick({R.id.imgEdit,R.id.mTextViewCard,R.id.mTextViewStorePhotos, R.id.imgWhatsapp,
                R.id.imgCall, R.id.mTextViewDataView})
        public void setOnEdit(View view) {
            // NO_POSITION means the row is being removed or has not been laid out yet, so there is
            // no list index to use.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.imgEdit:
                    // Sends the Location's company id, id, both coordinates and visiting card file
                    // name to the host through the callback.
                    onClientClick.onClickClientEdit(arrayList.get(getAdapterPosition()).getCompanyId(), arrayList.get(getAdapterPosition()).getId(),
                            arrayList.get(getAdapterPosition()).getLocationlat(),
                            arrayList.get(getAdapterPosition()).getLocationlng(),
                            arrayList.get(getAdapterPosition()).getVisitingCard());
                    break;

                case R.id.mTextViewCard:
                    // The image URL is built from a fixed server base, the company id, a client
                    // folder and the card file name. Nothing is opened when the card name is
                    // empty.
                    String path = "https://app.example:6443/eTrack_agro/imageUploads/" + arrayList.get(getAdapterPosition()).getCompanyId() + "/client/" +
                            arrayList.get(getAdapterPosition()).getVisitingCard();
                    ArrayList<String> imageList = new ArrayList<>();
                    if (!arrayList.get(getAdapterPosition()).getVisitingCard().equals("")) {
                        imageList.add(path);
                        openImageFullScreen(imageList);
                    }
                    break;
                case R.id.mTextViewStorePhotos:
                    // The whole Location is passed as a Serializable extra under the key "Store".
                    Intent mIntent = new Intent(context, StorePhotosListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Store", arrayList.get(getAdapterPosition()));
                    mIntent.putExtras(bundle);
                    context.startActivity(mIntent);
                    break;

                case R.id.imgWhatsapp:
                    // A fixed "+91" string is put in front of the stored mobile number. For
                    // example, a stored "12345" becomes "+9112345" in the send URL.
                    String num = "+91";
                    num += arrayList.get(getAdapterPosition()).getMobile_number();

                    String urlWhatsapp = "https://api.whatsapp.com/send?phone=" + num;
                    try {
                        // getPackageInfo throws NameNotFoundException when the WhatsApp package is
                        // absent, which leads to the toast. Because the package is set on the
                        // intent, the link opens only in that app.
                        context.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                        whatsappIntent.setData(Uri.parse(urlWhatsapp));
                        whatsappIntent.setPackage("com.whatsapp");
                        context.startActivity(whatsappIntent);
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(context, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    break;

                case R.id.imgCall:
                    // A null or empty number shows a message instead of opening the dialer.
                    // ACTION_DIAL only fills in the number in the dialer and does not place the
                    // call.
                    if (arrayList.get(getAdapterPosition()).getMobile_number() != null && !arrayList.get(getAdapterPosition()).getMobile_number().equals("")) {
                        String callNumber = arrayList.get(getAdapterPosition()).getMobile_number();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + callNumber));
                        context.startActivity(intent);
                    } else
                        AppUtils.showMessage(context, "Invalid Mobile Number");
                    break;

                case R.id.mTextViewDataView:
                    // The company id comes from preferences, while relation_id is the tapped row's
                    // own id.
                    String companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("company_id", companyId);
                        jsonObject.put("relation_object", "client");
                        jsonObject.put("relation_id", arrayList.get(getAdapterPosition()).getId());
                        String reqObject = jsonObject.toString();
                        // ApiTask is given this holder as its ResponseListener, with the JSON body
                        // posted as a string.
                        new ApiTask("https://app.example:6443/eTrack_agro/webapi/form/getFormData", "POST", reqObject, this).execute();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        /**
         * The ArrayList goes in as a Serializable extra under "imageList". The card click always
         * sends exactly one URL.
         */
        private void openImageFullScreen(ArrayList<String> list) {
            Intent mIntent = new Intent(context, FullScreenImageActivity.class);
            mIntent.putExtra("imageList", list);
            context.startActivity(mIntent);
        }

        @Override
        public void onResponse(String response) {
            // The form data reply is only logged, and nothing in the row changes.
            Log.e("Repnse=>", response);

        }

        @Override
        public void onNetConnectionError() {

        }
    }

    /**
     * Implemented by the host to handle the edit tap. All five values are strings taken straight
     * from the Location.
     */
    public interface onClientClick {
        void onClickClientEdit(String companyId, String id, String locationlat, String locationlng, String visitingCard);
    }
}
