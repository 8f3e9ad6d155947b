/*
 * Connects a StageNameHistoryAdapter.ViewHolder to the nine views of its row layout and releases
 * them later. The constructor looks up each view by id and casts it to the field's type, failing
 * at once when the layout lacks one; unbind nulls the same nine fields and refuses a second call.
 */
package com.mirirex.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StageNameHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StageNameHistoryAdapter.ViewHolder target;

    public StageNameHistoryAdapter$ViewHolder_ViewBinding(StageNameHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // The id and field names differ here (profile_image against profileImage); the holder's
        // @BindView uses the same id.
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
        target.mTextViewFromStage = Utils.findRequiredViewAsType(source, R.id.mTextViewFromStage, "field 'mTextViewFromStage'", TextView.class);
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.mLayoutTop, "field 'mLayoutTop'", LinearLayout.class);
        target.mTextViewEnteredDate = Utils.findRequiredViewAsType(source, R.id.mTextViewEnteredDate, "field 'mTextViewEnteredDate'", TextView.class);
        target.layoutClientNameContainer = Utils.findRequiredViewAsType(source, R.id.layoutClientNameContainer, "field 'layoutClientNameContainer'", LinearLayout.class);
        target.mTextViewToStage = Utils.findRequiredViewAsType(source, R.id.mTextViewToStage, "field 'mTextViewToStage'", TextView.class);
        // mButtonArtifacts is typed as TextView, so the view under this id must be a TextView or a
        // subclass of it.
        target.mButtonArtifacts = Utils.findRequiredViewAsType(source, R.id.mButtonArtifacts, "field 'mButtonArtifacts'", TextView.class);
        target.companyTypeLayout = Utils.findRequiredViewAsType(source, R.id.companyTypeLayout, "field 'companyTypeLayout'", LinearLayout.class);
        target.lblEdit = Utils.findRequiredViewAsType(source, R.id.lblEdit, "field 'lblEdit'", TextView.class);
    }

    @Override
    public void unbind() {
        StageNameHistoryAdapter.ViewHolder target = this.target;
        // The cleared target marks the binding as used up, so a repeated unbind throws instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImage = null;
        target.mTextViewFromStage = null;
        target.mLayoutTop = null;
        target.mTextViewEnteredDate = null;
        target.layoutClientNameContainer = null;
        target.mTextViewToStage = null;
        target.mButtonArtifacts = null;
        target.companyTypeLayout = null;
        target.lblEdit = null;
    }
}
