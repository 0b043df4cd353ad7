/*
 * Android activity that hosts the libGDX game and acts as its Listener for platform actions.
 * onCreate builds a GameApplication, hands it to initialize() and then registers itself as the
 * listener, which the game passes to each PlayScreen it creates. Back presses go to the game
 * first, and the activity finishes only when the game does not handle them. Sharing sends a stored
 * screenshot plus a score message through an ACTION_SEND intent.
 */
package com.zenderio.puma.rs.shoe.game.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.zenderio.puma.rs.shoe.game.module.utils.Listener;

import java.io.File;
import java.util.Locale;

public class GameActivity extends AndroidApplication implements Listener {
    GameApplication gameApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) { // Activity Life Cycle
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration(); // Set Up Our Configuration for the libGDX application
        gameApplication = new GameApplication();
        initialize(gameApplication, config);
        gameApplication.setListener(this);
    }

    @Override
    public void onBackPressed() {
        // gameScreenPopped() returns true only in the play state, after queuing the menu screen;
        // in every other state back closes the activity.
        if (!gameApplication.gameScreenPopped()) {
            finish();
        }
    }

    @Override
    public void shareScore(int score) {
        sendShareIntentWithImage(score);
    }

    @Override
    public void openPlayStore() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zenderio.puma.rs.shoe.game")));
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void sendShareIntentWithImage(int score) {
        String filePath = getContext().getFilesDir()+"/screenshot.png";
        File imageFile = new File(filePath);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/*");
        // getUriForFile turns screenshot.png in the app's files directory into a content URI; the
        // authority must match a FileProvider declared for this app, and the read-permission flag
        // set above lets the receiving app open it.
        Uri uri = FileProvider.getUriForFile(getContext(), "com.zenderio.puma.rs.shoe.game.module.fileprovider", imageFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        // A score of 1 gets the singular text; 0 or 12 give "0 points" or "12 points", with digits
        // formatted for the default locale.
        String shareText = score == 1 ? "OMG! I scored 1 point in RS Computer Shoe!\n" : String.format(Locale.getDefault(),"OMG! I scored %d points in RS Computer Shoe!\n", score);
        shareText += "https://play.google.com/store/apps/details?id=com.zenderio.puma.rs.shoe.game";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(shareIntent);
    }
}
