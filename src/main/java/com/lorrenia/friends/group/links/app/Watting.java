package com.lorrenia.friends.group.links.app;

import android.app.Dialog;
import android.content.Context;

/**
 * Wait dialog with a progress indicator, shown while data is loading.
 */
public class Watting extends Dialog {

    public Watting(Context context) {
        super(context);
        setContentView(R.layout.watting);
        setCancelable(false);
    }
}
