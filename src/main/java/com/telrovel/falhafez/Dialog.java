/*
 * Shows a pushed message. MyPushListener starts this activity with five string extras. onCreate
 * loads the image link through Glide and fills in the title, body and button text. Close and Open
 * have the View-taking click-handler shape. Both finish and then call System.exit(0), which ends
 * the whole process rather than just this screen. Open first launches a viewer for the button
 * link.
 */
package com.telrovel.falhafez;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class Dialog extends Activity {
    ImageView imageView;
    TextView titleView;
    TextView bodyView;
    Button buttonView;
    String imageLink,title,matnText,buttonLink,buttonText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog);
        titleView = (TextView) findViewById(R.id.title);
        bodyView = (TextView) findViewById(R.id.message);
        imageView = (ImageView) findViewById(R.id.img);
        buttonView = (Button) findViewById(R.id.continuee);

        // Extras are read without defaults, so a missing key gives null.
        imageLink = getIntent().getStringExtra("ImageLink");
        title = getIntent().getStringExtra("Title");
        matnText = getIntent().getStringExtra("MatnText");
        buttonLink = getIntent().getStringExtra("ButtonLink");
        buttonText = getIntent().getStringExtra("ButtonText");

        Glide.with(this)
                .load(imageLink)
                .into(imageView);

        titleView.setText(title);
        bodyView.setText(matnText);
        // Adds 20 pixels of extra line spacing with multiplier 1. The scrolling movement method
        // lets long body text scroll inside its view.
        bodyView.setLineSpacing(20,1);
        bodyView.setMovementMethod(new ScrollingMovementMethod());
        buttonView.setText(buttonText);

    }

    public void Close(View view) {
        finish();
        System.exit(0);
    }

    public void Open(View view) {
        // Uses the button link saved in onCreate; any app that handles that URI can take the
        // intent.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(buttonLink));
        startActivity(browserIntent);
        finish();
        System.exit(0);
    }
}
