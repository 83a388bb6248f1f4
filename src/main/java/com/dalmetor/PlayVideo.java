/*
 * Shows one video's title and description, both read from the launching intent and rendered as
 * HTML. Pressing Play passes the video id to the YouTube app. The report menu item shows an
 * indeterminate progress dialog and sends the id to the server, with PlayVideoCallback receiving
 * the reply along with this activity. Up finishes the activity.
 */
package com.dalmetor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.api.ApiClientFactory;
import app.api.ApiService;
import app.api.AppUtils;
import app.category.PlayVideoCallback;

/**
 * Shows a video's title and description, hands the video to the YouTube app to play, and reports
 * it to the server on request.
 */
public class PlayVideo extends AppCompatActivity {
    public String title, description, videoId;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        // The extras bundle must exist. Title, description and video_id are all read from it, and
        // the first two are shown through Html.fromHtml.
        Bundle extras = getIntent().getExtras();
        title = extras.getString("title");
        description = extras.getString("description");
        videoId = extras.getString("video_id");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(Html.fromHtml(title));

        ((TextView) findViewById(R.id.txtVideoTitle)).setText(Html.fromHtml(title));
        ((TextView) findViewById(R.id.txtVideoDescription)).setText(Html.fromHtml(description));
        Button playButton = (Button) findViewById(R.id.btnPlay);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The vnd.youtube scheme combined with the pinned package sends the id directly to
                // the YouTube app, so no chooser is shown.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                intent.setPackage("com.google.android.youtube");
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_play_video, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_report) {
            // The dialog is stored in a field before the request is queued. The callback, which is
            // given this activity, can therefore reach it.
            progressDialog = ProgressDialog.show(this, "Report", "Reporting video...", true);
            ApiService apiService = ApiClientFactory.getClient().create(ApiService.class);
            // The signature hash and "2" lead the arguments here as they do in every server call
            // in this code, followed by the video id to report.
            apiService.reportVideo(AppUtils.getSignatureHash(getApplicationContext()), "2", videoId)
                    .enqueue(new PlayVideoCallback(this));
            // Returning true marks the item as handled, so the superclass is not consulted for
            // report.
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // After finishing, control falls through to the superclass handling.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
