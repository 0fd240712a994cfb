package com.norvimex.sdk.listener;

import android.content.Intent;

/**
 * Activity events forwarded to the game from ActivityHandle.
 */
public interface IActivityListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onPause();

    void onRestart();

    void onResume();

    void onStop();

}
