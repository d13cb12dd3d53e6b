/*
 * Abstract activity base: onCreate stores the activity as its context and then calls the
 * subclass's doInit, so subclass setup runs after the framework's own creation.
 */
package com.CytaVio.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {
    private Context ctx;

    protected abstract void doInit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        doInit();
    }

    protected void startActivity(Class<? extends Activity> classes) {
        startActivity(new Intent(ctx, classes));
    }

    protected void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Defaults to true for every call; splash subclasses override it.
     */
    public boolean needStatistics(boolean isOnStartCall) {
        return true;
    }
}
