package com.mirirex.module.activity.members;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Members;
import com.mirirex.myapp.BaseActivity;

import network.DownloadImageTask;
import utils.AppUtils;

/**
 * One company member, sent by the member list under "memberDetails".
 */
public class MemberDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.member_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Members member = (Members) getIntent().getExtras().getSerializable("memberDetails");
        ((TextView) findViewById(R.id.txtUserName)).setText(member.getFname() + " " + member.getLname());
        ((TextView) findViewById(R.id.txtUserStatus)).setText(member.getStatus());
        ((TextView) findViewById(R.id.mTextViewTeamName)).setText(member.getTeamName());
        ((TextView) findViewById(R.id.mTextViewTeamManagerName)).setText(member.getSuperEmp());
        ImageView profileImage = findViewById(R.id.profile_image);
        if (member.getProfileImageName() == null || member.getProfileImageName().equals("")) {
            profileImage.setImageResource(R.drawable.no_image);
        } else {
            new DownloadImageTask(profileImage).execute("https://images.example:6443/portal/imageUploads/" + AppUtils.getPreference(this, "COMPANY_ID", 2) + "/" + member.getId() + "/Profile/" + member.getProfileImageName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
